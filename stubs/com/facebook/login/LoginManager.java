/*
 * Stand-in for the Facebook SDK's login manager. Logging in starts the login screen for result
 * (action "com.facebook.login.LOGIN", the asked permissions in "permissions"); the screen answers
 * RESULT_OK with the account's "user_id", "access_token" and "name", or cancels. An OK answer
 * without user id or token is an error.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xfb01;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.register(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return;
                }
                String userId = data == null ? null : data.getStringExtra("user_id");
                String token = data == null ? null : data.getStringExtra("access_token");
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                    callback.onError(new FacebookException("login gave no user id or token"));
                    return;
                }
                AccessToken accessToken = new AccessToken(token, userId, data.getStringExtra("name"));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }

    /**
     * No permission check here; the SDK throws FacebookException when a publish permission is
     * asked for read.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent("com.facebook.login.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(login, LOGIN_REQUEST_CODE);
    }
}

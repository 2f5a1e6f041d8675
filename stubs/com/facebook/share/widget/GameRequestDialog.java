/*
 * Stand-in for the Facebook SDK's game request dialog. Showing it starts the request screen for
 * result (action "com.facebook.share.GAME_REQUEST", the message in "message", the recipients' ids
 * in "to"); RESULT_OK is a sent request, anything else a cancel.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;

public class GameRequestDialog {
    private static final int REQUEST_CODE = 0xfb02;

    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
        callbackManager.register(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Result());
                } else {
                    // Every non-OK result counts as a cancel here; the Facebook SDK reports
                    // failures through onError.
                    callback.onCancel();
                }
            }
        });
    }

    public void show(GameRequestContent content) {
        Intent request = new Intent("com.facebook.share.GAME_REQUEST")
                .putExtra("message", content.getMessage())
                .putStringArrayListExtra("to", new ArrayList<String>(content.getRecipients()));
        activity.startActivityForResult(request, REQUEST_CODE);
    }

    /** A sent request. */
    public static final class Result {
        Result() {
        }
    }
}

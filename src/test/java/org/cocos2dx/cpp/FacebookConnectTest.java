/*
 * Drives FacebookInviteActivity, which on start requests a login for result with the
 * public_profile and user_friends permissions. answerLogin answers that request as the login
 * screen would and closes the screen. The tests then check the single connectedToFacebook call the
 * game receives: the account on success, or the not-connected form on cancel or when the account
 * lacks a token. Each test starts with a drained looper and an empty Game.received.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FacebookConnectTest {
    /**
     * Not-connected message with its four fields left empty.
     */
    private static final String NOT_CONNECTED = "connectedToFacebook(false, , , , )";

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle();
        Game.received.clear();
    }

    /** Starts the screen and answers its login request as the login screen would, then closes it. */
    private void answerLogin(int resultCode, Intent account) {
        ActivityController<FacebookInviteActivity> screen = Robolectric.buildActivity(FacebookInviteActivity.class).setup();
        ShadowActivity shadow = shadowOf(screen.get());
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        // The permissions must come in this order.
        assertEquals(Arrays.asList("public_profile", "user_friends"), login.intent.getStringArrayListExtra("permissions"));
        // The answer goes to the screen's result handling; idling then runs anything that handling
        // posted to the main looper before the checks.
        shadow.receiveResult(login.intent, resultCode, account);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes itself after any answer, so it is torn down afterwards.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void loginThenProfileConnectsTheGameWithTheAccount() {
        answerLogin(Activity.RESULT_OK, new Intent()
                .putExtra("user_id", "4711").putExtra("access_token", "tok-1").putExtra("name", "Ada Lovelace"));
        // The fields come out as token, user id, name, then an empty last field.
        assertEquals(Collections.singletonList("connectedToFacebook(true, tok-1, 4711, Ada Lovelace, )"), Game.received);
    }

    @Test
    public void cancelledOrFailedLoginLeavesTheGameNotConnected() {
        answerLogin(Activity.RESULT_CANCELED, null);
        // An OK result with only a user id and no token still leaves the game not connected, the
        // same as a cancel.
        answerLogin(Activity.RESULT_OK, new Intent().putExtra("user_id", "4711"));
        assertEquals(Arrays.asList(NOT_CONNECTED, NOT_CONNECTED), Game.received);
    }

    @Test
    public void backDoesNotCloseTheScreen() {
        FacebookInviteActivity screen = Robolectric.buildActivity(FacebookInviteActivity.class).setup().get();
        // Back neither closes the screen nor tells the game anything.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(Collections.emptyList(), Game.received);
    }
}

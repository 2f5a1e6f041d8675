/*
 * Replaces AppActivity's four static native hand-offs with methods that pass Game.receive a text
 * made of the call's name and its arguments, so tests can compare what reached the game as plain
 * strings.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The C++ game's end of AppActivity's native hand-offs: records each call it receives.
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /**
     * Each argument is concatenated as it is, so a null info appears as the text null and a
     * boolean as true or false.
     */
    @Implementation
    protected static void adjustInfoAvailable(String info) {
        Game.receive("adjustInfoAvailable(" + info + ")");
    }

    @Implementation
    protected static void pushNotificationReceived(String json, boolean fromNotification) {
        Game.receive("pushNotificationReceived(" + json + ", " + fromNotification + ")");
    }

    @Implementation
    protected static void connectedToFacebook(boolean connected, String token, String userId, String name, String extra) {
        Game.receive("connectedToFacebook(" + connected + ", " + token + ", " + userId + ", " + name + ", " + extra + ")");
    }

    @Implementation
    protected static void reportGAIEvent(String category, String action, String label) {
        Game.receive("reportGAIEvent(" + category + ", " + action + ", " + label + ")");
    }
}

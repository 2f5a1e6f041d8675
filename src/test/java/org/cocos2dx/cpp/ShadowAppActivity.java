package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The C++ game's end of AppActivity's native hand-offs: records each call it receives.
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected static void adjustInfoAvailable(String info) {
        Game.receive("adjustInfoAvailable(" + info + ")");
    }

    @Implementation
    protected static void pushNotificationReceived(String json, boolean fromNotification) {
        Game.receive("pushNotificationReceived(" + json + ", " + fromNotification + ")");
    }
}

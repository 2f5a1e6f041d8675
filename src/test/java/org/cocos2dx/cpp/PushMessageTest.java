/*
 * Delivers a C2DM RECEIVE intent to GcmBroadcastReceiver, built here as a service, and checks how
 * the payload is routed. While AppActivity is in the foreground, the payload goes straight to the
 * game with flag false. Otherwise notification 111 is posted, and its content intent opens
 * AppActivity, which hands the payload on with flag true. setUp builds a resumed AppActivity for
 * each test, so each test starts in the foreground.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Its aps.alert becomes the notification text.
     */
    private static final String PUSH = "{\"aps\":{\"alert\":\"Match ready\"}}";
    private ActivityController<AppActivity> game;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(AppActivity.class).setup();
        manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        Game.received.clear();
    }

    private void deliver(String payload) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender").putExtra("payload", payload);
        // The payload and sender go in as extras, and startCommand runs the service with flags 0
        // and start id 1.
        Robolectric.buildService(GcmBroadcastReceiver.class, message).create().startCommand(0, 1);
    }

    @Test
    public void inTheForegroundThePayloadGoesStraightToTheGame() {
        deliver(PUSH);
        assertEquals(Collections.singletonList("pushNotificationReceived(" + PUSH + ", false)"), Game.received);
        // In the foreground no notification is posted.
        assertEquals(0, notifications.size());
    }

    @Test
    public void inTheBackgroundANotificationOpensTheGameWithThePayload() {
        game.pause().stop();
        deliver(PUSH);
        Notification posted = notifications.getNotification(111);
        assertEquals("Match ready", posted.extras.getString(Notification.EXTRA_TEXT));
        // A normal push asks for sound, vibration and lights together.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, posted.defaults);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
        // Posting the notification alone gives the game nothing until the game is opened with it.
        assertEquals(Collections.emptyList(), Game.received);

        // Both routes carry the payload: a new intent to the live activity, then a fresh launch.
        // Each sends the same "true" call, giving two equal entries.
        game.newIntent(opens);
        Robolectric.buildActivity(AppActivity.class, opens).setup();
        String opened = "pushNotificationReceived(" + PUSH + ", true)";
        assertEquals(Arrays.asList(opened, opened), Game.received);
    }

    @Test
    public void silentPushDropsSoundAndVibrationAndOneWithoutAlertPostsNothing() {
        // Pausing alone is enough for a notification to be posted, as the next check shows.
        game.pause();
        deliver("{\"aps\":{\"alert\":\"Quiet\",\"OHBsilent\":true}}");
        // OHBsilent true leaves only the lights default.
        assertEquals(Notification.DEFAULT_LIGHTS, notifications.getNotification(111).defaults);
        // Cleared so the next count only sees the second push; a payload without an alert posts
        // nothing, and neither push reaches the game.
        manager.cancelAll();
        deliver("{\"aps\":{\"badge\":1}}");
        assertEquals(0, notifications.size());
        assertEquals(Collections.emptyList(), Game.received);
    }
}

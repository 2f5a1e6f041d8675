/*
 * Re-runs MyApplication.onCreate under Robolectric to check what start-up hands the game. It
 * checks that Adjust attribution reaches Game.received as one adjustInfoAvailable call, that the
 * Branch start flag follows shared preferences, and that the SDK wrappers are skipped once
 * DexBridge disables an SDK. Attribution and the SDK switches are static state, so tearDown
 * restores an empty f and re-enables both SDKs. A last test follows ActivityHolder and the
 * foreground flag through AppActivity's lifecycle.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.adjust.sdk.e;
import com.adjust.sdk.f;
import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MyApplication app;

    @Before
    public void setUp() {
        // Robolectric creates the manifest's MyApplication and has already run onCreate once;
        // idling drains what that run posted, and the clear leaves only this test's calls.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Game.received.clear();
    }

    @After
    public void tearDown() {
        e.setAttribution(new f());
        DexBridge.setSDKEnabled("com.adjust", true);
        DexBridge.setSDKEnabled("io.branch", true);
    }

    /**
     * The second onCreate reads the current attribution and switches; idling lets posted hand-offs
     * reach Game before the checks.
     */
    private void relaunch() {
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attributionReachesTheGameAsSixPartsWithDashForEachMissingField() {
        // Worked example: h="network", c empty, e="adgroup", a="tracker" give network, three
        // dashes, adgroup, tracker. That is six parts joined by {split}, and the empty c and the
        // unset fields each become "-".
        f attribution = new f();
        attribution.h = "network";
        attribution.c = "";
        attribution.e = "adgroup";
        attribution.a = "tracker";
        e.setAttribution(attribution);
        relaunch();
        assertEquals(Collections.singletonList("adjustInfoAvailable(network{split}-{split}-{split}-{split}adgroup{split}tracker)"),
                Game.received);
        // The holder keeps the first part only.
        assertEquals("network", AttributionHolder.getInstance().attribution);

        e.setAttribution(new f());
        Game.received.clear();
        relaunch();
        // With no fields set, all six parts are dashes and the holder keeps "-".
        assertEquals(Collections.singletonList("adjustInfoAvailable(-{split}-{split}-{split}-{split}-{split}-)"), Game.received);
        assertEquals("-", AttributionHolder.getInstance().attribution);
    }

    @Test
    public void branchStartsOnlyUntilAUrlIsSaved() {
        assertTrue(BranchStartFlag.getInstance().shouldStart);
        // commit writes synchronously, so the relaunch right after already sees savedBranchURL and
        // clears shouldStart.
        app.getSharedPreferences("HB2", Context.MODE_PRIVATE).edit().putBoolean("savedBranchURL", true).commit();
        relaunch();
        assertFalse(BranchStartFlag.getInstance().shouldStart);
    }

    @Test
    public void disabledSdksAreSkippedByTheirWrappers() {
        DexBridge.setSDKEnabled("com.adjust", false);
        DexBridge.setSDKEnabled("io.branch", false);
        // With both SDKs disabled, start-up sends the game nothing, the wrapper returns null, and
        // the field getter returns "" instead of "network".
        relaunch();
        assertEquals(Collections.emptyList(), Game.received);
        assertNull(MyApplication.safedk_c_c_77146bdbe500b698cf339dd276c981fc(app));
        f attribution = new f();
        attribution.h = "network";
        assertEquals("", MyApplication.safedk_getField_String_h_4d3cf5d12405cb221b237c8ad74e9879(attribution));
    }

    @Test
    public void theGameActivityIsHeldWhileItLivesAndForegroundBetweenResumeAndPause() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertSame(activity, ActivityHolder.getInstance().activity);
        assertTrue(activity.mIsInForegroundMode);
        // Pausing clears the foreground flag, and destroying the activity clears the holder.
        controller.pause();
        assertFalse(activity.mIsInForegroundMode);
        controller.stop().destroy();
        assertNull(ActivityHolder.getInstance().activity);
    }
}

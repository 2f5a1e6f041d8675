package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a device would (the manifest's Application, then the
 * launcher activity) and prints what the C++ game receives. Run: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AppActivity running: " + (ActivityHolder.getInstance().activity != null));
        for (String call : Game.received) {
            System.out.println("game <- " + call);
        }
    }
}

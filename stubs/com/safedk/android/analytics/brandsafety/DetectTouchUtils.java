/*
 * Stand-in for the monitoring SDK's touch detection (SafeDK DetectTouchUtils): notes when the user
 * last touched an instrumented activity.
 */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {
    private static long lastActivityTouchTime;

    public static void activityOnTouch(MotionEvent event) {
        lastActivityTouchTime = event.getEventTime();
    }
}

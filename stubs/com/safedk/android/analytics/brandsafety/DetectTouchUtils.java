/*
 * Stand-in for the monitoring SDK's touch detection (SafeDK DetectTouchUtils): notes each touch an
 * instrumented activity receives, with its time, through the SDK's logger.
 */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void activityOnTouch(MotionEvent event) {
        Logger.d("SafeDK: touch " + MotionEvent.actionToString(event.getActionMasked()) + " at " + event.getEventTime());
    }
}

/*
 * Stand-in for the Appnext SDK's limit-ad-tracking check: reads the device's "limit_ad_tracking"
 * secure setting (1 = the user limited ad tracking).
 */
package com.appnext.base.utils;

import android.content.Context;
import android.provider.Settings;

public class AdTrackingLimiter {
    public static boolean isLimited(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
    }
}

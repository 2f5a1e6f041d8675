/*
 * Stand-in for the monitoring SDK's notification gate (SafeDK NotificationsBridge): the partial
 * bridges ask it whether an SDK may post or cancel notifications. Every SDK may until a test's own
 * call denies it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DeniedSdks;

public class NotificationsBridge {
    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isNotificationsEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK notifications. */
    public static void setNotificationsEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }
}

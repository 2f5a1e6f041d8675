/*
 * Stand-in for the monitoring SDK's file gate (SafeDK FilesBridge): the partial bridges ask it
 * whether an SDK may use files. Every SDK may until a test's own call denies it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DeniedSdks;

public class FilesBridge {
    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isFilesEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK files. */
    public static void setFilesEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }
}

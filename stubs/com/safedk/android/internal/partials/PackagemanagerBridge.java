/*
 * Stand-in for the monitoring SDK's package manager gate (SafeDK PackagemanagerBridge): the partial
 * bridges ask it whether an SDK may list the installed applications. Every SDK may until a test's
 * own call denies it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DeniedSdks;

public class PackagemanagerBridge {
    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isPackageManagerEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK the package manager. */
    public static void setPackageManagerEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }
}

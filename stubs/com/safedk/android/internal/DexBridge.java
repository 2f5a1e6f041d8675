/*
 * Stand-in for the monitoring SDK's runtime bridge (SafeDK DexBridge): the instrumented code asks it
 * whether an SDK may run. Every SDK is enabled until a test's own call disables it.
 */
package com.safedk.android.internal;

import android.app.Application;
import android.content.ContentProvider;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.utils.Logger;

public class DexBridge {
    private static final DeniedSdks disabledSdks = new DeniedSdks();

    public static boolean isSDKEnabled(String sdkPackage) {
        return disabledSdks.allows(sdkPackage);
    }

    /** A test's own switch: turns one SDK off or back on. */
    public static void setSDKEnabled(String sdkPackage, boolean enabled) {
        disabledSdks.set(sdkPackage, enabled);
    }

    /** Takes "sdkPackage|signature"; starts measuring the signature when the SDK is enabled. */
    public static boolean startMeasureIfSDKEnabled(String sdkAndSignature) {
        int split = sdkAndSignature.indexOf('|');
        String sdkPackage = split < 0 ? sdkAndSignature : sdkAndSignature.substring(0, split);
        if (!isSDKEnabled(sdkPackage)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdkPackage, sdkAndSignature.substring(split + 1));
        return true;
    }

    /**
     * The value handed back in place of a disabled SDK's result, for a JVM type descriptor such as
     * "Ljava/lang/String;": a new instance made by the type's no-argument constructor, or null
     * where the type has none.
     */
    public static Object generateEmptyObject(String descriptor) {
        if (descriptor.startsWith("L") && descriptor.endsWith(";")) {
            try {
                return Class.forName(descriptor.substring(1, descriptor.length() - 1).replace('/', '.'))
                        .getConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                Logger.d("SafeDK: no empty object for " + descriptor);
            }
        }
        return null;
    }

    public static void appClassOnCreateBefore(Application app) {
        StartTimeStats.getInstance().setLaunching(true, StartTimeStats.LaunchStatus.Application);
    }

    public static void providerOnCreateBefore(ContentProvider provider) {
        StartTimeStats.getInstance().setLaunching(true, StartTimeStats.LaunchStatus.ContentProvider);
    }
}

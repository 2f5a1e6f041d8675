/*
 * Part of the monitoring SDK stand-in: the SDKs that DexBridge disables or one permission gate
 * denies. It starts empty; only a test's own call through a set...Enabled switch fills it.
 */
package com.safedk.android.internal;

import java.util.HashSet;
import java.util.Set;

public final class DeniedSdks {
    private final Set<String> denied = new HashSet<String>();

    public synchronized boolean allows(String sdkPackage) {
        return !denied.contains(sdkPackage);
    }

    public synchronized void set(String sdkPackage, boolean allowed) {
        if (allowed) {
            denied.remove(sdkPackage);
        } else {
            denied.add(sdkPackage);
        }
    }
}

/*
 * Part of the monitoring SDK stand-in (SafeDK's permission gates): the SDKs one gate denies. It
 * starts empty; only a test's own call through a gate's set...Enabled switch fills it.
 */
package com.safedk.android.internal.partials;

import java.util.HashSet;
import java.util.Set;

final class DeniedSdks {
    private final Set<String> denied = new HashSet<String>();

    synchronized boolean allows(String sdkPackage) {
        return !denied.contains(sdkPackage);
    }

    synchronized void set(String sdkPackage, boolean allowed) {
        if (allowed) {
            denied.remove(sdkPackage);
        } else {
            denied.add(sdkPackage);
        }
    }
}

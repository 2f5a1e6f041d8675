/*
 * Stand-in for the monitoring SDK's start-time statistics (SafeDK StartTimeStats): measures how
 * long each instrumented SDK call takes during the app's launch and keeps the totals per SDK.
 */
package com.safedk.android.analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class StartTimeStats {
    public enum LaunchStatus { Application, ContentProvider }

    private static final StartTimeStats instance = new StartTimeStats();

    private final Map<String, String> sdkOfSignature = new HashMap<String, String>();
    private final Map<String, Long> startOfSignature = new HashMap<String, Long>();
    private final Map<String, Long> totalOfSdk = new HashMap<String, Long>();
    private boolean launching;
    private LaunchStatus launchStatus;

    public static StartTimeStats getInstance() {
        return instance;
    }

    public synchronized void startMeasure(String sdkPackage, String signature) {
        sdkOfSignature.put(signature, sdkPackage);
        startOfSignature.put(signature, SystemClock.elapsedRealtimeNanos());
    }

    /** Ends the measure of a signature; one that was never started is ignored. */
    public synchronized void stopMeasure(String signature) {
        Long start = startOfSignature.remove(signature);
        if (start == null) {
            return;
        }
        String sdkPackage = sdkOfSignature.get(signature);
        Long total = totalOfSdk.get(sdkPackage);
        totalOfSdk.put(sdkPackage, (total == null ? 0L : total) + SystemClock.elapsedRealtimeNanos() - start);
    }

    public synchronized void setLaunching(boolean launching, LaunchStatus status) {
        this.launching = launching;
        this.launchStatus = status;
    }
}

/*
 * Stand-in for the monitoring SDK's thread monitor (SafeDK ThreadBridge): the partial bridges report
 * each thread or task an SDK starts; starting is never refused. Records each report.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThreadBridge {
    /** Each report, as "sdk caller-thread". */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static void sendThreadReport(String sdkPackage) {
        String caller = Thread.currentThread().getName();
        reports.add(sdkPackage + " " + caller);
        Logger.d("SafeDKThread", sdkPackage + " starts a thread from " + caller);
    }
}

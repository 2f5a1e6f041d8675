/*
 * Stand-in for the Facebook marketing SDK's event logger: writes the app's marketing events to
 * android.util.Log (nothing is sent).
 */
package com.facebook.marketing.internal;

import android.app.Application;
import android.util.Log;

public class MarketingLogger {
    private static final String TAG = "MarketingLogger";

    private final Application application;
    private final String appId;

    public MarketingLogger(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public void logCodelessInitialized() {
        Log.i(TAG, "codeless initialized: app " + appId + " (" + application.getPackageName() + ")");
    }
}

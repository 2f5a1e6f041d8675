/*
 * Stand-in for the Appnext SDK's application-context holder: keeps the application context for
 * the SDK's data layer.
 */
package com.appnext.base.data.common;

import android.content.Context;

public class AppContextManager {
    private static Context context;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}

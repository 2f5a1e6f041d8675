/*
 * Stand-in for the Appnext SDK's utility-context setup: keeps the application context for the
 * SDK's utilities.
 */
package com.appnext.base.utils;

import android.content.Context;

public class ContextInitializer {
    private static Context context;

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}

/*
 * Stand-in for the push SDK's (OneSignal) holder of the application context its internals run with.
 */
package com.onesignal;

import android.content.Context;

class AppContextHolder {
    static Context appContext;

    static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }
}

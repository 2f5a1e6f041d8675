/*
 * Stand-in for the Adtiming ad SDK's debug log: writes to android.util.Log under the tag "AdtDebug".
 */
package com.adt.utils;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "AdtDebug";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }
}

/*
 * Sends SDK messages to Android's log under one tag: log writes at debug level, e at error level.
 */
package prinerel.sdk.base;

import android.util.Log;

/**
 * The mediation SDK's log.
 */
public class PrineRelLog {
    private static final String TAG = "PRINEREL";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

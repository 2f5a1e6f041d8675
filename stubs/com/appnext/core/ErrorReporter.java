/*
 * Stand-in for the Appnext SDK's error reporter: writes the error to android.util.Log (nothing is
 * sent).
 */
package com.appnext.core;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("Appnext", "error", error);
    }
}

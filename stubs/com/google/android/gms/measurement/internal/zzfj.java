/*
 * Stand-in for Google measurement's internal service object (zzfj, the obfuscated name the
 * provider calls): one per application, started with the application context; nothing is sent.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class zzfj {
    private static final String TAG = "Measurement";
    private static zzfj instance;

    private final Context context;

    private zzfj(Context context) {
        this.context = context;
        Log.i(TAG, "measurement started for " + context.getPackageName());
    }

    /** Returns the application's measurement service, starting it on first use. */
    public static synchronized zzfj zza(Context context, Bundle initParams) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new zzfj(context.getApplicationContext());
        }
        return instance;
    }
}

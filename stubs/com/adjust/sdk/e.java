/*
 * Stand-in for the attribution SDK's (Adjust) entry point, under the obfuscated name the app calls.
 * Starting it delivers the install's attribution to the configured listener on the main looper, as
 * the real SDK posts it. The attribution is empty (organic) unless a test's own call sets it.
 */
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

public class e {
    private static f attribution = new f();

    /** A test's own call: the attribution that the next start delivers. */
    public static void setAttribution(f value) {
        attribution = value;
    }

    public static void a(final g config) {
        final f delivered = attribution;
        final ag listener = config.attributionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(delivered);
            }
        });
    }
}

/*
 * Stand-in for the Adtiming ad SDK's entry point: init with an app key succeeds, an empty one
 * fails through the callback's onError. The callback runs on the main looper, as does what
 * runOnUiThread is given.
 */
package com.norlanex.mdt.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdtAds {
    public static void init(Activity activity, final String appKey, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appKey != null && !appKey.isEmpty()) {
                    callback.onSuccess();
                } else {
                    callback.onError("app key empty");
                }
            }
        });
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

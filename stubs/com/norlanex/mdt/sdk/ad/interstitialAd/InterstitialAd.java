/*
 * Stand-in for the Adtiming ad SDK's interstitial: a load with a placement id fills, one without
 * fails through onADFail; show reports closed (a show before a fill fails). Callbacks go to the
 * main looper.
 */
package com.norlanex.mdt.sdk.ad.interstitialAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    ready = true;
                    listener.onADReady();
                } else {
                    listener.onADFail("placement id empty");
                }
            }
        });
    }

    public void show(Context context) {
        final boolean shown = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onADClose();
                } else {
                    listener.onADFail("not ready");
                }
            }
        });
    }

    public void destroy(Context context) {
        listener = null;
        ready = false;
    }
}

/*
 * Stand-in for the Frecorp ad SDK's interstitial: a load with a placement id on an initialized SDK
 * fills, otherwise it fails through onError; show reports shown, then closed. Callbacks go to the
 * main looper.
 */
package com.frecorp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!FrecorpSDK.isInitialized()) {
                    listener.onError(InterstitialAd.this, new AdError(1001, "SDK not initialized"));
                } else if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError(1002, "placement id empty"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown(InterstitialAd.this);
                    listener.onAdClose(InterstitialAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}

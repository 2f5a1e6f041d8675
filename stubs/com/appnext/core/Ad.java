/*
 * Stand-in for the Appnext ad SDK's full-screen ad, the part its interstitial and rewarded video
 * share: a load with a placement id fills, one without fails through the error callback; show
 * reports closed (a show before a fill fails). Callbacks go to the main looper.
 */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClicked onAdClicked;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    loaded = true;
                    if (onAdLoaded != null) {
                        onAdLoaded.adLoaded(placementId);
                    }
                } else if (onAdError != null) {
                    onAdError.adError("placement id empty");
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        final boolean shown = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    if (onAdError != null) {
                        onAdError.adError("not loaded");
                    }
                    return;
                }
                played();
                if (onAdClosed != null) {
                    onAdClosed.onAdClosed();
                }
            }
        });
    }

    /** Runs when a shown ad has played, before it is closed. */
    protected void played() {
    }

    public void destroy() {
        onAdLoaded = null;
        onAdClicked = null;
        onAdError = null;
        onAdClosed = null;
        loaded = false;
    }
}

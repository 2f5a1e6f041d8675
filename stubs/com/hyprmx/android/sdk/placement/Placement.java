/*
 * Stand-in for the HyprMX ad SDK's placement: a load of a named placement makes an ad available, of
 * an unnamed one reports none; show reports started, then closed with the ad finished (a show with
 * no ad available is a display error). Callbacks go to the main looper.
 */
package com.hyprmx.android.sdk.placement;

import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.core.HyprMXErrors;

public class Placement {
    private final String name;
    private PlacementListener listener;
    private boolean adAvailable;

    public Placement(String name) {
        this.name = name;
    }

    public void setPlacementListener(PlacementListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adAvailable = name != null && !name.isEmpty();
                if (listener == null) {
                    return;
                }
                if (adAvailable) {
                    listener.onAdAvailable(Placement.this);
                } else {
                    listener.onAdNotAvailable(Placement.this);
                }
            }
        });
    }

    public boolean isAdAvailable() {
        return adAvailable;
    }

    public void showAd() {
        final boolean shown = adAvailable;
        adAvailable = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onAdStarted(Placement.this);
                    listener.onAdClosed(Placement.this, true);
                } else {
                    listener.onAdDisplayError(Placement.this, HyprMXErrors.DISPLAY_ERROR);
                }
            }
        });
    }
}

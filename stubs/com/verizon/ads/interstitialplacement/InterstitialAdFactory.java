/*
 * Stand-in for the Verizon ad SDK's interstitial factory: a load of a placement id on an
 * initialized SDK hands the factory listener a new interstitial, otherwise its onError. Callbacks
 * go to the main looper.
 */
package com.verizon.ads.interstitialplacement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;

public class InterstitialAdFactory {
    public interface InterstitialAdFactoryListener {
        void onLoaded(InterstitialAdFactory adFactory, InterstitialAd interstitialAd);

        void onCacheLoaded(InterstitialAdFactory adFactory, int cacheSize, int requestedAdCount);

        void onCacheUpdated(InterstitialAdFactory adFactory, int cacheSize);

        void onError(InterstitialAdFactory adFactory, ErrorInfo errorInfo);
    }

    private final String placementId;
    private final InterstitialAdFactoryListener listener;

    public InterstitialAdFactory(Context context, String placementId, InterstitialAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load(final InterstitialAd.InterstitialAdListener adListener) {
        // No ad is fetched here, unlike the Verizon SDK, which requests one over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!VASAds.isInitialized()) {
                    listener.onError(InterstitialAdFactory.this, new ErrorInfo(-3, "SDK not initialized"));
                } else if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAdFactory.this, new ErrorInfo(-2, "placement id empty"));
                } else {
                    listener.onLoaded(InterstitialAdFactory.this, new InterstitialAd(adListener));
                }
            }
        });
    }
}

/*
 * Stand-in for the Verizon ad SDK's loaded interstitial: show reports shown, then closed (once; a
 * destroyed ad reports nothing). Callbacks go to the main looper.
 */
package com.verizon.ads.interstitialplacement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.verizon.ads.ErrorInfo;

import java.util.Map;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo);

        void onShown(InterstitialAd interstitialAd);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> arguments);
    }

    private InterstitialAdListener listener;
    private boolean shown;

    InterstitialAd(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        final boolean first = !shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (first) {
                    listener.onShown(InterstitialAd.this);
                    // This stub reports closed right after shown, with nothing displayed; in the
                    // real SDK the ad is put on screen and onClosed comes only once it is
                    // dismissed.
                    listener.onClosed(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new ErrorInfo(-4, "already shown"));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

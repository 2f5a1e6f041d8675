/*
 * Stand-in for the Frecorp ad SDK's interstitial listener.
 */
package com.frecorp;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onAdShown(Ad ad);

    void onAdClose(Ad ad);
}

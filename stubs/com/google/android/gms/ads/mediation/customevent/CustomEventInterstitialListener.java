/*
 * Stand-in for Google Mobile Ads' custom-event interstitial listener (mediation.customevent
 * CustomEventInterstitialListener): what a custom event tells the Google SDK about its interstitial.
 */
package com.google.android.gms.ads.mediation.customevent;

/**
 * Lacks the library's onAdLeftApplication callback.
 */
public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}

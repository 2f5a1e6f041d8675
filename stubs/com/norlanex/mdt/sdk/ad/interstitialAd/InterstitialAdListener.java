/*
 * Stand-in for the Adtiming ad SDK's interstitial listener.
 */
package com.norlanex.mdt.sdk.ad.interstitialAd;

public interface InterstitialAdListener {
    void onADReady();

    void onADFail(String error);

    void onADClick();

    void onADClose();
}

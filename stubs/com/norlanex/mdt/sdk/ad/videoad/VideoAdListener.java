/*
 * Stand-in for the Adtiming ad SDK's rewarded video listener; each callback but the failure names
 * the placement.
 */
package com.norlanex.mdt.sdk.ad.videoad;

public interface VideoAdListener {
    void onADReady(String placementId);

    void onADFail(String error);

    void onADClick(String placementId);

    void onAdFinish(String placementId);
}

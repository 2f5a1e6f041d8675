/*
 * Stand-in for the Adtiming ad SDK's appwall listener.
 */
package com.norlanex.mdt.sdk.ad.appwallad;

public interface AppwallAdListener {
    void onADReady();

    void onADFail(String code);

    void onADClose();
}

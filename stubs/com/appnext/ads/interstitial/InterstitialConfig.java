/*
 * Stand-in for the Appnext ad SDK's interstitial settings (sound muted or not).
 */
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    boolean mute;

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}

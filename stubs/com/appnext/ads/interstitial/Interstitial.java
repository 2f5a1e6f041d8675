/*
 * Stand-in for the Appnext ad SDK's interstitial (see com.appnext.core.Ad), with its settings.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    private final InterstitialConfig config;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
        super(context, placementId);
        this.config = config;
    }
}

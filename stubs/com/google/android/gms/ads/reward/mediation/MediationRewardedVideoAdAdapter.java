/*
 * Stand-in for Google Mobile Ads' rewarded video mediation adapter, the calls AdMob makes to a
 * network's adapter: initialize, load, show and the lifecycle.
 */
package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

/**
 * The library inherits the lifecycle calls from MediationAdapter.
 */
public interface MediationRewardedVideoAdAdapter {
    void initialize(Context context, MediationAdRequest mediationAdRequest, String userId,
            MediationRewardedVideoAdListener listener, Bundle networkExtras, Bundle serverParameters);

    boolean isInitialized();

    void loadAd(MediationAdRequest mediationAdRequest, Bundle networkExtras, Bundle mediationExtras);

    void showVideo();

    void onDestroy();

    void onPause();

    void onResume();
}

/*
 * Stand-in for Google Mobile Ads' rewarded video mediation listener, through which an adapter
 * reports to AdMob.
 */
package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * Lacks the library's onVideoStarted and onAdLeftApplication callbacks.
 */
public interface MediationRewardedVideoAdListener {
    void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter);

    void onInitializationFailed(MediationRewardedVideoAdAdapter adapter, int errorCode);

    void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

    void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

    void onAdOpened(MediationRewardedVideoAdAdapter adapter);

    void onAdClicked(MediationRewardedVideoAdAdapter adapter);

    void onAdClosed(MediationRewardedVideoAdAdapter adapter);

    void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem);
}

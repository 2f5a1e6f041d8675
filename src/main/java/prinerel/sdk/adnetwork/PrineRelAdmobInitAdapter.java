/*
 * Connects the Google Mobile Ads SDK to the network-init framework. initialize marks the adapter
 * as initialized and starts the SDK with its sound muted. The pause and resume hooks pass activity
 * lifecycle events to the SDK's rewarded-video singleton, but only when that class is on the
 * classpath.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class PrineRelAdmobInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelAdmobInitAdapter() {
        super(true, 0, 0, true);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // The adapter is marked initialized before the SDK call, so the flag is already set even
        // if MobileAds.initialize throws.
        setAsInitialized();

        MobileAds.initialize(activity);

        // A failure to mute is swallowed so it cannot stop initialization after the SDK has
        // started.
        try {
            MobileAds.setAppMuted(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (ignoreInLifeCycle(activity)) return;
        // The class check keeps this away from the rewarded-video API where that class is absent,
        // and any exception from pause is swallowed. onResume follows the same pattern.
        if (PrineRelUtil.isClassAvailable("com.google.android.gms.ads.reward.RewardedVideoAd")) {
            try {
                MobileAds.getRewardedVideoAdInstance(activity).pause(activity.getApplicationContext());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (ignoreInLifeCycle(activity)) return;
        if (PrineRelUtil.isClassAvailable("com.google.android.gms.ads.reward.RewardedVideoAd")) {
            try {
                MobileAds.getRewardedVideoAdInstance(activity).resume(activity.getApplicationContext());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {

    }
}

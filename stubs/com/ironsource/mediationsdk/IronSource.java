/*
 * Stand-in for the ironSource ad SDK: init with an app key makes its interstitial loadable and its
 * rewarded video and offerwall available (an empty key leaves them unavailable); show reports
 * opened, then closed (rewarded: rewarded before closed). The offerwall's credits start at zero and
 * only a test's own call (creditOfferwall) adds to them. Callbacks go to the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static String userId;
    private static int age;
    private static String gender;
    private static Activity resumedActivity;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static int pendingCredits;
    private static int totalCredits;

    private static boolean isInitialized() {
        return appKey != null && !appKey.isEmpty();
    }

    /**
     * The activity is ignored and nothing is fetched, so availability here rests only on a
     * non-empty key, where ironSource's own init must first reach its servers.
     */
    public static void init(Activity activity, String key) {
        appKey = key;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(isInitialized());
                }
                if (offerwallListener != null) {
                    offerwallListener.onOfferwallAvailable(isInitialized());
                }
            }
        });
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setAge(int userAge) {
        age = userAge;
    }

    public static void setGender(String userGender) {
        gender = userGender;
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void removeRewardedVideoListener() {
        rewardedVideoListener = null;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void removeOfferwallListener() {
        offerwallListener = null;
    }

    public static void loadInterstitial() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = isInitialized();
                if (interstitialListener == null) {
                    return;
                }
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Interstitial - init not finished"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** No placement is capped: the stand-in has no capping settings. */
    public static boolean isInterstitialPlacementCapped(String placementName) {
        // ironSource answers from the capping and pacing set for the placement, so a placement it
        // reports as capped could still be shown through this stub.
        return false;
    }

    public static void showInterstitial(String placementName) {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (!ready) {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "Interstitial - no ads to show"));
                    return;
                }
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        // Stays true for as long as the key is set, even right after a show, while ironSource's
        // rewarded video turns unavailable after a show until the next one loads.
        return isInitialized();
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        // Always false as well, unlike ironSource, which reports a rewarded placement capped once
        // its configured limit is reached.
        return false;
    }

    public static void showRewardedVideo(final String placementName) {
        final boolean available = isRewardedVideoAvailable();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener == null) {
                    return;
                }
                if (!available) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "Rewarded Video - no ads to show"));
                    return;
                }
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                // The placement carries only its name, while ironSource's placement also gives the
                // reward's name and amount.
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        });
    }

    public static boolean isOfferwallAvailable() {
        return isInitialized();
    }

    public static void showOfferwall(String placementName) {
        final boolean available = isOfferwallAvailable();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (offerwallListener == null) {
                    return;
                }
                if (!available) {
                    offerwallListener.onOfferwallShowFailed(new IronSourceError(509, "Offerwall - no ads to show"));
                    return;
                }
                offerwallListener.onOfferwallOpened();
                offerwallListener.onOfferwallClosed();
            }
        });
    }

    /** Hands the credits earned since the last confirmed hand-over to the offerwall listener. */
    public static void getOfferwallCredits() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (offerwallListener == null) {
                    return;
                }
                if (!isInitialized()) {
                    offerwallListener.onGetOfferwallCreditsFailed(new IronSourceError(510, "Offerwall - init not finished"));
                } else if (offerwallListener.onOfferwallAdCredited(pendingCredits, totalCredits, false)) {
                    pendingCredits = 0;
                }
            }
        });
    }

    /** A test's own call: the user earned these credits in the offerwall. */
    public static void creditOfferwall(int credits) {
        pendingCredits += credits;
        totalCredits += credits;
    }
}

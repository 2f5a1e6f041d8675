/*
 * Bridges Appnext full-screen ads into the PrineRel full-screen lifecycle. loadInterstitial and
 * loadVideo each build an Appnext ad, attach listeners that forward its loaded, clicked, error,
 * closed and (for video) video-ended events to the inherited onAmr hooks, and then start the load.
 * The loaded listener stores the ad in the inherited mAd1 field, and the show and destroy methods
 * later cast it back to Interstitial or RewardedVideo, so each of them relies on mAd1 holding an
 * ad of the matching kind. Every Appnext call goes through a static wrapper that logs it, returns
 * a default when the Appnext SDK is reported disabled, and otherwise times the call through
 * StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Adapter that maps Appnext interstitial and rewarded video events onto the PrineRel full-screen
 * lifecycle.
 */
public class PrineRelAppnextFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * Clears the two singleton flags inherited from PrineRelFullScreenInterface, so every instance
     * starts with both flags false before any load runs.
     */
    public PrineRelAppnextFullScreenAdapter() {
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    /**
     * Builds and loads one Appnext interstitial; nothing is shown here, and the outcome arrives
     * later through one of the registered listeners rather than as a return value.
     */
    @Override
    protected void loadInterstitial() {
        // Muting is decided by the first init id under the APPNEXT key, and only the exact string
        // "true" mutes: ["true"] turns mute on, while ["TRUE"], ["1"], an empty array or a null
        // result leave it off, because equals is case-sensitive and the default never matches.
        String[] initIds = PrineRel.getInstance().getInitId("APPNEXT");
        // A non-null default lets mute.equals run below without a separate null check when no init
        // id is available.
        String mute = "";
        if (initIds != null && initIds.length > 0)
            mute = initIds[0];
        // When the SDK is disabled this returns null, and every later wrapper in this method
        // returns early, so no Appnext call is made and no listener is installed.
        InterstitialConfig config = safedk_InterstitialConfig_init_2c0645ef76f67e160450165a60deaab5();
        safedk_InterstitialConfig_setMute_1e0b7aec74a56ebc44fac389d3312478(config, mute.equals("true"));

        // The ad uses the activity held in mActivity and the placement id from the current
        // response item's AdSpaceId; it is final so the anonymous listeners below can capture it.
        final Interstitial ad = safedk_Interstitial_init_d593b7fd17bcf605b892d7782900a4a5(mActivity.get(),
                mBannerResponseItem.AdSpaceId, config);
        // Listeners are attached before loadAd runs, so any event the load raises finds them in
        // place. mAd1 is assigned only inside this listener, which is why show and destroy see the
        // last interstitial that finished loading, not one still loading.
        safedk_Interstitial_setOnAdLoadedCallback_20d65c54427ba96df5f7b6505214a532(ad, new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId) {
                // The banner id the SDK passes is not used. Storing the ad before onAmrReady means
                // a show requested from the ready hook already finds it in mAd1.
                mAd1 = ad;
                onAmrReady();
            }
        });

        safedk_Interstitial_setOnAdClickedCallback_24b3f9e87423dbb9392ec6fbcc22db29(ad, new OnAdClicked() {
            @Override
            public void adClicked() {
                onAmrClick();
            }
        });

        // The error text is dropped; whatever Appnext reports reaches the base class only as
        // onAmrFail, with no detail.
        safedk_Interstitial_setOnAdErrorCallback_aa1ced3cfad50602033b5806ade5cd5f(ad, new OnAdError() {
            @Override
            public void adError(String error) {
                onAmrFail();
            }
        });

        // Closing maps to onAmrDismiss; mAd1 is not cleared here and keeps pointing at the closed
        // ad until another load succeeds.
        safedk_Interstitial_setOnAdClosedCallback_440111f68e55b961075d8f920f602b74(ad, new OnAdClosed() {
            @Override
            public void onAdClosed() {
                onAmrDismiss();
            }
        });

        // The load starts last, after all four listeners are registered.
        safedk_Interstitial_loadAd_9be2503acc39226eda210df8d097319c(ad);
    }

    /**
     * Follows loadInterstitial with two differences: no config object is built, so the APPNEXT
     * init id and mute setting play no part, and an extra video-ended listener reports completion.
     */
    @Override
    protected void loadVideo() {

        // Built from the same activity and AdSpaceId as the interstitial, and final so the
        // listeners can capture it.
        final RewardedVideo ad = safedk_RewardedVideo_init_a8b69ac238d83e8289fa55e6e74beb1f(mActivity.get(),
                mBannerResponseItem.AdSpaceId);
        // As on the interstitial path, mAd1 takes the video only once it has loaded, and before
        // onAmrReady runs.
        safedk_RewardedVideo_setOnAdLoadedCallback_24cdeb3db81e6ab933cd31479bd5ae7e(ad, new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId) {
                mAd1 = ad;
                onAmrReady();
            }
        });

        safedk_RewardedVideo_setOnAdClickedCallback_284c78768715981fc2e1df985d5974b8(ad, new OnAdClicked() {
            @Override
            public void adClicked() {
                onAmrClick();
            }
        });

        // Error details are dropped here too; every video error becomes a plain onAmrFail.
        safedk_RewardedVideo_setOnAdErrorCallback_9ed834a83037c7579f987a7372679bc1(ad, new OnAdError() {
            @Override
            public void adError(String error) {
                onAmrFail();
            }
        });

        // Closing maps to onAmrDismiss whether or not the video ended first; completion is
        // signalled only by the video-ended listener below.
        safedk_RewardedVideo_setOnAdClosedCallback_c8045d1dcf3e4cf4033fbae9d02b9120(ad, new OnAdClosed() {
            @Override
            public void onAdClosed() {
                onAmrDismiss();
            }
        });

        // Only the video path reports onAmrComplete, and it fires on Appnext's video-ended event,
        // separate from the close event.
        safedk_RewardedVideo_setOnVideoEndedCallback_de60265b20ee680a9945177bde00cf19(ad, new OnVideoEnded() {
            @Override
            public void videoEnded() {
                onAmrComplete();
            }

        });

        // The load starts after all five listeners are registered.
        safedk_RewardedVideo_loadAd_bc49480740c01a82617578454d2eb434(ad);
    }

    /**
     * Casts mAd1 to Interstitial, so it expects the field to have been filled by the loaded
     * listener of loadInterstitial; a RewardedVideo stored there would raise ClassCastException.
     */
    @Override
    protected void showInterstitial() {
        // isAdLoaded reports false when the SDK is disabled, so that case also ends in
        // onAmrFailToShow.
        if (safedk_Interstitial_isAdLoaded_71a839871ff55169bfd3dfe03d6cdc6f((Interstitial) mAd1)) {
            // Shown through the wrapper, so the click and close listeners attached at load time
            // report what the user does next.
            safedk_Interstitial_showAd_e1c7fd4289e95fbf6f4bf1c593966a22((Interstitial) mAd1);
        } else {
            // A show request with no loaded interstitial is reported as a failure to show, as on
            // the video path.
            onAmrFailToShow();
        }
    }

    /**
     * Releases the stored interstitial through the wrapper; mAd1 itself keeps its reference after
     * the call.
     */
    @Override
    protected void destroyInterstitial() {
        safedk_Interstitial_destroy_eb8779e82099dcf6ef70533e9973ad47((Interstitial) mAd1);
    }

    /**
     * Casts mAd1 to RewardedVideo, so it relies on the loaded listener of loadVideo having stored
     * the ad.
     */
    @Override
    protected void showVideo() {
        // Same check as the interstitial, and a miss also goes to onAmrFailToShow.
        if (safedk_RewardedVideo_isAdLoaded_0e1f744d24f9abd0582670eb3bb8fc70((RewardedVideo) mAd1)) {
            // Playback events from here on arrive through the click, close and video-ended
            // listeners set in loadVideo.
            safedk_RewardedVideo_showAd_e6eef6f8f6a60d01dbc50b1aab37f65c((RewardedVideo) mAd1);
        } else {
            onAmrFailToShow();
        }
    }

    /**
     * Releases the stored rewarded video; as with the interstitial, mAd1 is not reset.
     */
    @Override
    protected void destroyVideo() {
        safedk_RewardedVideo_destroy_667e35101ef66e16d17dce8e3644a72e((RewardedVideo) mAd1);
    }

    // SafeDK-instrumented wrappers: each logs the call, skips it when the Appnext SDK is disabled,
    // and measures its duration.

    public static InterstitialConfig safedk_InterstitialConfig_init_2c0645ef76f67e160450165a60deaab5() {
        // Each wrapper logs first, before the enabled check, so a call is logged even when it is
        // then skipped.
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/InterstitialConfig;-><init>()V");
        // A disabled SDK yields null here, and loadInterstitial passes that value straight on to
        // setMute and the Interstitial constructor wrapper.
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measurement brackets only the constructor. stopMeasure receives the same signature
        // string as startMeasure, without the package name. If the wrapped call throws, the
        // exception propagates and stopMeasure is not reached.
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/InterstitialConfig;-><init>()V");
        InterstitialConfig config = new InterstitialConfig();
        instance.stopMeasure("Lcom/appnext/ads/interstitial/InterstitialConfig;-><init>()V");
        return config;
    }

    /**
     * Sets mute on the config built by the wrapper above. With the SDK disabled it returns before
     * touching config, so a null config from a disabled init is not dereferenced here.
     */
    public static void safedk_InterstitialConfig_setMute_1e0b7aec74a56ebc44fac389d3312478(InterstitialConfig config,
            boolean mute) {
        // (Z)V in the signature is JVM descriptor notation for one boolean parameter and a void
        // return.
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/InterstitialConfig;->setMute(Z)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/InterstitialConfig;->setMute(Z)V");
        config.setMute(mute);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/InterstitialConfig;->setMute(Z)V");
    }

    /**
     * Called from destroyInterstitial with the stored mAd1; skipped entirely when the SDK is
     * disabled.
     */
    public static void safedk_Interstitial_destroy_eb8779e82099dcf6ef70533e9973ad47(Interstitial interstitial) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/Interstitial;->destroy()V");
        interstitial.destroy();
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->destroy()V");
    }

    /**
     * Returns null when disabled, so the final ad in loadInterstitial can be null; each later
     * wrapper that receives it checks the enabled flag again before using it.
     */
    public static Interstitial safedk_Interstitial_init_d593b7fd17bcf605b892d7782900a4a5(Context context, String placementId,
            InterstitialConfig config) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/appnext/ads/interstitial/InterstitialConfig;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/interstitial/Interstitial;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/appnext/ads/interstitial/InterstitialConfig;)V");
        Interstitial interstitial = new Interstitial(context, placementId, config);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/appnext/ads/interstitial/InterstitialConfig;)V");
        return interstitial;
    }

    /**
     * The SDK's answer is held in a local so stopMeasure can run before it is returned.
     */
    public static boolean safedk_Interstitial_isAdLoaded_71a839871ff55169bfd3dfe03d6cdc6f(Interstitial interstitial) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->isAdLoaded()Z");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/Interstitial;->isAdLoaded()Z");
        boolean adLoaded = interstitial.isAdLoaded();
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->isAdLoaded()Z");
        return adLoaded;
    }

    /**
     * Triggers the interstitial load; results come back only through the listeners installed by
     * the four setter wrappers below.
     */
    public static void safedk_Interstitial_loadAd_9be2503acc39226eda210df8d097319c(Interstitial interstitial) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->loadAd()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/Interstitial;->loadAd()V");
        interstitial.loadAd();
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->loadAd()V");
    }

    /**
     * Each interstitial setter wrapper hands its listener to the SDK unchanged, and installs it
     * only when the SDK is enabled.
     */
    public static void safedk_Interstitial_setOnAdClickedCallback_24b3f9e87423dbb9392ec6fbcc22db29(Interstitial interstitial,
            OnAdClicked callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
        interstitial.setOnAdClickedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
    }

    /**
     * Installs the listener that drives onAmrDismiss for the interstitial.
     */
    public static void safedk_Interstitial_setOnAdClosedCallback_440111f68e55b961075d8f920f602b74(Interstitial interstitial,
            OnAdClosed callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
        interstitial.setOnAdClosedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
    }

    /**
     * Installs the listener that turns any interstitial error into onAmrFail.
     */
    public static void safedk_Interstitial_setOnAdErrorCallback_aa1ced3cfad50602033b5806ade5cd5f(Interstitial interstitial,
            OnAdError callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/interstitial/Interstitial;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
        interstitial.setOnAdErrorCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
    }

    /**
     * Installs the listener that stores the ad in mAd1 and calls onAmrReady.
     */
    public static void safedk_Interstitial_setOnAdLoadedCallback_20d65c54427ba96df5f7b6505214a532(Interstitial interstitial,
            OnAdLoaded callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/interstitial/Interstitial;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
        interstitial.setOnAdLoadedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
    }

    /**
     * Called only from showInterstitial after isAdLoaded returned true; a disabled SDK skips it
     * without any callback.
     */
    public static void safedk_Interstitial_showAd_e1c7fd4289e95fbf6f4bf1c593966a22(Interstitial interstitial) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/interstitial/Interstitial;->showAd()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/interstitial/Interstitial;->showAd()V");
        interstitial.showAd();
        instance.stopMeasure("Lcom/appnext/ads/interstitial/Interstitial;->showAd()V");
    }

    /**
     * Video counterpart of the interstitial destroy wrapper, reached from destroyVideo.
     */
    public static void safedk_RewardedVideo_destroy_667e35101ef66e16d17dce8e3644a72e(RewardedVideo video) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/fullscreen/RewardedVideo;->destroy()V");
        video.destroy();
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->destroy()V");
    }

    /**
     * Two-argument constructor: unlike the interstitial, no config is passed. Returns null when
     * the SDK is disabled.
     */
    public static RewardedVideo safedk_RewardedVideo_init_a8b69ac238d83e8289fa55e6e74beb1f(Context context, String placementId) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        RewardedVideo video = new RewardedVideo(context, placementId);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        return video;
    }

    /**
     * Same false-when-disabled rule as the interstitial check; in showVideo the result chooses
     * between showAd and onAmrFailToShow.
     */
    public static boolean safedk_RewardedVideo_isAdLoaded_0e1f744d24f9abd0582670eb3bb8fc70(RewardedVideo video) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->isAdLoaded()Z");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/fullscreen/RewardedVideo;->isAdLoaded()Z");
        boolean adLoaded = video.isAdLoaded();
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->isAdLoaded()Z");
        return adLoaded;
    }

    /**
     * Starts the rewarded load once loadVideo has attached all five listeners.
     */
    public static void safedk_RewardedVideo_loadAd_bc49480740c01a82617578454d2eb434(RewardedVideo video) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->loadAd()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/fullscreen/RewardedVideo;->loadAd()V");
        video.loadAd();
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->loadAd()V");
    }

    /**
     * Installs the click listener that forwards to onAmrClick.
     */
    public static void safedk_RewardedVideo_setOnAdClickedCallback_284c78768715981fc2e1df985d5974b8(RewardedVideo video,
            OnAdClicked callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
        video.setOnAdClickedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClickedCallback(Lcom/appnext/core/callbacks/OnAdClicked;)V");
    }

    /**
     * Installs the close listener that forwards to onAmrDismiss.
     */
    public static void safedk_RewardedVideo_setOnAdClosedCallback_c8045d1dcf3e4cf4033fbae9d02b9120(RewardedVideo video,
            OnAdClosed callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
        video.setOnAdClosedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdClosedCallback(Lcom/appnext/core/callbacks/OnAdClosed;)V");
    }

    /**
     * Installs the error listener that forwards to onAmrFail.
     */
    public static void safedk_RewardedVideo_setOnAdErrorCallback_9ed834a83037c7579f987a7372679bc1(RewardedVideo video,
            OnAdError callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
        video.setOnAdErrorCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdErrorCallback(Lcom/appnext/core/callbacks/OnAdError;)V");
    }

    /**
     * Installs the loaded listener that stores the video in mAd1 before onAmrReady.
     */
    public static void safedk_RewardedVideo_setOnAdLoadedCallback_24cdeb3db81e6ab933cd31479bd5ae7e(RewardedVideo video,
            OnAdLoaded callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
        video.setOnAdLoadedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnAdLoadedCallback(Lcom/appnext/core/callbacks/OnAdLoaded;)V");
    }

    /**
     * The only setter wrapper without an interstitial counterpart; it installs the listener that
     * drives onAmrComplete.
     */
    public static void safedk_RewardedVideo_setOnVideoEndedCallback_de60265b20ee680a9945177bde00cf19(RewardedVideo video,
            OnVideoEnded callback) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnVideoEndedCallback(Lcom/appnext/core/callbacks/OnVideoEnded;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnVideoEndedCallback(Lcom/appnext/core/callbacks/OnVideoEnded;)V");
        video.setOnVideoEndedCallback(callback);
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->setOnVideoEndedCallback(Lcom/appnext/core/callbacks/OnVideoEnded;)V");
    }

    /**
     * Reached only from showVideo after isAdLoaded returned true.
     */
    public static void safedk_RewardedVideo_showAd_e6eef6f8f6a60d01dbc50b1aab37f65c(RewardedVideo video) {
        Logger.d("AppNext|SafeDK: Call> Lcom/appnext/ads/fullscreen/RewardedVideo;->showAd()V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext", "Lcom/appnext/ads/fullscreen/RewardedVideo;->showAd()V");
        video.showAd();
        instance.stopMeasure("Lcom/appnext/ads/fullscreen/RewardedVideo;->showAd()V");
    }
}

/*
 * Adapts MoPub interstitial and rewarded-video ads to the PrineRel full-screen interface, turning
 * MoPub callbacks into the base class's onAmrReady, onAmrFail, onAmrClick, onAmrDismiss and
 * onAmrComplete events. Both load paths first check the MOPUB init adapter; if it has not
 * finished, they register an init listener that runs the load again on success or reports a
 * failure on error. An interstitial that loads and reports ready is kept in the inherited mAd1
 * field, which the show and destroy methods then use. Rewarded video goes through MoPub's static
 * API by ad space id, so no ad object is kept for it. Each MoPub call made by the adapter methods
 * passes through a static wrapper that logs the call, does nothing when the MoPub SDK is disabled,
 * and otherwise times it with StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.Networking;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Set;

public class PrineRelMopubFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelMopubFullScreenAdapter() {
        // HTTPS for MoPub networking is switched on only when the PrineRel configuration asks for
        // it; otherwise the setting is left unchanged.
        if (PrineRel.getInstance().getConfiguration().useHttps()) {
            safedk_Networking_useHttps_97850d1880f0d6472048e96742f654e5(true);
        }
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    /**
     * Builds the targeting string from the PrineRel age and gender. Age is added only when above
     * zero; gender 0 maps to m, 1 to f, and any other value adds nothing. For example, age 25 with
     * gender 1 gives "m_age:25,m_gender:f".
     */
    private String getMopubKeywords() {
        // Starting from an empty string lets the gender step check isEmpty to decide on a
        // separator, so gender 0 with age 0 gives "m_gender:m" with no leading comma.
        String keywords = "";
        if (PrineRel.getInstance().getAge() > 0) {
            keywords =  "m_age:" + PrineRel.getInstance().getAge();
        }
        switch (PrineRel.getInstance().getGender()) {
            case 0: keywords += (keywords.isEmpty() ? "" : ",") + "m_gender:m"; break;
            case 1: keywords += (keywords.isEmpty() ? "" : ",") + "m_gender:f"; break;
        }
        return keywords;
    }

    // SafeDK call wrappers: each logs the call and does nothing while the MoPub SDK is disabled.

    public static void safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961(MoPubInterstitial interstitial) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
        // The disabled check comes before startMeasure, so a skipped call opens no measurement.
        // Once startMeasure runs, stopMeasure follows unless the MoPub call throws, in which case
        // the exception propagates without it.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
        interstitial.destroy();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
    }

    public static MoPubInterstitial safedk_MoPubInterstitial_init_a7393241585667bb96ace3f6a2ae0e64(Activity activity,
            String adUnitId) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // When the SDK is disabled this returns null instead of an interstitial.
            // loadInterstitial still passes that value to the listener, keyword and load wrappers,
            // and each of those checks the same flag before touching it.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, adUnitId);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
        return interstitial;
    }

    public static boolean safedk_MoPubInterstitial_isReady_b313eebbe60f521cfc945f4f94b2c55b(MoPubInterstitial interstitial) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // Returning false while the SDK is disabled makes onInterstitialLoaded take its
            // not-ready branch, which destroys the ad and reports a failure.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        boolean ready = interstitial.isReady();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        return ready;
    }

    public static void safedk_MoPubInterstitial_load_2d285f37c11a6505bdc36c5b4e45ef92(MoPubInterstitial interstitial) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
        interstitial.load();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
    }

    public static void safedk_MoPubInterstitial_setInterstitialAdListener_3fc04eca56567ef92d1126b8a1593674(MoPubInterstitial interstitial,
            MoPubInterstitial.InterstitialAdListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
        interstitial.setInterstitialAdListener(listener);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
    }

    public static void safedk_MoPubInterstitial_setKeywords_adf87a81909a4c92fa41fa790d529516(MoPubInterstitial interstitial,
            String keywords) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->setKeywords(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->setKeywords(Ljava/lang/String;)V");
        interstitial.setKeywords(keywords);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->setKeywords(Ljava/lang/String;)V");
    }

    public static boolean safedk_MoPubInterstitial_show_8d1fd2b3f1ea47f767dc0c1b8bee43bb(MoPubInterstitial interstitial) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // The boolean from show() is returned, but showInterstitial discards it, so a show
            // that returns false is not reported to the base class.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        boolean show = interstitial.show();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        return show;
    }

    public static void safedk_MoPubRewardedVideos_loadRewardedVideo_a5578a9953ec0d529cbd19b4c0928a72(String adUnitId,
            MediationSettings[] mediationSettings) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
        // The rewarded load is addressed by ad unit id only. Its result arrives through the static
        // listener that loadVideo installs beforehand.
        MoPubRewardedVideos.loadRewardedVideo(adUnitId, mediationSettings);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
    }

    public static void safedk_MoPubRewardedVideos_setRewardedVideoListener_ef4c9f0e5c4025af203022f011b58e5a(MoPubRewardedVideoListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
        MoPubRewardedVideos.setRewardedVideoListener(listener);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
    }

    public static void safedk_MoPubRewardedVideos_showRewardedVideo_24b62475502ecc51bb6484554f137bb6(String adUnitId) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
        MoPubRewardedVideos.showRewardedVideo(adUnitId);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
    }

    public static void safedk_MoPub_onCreate_dcfc1cca1fcd4cd4f8a88217ce9af48c(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onCreate(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onCreate(Landroid/app/Activity;)V");
        MoPub.onCreate(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onCreate(Landroid/app/Activity;)V");
    }

    public static void safedk_Networking_useHttps_97850d1880f0d6472048e96742f654e5(boolean useHttps) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/network/Networking;->useHttps(Z)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/network/Networking;->useHttps(Z)V");
        Networking.useHttps(useHttps);
        instance.stopMeasure("Lcom/mopub/network/Networking;->useHttps(Z)V");
    }

    @Override
    public boolean isSafeForCache() {
        return false;
    }

    @Override
    protected void loadInterstitial() {
        // The adapter is looked up by the key "MOPUB" on each call. A deferred load runs
        // loadInterstitial again from the top, so this check repeats at that point.
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    loadInterstitial();
                }

                // An init error is reported as an ad load failure and is not retried here.
                @Override
                public void onError(String message) {
                    onAmrFail();
                }
            });
            // Returning here means no MoPub interstitial is created until the init listener calls
            // back.
            return;
        }
        // A one-element array lets the anonymous listener below reach the instance, since it can
        // only capture effectively final locals. The callbacks use ad[0] rather than their own
        // mopubInterstitial parameter.
        final MoPubInterstitial[] ad = {safedk_MoPubInterstitial_init_a7393241585667bb96ace3f6a2ae0e64(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId)};
        safedk_MoPubInterstitial_setInterstitialAdListener_3fc04eca56567ef92d1126b8a1593674(ad[0], new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
                onAmrClick();
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode moPubErrorCode) {
                // The destroy call is wrapped so that an exception from it is only printed and
                // onAmrFail still reports the failure.
                try {
                    safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961(ad[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onAmrFail();
            }

            @Override
            public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
                // A load callback alone does not publish the ad: it becomes mAd1 and is reported
                // ready only if isReady() also returns true; otherwise it is destroyed and the
                // load counts as a failure.
                if (safedk_MoPubInterstitial_isReady_b313eebbe60f521cfc945f4f94b2c55b(ad[0])) {
                    // mAd1 is assigned before onAmrReady, so a show triggered by the ready event
                    // finds the ad in place.
                    mAd1 = ad[0];
                    onAmrReady();
                } else {
                    safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961(ad[0]);
                    onAmrFail();
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {

            }

        });
        // Keywords are set only when non-empty. For example, age 0 with gender 2 gives "", so
        // setKeywords is skipped.
        String mopubKeywords = getMopubKeywords();
        if (mopubKeywords.length() > 0) {
            safedk_MoPubInterstitial_setKeywords_adf87a81909a4c92fa41fa790d529516(ad[0], mopubKeywords);
        }
        // Load comes last, after the listener and keywords are attached, so the load callbacks and
        // the targeting both apply to this request.
        safedk_MoPubInterstitial_load_2d285f37c11a6505bdc36c5b4e45ef92(ad[0]);
    }

    @Override
    protected void loadVideo() {
        // This is the same init gate as loadInterstitial: on success the whole of loadVideo runs
        // again, and on error a failure is reported.
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    loadVideo();
                }

                @Override
                public void onError(String message) {
                    onAmrFail();
                }
            });
            return;
        }
        // MoPub.onCreate receives the current PrineRel activity each time loadVideo gets past the
        // init check, before the listener is set and the load starts.
        safedk_MoPub_onCreate_dcfc1cca1fcd4cd4f8a88217ce9af48c(PrineRel.getInstance().getActivity());
        // The listener is set on the static MoPubRewardedVideos class, not on an ad object, and
        // none of its callbacks check adUnitId. Events for any ad unit reaching this listener are
        // reported through this adapter.
        safedk_MoPubRewardedVideos_setRewardedVideoListener_ef4c9f0e5c4025af203022f011b58e5a(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                onAmrReady();
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onRewardedVideoStarted(final String adUnitId) {
            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                // A playback error is reported through the same onAmrFail path as a load failure.
                onAmrFail();
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {
                onAmrClick();
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                onAmrDismiss();
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                // onAmrComplete is raised whatever reward or ad unit set MoPub passes.
                onAmrComplete();
            }
        });
        // An empty MediationSettings array is passed, so no extra mediation settings go with the
        // request.
        safedk_MoPubRewardedVideos_loadRewardedVideo_a5578a9953ec0d529cbd19b4c0928a72(mBannerResponseItem.AdSpaceId, new MediationSettings[0]);
    }

    @Override
    protected void showInterstitial() {
        // The cast relies on mAd1 holding the MoPubInterstitial stored by onInterstitialLoaded. If
        // that ad never became ready, the value of mAd1 comes from the base class.
        safedk_MoPubInterstitial_show_8d1fd2b3f1ea47f767dc0c1b8bee43bb((MoPubInterstitial) mAd1);
    }

    @Override
    protected void showVideo() {
        // Show is by ad space id, which matches the id loadVideo used, because no rewarded ad
        // object is stored.
        safedk_MoPubRewardedVideos_showRewardedVideo_24b62475502ecc51bb6484554f137bb6(mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void destroyInterstitial() {
        // This destroys the interstitial held in mAd1 but does not clear the field.
        safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961((MoPubInterstitial) mAd1);
    }

    /**
     * No rewarded-video object is stored by this adapter, so there is no instance here to release.
     */
    @Override
    protected void destroyVideo() {

    }
}

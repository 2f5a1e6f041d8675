/*
 * Loads one Verizon interstitial per adapter instance and passes its lifecycle to the PrineRel
 * base class. loadInterstitial builds an InterstitialAdFactory for the response item's AdSpaceId
 * and asks it to load. The factory listener reports whether the load succeeded, and the ad
 * listener given to load reports clicks, dismissal and ad errors. The fields mAd1 and mAd2 are
 * shared by load, show and destroy, and mAd2 is set only once an ad has loaded. Every Verizon SDK
 * call goes through a static wrapper that logs it, skips it when DexBridge reports the SDK
 * disabled, and times it with StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import android.content.Context;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdFactory;

import java.util.Map;

/**
 * Adapter that loads and shows one Verizon interstitial per instance, reporting load, fail, click
 * and dismiss to the PrineRel base class.
 */
public class PrineRelVerizonFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * All three inherited singleton flags are set to false, and the loaded ad and its factory are
     * kept per instance in mAd1 and mAd2.
     */
    public PrineRelVerizonFullScreenAdapter() {
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
        isSingletonForPlacement = false;
    }

    @Override
    protected void loadInterstitial() {

        // Only onLoaded and onError decide the load outcome; the two cache callbacks are ignored.
        InterstitialAdFactory.InterstitialAdFactoryListener factoryListener = new InterstitialAdFactory.InterstitialAdFactoryListener() {
            @Override
            public void onLoaded(InterstitialAdFactory adFactory, InterstitialAd interstitialAd) {
                // A null ad in the success callback is still reported as a load failure, and mAd1
                // and mAd2 are left unchanged.
                if (interstitialAd == null) {
                    onAmrFail(mBannerResponseItem, "onLoaded interstitial null");
                } else {
                    // Both fields are set before onAmrReady, so a show requested from inside the
                    // ready callback already passes the check in showInterstitial; mAd1 now holds
                    // the ad in place of the factory.
                    mAd1 = interstitialAd;
                    mAd2 = adFactory;
                    onAmrReady();
                }
            }

            @Override
            public void onError(InterstitialAdFactory adFactory, ErrorInfo errorInfo) {
                // Reports the load failure with the SDK's code and description; if the SDK is
                // disabled by then, the wrappers return 0 and the DexBridge.generateEmptyObject
                // value instead.
                onAmrFail(mBannerResponseItem, safedk_ErrorInfo_getErrorCode_d053d6923983b6c371ba1bc769520fc9(errorInfo), safedk_ErrorInfo_getDescription_e4da4f46c0b99ee4192fca348067901d(errorInfo));
            }

            @Override
            public void onCacheUpdated(InterstitialAdFactory adFactory, int cacheSize) {

            }

            @Override
            public void onCacheLoaded(InterstitialAdFactory adFactory, int cacheSize, int requestedAdCount) {

            }
        };

        // mAd1 holds the factory until the interstitial itself is loaded
        mAd1 = safedk_InterstitialAdFactory_init_6a9a323049c61d265b8bf599cda630ca(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, factoryListener);
        // If the SDK is disabled, the init wrapper returned null and the load wrapper skips its
        // call, so the null factory is never dereferenced and neither listener fires.
        safedk_InterstitialAdFactory_load_80dc2443ddb16c5b970e984397516f3e((InterstitialAdFactory) mAd1, new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo) {
                // Errors raised by the loaded ad itself are reported as failures to show.
                onAmrFailToShow(mBannerResponseItem, safedk_ErrorInfo_getErrorCode_d053d6923983b6c371ba1bc769520fc9(errorInfo), safedk_ErrorInfo_getDescription_e4da4f46c0b99ee4192fca348067901d(errorInfo));
            }

            // onShown, onEvent and onAdLeftApplication are ignored, so the base class hears
            // nothing when the ad is displayed or when the user leaves the app.
            @Override
            public void onShown(InterstitialAd interstitialAd) {

            }

            @Override
            public void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> arguments) {

            }

            @Override
            public void onAdLeftApplication(InterstitialAd interstitialAd) {

            }

            // Closing the ad is the only path to onAmrDismiss in this adapter, and a click is the
            // only path to onAmrClick.
            @Override
            public void onClosed(InterstitialAd interstitialAd) {
                onAmrDismiss();
            }

            @Override
            public void onClicked(InterstitialAd interstitialAd) {
                onAmrClick();
            }
        });
    }

    @Override
    protected void showInterstitial() {
        // mAd2 is assigned only in onLoaded, together with the ad in mAd1, so the cast to
        // InterstitialAd holds here; while a load is pending, mAd1 holds the factory, mAd2 is
        // null, and the show is reported as failed. The ad is shown with the PrineRel context,
        // while the factory was built with the activity.
        if (mAd1 != null && mAd2 != null)
            safedk_InterstitialAd_show_cf60ffd7ba4c2442909a317b4c392db7((InterstitialAd) mAd1, PrineRel.getInstance().getContext());
        else
            onAmrFailToShow(mBannerResponseItem, "mAd1 || mAd2 null");
    }

    @Override
    protected void destroyInterstitial() {
        // destroy is called only on a loaded ad (mAd1 may still hold the factory), and both fields
        // are cleared afterwards, so a second call does nothing.
        if (mAd1 instanceof InterstitialAd)
            safedk_InterstitialAd_destroy_683db433eed08c0a2b0a0f80addde546((InterstitialAd) mAd1);
        mAd1 = null;
        mAd2 = null;
    }

    /**
     * Logs the call and reads the description only when DexBridge reports the Verizon SDK enabled,
     * between startMeasure and stopMeasure calls keyed by the same signature string; otherwise it
     * returns the DexBridge.generateEmptyObject value for String.
     */
    public static String safedk_ErrorInfo_getDescription_e4da4f46c0b99ee4192fca348067901d(ErrorInfo errorInfo) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/ErrorInfo;->getDescription()Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/ErrorInfo;->getDescription()Ljava/lang/String;");
            String description = errorInfo.getDescription();
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/ErrorInfo;->getDescription()Ljava/lang/String;");
            return description;
        }
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }


    /**
     * Same pattern for the error code, with 0 returned when the SDK is disabled, so a code of 0
     * can come from the SDK or from this fallback.
     */
    public static int safedk_ErrorInfo_getErrorCode_d053d6923983b6c371ba1bc769520fc9(ErrorInfo errorInfo) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/ErrorInfo;->getErrorCode()I");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/ErrorInfo;->getErrorCode()I");
            int errorCode = errorInfo.getErrorCode();
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/ErrorInfo;->getErrorCode()I");
            return errorCode;
        }
        return 0;
    }


    /**
     * Builds the factory for the given placement id with the listener attached, or returns null
     * when the SDK is disabled; loadInterstitial stores either result in mAd1.
     */
    public static InterstitialAdFactory safedk_InterstitialAdFactory_init_6a9a323049c61d265b8bf599cda630ca(Context context, String placementId, InterstitialAdFactory.InterstitialAdFactoryListener listener) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory$InterstitialAdFactoryListener;)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory$InterstitialAdFactoryListener;)V");
            InterstitialAdFactory interstitialAdFactory = new InterstitialAdFactory(context, placementId, listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory$InterstitialAdFactoryListener;)V");
            return interstitialAdFactory;
        }
        return null;
    }


    /**
     * Starts the load only when the SDK is enabled; otherwise it does nothing and never touches
     * the factory argument, which may then be null.
     */
    public static void safedk_InterstitialAdFactory_load_80dc2443ddb16c5b970e984397516f3e(InterstitialAdFactory interstitialAdFactory, InterstitialAd.InterstitialAdListener listener) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;->load(Lcom/verizon/ads/interstitialplacement/InterstitialAd$InterstitialAdListener;)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;->load(Lcom/verizon/ads/interstitialplacement/InterstitialAd$InterstitialAdListener;)V");
            interstitialAdFactory.load(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/interstitialplacement/InterstitialAdFactory;->load(Lcom/verizon/ads/interstitialplacement/InterstitialAd$InterstitialAdListener;)V");
        }
    }


    /**
     * Destroys the ad only when the SDK is enabled; destroyInterstitial clears both fields either
     * way.
     */
    public static void safedk_InterstitialAd_destroy_683db433eed08c0a2b0a0f80addde546(InterstitialAd interstitialAd) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/interstitialplacement/InterstitialAd;->destroy()V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/interstitialplacement/InterstitialAd;->destroy()V");
            interstitialAd.destroy();
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/interstitialplacement/InterstitialAd;->destroy()V");
        }
    }


    /**
     * When the SDK is disabled, nothing is shown and no callback or failure is reported from here.
     */
    public static void safedk_InterstitialAd_show_cf60ffd7ba4c2442909a317b4c392db7(InterstitialAd interstitialAd, Context context) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/interstitialplacement/InterstitialAd;->show(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/interstitialplacement/InterstitialAd;->show(Landroid/content/Context;)V");
            interstitialAd.show(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/interstitialplacement/InterstitialAd;->show(Landroid/content/Context;)V");
        }
    }
}

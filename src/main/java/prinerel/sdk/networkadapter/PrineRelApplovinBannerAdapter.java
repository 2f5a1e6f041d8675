/*
 * Connects the AppLovin SDK to the PrineRel banner contract by loading either a banner view or a
 * single native ad and reporting the outcome through onAmrReady, onAmrFail and onAmrClick. Both
 * load paths run asynchronously and store their result in the inherited mAd field, which
 * getBannerAdView, getNativeAdView, pauseBanner, resumeBanner and destroyBanner later cast back,
 * so a load must report ready before any of those are useful. Each AppLovin call and static field
 * read goes through a public static wrapper at the bottom. Each wrapper logs the call, checks
 * DexBridge.isSDKEnabled("com.applovin"), and times the real call with StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinPostbackService;
import com.applovin.sdk.AppLovinSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds the loaded ad in mAd, as an AppLovinAdView after loadBanner or as an AppLovinNativeAd
 * after loadNative, and each view and lifecycle method casts it to the type its load path stored.
 */
public class PrineRelApplovinBannerAdapter extends PrineRelBannerInterface {

    /**
     * An Activity is never needed, because every AppLovin call here takes the application context
     * from PrineRel.getInstance().getContext().
     */
    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        return false;
    }

    /**
     * Builds one AppLovinAdView sized from mBannerResponseItem.ZoneSize and attaches click and
     * load listeners before starting the request. Returning true only means the request was
     * started; the real outcome arrives later through onAmrReady or onAmrFail.
     */
    @Override
    protected boolean loadBanner(WeakReference<Activity> activity) {

        AppLovinAdView ad;

        // ZoneSize picks the size: 50 gives BANNER, 90 gives LEADER and 250 gives MREC. Any other
        // value, for example 0 or 60, falls through to BANNER. Only the two BANNER branches pass
        // mBannerResponseItem.AdSpaceId as the zone.
        if (mBannerResponseItem.ZoneSize == 50) {
            ad = new AppLovinAdView(safedk_getSField_AppLovinAdSize_BANNER_514538f6269c34a03a35d696a98a3a50(), mBannerResponseItem.AdSpaceId, PrineRel.getInstance().getContext());
        } else if (mBannerResponseItem.ZoneSize == 90) {
            ad = new AppLovinAdView(safedk_getSField_AppLovinAdSize_LEADER_067e82d452be8d66aa4674a0cff430f0(), PrineRel.getInstance().getContext());
        } else if (mBannerResponseItem.ZoneSize == 250) {
            ad = new AppLovinAdView(safedk_getSField_AppLovinAdSize_MREC_7c6a1e5f6e251b2c28272b34c98d07db(), PrineRel.getInstance().getContext());
        } else {
            ad = new AppLovinAdView(safedk_getSField_AppLovinAdSize_BANNER_514538f6269c34a03a35d696a98a3a50(), mBannerResponseItem.AdSpaceId, PrineRel.getInstance().getContext());
        }

        // With auto-destroy off, the view is destroyed only through destroyBanner, so the adapter
        // owns its teardown.
        safedk_AppLovinAdView_setAutoDestroy_e1865ef299b9fb29b76ae598dc5155f8(ad, false);

        // Every click on the banner is forwarded unchanged as onAmrClick.
        safedk_AppLovinAdView_setAdClickListener_96f06b20390a67687d1c7a40e76bfebd(ad, new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                onAmrClick();
            }
        });
        // mAd is assigned only in adReceived below, so getBannerAdView returns null until the
        // first successful load.
        final AppLovinAdView adtemp = ad;
        safedk_AppLovinAdView_setAdLoadListener_f6909a668ecce46b2b66fbba5d983aa0(ad, new AppLovinAdLoadListener() {

            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // mAd is set before onAmrReady so that code reacting to readiness can already
                // fetch the view through getBannerAdView.
                mAd = adtemp;
                onAmrReady();
            }

            @Override
            public void failedToReceiveAd(int i) {
                // The error code is dropped; the caller only learns that the load failed.
                onAmrFail();
            }
        });

        // Both listeners are attached before this call, so neither a fast success nor a fast
        // failure can be missed.
        safedk_AppLovinAdView_loadNextAd_adc602310b4f16577bba46f8404b507b(ad);

        // True regardless of the load result, which is reported asynchronously.
        return true;
    }

    /**
     * Uses two stages: request one native ad, then precache its images. Readiness is reported only
     * after the images are cached, so getNativeAdView can show them from local files.
     */
    @Override
    protected boolean loadNative(WeakReference<Activity> activity) {

        // The service comes from the AppLovinSdk instance bound to PrineRel's application context,
        // not to the passed Activity.
        final AppLovinNativeAdService nativeAdService = safedk_AppLovinSdk_getNativeAdService_fdc59052ba554f61bd86889a01bf33f6(safedk_AppLovinSdk_getInstance_ff2a53ac534b42c9d9874201ed6ff2c0(PrineRel.getInstance().getContext()));
        // A count of 1 is requested, and only the first list element is ever used.
        safedk_AppLovinNativeAdService_loadNativeAds_878e6ea7c7a8ab63a17d74454a839fcc(nativeAdService, 1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List nativeAds) {
                // The listener receives a raw List, so the first element is type-checked before
                // the cast. A null list, an empty list or a non-AppLovinNativeAd first element
                // each end in onAmrFail.
                if (nativeAds != null && nativeAds.size() > 0 && (nativeAds.get(0) instanceof AppLovinNativeAd)) {
                    AppLovinNativeAd appLovinNativeAd = (AppLovinNativeAd) nativeAds.get(0);
                    // The same service instance that loaded the ad also precaches it; the precache
                    // listener, not the load listener, decides readiness.
                    safedk_AppLovinNativeAdService_precacheResources_c067bfca43fcdf072f26cce48af227b5(nativeAdService, appLovinNativeAd, new AppLovinNativeAdPrecacheListener() {

                        @Override
                        public void onNativeAdImagePrecachingFailed(AppLovinNativeAd appLovinNativeAd, int i) {
                            // On an image caching failure mAd stays unset and the load counts as
                            // failed.
                            onAmrFail();
                        }

                        @Override
                        public void onNativeAdImagesPrecached(AppLovinNativeAd appLovinNativeAd) {
                            // mAd is set before the flags are computed and before onAmrReady, so
                            // getNativeAdView sees this ad.
                            mAd = appLovinNativeAd;
                            if (safedk_AppLovinNativeAd_isImagePrecached_4f5b28aed66424b2a151d9c1ae890e66(appLovinNativeAd)) {
                                hasAdIcon = safedk_AppLovinNativeAd_getIconUrl_9db1049295c4411f40ca479d72081c17(appLovinNativeAd).startsWith("file");
                                hasAdImage = safedk_AppLovinNativeAd_getImageUrl_26496b5166c0d478d178316abd74265f(appLovinNativeAd).startsWith("file");
                            }
                            onAmrReady();
                        }

                        // Video caching results are ignored, so readiness never waits on video.
                        @Override
                        public void onNativeAdVideoPreceached(AppLovinNativeAd appLovinNativeAd) {
                        }

                        @Override
                        public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd appLovinNativeAd, int i) {
                        }
                    });
                } else {
                    // Covers the null, empty or wrong-type result from the guard above.
                    onAmrFail();
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int i) {
                // The load error code is discarded, as in the banner path.
                onAmrFail();
            }
        });

        return true;
    }

    /**
     * Does nothing when no ad has loaded yet. Otherwise it clears the click, display and load
     * listeners before destroying the view, so no callback reaches this adapter after teardown.
     */
    @Override
    protected void destroyBanner() {
        if (mAd == null)
            return;
        safedk_AppLovinAdView_setAdClickListener_96f06b20390a67687d1c7a40e76bfebd((AppLovinAdView) mAd, null);
        safedk_AppLovinAdView_setAdDisplayListener_83009c552c9136f4226435c8b4ce886f((AppLovinAdView) mAd, null);
        safedk_AppLovinAdView_setAdLoadListener_f6909a668ecce46b2b66fbba5d983aa0((AppLovinAdView) mAd, null);
        safedk_AppLovinAdView_destroy_d42467b9e1d85a049d94ea1e7ec6e92b(((AppLovinAdView) mAd));
    }

    @Override
    protected void resumeBanner() {
        // Forwards the host's resume to the view held in mAd.
        safedk_AppLovinAdView_resume_aa4ea279c0ed7499556757a387f030cd((AppLovinAdView) mAd);
    }

    @Override
    protected void pauseBanner() {
        // Forwards the host's pause to the view held in mAd.
        safedk_AppLovinAdView_pause_87213901fcd03b34d84096557da3cb18((AppLovinAdView) mAd);
    }

    /**
     * Inflates the binder's layout and fills it from the native ad in mAd, so it should run only
     * after loadNative reported ready. Each call also dispatches the impression tracking postback,
     * so one call per displayed ad counts one impression.
     */
    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> activity, ViewGroup content) {
        // attachToRoot is false, so content only supplies layout parameters and the caller must
        // add the returned view itself.
        View prineRelMediatedNativeAdLayout = inflater.inflate(prineRelViewBinder.layoutId, content, false);
        final AppLovinNativeAd nativeAd = (AppLovinNativeAd)mAd;

        // One listener is shared by the whole layout and the call-to-action view. It opens the
        // ad's click target with the application context and then reports onAmrClick.
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                safedk_AppLovinNativeAd_launchClickTarget_91a50c2d14c955bf10b7af04a27017f8(nativeAd, PrineRel.getInstance().getContext());
                onAmrClick();
            }
        };

        prineRelMediatedNativeAdLayout.setOnClickListener(ocl);

        // Images are set only when the ad reports them precached and both the icon URL and the
        // image URL are local "file" URLs. Otherwise the image views keep whatever the layout
        // defines.
        if (safedk_AppLovinNativeAd_isImagePrecached_4f5b28aed66424b2a151d9c1ae890e66(nativeAd) && safedk_AppLovinNativeAd_getIconUrl_9db1049295c4411f40ca479d72081c17(nativeAd).startsWith("file") && safedk_AppLovinNativeAd_getImageUrl_26496b5166c0d478d178316abd74265f(nativeAd).startsWith("file")) {
            ((ImageView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.iconImageId)).setImageURI(Uri.parse(safedk_AppLovinNativeAd_getIconUrl_9db1049295c4411f40ca479d72081c17(nativeAd)));
            // adIcon holds the main image URI, which goes into the mainImageId view below; the
            // icon URI was already applied to iconImageId.
            Uri adIcon = Uri.parse(safedk_AppLovinNativeAd_getImageUrl_26496b5166c0d478d178316abd74265f(nativeAd));
            ImageView backImage = (ImageView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.backImageId);
            ImageView bannerImage = (ImageView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.mainImageId);
            // The main image view is optional in the layout, but the iconImageId view above is
            // used without a null check.
            if (bannerImage != null) {
                bannerImage.setImageURI(adIcon);
            }
        }

        // Text
        TextView textView1 = (TextView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.textId);
        // The description view is optional, while the titleId and callToActionId views below are
        // used without null checks, so the binder's layout must contain both.
        if(textView1!=null)
            textView1.setText(safedk_AppLovinNativeAd_getDescriptionText_1dd322cb9e3dc10644c53c8de6a99a49(nativeAd));

        // Title
        ((TextView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.titleId)).setText(safedk_AppLovinNativeAd_getTitle_fa6ab5b9b891a1050e6ec393661d01cd(nativeAd));

        // Action
        TextView callToAction = ((TextView) prineRelMediatedNativeAdLayout.findViewById(prineRelViewBinder.callToActionId));
        // getCtaText goes through its wrapper, which returns DexBridge's empty object instead of
        // the SDK text when AppLovin is disabled.
        callToAction.setText(safedk_AppLovinNativeAd_getCtaText_4913bf5d2ae241f48c273a5c38f69aa9(nativeAd));
        callToAction.setOnClickListener(ocl);

        prineRelMediatedNativeAdLayout.setOnClickListener(ocl);

        // Sends the impression URL asynchronously through the postback service of the AppLovinSdk
        // instance. The listener ignores both results, so a failed impression postback is not
        // retried or reported.
        safedk_AppLovinPostbackService_dispatchPostbackAsync_19cd755552922968bea3416a06df922f(safedk_AppLovinSdk_getPostbackService_b21b744b123a4a1553aa6dcb0aa9d1c4(safedk_AppLovinSdk_getInstance_ff2a53ac534b42c9d9874201ed6ff2c0(PrineRel.getInstance().getContext())), safedk_AppLovinNativeAd_getImpressionTrackingUrl_8f6612f63f8745c5f9d59be88bedef7a(nativeAd), new AppLovinPostbackListener() {
            @Override
            public void onPostbackFailure(String s, int i) {

            }

            @Override
            public void onPostbackSuccess(String s) {

            }
        });

        // Returned unattached, with click handling and texts already bound.
        return prineRelMediatedNativeAdLayout;
    }

    /**
     * Returns the AppLovinAdView stored by adReceived, or null if no banner has loaded yet.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return  (View)mAd;
    }

    /**
     * Wrapper pattern used by every method below: log the call, proceed only if DexBridge reports
     * "com.applovin" enabled, and bracket the real call with startMeasure and stopMeasure under
     * the same signature string. This void wrapper skips destroy entirely when the SDK is
     * disabled.
     */
    public static void safedk_AppLovinAdView_destroy_d42467b9e1d85a049d94ea1e7ec6e92b(AppLovinAdView appLovinAdView){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->destroy()V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->destroy()V");appLovinAdView.destroy();
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->destroy()V");}
    }

    /**
     * Starts the banner request; when the SDK is disabled no request is made, so neither load
     * listener callback fires.
     */
    public static void safedk_AppLovinAdView_loadNextAd_adc602310b4f16577bba46f8404b507b(AppLovinAdView appLovinAdView){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->loadNextAd()V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->loadNextAd()V");appLovinAdView.loadNextAd();
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->loadNextAd()V");}
    }

    /**
     * Pauses the view only while the SDK is enabled; otherwise it just logs.
     */
    public static void safedk_AppLovinAdView_pause_87213901fcd03b34d84096557da3cb18(AppLovinAdView appLovinAdView){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->pause()V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->pause()V");appLovinAdView.pause();
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->pause()V");}
    }

    /**
     * Resumes the view only while the SDK is enabled; otherwise it just logs.
     */
    public static void safedk_AppLovinAdView_resume_aa4ea279c0ed7499556757a387f030cd(AppLovinAdView appLovinAdView){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->resume()V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->resume()V");appLovinAdView.resume();
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->resume()V");}
    }

    /**
     * Also called with null from destroyBanner to detach the click listener.
     */
    public static void safedk_AppLovinAdView_setAdClickListener_96f06b20390a67687d1c7a40e76bfebd(AppLovinAdView appLovinAdView, AppLovinAdClickListener appLovinAdClickListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V");appLovinAdView.setAdClickListener(appLovinAdClickListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V");}
    }

    /**
     * Used only by destroyBanner, with null, to clear any display listener.
     */
    public static void safedk_AppLovinAdView_setAdDisplayListener_83009c552c9136f4226435c8b4ce886f(AppLovinAdView appLovinAdView, AppLovinAdDisplayListener appLovinAdDisplayListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V");appLovinAdView.setAdDisplayListener(appLovinAdDisplayListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V");}
    }

    /**
     * Called with a listener in loadBanner and with null in destroyBanner.
     */
    public static void safedk_AppLovinAdView_setAdLoadListener_f6909a668ecce46b2b66fbba5d983aa0(AppLovinAdView appLovinAdView, AppLovinAdLoadListener appLovinAdLoadListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdLoadListener(Lcom/applovin/sdk/AppLovinAdLoadListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdLoadListener(Lcom/applovin/sdk/AppLovinAdLoadListener;)V");appLovinAdView.setAdLoadListener(appLovinAdLoadListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->setAdLoadListener(Lcom/applovin/sdk/AppLovinAdLoadListener;)V");}
    }

    /**
     * Sets whether the view destroys itself; loadBanner passes false.
     */
    public static void safedk_AppLovinAdView_setAutoDestroy_e1865ef299b9fb29b76ae598dc5155f8(AppLovinAdView appLovinAdView, boolean autoDestroy){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAutoDestroy(Z)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAutoDestroy(Z)V");appLovinAdView.setAutoDestroy(autoDestroy);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/adview/AppLovinAdView;->setAutoDestroy(Z)V");}
    }

    /**
     * Value-returning wrappers do not call the SDK when it is disabled: String wrappers like this
     * one return DexBridge.generateEmptyObject for "Ljava/lang/String;" instead.
     */
    public static String safedk_AppLovinNativeAd_getCtaText_4913bf5d2ae241f48c273a5c38f69aa9(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getCtaText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getCtaText()Ljava/lang/String;");String ctaText = appLovinNativeAd.getCtaText();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getCtaText()Ljava/lang/String;");
        return ctaText;
    }

    /**
     * Supplies the textId view's text; when disabled, returns the same generated empty object as
     * the other String wrappers.
     */
    public static String safedk_AppLovinNativeAd_getDescriptionText_1dd322cb9e3dc10644c53c8de6a99a49(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getDescriptionText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getDescriptionText()Ljava/lang/String;");String descriptionText = appLovinNativeAd.getDescriptionText();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getDescriptionText()Ljava/lang/String;");
        return descriptionText;
    }

    /**
     * Its result is tested with startsWith("file") in two places, and in getNativeAdView it is
     * also parsed as the icon URI.
     */
    public static String safedk_AppLovinNativeAd_getIconUrl_9db1049295c4411f40ca479d72081c17(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getIconUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getIconUrl()Ljava/lang/String;");String iconUrl = appLovinNativeAd.getIconUrl();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getIconUrl()Ljava/lang/String;");
        return iconUrl;
    }

    /**
     * Its result decides hasAdImage and supplies the URI for the main image view.
     */
    public static String safedk_AppLovinNativeAd_getImageUrl_26496b5166c0d478d178316abd74265f(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getImageUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getImageUrl()Ljava/lang/String;");String imageUrl = appLovinNativeAd.getImageUrl();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getImageUrl()Ljava/lang/String;");
        return imageUrl;
    }

    /**
     * Supplies the URL that getNativeAdView posts back once per call.
     */
    public static String safedk_AppLovinNativeAd_getImpressionTrackingUrl_8f6612f63f8745c5f9d59be88bedef7a(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getImpressionTrackingUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getImpressionTrackingUrl()Ljava/lang/String;");String impressionTrackingUrl = appLovinNativeAd.getImpressionTrackingUrl();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getImpressionTrackingUrl()Ljava/lang/String;");
        return impressionTrackingUrl;
    }

    /**
     * Supplies the title text for the titleId view.
     */
    public static String safedk_AppLovinNativeAd_getTitle_fa6ab5b9b891a1050e6ec393661d01cd(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->getTitle()Ljava/lang/String;");String title = appLovinNativeAd.getTitle();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->getTitle()Ljava/lang/String;");
        return title;
    }

    /**
     * Returns false when the SDK is disabled, so both the precache callback and getNativeAdView
     * skip all image handling in that case.
     */
    public static boolean safedk_AppLovinNativeAd_isImagePrecached_4f5b28aed66424b2a151d9c1ae890e66(AppLovinNativeAd appLovinNativeAd){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->isImagePrecached()Z");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->isImagePrecached()Z");boolean isImagePrecached = appLovinNativeAd.isImagePrecached();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->isImagePrecached()Z");
        return isImagePrecached;
    }

    /**
     * Lets the SDK open the ad's click target with the given context; when disabled, the click is
     * still reported through onAmrClick, but nothing is opened.
     */
    public static void safedk_AppLovinNativeAd_launchClickTarget_91a50c2d14c955bf10b7af04a27017f8(AppLovinNativeAd appLovinNativeAd, Context context){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAd;->launchClickTarget(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAd;->launchClickTarget(Landroid/content/Context;)V");appLovinNativeAd.launchClickTarget(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAd;->launchClickTarget(Landroid/content/Context;)V");}
    }

    /**
     * Passes the requested count and load listener straight to the service; when disabled, no
     * listener callback occurs.
     */
    public static void safedk_AppLovinNativeAdService_loadNativeAds_878e6ea7c7a8ab63a17d74454a839fcc(AppLovinNativeAdService appLovinNativeAdService, int count, AppLovinNativeAdLoadListener appLovinNativeAdLoadListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAdService;->loadNativeAds(ILcom/applovin/nativeAds/AppLovinNativeAdLoadListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAdService;->loadNativeAds(ILcom/applovin/nativeAds/AppLovinNativeAdLoadListener;)V");appLovinNativeAdService.loadNativeAds(count, appLovinNativeAdLoadListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAdService;->loadNativeAds(ILcom/applovin/nativeAds/AppLovinNativeAdLoadListener;)V");}
    }

    /**
     * Starts image precaching for one ad; results arrive on the given precache listener.
     */
    public static void safedk_AppLovinNativeAdService_precacheResources_c067bfca43fcdf072f26cce48af227b5(AppLovinNativeAdService appLovinNativeAdService, AppLovinNativeAd appLovinNativeAd, AppLovinNativeAdPrecacheListener appLovinNativeAdPrecacheListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/nativeAds/AppLovinNativeAdService;->precacheResources(Lcom/applovin/nativeAds/AppLovinNativeAd;Lcom/applovin/nativeAds/AppLovinNativeAdPrecacheListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/nativeAds/AppLovinNativeAdService;->precacheResources(Lcom/applovin/nativeAds/AppLovinNativeAd;Lcom/applovin/nativeAds/AppLovinNativeAdPrecacheListener;)V");appLovinNativeAdService.precacheResources(appLovinNativeAd, appLovinNativeAdPrecacheListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/nativeAds/AppLovinNativeAdService;->precacheResources(Lcom/applovin/nativeAds/AppLovinNativeAd;Lcom/applovin/nativeAds/AppLovinNativeAdPrecacheListener;)V");}
    }

    /**
     * Dispatches the given URL without blocking; the listener receives success or failure later.
     */
    public static void safedk_AppLovinPostbackService_dispatchPostbackAsync_19cd755552922968bea3416a06df922f(AppLovinPostbackService appLovinPostbackService, String url, AppLovinPostbackListener appLovinPostbackListener){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinPostbackService;->dispatchPostbackAsync(Ljava/lang/String;Lcom/applovin/sdk/AppLovinPostbackListener;)V");
        if (DexBridge.isSDKEnabled("com.applovin")) {
            StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinPostbackService;->dispatchPostbackAsync(Ljava/lang/String;Lcom/applovin/sdk/AppLovinPostbackListener;)V");appLovinPostbackService.dispatchPostbackAsync(url, appLovinPostbackListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinPostbackService;->dispatchPostbackAsync(Ljava/lang/String;Lcom/applovin/sdk/AppLovinPostbackListener;)V");}
    }

    /**
     * Returns null instead of the SDK instance when AppLovin is disabled; otherwise it returns
     * AppLovinSdk.getInstance for the given context.
     */
    public static AppLovinSdk safedk_AppLovinSdk_getInstance_ff2a53ac534b42c9d9874201ed6ff2c0(Context context){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->getInstance(Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->getInstance(Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;");AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinSdk;->getInstance(Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;");
        return appLovinSdk;
    }

    /**
     * Returns the native ad service of the given SDK instance, or null when disabled.
     */
    public static AppLovinNativeAdService safedk_AppLovinSdk_getNativeAdService_fdc59052ba554f61bd86889a01bf33f6(AppLovinSdk appLovinSdk){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->getNativeAdService()Lcom/applovin/nativeAds/AppLovinNativeAdService;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->getNativeAdService()Lcom/applovin/nativeAds/AppLovinNativeAdService;");AppLovinNativeAdService nativeAdService = appLovinSdk.getNativeAdService();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinSdk;->getNativeAdService()Lcom/applovin/nativeAds/AppLovinNativeAdService;");
        return nativeAdService;
    }

    /**
     * Returns the postback service used for impression tracking, or null when disabled.
     */
    public static AppLovinPostbackService safedk_AppLovinSdk_getPostbackService_b21b744b123a4a1553aa6dcb0aa9d1c4(AppLovinSdk appLovinSdk){
        Logger.d("AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->getPostbackService()Lcom/applovin/sdk/AppLovinPostbackService;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->getPostbackService()Lcom/applovin/sdk/AppLovinPostbackService;");AppLovinPostbackService postbackService = appLovinSdk.getPostbackService();
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinSdk;->getPostbackService()Lcom/applovin/sdk/AppLovinPostbackService;");
        return postbackService;
    }

    /**
     * Reads AppLovinAdSize.BANNER, used for ZoneSize 50 and every unmatched size; returns null
     * when disabled.
     */
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_BANNER_514538f6269c34a03a35d696a98a3a50(){
        Logger.d("AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;");AppLovinAdSize appLovinAdSize = AppLovinAdSize.BANNER;
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;");
        return appLovinAdSize;
    }

    /**
     * Reads AppLovinAdSize.LEADER, used only for ZoneSize 90; returns null when disabled.
     */
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_LEADER_067e82d452be8d66aa4674a0cff430f0(){
        Logger.d("AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;");AppLovinAdSize appLovinAdSize = AppLovinAdSize.LEADER;
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;");
        return appLovinAdSize;
    }

    /**
     * Reads AppLovinAdSize.MREC, used only for ZoneSize 250; returns null when disabled.
     */
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_MREC_7c6a1e5f6e251b2c28272b34c98d07db(){
        Logger.d("AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;");AppLovinAdSize appLovinAdSize = AppLovinAdSize.MREC;
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;");
        return appLovinAdSize;
    }
}

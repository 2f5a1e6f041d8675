/*
 * Connects the Google Mobile Ads banner and unified native formats to PrineRel's ad lifecycle.
 * loadBanner and loadNative start a request, and the listeners they register report back through
 * onAmrReady, onAmrFail and onAmrClick. The listeners store the loaded object in mAd, which the
 * view getters and the pause, resume and destroy methods later cast to AdView or UnifiedNativeAd,
 * so callers must pair each getter or lifecycle call with the load path that filled mAd. Both load
 * paths share request building: consent extras, location, test device ids from configuration, and
 * a content URL read from the activity's launching intent. The banner uses AdRequest and the
 * native path uses PublisherAdRequest.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Adapter that serves Google Mobile Ads banners and unified native ads through the PrineRel banner
 * interface. mAd holds the loaded AdView or UnifiedNativeAd and stays null until a load succeeds.
 * Every call into the Google SDK goes through the static safedk_ wrappers at the bottom, which do
 * nothing or return a fallback while DexBridge reports "com.google.ads" as disabled.
 */
public class PrineRelAdmobBannerAdapter extends PrineRelBannerInterface {

    /**
     * Creates a hidden AdView, sizes it from the zone and starts the request, returning at once;
     * the result arrives later through the AdListener registered below.
     */
    @Override
    public boolean loadBanner(final WeakReference<Activity> wr) {
        // BANNER is the default size, kept for any ZoneSize the switch does not list. While the
        // SDK is disabled this wrapper and the two below return null.
        AdSize size = safedk_getSField_AdSize_BANNER_fe70baacd7a9866a3214e552896b407e();
        // ZoneSize chooses the size: 90 gives LEADERBOARD, 250 gives MEDIUM_RECTANGLE, and any
        // other value, for example 50, falls through and keeps BANNER.
        switch (mBannerResponseItem.ZoneSize) {
            case 90:
                size = safedk_getSField_AdSize_LEADERBOARD_d26fc9e8d4220c60131a27e4795779b0();
                break;
            case 250:
                size = safedk_getSField_AdSize_MEDIUM_RECTANGLE_0eb1d1f22b0ab2e7085eefa97ee186ff();
                break;
        }

        // The view is created on the PrineRel application context, not on the activity passed in.
        // The activity is used only to read the content URL.
        final AdView adView = new AdView(PrineRel.getInstance().getContext());
        // Size, ad unit id and listener are all set before loadAd is called, so the first callback
        // already reaches the listener. AdSpaceId from the response item serves as the ad unit id.
        safedk_AdView_setAdSize_ac6b2c34801dc4f4b0a202ee50cdf98c(adView, size);
        safedk_AdView_setAdUnitId_2726da161410df04918f7897ba47dfb9(adView, mBannerResponseItem.AdSpaceId);
        safedk_AdView_setAdListener_a438c40ab60420c2b347b47adf8edb3c(adView, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The response item, the SDK's integer error code and the callback name are passed
                // to onAmrFail; mAd keeps whatever value it held before.
                onAmrFail(mBannerResponseItem, errorCode, "onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded() {
                // mAd is assigned before onAmrReady so that code reacting to readiness can fetch
                // this view through getBannerAdView. This is the only place on the banner path
                // where mAd is set.
                mAd = adView;
                onAmrReady();
            }

            @Override
            public void onAdOpened() {
                // An opened ad is reported to PrineRel as a click.
                onAmrClick();
            }
        });
        // The view starts GONE, so it takes no layout space, and stays that way until resumeBanner
        // makes it VISIBLE.
        safedk_AdView_setVisibility_364d17c0e6069c642c77e71223b812a2(adView, View.GONE);

        // wr.get() may be null if the activity has been collected; in that case setContentUrl
        // skips the URL and the rest of the request is still built. While the SDK is disabled the
        // builder wrappers return null and the loadAd wrapper returns before using its arguments,
        // so no listener callback follows.
        safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(adView, safedk_AdRequest$Builder_build_11fc242c8d745965dc8e562c52f60c87(getAdRequestBuilder(wr.get())));
        // Returns true even though loading has only started; success or failure comes later
        // through the listener.
        return true;
    }

    /**
     * Builds native options, chains the AdLoader.Builder wrappers and starts a PublisherAdRequest.
     * The loaded UnifiedNativeAd lands in mAd for getNativeAdView.
     */
    @Override
    protected boolean loadNative(WeakReference<Activity> wr) {
        // Video assets in the native ad are requested to start muted.
        VideoOptions videoOptions = safedk_VideoOptions$Builder_build_ffe46e13679eb3cfd62c15970fc0790a(safedk_VideoOptions$Builder_setStartMuted_eec230fdb1cffa2bdd33ddfc5d548ca8(safedk_VideoOptions$Builder_init_a8a51b23ec8fb1f3bd065eaa3f6addfe(), true));
        // The AdChoices marker goes in the top-right corner and the muted video options are
        // attached. This is the only AdChoices setting in this class.
        NativeAdOptions adOptions = safedk_NativeAdOptions$Builder_build_999346b5dbd403a335f3d122becdd644(safedk_NativeAdOptions$Builder_setVideoOptions_4acf8a499559a0ed8e2823e211db4f4f(safedk_NativeAdOptions$Builder_setAdChoicesPlacement_27e8b4bd5708cacd8c03be1663a7d6ea(safedk_NativeAdOptions$Builder_init_60b5fba86b24ea157a289c3af8480828(), NativeAdOptions.ADCHOICES_TOP_RIGHT), videoOptions));
        // The builder chain runs from the inside out: Builder(context, AdSpaceId), then
        // forUnifiedNativeAd, withAdListener, withNativeAdOptions and build, and finally loadAd
        // with the PublisherAdRequest. While the SDK is disabled each step returns null, and the
        // next wrapper returns before touching that null.
        safedk_AdLoader_loadAd_bdfe265ef6e39dfac3d855294798710b(safedk_AdLoader$Builder_build_a56ca4549f38d47222ddecc197f5a873(safedk_AdLoader$Builder_withNativeAdOptions_998e89978f9674b6f56b3198cfbc4d35(safedk_AdLoader$Builder_withAdListener_40bff3c695115622e72e8bde9b39b20c(safedk_AdLoader$Builder_forUnifiedNativeAd_c2dbbacc55e87b46d628f0d7783d888e(safedk_AdLoader$Builder_init_68b7e82c988d49bb0c595f7f527b88e3(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId), new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // mAd is stored first, then hasAdIcon, then readiness is signalled, so
                // getNativeAdView called from onAmrReady sees both values.
                mAd = unifiedNativeAd;
                // hasAdIcon is computed once at load time and read later by getNativeAdView. A
                // null icon, including the null that the wrapper returns while the SDK is
                // disabled, gives false.
                hasAdIcon = safedk_UnifiedNativeAd_getIcon_1ec852e3a184434618e898ba79e9f11f(unifiedNativeAd) != null;
                onAmrReady();
            }
        }), new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failure is reported the same way as on the banner path, with the SDK error code
                // and the callback name.
                onAmrFail(mBannerResponseItem, errorCode, "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                PrineRelLog.d("Prinerel native onAdOpened");
                // As with banners, an opened native ad is reported as a click after a debug log
                // line.
                onAmrClick();
            }

            @Override
            public void onAdImpression() {
                // Impressions are only logged here; nothing is reported to PrineRel.
                PrineRelLog.d("Prinerel native onAdImpression");
            }
        }), adOptions)), safedk_PublisherAdRequest$Builder_build_dd38c653ecbb1f4e8e39d0ba6f208710(getPublisherAdRequest(wr.get())));
        // Returns true right away; the outcome comes through the two listeners above.
        return true;
    }

    /**
     * Expects mAd to be null or a UnifiedNativeAd. Casting null succeeds, so the null check after
     * the cast covers the case where nothing loaded. mAd is not reset here.
     */
    @Override
    protected void destroyNative() {
        UnifiedNativeAd ad = ((UnifiedNativeAd) mAd);
        if (null != ad) {
            safedk_UnifiedNativeAd_destroy_737e84b836a6c4ab449554878c7726c4(ad);
        }
    }

    /**
     * Expects mAd to be null or an AdView from loadBanner. The reference stays in mAd after
     * destroy.
     */
    @Override
    public void destroyBanner() {
        if (mAd != null)
            safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123(((AdView) mAd));
    }

    @Override
    protected void resumeBanner() {
        // Visibility is set to VISIBLE before resume, which undoes the GONE set in loadBanner.
        // Nothing happens until a banner has loaded.
        if (mAd != null) {
            safedk_AdView_setVisibility_364d17c0e6069c642c77e71223b812a2(((AdView) mAd), View.VISIBLE);
            safedk_AdView_resume_3236b835a698b01372d3df27c3fde3cf(((AdView) mAd));
        }
    }

    @Override
    protected void pauseBanner() {
        // Only pauses the AdView; its visibility is left unchanged.
        if (mAd != null) {
            safedk_AdView_pause_840c815929f053eacd9a005cc721e63e(((AdView) mAd));
        }
    }

    /**
     * Returns null before a banner load succeeds. The cast requires mAd to hold a View, which is
     * the case only after the banner path loaded.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> wr) {
        return (View) mAd;
    }

    /**
     * Builds a UnifiedNativeAdView from the binder's template, binds each asset the template
     * provides, and registers the ad last. It expects loadNative to have delivered an ad into mAd.
     */
    @SuppressLint("InflateParams")
    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> wr, ViewGroup adChoicesPlacementTemp) {
        final UnifiedNativeAd ad = ((UnifiedNativeAd) mAd);
        // adChoicesPlacementTemp only supplies layout params; because attachToRoot is false, the
        // returned view is not attached to it.
        UnifiedNativeAdView v = (UnifiedNativeAdView) inflater.inflate(R.layout.prinerel_native_admob, adChoicesPlacementTemp, false);
        // The template is inflated with v as its layout parent and then added as a child, so the
        // binder ids below are looked up in the template's views under v.
        View templateView = inflater.inflate(binder.layoutId, v, false);
        if (null != templateView) {
            v.addView(templateView);
        }

        // Each lookup searches all of v. While the SDK is disabled this wrapper returns a fresh,
        // unattached View, so none of the four views is null and every branch below runs against
        // throwaway views.
        View titleView = safedk_UnifiedNativeAdView_findViewById_99668b22b34fcbc4eb89c401f19770a5(v, binder.titleId);
        View bodyView = safedk_UnifiedNativeAdView_findViewById_99668b22b34fcbc4eb89c401f19770a5(v, binder.textId);
        View adCallToActionView = safedk_UnifiedNativeAdView_findViewById_99668b22b34fcbc4eb89c401f19770a5(v, binder.callToActionId);
        View iconView = safedk_UnifiedNativeAdView_findViewById_99668b22b34fcbc4eb89c401f19770a5(v, binder.iconImageId);

        // Large formats (ZoneSize 250 or ZoneType "fullscreen") swap the main image for a
        // MediaView. ZoneType must be non-null whenever ZoneSize is not 250, because equals is
        // called on it.
        if (mBannerResponseItem.ZoneSize == 250 || mBannerResponseItem.ZoneType.equals("fullscreen")) {

            //Delete Existing large ImageView
            ImageView mainImageView = (ImageView) safedk_UnifiedNativeAdView_findViewById_e47911581a49c5669388137e5a86d493(v, binder.mainImageId);

            if (null != mainImageView) {
                ViewGroup.LayoutParams layoutParams = mainImageView.getLayoutParams();
                // A missing dimension is derived at a 10:7 ratio with integer division. For
                // example, height 140 and width 0 gives width 140*10/7 = 200, and width 300 and
                // height -1 gives height 300*7/10 = 210. When both are set, or both are zero or
                // negative, neither changes.
                if (layoutParams.height > 0 && layoutParams.width <= 0) {
                    layoutParams.width = layoutParams.height * 10 / 7;
                } else if (layoutParams.height <= 0 && layoutParams.width > 0) {
                    layoutParams.height = layoutParams.width * 7 / 10;
                }

                // The MediaView is created on the PrineRel application context, like the banner's
                // AdView.
                MediaView mediaView = new MediaView(PrineRel.getInstance().getContext());
                ViewGroup parent = (ViewGroup) mainImageView.getParent();
                if (null != parent) {
                    // The index is read first, the MediaView is inserted there, and only then is
                    // the ImageView removed. For example, an ImageView at index 2 is pushed to 3
                    // and removed, leaving the MediaView at 2 with the adjusted layout params.
                    int index = parent.indexOfChild(mainImageView);
                    if (mediaView != null)
                        parent.addView(mediaView, index, layoutParams);
                    parent.removeView(mainImageView);
                    // The MediaView takes over mainImageId, so later lookups by that id find it.
                    // Registering it with setMediaView lets the SDK render the ad's media there.
                    safedk_MediaView_setId_358f02c1942e9f1e7d64cf08f82faf77(mediaView, binder.mainImageId);
                    safedk_UnifiedNativeAdView_setMediaView_64f029bd8b21bd706f7e0f5b630a0ddd(v, mediaView);
                }
            }
        }
        // The headline view is registered even when the ad has no headline; in that case its
        // template text is left as it was.
        if (titleView != null) {
            safedk_UnifiedNativeAdView_setHeadlineView_cd8fcb3bbd3c9bed70b872cbf461c78c(v, titleView);
            if (safedk_UnifiedNativeAd_getHeadline_12ee691f8f68d5e05e44e2a6062802b1(ad) != null)
                ((TextView) safedk_UnifiedNativeAdView_getHeadlineView_949fbbf6860d70f549303833eb86bb8f(v)).setText(safedk_UnifiedNativeAd_getHeadline_12ee691f8f68d5e05e44e2a6062802b1(ad));
        }

        if (bodyView != null) {
            safedk_UnifiedNativeAdView_setBodyView_998a069530abb7b274609c633844c090(v, bodyView);
            // A missing body hides the view with INVISIBLE, which keeps its layout space, unlike
            // the GONE used for banners. The two getBodyView variants differ only in fallback
            // type, so the TextView cast below holds while the SDK is disabled.
            if (safedk_UnifiedNativeAd_getBody_3446e8638bf3dc85f4160cc3ad5a8f10(ad) == null) {
                safedk_UnifiedNativeAdView_getBodyView_94bf1335c56613edba84b58c7cdc026d(v).setVisibility(View.INVISIBLE);
            } else {
                safedk_UnifiedNativeAdView_getBodyView_94bf1335c56613edba84b58c7cdc026d(v).setVisibility(View.VISIBLE);
                ((TextView) safedk_UnifiedNativeAdView_getBodyView_252a282380406e58d93eb48f65739ce8(v)).setText(safedk_UnifiedNativeAd_getBody_3446e8638bf3dc85f4160cc3ad5a8f10(ad));
            }
        }
        if (adCallToActionView != null) {
            safedk_UnifiedNativeAdView_setCallToActionView_f0b9dfc509e1f913f16c61481594244b(v, adCallToActionView);
            // Same rule as the body: a missing call to action turns its view INVISIBLE, and
            // otherwise it is shown with the text set.
            if (safedk_UnifiedNativeAd_getCallToAction_b6f6ae2e556294d9b3e9ba208ef4cc79(ad) == null) {
                safedk_UnifiedNativeAdView_getCallToActionView_58b56c01307aaa7e2db1cf99c36db051(v).setVisibility(View.INVISIBLE);
            } else {
                safedk_UnifiedNativeAdView_getCallToActionView_58b56c01307aaa7e2db1cf99c36db051(v).setVisibility(View.VISIBLE);
                ((TextView) safedk_UnifiedNativeAdView_getCallToActionView_186236c04fb9c4ddb794c7cad7c2dec9(v)).setText(safedk_UnifiedNativeAd_getCallToAction_b6f6ae2e556294d9b3e9ba208ef4cc79(ad));
            }
        }
        // The try covers the icon registration and the ImageView cast. If the icon view is not an
        // ImageView, the ClassCastException is caught and printed, and the view stays registered
        // without an image.
        if (iconView != null) {
            try {
                safedk_UnifiedNativeAdView_setIconView_e3553f0344d166ef696c47a02858c0b8(v, iconView);
                // hasAdIcon comes from load time; the icon is fetched again here to get its
                // drawable.
                if (hasAdIcon) {
                    safedk_UnifiedNativeAdView_getIconView_be8641ee87b89f30605c44967a79baf9(v).setVisibility(View.VISIBLE);
                    ((ImageView) safedk_UnifiedNativeAdView_getIconView_e7e5371c633cea98d8039f50cbe6419b(v)).setImageDrawable(safedk_NativeAd$Image_getDrawable_1733a282ab426b56b8656ef69b7e8593(safedk_UnifiedNativeAd_getIcon_1ec852e3a184434618e898ba79e9f11f(ad)));
                } else {
                    safedk_UnifiedNativeAdView_getIconView_be8641ee87b89f30605c44967a79baf9(v).setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The ad is attached only after every asset view has been registered. v is returned even
        // when some assets were missing from the template.
        safedk_UnifiedNativeAdView_setNativeAd_a8c9ff35787406d2502f4a7941a0b820(v, ad);

        return v;
    }

    /**
     * Mirrors setContentUrl, which is the only place the activity is used to load: the intent must
     * exist and carry PRINEREL_CONTENT_URL. A null activity or intent gives false before the
     * intent wrapper is reached.
     */
    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        // The content URL is read from this activity's launching intent. An activity is therefore
        // required only when that intent carries PRINEREL_CONTENT_URL.
        return activity != null && activity.getIntent() != null && safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(activity.getIntent(), "PRINEREL_CONTENT_URL") != null;
    }

    /**
     * Left empty; this adapter adds no AdChoices view of its own.
     */
    @Override
    public void addAdChoivesView(View v, PrineRelViewBinder binder) {
    }

    /**
     * Builds the PublisherAdRequest for loadNative in the same order as getAdRequestBuilder:
     * consent extras, location, test devices, then content URL. The builder wrappers' return
     * values are discarded and the same builder object is used throughout.
     */
    private PublisherAdRequest.Builder getPublisherAdRequest(Activity activity) {
        PublisherAdRequest.Builder builder = safedk_PublisherAdRequest$Builder_init_e5ff924299cfb160b8bf1e9e8aa3fe05();
        // Each consent flag that is off adds its own extras bundle for AdMobAdapter, so both
        // bundles can be added. npa is stored as a String and rdp as an int.
        if (!PrineRel.getInstance().getConfiguration().showPersonalizedAd()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            safedk_PublisherAdRequest$Builder_addNetworkExtrasBundle_8860cc6dfd048dd8a37bda8fe37e84bd(builder, AdMobAdapter.class, extras);
        }
        if (!PrineRel.getInstance().getConfiguration().showinCCPA()) {
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            safedk_PublisherAdRequest$Builder_addNetworkExtrasBundle_8860cc6dfd048dd8a37bda8fe37e84bd(builder, AdMobAdapter.class, extras);
        }
        // Location is attached only when location tracking has started, an instance exists and a
        // fix has been found.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance() != null && PrineRelLocation.getInstance().isFound()) {
            safedk_PublisherAdRequest$Builder_setLocation_88a908d8b8bf9a9a12ccdb2eff15b4c0(builder, PrineRelLocation.getInstance().location());
        }

        try {
            // Ids are read from configuration under the "ADMOB" key; a null or empty list adds
            // none. Any exception here is printed and swallowed, so the request goes out without
            // test devices rather than failing.
            ArrayList<String> testDevices = PrineRel.getInstance().getConfiguration().getTestDeviceIds("ADMOB");
            if (null != testDevices && testDevices.size() > 0) {
                Enumeration<String> enu = Collections.enumeration(testDevices);
                while (enu.hasMoreElements())
                    safedk_PublisherAdRequest$Builder_addTestDevice_1b80e162796dc368ab9e7966ef94c14d(builder, enu.nextElement());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content URL is added last and only when the activity's intent carries an accepted
        // value.
        setContentUrl(activity, builder);
        return builder;

    }

    /**
     * Builds the AdRequest used by loadBanner, with the same consent extras, test devices and
     * content URL as getPublisherAdRequest.
     */
    private AdRequest.Builder getAdRequestBuilder(Activity activity) {
        AdRequest.Builder builder = safedk_AdRequest$Builder_init_39e01fc996dff7690b1f72596c583184();

        if (!PrineRel.getInstance().getConfiguration().showPersonalizedAd()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            safedk_AdRequest$Builder_addNetworkExtrasBundle_8302a21f28895b66ee1f2d79d4befc53(builder, AdMobAdapter.class, extras);
        }
        if (!PrineRel.getInstance().getConfiguration().showinCCPA()) {
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            safedk_AdRequest$Builder_addNetworkExtrasBundle_8302a21f28895b66ee1f2d79d4befc53(builder, AdMobAdapter.class, extras);
        }
        // Location is added only when tracking has started and a fix has been found.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            safedk_AdRequest$Builder_setLocation_f942caad7dcc5b0361e6d4983fd35f82(builder, PrineRelLocation.getInstance().location());
        }

        try {
            // Same test device handling as the native request: the "ADMOB" ids are added one by
            // one, and any exception is printed and ignored.
            ArrayList<String> testDevices = PrineRel.getInstance().getConfiguration().getTestDeviceIds("ADMOB");
            if (null != testDevices && testDevices.size() > 0) {
                Enumeration<String> enu = Collections.enumeration(testDevices);
                while (enu.hasMoreElements())
                    safedk_AdRequest$Builder_addTestDevice_7d9116070cf0a27b9193644be11fba16(builder, enu.nextElement());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentUrl(activity, builder);
        return builder;
    }

    /**
     * Accepts either builder type as Object and dispatches on instanceof. A builder of neither
     * type, including null while the SDK is disabled, gets no URL, but the info log line is still
     * written.
     */
    private void setContentUrl(Activity activity, Object builder) {
        if (activity != null) {
            try {
                // A null intent makes this wrapper return its fallback instead of calling
                // getStringExtra; a missing extra gives null, which skips everything below.
                String url = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(activity.getIntent(), "PRINEREL_CONTENT_URL");
                if (url != null) {
                    // Plain prefix checks: a value starting with https passes the http check, and
                    // one starting with site also passes. A value such as one starting with www is
                    // rejected and only logged as an error.
                    if (url.startsWith("http") || url.startsWith("site")) {
                        if (builder instanceof PublisherAdRequest.Builder) {
                            safedk_PublisherAdRequest$Builder_setContentUrl_63de62dc2b2f7d7e0900717eae431575((PublisherAdRequest.Builder) builder, url);
                        } else if (builder instanceof AdRequest.Builder) {
                            safedk_AdRequest$Builder_setContentUrl_7acb359dd80bc6dd258da85616eeaba5((AdRequest.Builder) builder, url);
                        }
                        PrineRelLog.i("PRINEREL_CONTENT_URL " + url);
                    } else {
                        PrineRelLog.e("Content URL must be start with 'http' or 'site' (https://support.google.com/admob/answer/6270563)");
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the intent or setting the URL is printed and ignored,
                // so the ad request still goes out without a content URL.
                e.printStackTrace();
            }
        }
    }

    /*-------------SafeDK Start-------------*/
    
    public static AdLoader safedk_AdLoader$Builder_build_a56ca4549f38d47222ddecc197f5a873(AdLoader.Builder instance){
        // Every wrapper below follows one pattern: a debug log line, then the gate on
        // "com.google.ads", then the real call timed between StartTimeStats start and stop. The
        // log line is written even when the gate returns early. This one returns a null AdLoader
        // while disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader$Builder;->build()Lcom/google/android/gms/ads/AdLoader;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader$Builder;->build()Lcom/google/android/gms/ads/AdLoader;");
        AdLoader result = instance.build();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader$Builder;->build()Lcom/google/android/gms/ads/AdLoader;");
        return result;
    }

    
    public static AdLoader.Builder safedk_AdLoader$Builder_forUnifiedNativeAd_c2dbbacc55e87b46d628f0d7783d888e(AdLoader.Builder instance, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onUnifiedNativeAdLoadedListener){
        // Registers the unified native listener from loadNative. While the SDK is disabled it
        // returns null, and the following withAdListener wrapper returns before using that null.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader$Builder;->forUnifiedNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd$OnUnifiedNativeAdLoadedListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader$Builder;->forUnifiedNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd$OnUnifiedNativeAdLoadedListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        AdLoader.Builder result = instance.forUnifiedNativeAd(onUnifiedNativeAdLoadedListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader$Builder;->forUnifiedNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd$OnUnifiedNativeAdLoadedListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        return result;
    }

    
    public static AdLoader.Builder safedk_AdLoader$Builder_init_68b7e82c988d49bb0c595f7f527b88e3(Context context, String adUnitId){
        // The Builder is created with the PrineRel context and AdSpaceId. While the SDK is
        // disabled this wrapper returns null, which starts the chain of nulls in loadNative.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader$Builder;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader$Builder;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        AdLoader.Builder result = new AdLoader.Builder(context,adUnitId);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader$Builder;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        return result;
    }

    
    public static AdLoader.Builder safedk_AdLoader$Builder_withAdListener_40bff3c695115622e72e8bde9b39b20c(AdLoader.Builder instance, AdListener adListener){
        // Attaches the native AdListener that reports failures, opens and impressions; it returns
        // null while the SDK is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader$Builder;->withAdListener(Lcom/google/android/gms/ads/AdListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader$Builder;->withAdListener(Lcom/google/android/gms/ads/AdListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        AdLoader.Builder result = instance.withAdListener(adListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader$Builder;->withAdListener(Lcom/google/android/gms/ads/AdListener;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        return result;
    }

    
    public static AdLoader.Builder safedk_AdLoader$Builder_withNativeAdOptions_998e89978f9674b6f56b3198cfbc4d35(AdLoader.Builder instance, NativeAdOptions nativeAdOptions){
        // Applies the AdChoices and video options built in loadNative; while the SDK is disabled,
        // null is returned, as with every builder step.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader$Builder;->withNativeAdOptions(Lcom/google/android/gms/ads/formats/NativeAdOptions;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader$Builder;->withNativeAdOptions(Lcom/google/android/gms/ads/formats/NativeAdOptions;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        AdLoader.Builder result = instance.withNativeAdOptions(nativeAdOptions);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader$Builder;->withNativeAdOptions(Lcom/google/android/gms/ads/formats/NativeAdOptions;)Lcom/google/android/gms/ads/AdLoader$Builder;");
        return result;
    }

    
    public static void safedk_AdLoader_loadAd_bdfe265ef6e39dfac3d855294798710b(AdLoader instance, PublisherAdRequest publisherAdRequest){
        // Starts the native request. While the SDK is disabled it returns before touching its
        // instance, so the null AdLoader and request from the disabled chain are never
        // dereferenced.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdLoader;->loadAd(Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdLoader;->loadAd(Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;)V");
        instance.loadAd(publisherAdRequest);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdLoader;->loadAd(Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;)V");
    }

    
    public static AdRequest.Builder safedk_AdRequest$Builder_addNetworkExtrasBundle_8302a21f28895b66ee1f2d79d4befc53(AdRequest.Builder instance, Class class1, Bundle bundle){
        // Used for the npa and rdp bundles on the banner request. The result is ignored by the
        // caller; while the SDK is disabled it returns null without touching the builder.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        AdRequest.Builder result = instance.addNetworkExtrasBundle(class1,bundle);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        return result;
    }

    
    public static AdRequest.Builder safedk_AdRequest$Builder_addTestDevice_7d9116070cf0a27b9193644be11fba16(AdRequest.Builder instance, String deviceId){
        // Called once for each configured test device id. A null builder from the disabled init
        // wrapper is never reached because the gate returns first.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        AdRequest.Builder result = instance.addTestDevice(deviceId);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        return result;
    }

    
    /**
     * Produces the AdRequest passed to loadAd in loadBanner; while the SDK is disabled it returns
     * null, and the loadAd wrapper then returns early too.
     */
    public static AdRequest safedk_AdRequest$Builder_build_11fc242c8d745965dc8e562c52f60c87(AdRequest.Builder instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        AdRequest result = instance.build();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        return result;
    }

    
    /**
     * Creates the banner request builder. While the SDK is disabled it returns null, and every
     * later builder step in getAdRequestBuilder then returns before touching it.
     */
    public static AdRequest.Builder safedk_AdRequest$Builder_init_39e01fc996dff7690b1f72596c583184(){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        AdRequest.Builder result = new AdRequest.Builder();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        return result;
    }

    
    public static AdRequest.Builder safedk_AdRequest$Builder_setContentUrl_7acb359dd80bc6dd258da85616eeaba5(AdRequest.Builder instance, String contentUrl){
        // Reached from setContentUrl only after the prefix check and the instanceof test for
        // AdRequest.Builder.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        AdRequest.Builder result = instance.setContentUrl(contentUrl);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        return result;
    }

    
    public static AdRequest.Builder safedk_AdRequest$Builder_setLocation_f942caad7dcc5b0361e6d4983fd35f82(AdRequest.Builder instance, Location location){
        // Receives the location only after the PrineRelLocation checks in getAdRequestBuilder have
        // passed.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        AdRequest.Builder result = instance.setLocation(location);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/AdRequest$Builder;");
        return result;
    }

    
    public static void safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123(AdView instance){
        // Destroys the banner view held in mAd; while the SDK is disabled it does nothing.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->destroy()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->destroy()V");
        instance.destroy();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->destroy()V");
    }

    
    public static void safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(AdView instance, AdRequest adRequest){
        // Starts the banner load with the fully configured AdView; while the SDK is disabled no
        // request is made and no listener callback follows.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        instance.loadAd(adRequest);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
    }

    
    public static void safedk_AdView_pause_840c815929f053eacd9a005cc721e63e(AdView instance){
        // Backs pauseBanner; while the SDK is disabled it is a no-op.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->pause()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->pause()V");
        instance.pause();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->pause()V");
    }

    
    public static void safedk_AdView_resume_3236b835a698b01372d3df27c3fde3cf(AdView instance){
        // Backs resumeBanner; it runs after the visibility wrapper has shown the view.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->resume()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->resume()V");
        instance.resume();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->resume()V");
    }

    
    public static void safedk_AdView_setAdListener_a438c40ab60420c2b347b47adf8edb3c(AdView instance, AdListener adListener){
        // Registers the banner listener that sets mAd and reports ready, failed or opened.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
        instance.setAdListener(adListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
    }

    
    public static void safedk_AdView_setAdSize_ac6b2c34801dc4f4b0a202ee50cdf98c(AdView instance, AdSize adSize){
        // The size may be null while the SDK is disabled, but then this wrapper returns before
        // applying it.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
        instance.setAdSize(adSize);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
    }

    
    public static void safedk_AdView_setAdUnitId_2726da161410df04918f7897ba47dfb9(AdView instance, String adUnitId){
        // Sets AdSpaceId as the ad unit id for the banner.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
        instance.setAdUnitId(adUnitId);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
    }

    
    public static void safedk_AdView_setVisibility_364d17c0e6069c642c77e71223b812a2(AdView instance, int visibility){
        // Used twice: GONE in loadBanner and VISIBLE in resumeBanner.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->setVisibility(I)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setVisibility(I)V");
        instance.setVisibility(visibility);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->setVisibility(I)V");
    }

    
    public static String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent instance, String name){
        // Unlike the other wrappers, this one has no SDK gate and no timing: its only check is a
        // null intent, for which it returns DexBridge's generated String object instead of calling
        // getStringExtra.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (instance == null) {
            return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return instance.getStringExtra(name);
    }

    
    public static void safedk_MediaView_setId_358f02c1942e9f1e7d64cf08f82faf77(MediaView instance, int id){
        // Gives the replacement MediaView the main image id; while the SDK is disabled the id is
        // not set.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/MediaView;->setId(I)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/MediaView;->setId(I)V");
        instance.setId(id);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/MediaView;->setId(I)V");
    }

    
    public static Drawable safedk_NativeAd$Image_getDrawable_1733a282ab426b56b8656ef69b7e8593(NativeAd.Image instance){
        // Supplies the icon drawable in getNativeAdView; while the SDK is disabled it returns
        // DexBridge's generated Drawable object instead.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/NativeAd$Image;->getDrawable()Landroid/graphics/drawable/Drawable;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return (Drawable)DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;");
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAd$Image;->getDrawable()Landroid/graphics/drawable/Drawable;");
        Drawable result = instance.getDrawable();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAd$Image;->getDrawable()Landroid/graphics/drawable/Drawable;");
        return result;
    }

    
    public static NativeAdOptions safedk_NativeAdOptions$Builder_build_999346b5dbd403a335f3d122becdd644(NativeAdOptions.Builder instance){
        // Builds the NativeAdOptions passed to withNativeAdOptions; it returns null while the SDK
        // is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->build()Lcom/google/android/gms/ads/formats/NativeAdOptions;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->build()Lcom/google/android/gms/ads/formats/NativeAdOptions;");
        NativeAdOptions result = instance.build();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->build()Lcom/google/android/gms/ads/formats/NativeAdOptions;");
        return result;
    }

    
    public static NativeAdOptions.Builder safedk_NativeAdOptions$Builder_init_60b5fba86b24ea157a289c3af8480828(){
        // Starts the NativeAdOptions chain in loadNative; while the SDK is disabled the null
        // result flows through the two setters below, which return early.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;-><init>()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;-><init>()V");
        NativeAdOptions.Builder result = new NativeAdOptions.Builder();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;-><init>()V");
        return result;
    }

    
    public static NativeAdOptions.Builder safedk_NativeAdOptions$Builder_setAdChoicesPlacement_27e8b4bd5708cacd8c03be1663a7d6ea(NativeAdOptions.Builder instance, int adChoicesPlacement){
        // Receives the top-right AdChoices constant from loadNative.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setAdChoicesPlacement(I)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setAdChoicesPlacement(I)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        NativeAdOptions.Builder result = instance.setAdChoicesPlacement(adChoicesPlacement);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setAdChoicesPlacement(I)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        return result;
    }

    
    public static NativeAdOptions.Builder safedk_NativeAdOptions$Builder_setVideoOptions_4acf8a499559a0ed8e2823e211db4f4f(NativeAdOptions.Builder instance, VideoOptions videoOptions){
        // Attaches the muted video options, which are themselves null while the SDK is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setVideoOptions(Lcom/google/android/gms/ads/VideoOptions;)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setVideoOptions(Lcom/google/android/gms/ads/VideoOptions;)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        NativeAdOptions.Builder result = instance.setVideoOptions(videoOptions);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;->setVideoOptions(Lcom/google/android/gms/ads/VideoOptions;)Lcom/google/android/gms/ads/formats/NativeAdOptions$Builder;");
        return result;
    }

    
    public static PublisherAdRequest.Builder safedk_PublisherAdRequest$Builder_addNetworkExtrasBundle_8860cc6dfd048dd8a37bda8fe37e84bd(PublisherAdRequest.Builder instance, Class class1, Bundle bundle){
        // Adds the npa or rdp bundle to the native request; the caller discards the returned
        // builder.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        PublisherAdRequest.Builder result = instance.addNetworkExtrasBundle(class1,bundle);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addNetworkExtrasBundle(Ljava/lang/Class;Landroid/os/Bundle;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        return result;
    }

    
    public static PublisherAdRequest.Builder safedk_PublisherAdRequest$Builder_addTestDevice_1b80e162796dc368ab9e7966ef94c14d(PublisherAdRequest.Builder instance, String deviceId){
        // Adds one configured test device id to the native request.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        PublisherAdRequest.Builder result = instance.addTestDevice(deviceId);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->addTestDevice(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        return result;
    }

    
    public static PublisherAdRequest safedk_PublisherAdRequest$Builder_build_dd38c653ecbb1f4e8e39d0ba6f208710(PublisherAdRequest.Builder instance){
        // Produces the PublisherAdRequest that the AdLoader wrapper loads; it returns null while
        // the SDK is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->build()Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->build()Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;");
        PublisherAdRequest result = instance.build();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->build()Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest;");
        return result;
    }

    
    public static PublisherAdRequest.Builder safedk_PublisherAdRequest$Builder_init_e5ff924299cfb160b8bf1e9e8aa3fe05(){
        // Creates the native request builder; while the SDK is disabled the null result makes the
        // later steps in getPublisherAdRequest return early.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;-><init>()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;-><init>()V");
        PublisherAdRequest.Builder result = new PublisherAdRequest.Builder();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;-><init>()V");
        return result;
    }

    
    public static PublisherAdRequest.Builder safedk_PublisherAdRequest$Builder_setContentUrl_63de62dc2b2f7d7e0900717eae431575(PublisherAdRequest.Builder instance, String contentUrl){
        // Reached from setContentUrl when the builder is a PublisherAdRequest.Builder and the URL
        // passed the prefix check.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        PublisherAdRequest.Builder result = instance.setContentUrl(contentUrl);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setContentUrl(Ljava/lang/String;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        return result;
    }

    
    public static PublisherAdRequest.Builder safedk_PublisherAdRequest$Builder_setLocation_88a908d8b8bf9a9a12ccdb2eff15b4c0(PublisherAdRequest.Builder instance, Location location){
        // Receives the location only after the three PrineRelLocation checks in
        // getPublisherAdRequest have passed.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        PublisherAdRequest.Builder result = instance.setLocation(location);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;->setLocation(Landroid/location/Location;)Lcom/google/android/gms/ads/doubleclick/PublisherAdRequest$Builder;");
        return result;
    }

    
    /**
     * Falls back to a plain, unattached View while the SDK is disabled; used for the title, body,
     * call-to-action and icon lookups, none of which need a cast.
     */
    public static View safedk_UnifiedNativeAdView_findViewById_99668b22b34fcbc4eb89c401f19770a5(UnifiedNativeAdView instance, int id){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        View result = instance.findViewById(id);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        return result;
    }

    
    /**
     * Same lookup with an ImageView fallback, which matches the ImageView cast on the main image
     * in getNativeAdView.
     */
    public static View safedk_UnifiedNativeAdView_findViewById_e47911581a49c5669388137e5a86d493(UnifiedNativeAdView instance, int id){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        View result = instance.findViewById(id);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->findViewById(I)Landroid/view/View;");
        return result;
    }

    
    /**
     * Its TextView fallback matches the TextView cast used before setText on the body.
     */
    public static View safedk_UnifiedNativeAdView_getBodyView_252a282380406e58d93eb48f65739ce8(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        View result = instance.getBodyView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its plain View fallback is enough for the setVisibility calls on the body.
     */
    public static View safedk_UnifiedNativeAdView_getBodyView_94bf1335c56613edba84b58c7cdc026d(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        View result = instance.getBodyView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getBodyView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its TextView fallback matches the TextView cast used before setting the call-to-action text.
     */
    public static View safedk_UnifiedNativeAdView_getCallToActionView_186236c04fb9c4ddb794c7cad7c2dec9(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        View result = instance.getCallToActionView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its plain View fallback serves the visibility changes on the call-to-action view.
     */
    public static View safedk_UnifiedNativeAdView_getCallToActionView_58b56c01307aaa7e2db1cf99c36db051(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        View result = instance.getCallToActionView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getCallToActionView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its TextView fallback keeps the headline cast valid while the SDK is disabled; setText then
     * lands on an unattached view.
     */
    public static View safedk_UnifiedNativeAdView_getHeadlineView_949fbbf6860d70f549303833eb86bb8f(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getHeadlineView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getHeadlineView()Landroid/view/View;");
        View result = instance.getHeadlineView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getHeadlineView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its plain View fallback serves the icon visibility changes.
     */
    public static View safedk_UnifiedNativeAdView_getIconView_be8641ee87b89f30605c44967a79baf9(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        View result = instance.getIconView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Its ImageView fallback matches the cast before setImageDrawable on the icon.
     */
    public static View safedk_UnifiedNativeAdView_getIconView_e7e5371c633cea98d8039f50cbe6419b(UnifiedNativeAdView instance){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        View result = instance.getIconView();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->getIconView()Landroid/view/View;");
        return result;
    }

    
    /**
     * Registers the template's body view with the ad view, whether or not the ad has a body.
     */
    public static void safedk_UnifiedNativeAdView_setBodyView_998a069530abb7b274609c633844c090(UnifiedNativeAdView instance, View view){
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setBodyView(Landroid/view/View;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setBodyView(Landroid/view/View;)V");
        instance.setBodyView(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setBodyView(Landroid/view/View;)V");
    }

    
    public static void safedk_UnifiedNativeAdView_setCallToActionView_f0b9dfc509e1f913f16c61481594244b(UnifiedNativeAdView instance, View view){
        // Registers the call-to-action view with the ad view before its text and visibility are
        // set.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setCallToActionView(Landroid/view/View;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setCallToActionView(Landroid/view/View;)V");
        instance.setCallToActionView(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setCallToActionView(Landroid/view/View;)V");
    }

    
    public static void safedk_UnifiedNativeAdView_setHeadlineView_cd8fcb3bbd3c9bed70b872cbf461c78c(UnifiedNativeAdView instance, View view){
        // Registers the headline view, even when the ad has no headline.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setHeadlineView(Landroid/view/View;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setHeadlineView(Landroid/view/View;)V");
        instance.setHeadlineView(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setHeadlineView(Landroid/view/View;)V");
    }

    
    public static void safedk_UnifiedNativeAdView_setIconView_e3553f0344d166ef696c47a02858c0b8(UnifiedNativeAdView instance, View view){
        // Registers the icon view inside the try block of getNativeAdView.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setIconView(Landroid/view/View;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setIconView(Landroid/view/View;)V");
        instance.setIconView(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setIconView(Landroid/view/View;)V");
    }

    
    public static void safedk_UnifiedNativeAdView_setMediaView_64f029bd8b21bd706f7e0f5b630a0ddd(UnifiedNativeAdView instance, MediaView mediaView){
        // Registers the MediaView that replaced the main ImageView in large formats.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
        instance.setMediaView(mediaView);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
    }

    
    public static void safedk_UnifiedNativeAdView_setNativeAd_a8c9ff35787406d2502f4a7941a0b820(UnifiedNativeAdView instance, UnifiedNativeAd ad){
        // Called last in getNativeAdView, after all asset views are registered; while the SDK is
        // disabled the ad is never attached.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd;)V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd;)V");
        instance.setNativeAd(ad);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAdView;->setNativeAd(Lcom/google/android/gms/ads/formats/UnifiedNativeAd;)V");
    }

    
    public static void safedk_UnifiedNativeAd_destroy_737e84b836a6c4ab449554878c7726c4(UnifiedNativeAd instance){
        // Backs destroyNative for the ad held in mAd.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->destroy()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->destroy()V");
        instance.destroy();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->destroy()V");
    }

    
    public static String safedk_UnifiedNativeAd_getBody_3446e8638bf3dc85f4160cc3ad5a8f10(UnifiedNativeAd instance){
        // While the SDK is disabled it returns DexBridge's generated String object instead of the
        // ad's body; getNativeAdView decides visibility by comparing the result with null.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getBody()Ljava/lang/String;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getBody()Ljava/lang/String;");
        String result = instance.getBody();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getBody()Ljava/lang/String;");
        return result;
    }

    
    public static String safedk_UnifiedNativeAd_getCallToAction_b6f6ae2e556294d9b3e9ba208ef4cc79(UnifiedNativeAd instance){
        // The call-to-action text follows the same null comparison in getNativeAdView as the body.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getCallToAction()Ljava/lang/String;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getCallToAction()Ljava/lang/String;");
        String result = instance.getCallToAction();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getCallToAction()Ljava/lang/String;");
        return result;
    }

    
    public static String safedk_UnifiedNativeAd_getHeadline_12ee691f8f68d5e05e44e2a6062802b1(UnifiedNativeAd instance){
        // Called twice in getNativeAdView: once for the null check and once for the text.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getHeadline()Ljava/lang/String;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getHeadline()Ljava/lang/String;");
        String result = instance.getHeadline();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getHeadline()Ljava/lang/String;");
        return result;
    }

    
    public static NativeAd.Image safedk_UnifiedNativeAd_getIcon_1ec852e3a184434618e898ba79e9f11f(UnifiedNativeAd instance){
        // Returns null while the SDK is disabled, which makes hasAdIcon false at load time.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getIcon()Lcom/google/android/gms/ads/formats/NativeAd$Image;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getIcon()Lcom/google/android/gms/ads/formats/NativeAd$Image;");
        NativeAd.Image result = instance.getIcon();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/UnifiedNativeAd;->getIcon()Lcom/google/android/gms/ads/formats/NativeAd$Image;");
        return result;
    }

    
    public static VideoOptions safedk_VideoOptions$Builder_build_ffe46e13679eb3cfd62c15970fc0790a(VideoOptions.Builder instance){
        // Builds the muted VideoOptions; it returns null while the SDK is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/VideoOptions$Builder;->build()Lcom/google/android/gms/ads/VideoOptions;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/VideoOptions$Builder;->build()Lcom/google/android/gms/ads/VideoOptions;");
        VideoOptions result = instance.build();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/VideoOptions$Builder;->build()Lcom/google/android/gms/ads/VideoOptions;");
        return result;
    }

    
    public static VideoOptions.Builder safedk_VideoOptions$Builder_init_a8a51b23ec8fb1f3bd065eaa3f6addfe(){
        // Starts the VideoOptions chain at the top of loadNative.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/VideoOptions$Builder;-><init>()V");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/VideoOptions$Builder;-><init>()V");
        VideoOptions.Builder result = new VideoOptions.Builder();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/VideoOptions$Builder;-><init>()V");
        return result;
    }

    
    public static VideoOptions.Builder safedk_VideoOptions$Builder_setStartMuted_eec230fdb1cffa2bdd33ddfc5d548ca8(VideoOptions.Builder instance, boolean flag){
        // Receives true from loadNative, so native video starts muted.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/VideoOptions$Builder;->setStartMuted(Z)Lcom/google/android/gms/ads/VideoOptions$Builder;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/VideoOptions$Builder;->setStartMuted(Z)Lcom/google/android/gms/ads/VideoOptions$Builder;");
        VideoOptions.Builder result = instance.setStartMuted(flag);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/VideoOptions$Builder;->setStartMuted(Z)Lcom/google/android/gms/ads/VideoOptions$Builder;");
        return result;
    }

    
    public static AdSize safedk_getSField_AdSize_BANNER_fe70baacd7a9866a3214e552896b407e(){
        // The default banner size read at the start of loadBanner; it returns null while the SDK
        // is disabled.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: SField> Lcom/google/android/gms/ads/AdSize;->BANNER:Lcom/google/android/gms/ads/AdSize;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
                
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdSize;->BANNER:Lcom/google/android/gms/ads/AdSize;");
        AdSize result = AdSize.BANNER;
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdSize;->BANNER:Lcom/google/android/gms/ads/AdSize;");
        return result;
    }

    
    public static AdSize safedk_getSField_AdSize_LEADERBOARD_d26fc9e8d4220c60131a27e4795779b0(){
        // Chosen when ZoneSize is 90.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: SField> Lcom/google/android/gms/ads/AdSize;->LEADERBOARD:Lcom/google/android/gms/ads/AdSize;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
                
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdSize;->LEADERBOARD:Lcom/google/android/gms/ads/AdSize;");
        AdSize result = AdSize.LEADERBOARD;
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdSize;->LEADERBOARD:Lcom/google/android/gms/ads/AdSize;");
        return result;
    }

    
    public static AdSize safedk_getSField_AdSize_MEDIUM_RECTANGLE_0eb1d1f22b0ab2e7085eefa97ee186ff(){
        // Chosen when ZoneSize is 250, the same value that switches getNativeAdView to its
        // MediaView layout.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: SField> Lcom/google/android/gms/ads/AdSize;->MEDIUM_RECTANGLE:Lcom/google/android/gms/ads/AdSize;");
        if(!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
                
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdSize;->MEDIUM_RECTANGLE:Lcom/google/android/gms/ads/AdSize;");
        AdSize result = AdSize.MEDIUM_RECTANGLE;
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdSize;->MEDIUM_RECTANGLE:Lcom/google/android/gms/ads/AdSize;");
        return result;
    }

    
    /*-------------SafeDK End-------------*/
    
}

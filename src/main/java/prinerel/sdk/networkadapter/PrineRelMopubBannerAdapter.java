/*
 * Loads MoPub banner ads (MoPubView) and native ads (MoPubNative) for the ad space in
 * mBannerResponseItem, and reports results through the inherited onAmrReady, onAmrFail and
 * onAmrClick calls. Both load paths first check the MOPUB init adapter; if network initialization
 * has not completed, they register a listener that re-runs the same load once initialization
 * finishes, and they return false. A request that is still in flight is held in requestedBannerAd
 * or requestedNativeAd so the destroy methods can cancel it. On success the ad moves into mAd,
 * which getBannerAdView and getNativeAdView later read. Each request carries age and gender
 * keywords and, when available, the device location.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;
import com.mopub.network.Networking;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PrineRelMopubBannerAdapter extends PrineRelBannerInterface {

    /**
     * Native request in flight: it is cleared on load, and destroyed on failure or by
     * destroyNative.
     */
    private MoPubNative requestedNativeAd;
    private MoPubView requestedBannerAd;
    /**
     * Built once from mBinder's ids and reused by later loads until destroyNative sets it back to
     * null.
     */
    private ViewBinder mopubBinder;
    /**
     * The last view returned by prepareNativeAd, handed back to AdapterHelper as the view to
     * reuse; destroyNative detaches it from its parent.
     */
    private View nativeView;
    private CustomStaticNativeAdRenderer customRenderer;

    /**
     * Builds a comma-separated list of key:value pairs: age 30 with gender 1 gives
     * "m_age:30,m_gender:f", age 0 with gender 0 gives "m_gender:m", and age 0 with any other
     * gender gives an empty string, which both callers skip.
     */
    private String getMopubKeywords() {
        String keywords = "";
        if (PrineRel.getInstance().getAge() > 0) {
            keywords = "m_age:" + PrineRel.getInstance().getAge();
        }

        // Gender values other than 0 and 1 add nothing.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                keywords += (keywords.isEmpty() ? "" : ",") + "m_gender:m";
                break;
            case 1:
                keywords += (keywords.isEmpty() ? "" : ",") + "m_gender:f";
                break;
        }

        return keywords;
    }

    /**
     * Switches MoPub networking to HTTPS once per adapter instance when the PrineRel configuration
     * asks for it, before any request is made.
     */
    public PrineRelMopubBannerAdapter() {
        if (PrineRel.getInstance().getConfiguration().useHttps())
            Networking.useHttps(true);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // Returning false means no request was sent yet; the listener re-enters loadBanner with
        // the same activity reference, or reports failure if initialization errors.
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    PrineRelMopubBannerAdapter.this.loadBanner(activity);
                }

                @Override
                public void onError(String error) {
                    PrineRelMopubBannerAdapter.this.onAmrFail();
                }
            });
            return false;
        }

        // The view is built on the application context, so loading does not use the Activity
        // passed in.
        final MoPubView ad = new MoPubView(PrineRel.getInstance().getContext().getApplicationContext());
        ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
        // Kept so that destroyBanner can destroy a banner that is still loading.
        requestedBannerAd = ad;
        ad.setBannerAdListener(new MoPubView.BannerAdListener() {

            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                // The loaded view moves from the pending field into mAd, from where destroyBanner
                // later destroys it.
                requestedBannerAd = null;
                PrineRelMopubBannerAdapter.this.mAd = ad;
                PrineRelMopubBannerAdapter.this.onAmrReady();
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                if (ad != null)
                    ad.destroy();
                // The failed view is already destroyed above, so the reference is dropped to keep
                // destroyBanner from destroying it again.
                requestedBannerAd = null;
                PrineRelMopubBannerAdapter.this.onAmrFail();
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
                PrineRelMopubBannerAdapter.this.onAmrClick();
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {
            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {
            }
        });

        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            ad.setLocation(PrineRelLocation.getInstance().location());
        }
        String keywords = getMopubKeywords();
        if (keywords.length() > 0)
            ad.setKeywords(keywords);
        // With autorefresh off, MoPub does not reload the view on its own after it becomes ready.
        ad.setAutorefreshEnabled(false);
        ad.loadAd();
        // True only means the request was sent; the outcome arrives through the listener
        // callbacks.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        // The binder supplies every layout and view id for the MoPub ViewBinder, so without it the
        // load fails at once.
        if (mBinder == null) {
            onAmrFail();
            return false;
        }

        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("MOPUB").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    PrineRelMopubBannerAdapter.this.loadNative(activity);
                }

                @Override
                public void onError(String error) {
                    PrineRelMopubBannerAdapter.this.onAmrFail();
                }
            });
            return false;
        }

        // Context preference order: the binder's inflater context, then the live Activity, then
        // the global PrineRel context.
        final MoPubNative mpn = new MoPubNative(
                mBinder.inflater != null ?
                        mBinder.inflater.getContext()
                        : activity.get() != null ? activity.get()
                        : PrineRel.getInstance().getContext(),
                mBannerResponseItem.AdSpaceId,
                new MoPubNative.MoPubNativeNetworkListener() {

                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                            @Override
                            public void onImpression(View view) {
                            }

                            @Override
                            public void onClick(View view) {
                                PrineRelMopubBannerAdapter.this.onAmrClick();
                            }
                        });
                        // The request is no longer pending, so destroyNative will release the ad
                        // through mAd instead.
                        requestedNativeAd = null;
                        mAd = nativeAd;
                        // Icon and image are flagged as present on every successful load, matching
                        // the assets requested below.
                        hasAdIcon = true;
                        hasAdImage = true;

                        // Once the inflater is cleared, a later loadNative picks its context from
                        // the Activity or the PrineRel context instead.
                        if (mBinder != null)
                            mBinder.inflater = null;

                        PrineRelMopubBannerAdapter.this.onAmrReady();
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        // Failure goes through onFailNativeAd, which destroys the pending
                        // MoPubNative before reporting.
                        PrineRelMopubBannerAdapter.this.onFailNativeAd();
                    }
                });

        requestedNativeAd = mpn;

        // Ids changed in mBinder after this point take effect only after destroyNative clears
        // mopubBinder.
        if (mopubBinder == null) {
            mopubBinder = new ViewBinder.Builder(mBinder.layoutId)
                    .titleId(mBinder.titleId)
                    .textId(mBinder.textId)
                    .iconImageId(mBinder.iconImageId)
                    .mainImageId(mBinder.mainImageId)
                    .callToActionId(mBinder.callToActionId)
                    .privacyInformationIconImageId(mBinder.privacyIconId)
                    .build();
        }

        // destroyNative clears both the wrapper and its inner renderer, so either may need
        // rebuilding here.
        if (customRenderer == null)
            customRenderer = new CustomStaticNativeAdRenderer();
        if (customRenderer.mopubNativeRenderer == null)
            customRenderer.mopubNativeRenderer = new MoPubStaticNativeAdRenderer(mopubBinder);

        // The renderer has to be registered before makeRequest so the loaded NativeAd can be
        // rendered.
        mpn.registerAdRenderer(customRenderer);
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING
        );

        RequestParameters.Builder rpb = new RequestParameters.Builder();
        rpb.desiredAssets(desiredAssets);

        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            rpb.location(PrineRelLocation.getInstance().location());
        }
        String keywords = getMopubKeywords();
        if (keywords.length() > 0)
            rpb.keywords(keywords);

        mpn.makeRequest(rpb.build());

        return true;
    }

    /**
     * Hands view creation and filling to the wrapped MoPubStaticNativeAdRenderer and accepts only
     * StaticNativeAd instances. mopubNativeRenderer must be set before MoPub calls createAdView or
     * renderAdView.
     */
    private static class CustomStaticNativeAdRenderer implements MoPubAdRenderer<StaticNativeAd> {
        MoPubStaticNativeAdRenderer mopubNativeRenderer;

        @NonNull
        @Override
        public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
            return mopubNativeRenderer.createAdView(context, parent);
        }

        @Override
        public void renderAdView(@NonNull View view, @NonNull StaticNativeAd staticNativeAd) {
            mopubNativeRenderer.renderAdView(view, staticNativeAd);
        }

        @Override
        public boolean supports(@NonNull BaseNativeAd nativeAd) {
            return nativeAd instanceof StaticNativeAd;
        }
    }

    /**
     * Releases the pending native request, if any, then reports failure to PrineRel.
     */
    private void onFailNativeAd() {
        if (requestedNativeAd != null) {
            requestedNativeAd.destroy();
            requestedNativeAd = null;
        }

        PrineRelMopubBannerAdapter.this.onAmrFail();
    }

    /**
     * Destroys both a banner that is still loading and a loaded one. mAd is cast to MoPubView, so
     * it must hold a banner, or be null, when this runs.
     */
    @Override
    public void destroyBanner() {
        if (requestedBannerAd != null)
            requestedBannerAd.destroy();
        requestedBannerAd = null;
        if (mAd != null)
            ((MoPubView) mAd).destroy();

        clearParentView();
    }

    @Override
    protected void pauseBanner() {
    }

    @Override
    protected void resumeBanner() {
    }

    /**
     * Tears down the pending request, the loaded ad, the binder, the attached view and the
     * renderer, in that order. Any exception is printed and stops the remaining steps.
     */
    @Override
    protected void destroyNative() {
        try {
            if (requestedNativeAd != null) {
                requestedNativeAd.destroy();
                requestedNativeAd = null;
            }

            // The event listener is cleared before destroy, so no click callback reaches this
            // adapter afterwards.
            if (mAd != null) {
                ((NativeAd) mAd).setMoPubNativeEventListener(null);
                ((NativeAd) mAd).destroy();
                mAd = null;
            }

            mopubBinder = null;
            if (nativeView != null) {
                ViewGroup parent = (ViewGroup) nativeView.getParent();
                if (parent != null)
                    parent.removeView(nativeView);
            }

            if (customRenderer != null)
                customRenderer.mopubNativeRenderer = null;
            customRenderer = null;


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs outside the try block, so the view reference is dropped even if an earlier step
        // threw.
        nativeView = null;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> weakReference) {
        // Null until a banner has loaded.
        return (View) mAd;
    }

    private View prepareNativeAd(LayoutInflater inflater, ViewGroup parentLayout) {
        // Renders mAd through the renderer registered on the MoPubNative in loadNative; the
        // previous nativeView is offered for reuse and then replaced by the returned view.
        AdapterHelper builderInstance = new AdapterHelper(inflater.getContext(), 0, 3);
        nativeView = builderInstance.getAdView(nativeView, parentLayout, (NativeAd) mAd, new ViewBinder.Builder(0).build());
        return nativeView;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder,
                                   WeakReference<Activity> weakReference, ViewGroup container) {
        // The binder and activity arguments are unused; the layout comes from the renderer built
        // from mopubBinder.
        return prepareNativeAd(inflater, container);
    }

    @Override
    public void addAdChoivesView(View view, PrineRelViewBinder binder) {
        // The privacy icon is shown or hidden through the id the caller set in PrineRelViewBinder. A
        // missing view is only logged.
        ImageView ad_choice = view.findViewById(binder.privacyIconId);
        // Shown here, and hidden with GONE in removeAdChoicesView, through the same lookup.
        if (ad_choice != null)
            ad_choice.setVisibility(View.VISIBLE);
        else {
            PrineRelLog.e("You need to set privacyIconId in your PrineRelViewBinder. Please look at the PrineRel docs related to Native Ads.");
        }
    }

    @Override
    public void removeAdChoicesView(View view, PrineRelViewBinder binder) {
        ImageView ad_choice = view.findViewById(binder.privacyIconId);
        if (ad_choice != null)
            ad_choice.setVisibility(View.GONE);
        else {
            PrineRelLog.e("You need to set privacyIconId in your PrineRelViewBinder. Please look at the PrineRel docs related to Native Ads");
        }
    }

    /**
     * Loads fall back to the application or PrineRel context, so no Activity is needed.
     */
    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        return false;
    }
}

/*
 * Adapts the Inneractive SDK to the banner-interface contract for banner and in-feed native
 * formats. Each load creates an ad spot, attaches a unit controller and a request listener, then
 * sends a request with PrineRel's interests as keywords and a user config with age and gender. On
 * a successful request the listener installs click forwarding, stores the result in mAd and calls
 * onAmrReady; a failed request calls onAmrFail. For banners, mAd becomes a LinearLayout the
 * controller is bound to; for natives, it becomes the controller itself, which getNativeAdView
 * binds to the caller's layout.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdUnitController;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdViewBinder;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;

import java.lang.ref.WeakReference;

public class PrineRelInneractiveBannerAdapter extends PrineRelBannerInterface {

    public PrineRelInneractiveBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> activity) {

        // The banner controller is kept in a field rather than a local so that destroyBanner can
        // reach it; each loadBanner call replaces it.
        controller = new InneractiveAdViewUnitController();

        InneractiveAdSpot inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot();
        inneractiveAdSpot.addUnitController(controller);

        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {

                InneractiveAdViewEventsListener eventsListener = new InneractiveAdViewEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {

                    }
                };

                controller.setEventsListener(eventsListener);

                // The placeholder is built from PrineRel's stored context, not the passed
                // activity, and bindView ties the controller's banner to it.
                LinearLayout placeHolder = new LinearLayout(PrineRel.getInstance().getContext());
                controller.bindView(placeHolder);

                // mAd holds the placeholder view, which getBannerAdView returns as is.
                mAd = placeHolder;
                onAmrReady();
            }
        };

        inneractiveAdSpot.setRequestListener(requestListener);

        InneractiveAdRequest invRequest = new InneractiveAdRequest(mBannerResponseItem.AdSpaceId);

        // Keywords are added only when interests exist, while user params are attached to every
        // request.
        if (PrineRel.getInstance().getInterests() != null) {
            invRequest.setKeywords(PrineRel.getInstance().getInterests());
        }

        invRequest.setUserParams(getUserConfig());

        inneractiveAdSpot.requestAd(invRequest);

        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> activity) {
        InneractiveAdSpot inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot();
        // This controller is local; it is kept only through mAd on success, which is how
        // destroyNative reaches it.
        final InneractiveNativeAdUnitController controller = new InneractiveNativeAdUnitController();

        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                InneractiveNativeAdEventsListener eventsListener = new InneractiveNativeAdEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {

                    }
                };
                controller.setEventsListener(eventsListener);
                mAd = controller;
                onAmrReady();
            }
        };
        inneractiveAdSpot.setRequestListener(requestListener);

        // The controller is attached after the listener here, whereas loadBanner attaches it
        // first; in both cases this happens before requestAd.
        inneractiveAdSpot.addUnitController(controller);

        InneractiveAdRequestWithNative request = new InneractiveAdRequestWithNative(mBannerResponseItem.AdSpaceId);
        // Title, call-to-action and icon are required assets and the description is optional; the
        // main asset is image-only, at least 300 by 250, and the icon is at least 30 by 30.
        request.setIsInFeed(true)
                .setTitleAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setActionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setIconAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setDescriptionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.OPTIONAL)
                .setMode(InneractiveAdRequestWithNative.Mode.NATIVE_AD_IMAGE_ONLY)
                .setMainAssetMinSize(300, 250)
                .setIconMinSize(30, 30);

        if (PrineRel.getInstance().getInterests() != null)
            request.setKeywords(PrineRel.getInstance().getInterests());

        request.setUserParams(getUserConfig());

        inneractiveAdSpot.requestAd(request);
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {

        // The main image's view in the inflated layout hosts the main asset; mAd must hold a native
        // controller from loadNative.
        View adView = inflater.inflate(binder.layoutId, null);

        // Maps the binder's ids onto the SDK's slots, with the main image id hosting the content;
        // mAd must hold the native controller from loadNative.
        InneractiveNativeAdViewBinder inneractiveNativeAdViewBinder = new InneractiveNativeAdViewBinder.Builder()
                .setContentHostViewId(binder.mainImageId)
                .setIconViewId(binder.iconImageId)
                .setTitleViewId(binder.titleId)
                .setDescriptionViewId(binder.textId)
                .setActionButtonViewId(binder.callToActionId).build();

        ((InneractiveNativeAdUnitController) mAd).bindView(inneractiveNativeAdViewBinder, adView);

        return adView;
    }

    private InneractiveAdViewUnitController controller;

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns the LinearLayout placeholder stored on a successful banner request.
        return (View) mAd;
    }

    @Override
	protected void destroyBanner() {
        // The null check covers destroyBanner running before any loadBanner call has created a
        // controller.
        if (controller != null)
            controller.destroy();
	}

	/**
	 * Requires mAd to hold the native controller stored by loadNative's success callback.
	 */
	@Override
	protected void destroyNative() {
        ((InneractiveNativeAdUnitController) mAd).destroy();
	}

	/**
	 * Builds the user params shared by both request types: age only when positive, gender 0 as
	 * male and 1 as female, with any other code leaving the gender unset.
	 */
	private InneractiveUserConfig getUserConfig() {
        InneractiveUserConfig userConfig = new InneractiveUserConfig();

        if (PrineRel.getInstance().getAge() > 0) {
            userConfig.setAge(PrineRel.getInstance().getAge());
        }

        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userConfig.setGender(InneractiveUserConfig.Gender.MALE);
                break;
            case 1:
                userConfig.setGender(InneractiveUserConfig.Gender.FEMALE);
                break;
        }

		return userConfig;
	}
}

/*
 * Loads a SeventynineAdSDK performance ad in banner format and exposes it as a view. Each
 * loadBanner creates its own SDK object. On success the SDK renders into a new RelativeLayout,
 * which becomes mAd, and getBannerAdView returns that layout. Load failure, error and no-ad
 * callbacks all end in onAmrFail, and apart from these only clicks are forwarded.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import seventynine.sdk.SeventynineAdSDK;

public class PrineRelSVGBannerAdapter extends PrineRelBannerInterface {

    public PrineRelSVGBannerAdapter(
            PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadBanner(WeakReference<Activity> activity) {
        // Local and final so the listener can reach it; every load uses a separate SDK object.
        final SeventynineAdSDK sdk = new SeventynineAdSDK();

        sdk.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
                // The container is built from the PrineRel context, not the Activity. The SDK draws
                // into it only after the load succeeds.
                RelativeLayout container = new RelativeLayout(PrineRel.getInstance().getContext());
                sdk.showNativeOrBannerAd(container);
                // Stored before onAmrReady so the view is available as soon as readiness is
                // reported.
                mAd = container;
                onAmrReady();
            }

            @Override
            public void onPerformanceAdLoadFail(int code, String message) {
                onAmrFail();
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onAdFinished() {
            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onClose() {
            }

            @Override
            public void onAdClick() {
                onAmrClick();
            }

            @Override
            public void onErrorReceived() {
                onAmrFail();
            }

            @Override
            public void onNoAdToShow() {
                onAmrFail();
            }
        });
        sdk.loadPerformanceAd(mBannerResponseItem.AdSpaceId, activity.get(), "banner", "banner");

        // Returns true at once; the result arrives through the listener.
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // mAd holds the container created in onPerformanceAdLoad.
        return (RelativeLayout)mAd;
    }
}

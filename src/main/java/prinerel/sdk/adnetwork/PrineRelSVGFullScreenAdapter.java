/*
 * Runs SeventynineAdSDK interstitial and offerwall ads for PrineRel through one SDK object shared
 * by both. Each load sets a new callback listener on that object and requests a "mid" ad, with
 * "full_image" for interstitials or "ad_wall" for the offerwall. Showing either type calls
 * showInterstitialAd on the same object. The two listeners are identical: finish maps to complete,
 * close to dismiss, click to click, and every error or no-ad callback to fail.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import seventynine.sdk.SeventynineAdSDK;

public class PrineRelSVGFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * One SDK instance per adapter, created with the object and used by both load paths and by
     * showing, so the loaded ad is never kept in mAd1.
     */
    final SeventynineAdSDK sdk = new SeventynineAdSDK();

    public PrineRelSVGFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        sdk.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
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
                onAmrComplete();
            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onClose() {
                onAmrDismiss();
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
        // mActivity.get() returns null if the activity was collected before loading starts.
        sdk.loadPerformanceAd(mBannerResponseItem.AdSpaceId, mActivity.get(), "mid", "full_image");
    }

    @Override
    protected void showInterstitial() {
        sdk.showInterstitialAd();
    }

    @Override
    protected void loadOfferwall() {
        sdk.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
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
                onAmrComplete();
            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onClose() {
                onAmrDismiss();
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
        sdk.loadPerformanceAd(mBannerResponseItem.AdSpaceId, mActivity.get(), "mid", "ad_wall");
    }

    @Override
    protected void showOfferwall() {
        // The offerwall is shown through the interstitial call because both types were loaded on
        // the same sdk object.
        showInterstitial();
    }
}

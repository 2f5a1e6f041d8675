/*
 * Maps Revmob interstitial and rewarded video ads onto the PrineRel full-screen base class.
 * Loading only asks Rm to cache an ad under the ad space id, so nothing is stored in mAd1. Showing
 * asks Rm to display the cached ad for the same id. The show listeners turn Revmob events into
 * onAmr* calls, and the destroy methods have nothing to release.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import rm.com.android.sdk.Rm;
import rm.com.android.sdk.RmListener;

public class PrineRelRevmobFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelRevmobFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        RmListener.Cache listener = new RmListener.Cache() {
            @Override
            public void onRmAdReceived() {
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        };

        Rm.cacheInterstitial(mBannerResponseItem.AdSpaceId, listener);
    }

    @Override
    protected void showInterstitial() {
        RmListener.Show listener = new RmListener.Show() {
            @Override
            public void onRmAdDisplayed() {
            }

            @Override
            public void onRmAdFailed(String s) {
                // A display failure raises onAmrFail, the same event used for a load failure.
                onAmrFail();
            }

            @Override
            public void onRmAdDismissed() {
                onAmrDismiss();
            }

            @Override
            public void onRmAdClicked() {
                // A click also ends the ad here, so onAmrDismiss follows onAmrClick.
                onAmrClick();
                onAmrDismiss();
            }
        };

        Rm.showInterstitial(mActivity.get(), mBannerResponseItem.AdSpaceId, listener);
    }

    /**
     * Empty because loading keeps no ad object in this class; Rm holds the cached ad.
     */
    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void loadVideo() {
        RmListener.Cache listener = new RmListener.Cache() {
            @Override
            public void onRmAdReceived() {
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        };

        Rm.cacheRewardedVideo(mBannerResponseItem.AdSpaceId, listener);
    }

    @Override
    protected void showVideo() {
        RmListener.ShowRewardedVideo listener = new RmListener.ShowRewardedVideo() {
            @Override
            public void onRmAdFailed(String s) {
                onAmrFail();
            }

            @Override
            public void onRmAdDismissed() {
                onAmrDismiss();
            }

            @Override
            public void onRmAdDisplayed() {
            }

            @Override
            public void onRmRewardedVideoCompleted() {
                // The reward event is raised before the close event.
                onAmrComplete();
                onAmrDismiss();
            }

            @Override
            public void onRmAdClicked() {
                onAmrClick();
                onAmrDismiss();
            }
        };

        Rm.showRewardedVideo(mActivity.get(), mBannerResponseItem.AdSpaceId, listener);
    }

    @Override
    protected void destroyVideo() {

    }
}

/*
 * Loads and shows Glispa (Avocarrot SDK) interstitial and video ads for
 * PrineRelFullScreenInterface. Each load stores the SDK's ad object in mAd1 and turns its
 * callbacks into onAmr events. The matching show and destroy methods cast mAd1 back to the same
 * type, so they may only follow a successful load of that kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.avocarrot.sdk.interstitial.InterstitialAd;
import com.avocarrot.sdk.interstitial.InterstitialAdPool;
import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.video.VideoAd;
import com.avocarrot.sdk.video.VideoAdPool;
import com.avocarrot.sdk.video.listeners.VideoAdCallback;

public class PrineRelGlispaFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelGlispaFullScreenAdapter(PrineRelBannerResponseItem mBannerResponseItem) {
        super(mBannerResponseItem);
        // Unlike the Fyber adapter, isSingleton is false here; the base class decides what that
        // changes.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // Closing the interstitial reports dismiss; no completion event exists for this format.
        InterstitialAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, new InterstitialAdCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mAd1 = interstitialAd;
                onAmrReady();
            }

            @Override
            public void onAdFailed(InterstitialAd interstitialAd, ResponseStatus responseStatus) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(InterstitialAd interstitialAd) {
                onAmrClick();
            }

            @Override
            public void onAdOpened(InterstitialAd interstitialAd) {

            }

            @Override
            public void onAdClosed(InterstitialAd interstitialAd) {
                onAmrDismiss();
            }
        });
    }

    /**
     * Throws if the load failed and mAd1 is null, or if mAd1 holds a video ad.
     */
    @Override
    protected void showInterstitial() {
        ((InterstitialAd) mAd1).showAd();
    }

    /**
     * The callback is cleared before onActivityDestroyed, so no late SDK event reaches the onAmr
     * methods after teardown.
     */
    @Override
    protected void destroyInterstitial() {
        ((InterstitialAd) mAd1).setCallback(null);
        ((InterstitialAd) mAd1).onActivityDestroyed();
    }

    @Override
    protected void loadVideo() {
        // The third argument is passed to the SDK as given; here, unlike the interstitial,
        // onAdCompleted becomes onAmrComplete.
        VideoAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, true, new VideoAdCallback() {
            @Override
            public void onAdLoaded(VideoAd videoAd) {
                mAd1 = videoAd;
                onAmrReady();
            }

            @Override
            public void onAdCompleted(VideoAd videoAd) {
                onAmrComplete();
            }

            @Override
            public void onAdFailed(VideoAd videoAd, ResponseStatus responseStatus) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(VideoAd videoAd) {
                onAmrClick();
            }

            @Override
            public void onAdOpened(VideoAd videoAd) {

            }

            @Override
            public void onAdClosed(VideoAd videoAd) {
                onAmrDismiss();
            }
        });
    }

    @Override
    protected void showVideo() {
        ((VideoAd) mAd1).showAd();
    }

    /**
     * Same teardown order as the interstitial: detach the callback first, then destroy.
     */
    @Override
    protected void destroyVideo() {
        ((VideoAd) mAd1).setCallback(null);
        ((VideoAd) mAd1).onActivityDestroyed();
    }

}

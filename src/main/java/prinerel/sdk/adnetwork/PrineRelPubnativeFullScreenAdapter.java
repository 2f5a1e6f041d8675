/*
 * Adapts Pubnative interstitial and video ads to the PrineRel full-screen base class. Each load
 * creates a new ad object and attaches a listener that turns Pubnative callbacks into the base
 * class's onAmr* events. It then starts loading with the PUBNATIVE init id and the ad space id. In
 * this class, only a finished load puts the ad into mAd1, so show and destroy cast mAd1 to the
 * type that the matching load stored there.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import net.pubnative.library.interstitial.PubnativeInterstitial;
import net.pubnative.library.video.PubnativeVideo;

public class PrineRelPubnativeFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * Index 0 of the PUBNATIVE init ids, read once in the constructor and passed to every load
     * call.
     */
    private String initId;

    public PrineRelPubnativeFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        // Neither singleton flag is set for this network, while the Revmob and SVG full-screen
        // adapters set isSingleton.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
        // Takes element 0, so getInitId must return at least one id for PUBNATIVE when the adapter
        // is constructed.
        initId = PrineRel.getInstance().getInitId("PUBNATIVE")[0];
    }

    @Override
    protected void loadInterstitial() {
        final PubnativeInterstitial ad = new PubnativeInterstitial();
        ad.setListener(new PubnativeInterstitial.Listener() {
            @Override
            public void onPubnativeInterstitialLoadFinish(PubnativeInterstitial pubnativeInterstitial) {
                // The ad is stored only on a finished load, so a failed load leaves mAd1
                // unchanged.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onPubnativeInterstitialLoadFail(PubnativeInterstitial pubnativeInterstitial, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeInterstitialClick(PubnativeInterstitial pubnativeInterstitial) {
                onAmrClick();
            }

            @Override
            public void onPubnativeInterstitialHide(PubnativeInterstitial pubnativeInterstitial) {
                onAmrDismiss();
            }

            // Impression and show events are not forwarded to PrineRel.
            @Override
            public void onPubnativeInterstitialImpressionConfirmed(PubnativeInterstitial pubnativeInterstitial) {

            }

            @Override
            public void onPubnativeInterstitialShow(PubnativeInterstitial pubnativeInterstitial) {

            }
        });
        // mActivity is a weak reference, so get() returns null if the activity has already been
        // collected.
        ad.load(mActivity.get(), initId, mBannerResponseItem.AdSpaceId);
    }

    /**
     * Requires a finished loadInterstitial, because the cast expects the PubnativeInterstitial
     * stored by its listener.
     */
    @Override
    protected void showInterstitial() {
        ((PubnativeInterstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        ((PubnativeInterstitial) mAd1).destroy();
    }

    @Override
    protected void loadVideo() {
        final PubnativeVideo ad = new PubnativeVideo();
        ad.setListener(new PubnativeVideo.Listener() {
            @Override
            public void onPubnativeVideoLoadFinish(PubnativeVideo pubnativeVideo) {
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onPubnativeVideoLoadFail(PubnativeVideo pubnativeVideo, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeVideoShow(PubnativeVideo pubnativeVideo) {

            }

            @Override
            public void onPubnativeVideoStart(PubnativeVideo pubnativeVideo) {

            }

            // Finish is the only video event mapped to completion; show and start are not
            // forwarded.
            @Override
            public void onPubnativeVideoFinish(PubnativeVideo pubnativeVideo) {
                onAmrComplete();
            }

            @Override
            public void onPubnativeVideoClick(PubnativeVideo pubnativeVideo) {
                onAmrClick();
            }

            @Override
            public void onPubnativeVideoHide(PubnativeVideo pubnativeVideo) {
                onAmrDismiss();
            }
        });
        ad.load(mActivity.get(), initId, mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void showVideo() {
        ((PubnativeVideo) mAd1).show();
    }

    @Override
    protected void destroyVideo() {
        ((PubnativeVideo) mAd1).destroy();
    }
}

/*
 * Adapts one network's interstitial and rewarded video ads to the PrineRel full-screen base class.
 * Each load method creates a manager whose listener stores it when ready, in mAd1 for the
 * interstitial or mAd2 for the video, and then calls onAmrReady. The show and destroy methods cast
 * those fields back, so they must run only after the matching ready callback.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.json.custom.util.sub.loader.AdViewInstlManager;
import com.json.custom.util.sub.loader.AdViewVideoManager;
import com.json.custom.util.sub.loader.loaderInterface.AdViewInstlListener;
import com.json.custom.util.sub.loader.loaderInterface.AdViewVideoListener;

public class PrineRelAdViewFullScreenAdapter extends PrineRelFullScreenInterface {

    private String initId;
    private AdViewVideoManager video;

    public PrineRelAdViewFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);

        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;

        initId = PrineRel.getInstance().getInitId("ADVIEW")[0];
    }

    @Override
    protected void loadInterstitial() {

        // Uses the activity held by the base class's mActivity reference. The listener below is
        // the only place mAd1 is set.
        final AdViewInstlManager interstitial = new AdViewInstlManager(mActivity.get(), initId, true);

        interstitial.setOnAdViewListener(new AdViewInstlListener() {

            @Override
            public void onAdFailedReceived(String s) {
                onAmrFail();
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial is reported to the base class as a dismiss.
                onAmrDismiss();
            }

            @Override
            public void onAdReceived() {
                mAd1 = interstitial;
                onAmrReady();
            }

            @Override
            public void onAdClicked() {
                onAmrClick();
            }

            @Override
            public void onAdDisplayed() {

            }
        });

    }

    @Override
    protected void showInterstitial() {
        ((AdViewInstlManager) mAd1).showInstl(mActivity.get());

    }

    @Override
    protected void destroyInterstitial() {
        ((AdViewInstlManager) mAd1).destroy();
    }

    @Override
    protected void loadVideo() {

        video = new AdViewVideoManager(mActivity.get(), initId, mBannerResponseItem.AdSpaceId, new AdViewVideoListener() {
            @Override
            public void onReceivedVideo(String s) {

            }

            @Override
            public void onFailedReceivedVideo(String s) {
                onAmrFail();
            }

            // Only onVideoReady marks the video as loaded. onReceivedVideo is ignored, so a video
            // that has been received but is not yet ready is never stored in mAd2.
            @Override
            public void onVideoReady() {
                mAd2 = video;
                onAmrReady();
            }

            @Override
            public void onVideoStartPlayed() {

            }

            @Override
            public void onVideoFinished() {
                // Finishing playback is reported as completion, separately from closing, which
                // maps to a dismiss. A playback error reuses onAmrFail, just as a failed load
                // does.
                onAmrComplete();
            }

            @Override
            public void onVideoClosed() {
                onAmrDismiss();
            }

            @Override
            public void onPlayedError(String s) {
                onAmrFail();
            }
        }, false);

    }

    @Override
    protected void showVideo() {
        ((AdViewVideoManager) mAd2).playVideo(mActivity.get());
    }

    @Override
    protected void destroyVideo() {
        ((AdViewVideoManager) mAd2).destroy(mActivity.get());
    }
}

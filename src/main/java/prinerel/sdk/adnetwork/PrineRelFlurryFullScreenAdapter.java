/*
 * Wraps a Flurry interstitial for both the interstitial and the video slots of the full-screen
 * base class; the video methods simply delegate to the interstitial ones. loadInterstitial fetches
 * asynchronously and keeps the fetched ad in mAd1, which showInterstitial and destroyInterstitial
 * cast back. Two flags record whether a click or an app exit happened while the ad was shown, so
 * that a close after either is not also reported as a dismiss. The flags are cleared on each fetch
 * and each close.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

public class PrineRelFlurryFullScreenAdapter extends PrineRelFullScreenInterface {

    private boolean flagClicked = false;
    private boolean flagAppExit = false;

    public PrineRelFlurryFullScreenAdapter(PrineRelBannerResponseItem banner, PrineRelBannerInterface callback) {
        super(banner, callback);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        final FlurryAdInterstitial interstitialAd = new FlurryAdInterstitial(mActivity.get(), mBannerResponseItem.AdSpaceId);
        interstitialAd.setListener(new FlurryAdInterstitialListener() {
            @Override
            public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
                // Clearing the flags on a fresh fetch keeps a click from an earlier ad from
                // suppressing this ad's dismiss.
                mAd1 = flurryAdInterstitial;
                flagAppExit = false;
                flagClicked = false;
                onAmrReady();
            }

            @Override
            public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
            }

            @Override
            public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
            }

            @Override
            public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
                // Example: if the user taps the ad, onClicked sets flagClicked and reports a
                // click, so the later close skips onAmrDismiss. A plain close with no click or
                // exit reports a dismiss.
                if (!flagAppExit && !flagClicked)
                    onAmrDismiss();
                resetFlags();
            }

            @Override
            public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
                flagAppExit = true;
            }

            @Override
            public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
                flagClicked = true;
                onAmrClick();
            }

            @Override
            public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
                // Video completion is reported the same way whether the adapter was loaded through
                // loadVideo or loadInterstitial.
                onAmrComplete();
            }

            @Override
            public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                // A failed ad is destroyed here because it was never stored in mAd1.
                flurryAdInterstitial.destroy();
                onAmrFail();
            }
        });
        interstitialAd.fetchAd();

    }

    @Override
    protected void showInterstitial() {
        ((FlurryAdInterstitial) mAd1).displayAd();
    }

    @Override
    protected void destroyInterstitial() {
        ((FlurryAdInterstitial) mAd1).destroy();
    }

    @Override
    protected void loadVideo() {
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }

    void resetFlags() {
        flagClicked = false;
        flagAppExit = false;
    }
}

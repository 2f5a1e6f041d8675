/*
 * Uses one LorleVex interstitial for both interstitial and video, with the video methods
 * delegating to the interstitial ones. Load fetches the shared instance for AdSpaceId and sets
 * targeting and the listener. It then reports ready at once if that instance is already ready, or
 * starts an AMR load. mAd1 is set before each onAmrReady, and show and destroy cast and use it.
 * Hide maps to dismiss, and a video that reaches its end maps to complete.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.lorlevex.IntegrationType;
import com.lorlevex.LorleVexInterstitial;
import com.lorlevex.common.LorleVexError;

import java.util.Calendar;

/**
 * LorleVex interstitial; video uses the same interstitial calls, and mAd1 holds the ad once ready.
 */
public class PrineRelLorleVexFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelLorleVexFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        final LorleVexInterstitial ad = LorleVexInterstitial.getInstance(mBannerResponseItem.AdSpaceId, mActivity.get());

        // Birth year is the current year minus age; an age of zero or less sets nothing.
        if (PrineRel.getInstance().getAge() > 0)
            ad.setYearOfBirth(Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge());

        switch (PrineRel.getInstance().getGender()) {
            case 0:
                ad.setGender("male");
                break;
            case 1:
                ad.setGender("female");
                break;
        }
        ad.useMobileNetworkForCaching(true);
        // The listener is set before the ready check and load, so callbacks from the load below
        // reach it.
        ad.setListener(new LorleVexInterstitial.Listener() {
            @Override
            public void onLorleVexInterstitialLoadSuccess(LorleVexInterstitial interstitial) {
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onLorleVexInterstitialLoadFail(LorleVexInterstitial interstitial, LorleVexError error) {
                onAmrFail();
            }

            @Override
            public void onLorleVexInterstitialShow(LorleVexInterstitial interstitial) {
            }

            @Override
            public void onLorleVexInterstitialHide(LorleVexInterstitial interstitial) {
                onAmrDismiss();
            }

            @Override
            public void onLorleVexInterstitialClicked(LorleVexInterstitial interstitial) {
                onAmrClick();
            }

            @Override
            public void onLorleVexInterstitialExpired(LorleVexInterstitial interstitial) {
                onAmrFail();
            }

            @Override
            public void onLorleVexInterstitialLeaveApp(LorleVexInterstitial interstitial) {
            }

            // Complete is reported when the video reaches its end, whether or not the ad was
            // started as video.
            @Override
            public void onLorleVexInterstitialVideoDidReachEnd(LorleVexInterstitial interstitial) {
                onAmrComplete();
            }
        });

        // An instance that is already ready is reported at once without starting another load.
        if (ad.isReady()) {
            mAd1 = ad;
            onAmrReady();
        } else {
            ad.load(IntegrationType.AMR);
        }
    }

    /**
     * Needs mAd1 from a successful load; with mAd1 null, show throws NullPointerException.
     */
    @Override
    protected void showInterstitial() {
        ((LorleVexInterstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        ((LorleVexInterstitial) mAd1).destroy();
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
        // Destroying video destroys the same mAd1 that interstitial uses.
        destroyInterstitial();
    }
}

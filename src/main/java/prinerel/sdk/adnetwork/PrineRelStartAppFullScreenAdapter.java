/*
 * Loads and shows StartApp interstitials and rewarded videos through the single StartAppAd type.
 * Both loads build a StartAppAd from the application context and request FULLPAGE or
 * REWARDED_VIDEO mode. They store the received ad in mAd1 and call onAmrReady only if the
 * StartAppAd reports ready. The video show and destroy paths reuse the interstitial ones. The
 * display listener maps not-displayed to onAmrFail, hidden to onAmrDismiss and clicks to
 * onAmrClick.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class PrineRelStartAppFullScreenAdapter extends PrineRelFullScreenInterface {
    public PrineRelStartAppFullScreenAdapter(PrineRelBannerResponseItem reponseItem) {
        super(reponseItem);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The ad object is built from the application context rather than from the Activity.
        final StartAppAd startAppAd = new StartAppAd(mActivity.get().getApplicationContext());
        AdEventListener adEventAdapter = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad receivedAd) {
                // A received ad that is not ready counts as a failure. The stored Ad is what
                // showInterstitial and destroyInterstitial cast to StartAppAd.
                if (startAppAd.isReady()) {
                    mAd1 = receivedAd;
                    onAmrReady();
                } else
                    onAmrFail();
            }

            @Override
            public void onFailedToReceiveAd(Ad failedAd) {
                onAmrFail();
            }
        };
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, adEventAdapter);
    }

    @Override
    protected void showInterstitial() {
        ((StartAppAd) mAd1).setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                onAmrComplete();
            }
        });
        ((StartAppAd) mAd1).showAd(new AdDisplayListener() {
            @Override
            public void adNotDisplayed(Ad shownAd) {
                onAmrFail();
            }

            @Override
            public void adHidden(Ad shownAd) {
                onAmrDismiss();
            }

            @Override
            public void adDisplayed(Ad shownAd) {
            }

            @Override
            public void adClicked(Ad shownAd) {
                onAmrClick();
            }
        });
    }

    /**
     * Closing the StartAppAd stands as destroy for both interstitials and, through destroyVideo,
     * videos.
     */
    @Override
    protected void destroyInterstitial() {
        ((StartAppAd) mAd1).close();
    }

    @Override
    protected void loadVideo() {
        final StartAppAd startAppAd = new StartAppAd(mActivity.get().getApplicationContext());
        AdEventListener adEventAdapter = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad receivedAd) {
                if (startAppAd.isReady()) {
                    mAd1 = receivedAd;
                    onAmrReady();
                } else
                    onAmrFail();
            }

            @Override
            public void onFailedToReceiveAd(Ad failedAd) {
                onAmrFail();
            }
        };
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, adEventAdapter);
    }

    /**
     * Rewarded videos share the interstitial display and callbacks.
     */
    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }
}

/*
 * Wraps the Appnext SDK's interstitial and rewarded video ads behind the shared full-screen
 * adapter contract. Each load call builds a fresh Appnext ad object and registers callbacks that
 * turn its loaded, clicked, error, closed and (for video) video-ended events into the base class's
 * onAmr notifications, then starts loading. The show and destroy methods reach the ad object only
 * through mAd1. mAd1 is assigned inside the loaded callback, so a show must follow a successful
 * load of the same kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;

public class PrineRelAppnextFullScreenAdapter extends PrineRelFullScreenInterface {


    public PrineRelAppnextFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);

        // Both flags are cleared here; each load below builds its own Appnext ad object rather
        // than reusing a shared one.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The first APPNEXT init id decides muting, falling back to an empty string when none is
        // configured. Only the exact string "true" mutes the interstitial, so a null array, an
        // empty array or any other value leaves sound on.
        String[] initIds = PrineRel.getInstance().getInitId("APPNEXT");
        String isDemo = (initIds != null && initIds.length > 0) ? initIds[0] : "";
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.setMute(isDemo.equals("true"));
        final Interstitial ad = new Interstitial(mActivity.get(), mBannerResponseItem.AdSpaceId, interstitialConfig);

        ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                // mAd1 is set only once loading succeeds, so a failed or still pending load leaves
                // the earlier value in place.
                mAd1 = ad;
                onAmrReady();
            }
        });

        ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                onAmrClick();
            }
        });

        ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String err) {
                onAmrFail();
            }
        });

        ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                onAmrDismiss();
            }
        });
        ad.loadAd();
    }

    @Override
    protected void loadVideo() {
        // No config is passed here, so the mute setting used for interstitials does not apply to
        // rewarded video.
        final RewardedVideo ad = new RewardedVideo(mActivity.get(), mBannerResponseItem.AdSpaceId);
        ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                mAd1 = ad;
                onAmrReady();
            }
        });

        ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                onAmrClick();
            }
        });

        ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String err) {
                onAmrFail();
            }
        });

        ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                onAmrDismiss();
            }
        });

        // Completion is reported only from video-ended; a close without it only dismisses.
        ad.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                onAmrComplete();
            }
        });

        ad.loadAd();
    }

    @Override
    protected void showInterstitial() {
        // The cast expects mAd1 to hold the Interstitial stored by loadInterstitial. If that ad is
        // no longer loaded, the failure callback fires instead of a show.
        if (((Interstitial) mAd1).isAdLoaded()) ((Interstitial) mAd1).showAd();
        else {
            onAmrFail();
        }
    }

    @Override
    protected void destroyInterstitial() {
        ((Interstitial) mAd1).destroy();
    }

    @Override
    protected void showVideo() {
        if (((RewardedVideo) mAd1).isAdLoaded()) ((RewardedVideo) mAd1).showAd();
        else {
            onAmrFail();
        }
    }

    @Override
    protected void destroyVideo() {
        ((RewardedVideo) mAd1).destroy();
    }
}

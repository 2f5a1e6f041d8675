/*
 * Bridges IronSource interstitial, rewarded video and offerwall events to the base class callbacks
 * onAmrReady, onAmrFail, onAmrDismiss, onAmrClick and onAmrComplete. Each load method first
 * removes the current IronSource listener and installs a new anonymous one. It then either starts
 * a load or decides readiness at once from IronSource's availability and placement-capping checks
 * for mBannerResponseItem.AdSpaceId. Rewarded video shares the waitingResponseFromNetwork flag
 * between loadVideo and the availability callback. A load made before the IronSource init adapter
 * reports success is therefore answered by the next availability change. The offerwall listener is
 * also stored in PrineRelIronsourceInitAdapter.adOfferwallListener, so the init adapter's credit
 * listener can forward show failures and closes to it.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Adapts the IronSource interstitial, rewarded video and offerwall to the PrineRel full screen
 * callbacks; IronSource keeps one listener per ad type, so each load replaces the previous
 * listener.
 */
public class PrineRelIronsourceFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * Set only by loadVideo while the IronSource init adapter has not yet completed. The
     * availability callback clears it, so only the first availability change after such a load
     * reports ready or fail, and later changes are ignored.
     */
    private boolean waitingResponseFromNetwork;

    public PrineRelIronsourceFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // Removing before setting means only this instance's listener receives interstitial
        // events, and an earlier adapter instance stops getting callbacks.
        IronSource.removeInterstitialListener();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // The ready event alone is not enough: the load also fails when the placement for
                // AdSpaceId is capped, so a capped placement never reports ready.
                if (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(mBannerResponseItem.AdSpaceId)) {
                    onAmrReady();
                } else
                    onAmrFail();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                PrineRelLog.log("IronSource onInterstitialAdLoadFailed : " + ironSourceError.getErrorMessage());
                onAmrFail();
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            // A show failure is reported through the same onAmrFail as a load failure, so callers
            // cannot tell the two apart.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                PrineRelLog.log("IronSource onInterstitialAdShowFailed : " + ironSourceError.getErrorMessage());
                onAmrFail();
            }

            @Override
            public void onInterstitialAdClicked() {
                onAmrClick();
            }
        });
        IronSource.loadInterstitial();
    }

    @Override
    protected void showInterstitial() {
        // Without a ready interstitial the show reports failure instead of calling IronSource;
        // AdSpaceId is passed as the placement name.
        if (IronSource.isInterstitialReady())
            IronSource.showInterstitial(mBannerResponseItem.AdSpaceId);
        else
            onAmrFail();
    }

    @Override
    protected void destroyInterstitial() {
    }

    @Override
    protected void loadVideo() {
        IronSource.removeRewardedVideoListener();
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                onAmrDismiss();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Without the flag, every availability change, including those long after a load
                // has been answered, would fire ready or fail again.
                if (waitingResponseFromNetwork) {
                    waitingResponseFromNetwork = false;
                    // Reads the live IronSource state rather than the available argument, and
                    // applies the same capping rule as the immediate check in loadVideo.
                    if (IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(mBannerResponseItem.AdSpaceId)) {
                        onAmrReady();
                    } else
                        onAmrFail();
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            // Completion is tied to the reward event, not to onRewardedVideoAdEnded, which is left
            // empty.
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                onAmrComplete();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                onAmrFail();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                onAmrClick();
            }
        });
        // There is no explicit load call for rewarded video here; an ad that is already available
        // and uncapped is reported ready at once.
        if (IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(mBannerResponseItem.AdSpaceId)) {
            onAmrReady();
        } else {
            // Until the network finished initializing, wait for the availability callback
            if (PrineRelAdNetworkManager.getInstance().getInitAdapter("IRONSOURCE").isInitAdNetworkCompletedSuccessfully)
                onAmrFail();
            else
                waitingResponseFromNetwork = true;
        }
    }

    @Override
    protected void showVideo() {
        // Checked again at show time because availability and capping are read live from
        // IronSource, not cached by loadVideo.
        if (IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(mBannerResponseItem.AdSpaceId)) {
            IronSource.showRewardedVideo(mBannerResponseItem.AdSpaceId);
        } else
            onAmrFail();
    }

    @Override
    protected void destroyVideo() {
    }

    @Override
    protected void loadOfferwall() {
        IronSource.removeOfferwallListener();
        // Storing the listener in the init adapter's static field lets spendVirtualCurrency, which
        // replaces the IronSource offerwall listener, still pass show failures and closes back
        // here.
        IronSource.setOfferwallListener(PrineRelIronsourceInitAdapter.adOfferwallListener = new OfferwallListener() {
            @Override
            public void onOfferwallAvailable(boolean available) {
            }

            @Override
            public void onOfferwallOpened() {
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                onAmrFail();
            }

            // Credits are not reported from this listener; the init adapter's spend listener is
            // where credits reach a PrineRel listener.
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return false;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onOfferwallClosed() {
                onAmrDismiss();
            }
        });
        // Offerwall readiness is decided immediately from availability, with no loading step and
        // no capping check.
        if (IronSource.isOfferwallAvailable())
            onAmrReady();
        else
            onAmrFail();
    }

    @Override
    protected void showOfferwall() {
        // No availability check is made here; a failure comes back through onOfferwallShowFailed
        // of whichever listener is installed.
        IronSource.showOfferwall(mBannerResponseItem.AdSpaceId);
    }
}

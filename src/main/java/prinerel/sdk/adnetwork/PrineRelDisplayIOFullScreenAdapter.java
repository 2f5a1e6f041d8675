/*
 * Serves display.io full-screen ads through the shared contract, with rewarded video reusing the
 * interstitial paths. Loading only checks that the placement for AdSpaceId has an ad, first
 * initializing the Controller with the first DISPLAYIO init id and retrying if needed. Nothing is
 * stored in mAd1. Showing installs a Controller-wide event listener that maps completion, close
 * and click to the onAmr callbacks, then asks the Controller to show that placement.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import io.display.sdk.Controller;
import io.display.sdk.EventListener;
import io.display.sdk.Placement;

public class PrineRelDisplayIOFullScreenAdapter extends PrineRelFullScreenInterface {


    public PrineRelDisplayIOFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);

        // Both flags are set; interstitial and video go through the one Controller and the same
        // placement id.
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = true;
    }

    @Override
    protected void loadInterstitial() {
        if (Controller.getInstance().isInitialized()) {
            Placement interstitial = (Placement) Controller.getInstance().placements.get(mBannerResponseItem.AdSpaceId);
            // Readiness is judged only by hasAd on the existing placement; no separate ad object
            // is created or kept.
            if (interstitial.hasAd()) {
                onAmrReady();
            } else {
                onAmrFail();
            }
        } else {
            Controller.getInstance().init(PrineRel.getInstance().getContext(), PrineRel.getInstance().getInitId("DISPLAYIO")[0]);
            Controller.getInstance().setEventListener(new EventListener() {
                @Override
                public void onInit() {
                    Controller.getInstance().setEventListener(null);
                    // The listener is cleared first, then the load retries against the now
                    // initialized Controller.
                    loadInterstitial();
                }

                @Override
                public void onInitError(String s) {
                    Controller.getInstance().setEventListener(null);
                    onAmrFail();
                }
            });
        }
    }

    @Override
    protected void showInterstitial() {
        // This listener replaces any one set during loading, and it is installed before showAd so
        // the events of this display reach the callbacks.
        Controller.getInstance().setEventListener(new EventListener() {
            @Override
            public void onAdCompleted(String placementId) {
                onAmrComplete();
            }

            @Override
            public void onAdClose(String placementId) {
                onAmrDismiss();
            }

            @Override
            public void onAdClick(String placementId) {
                onAmrClick();
            }
        });
        Controller.getInstance().showAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void loadVideo() {
        // Video shares the interstitial's load and show paths.
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }
}

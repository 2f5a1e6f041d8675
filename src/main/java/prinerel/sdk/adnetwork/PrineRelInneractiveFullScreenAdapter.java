/*
 * Serves Inneractive fullscreen ads, with rewarded video taking the same path because the video
 * methods forward to the interstitial ones. loadInterstitial puts a fullscreen unit controller,
 * holding a video content controller, onto a new ad spot and sends a request. When the request
 * succeeds, the listeners forward clicks, dismissals and video completion to the base class, and
 * the controller is stored in mAd1 before onAmrReady. showInterstitial and destroyInterstitial
 * cast mAd1 back, so both need a successful load first.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;
import com.fyber.inneractive.sdk.external.VideoContentListener;

public class PrineRelInneractiveFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelInneractiveFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        // Each instance is its own adapter, neither shared as a singleton nor shared between
        // interstitial and rewarded use.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {

        final InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        final InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();

        InneractiveAdSpot inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot();
        inneractiveAdSpot.addUnitController(controller);
        // Adding the video controller to the fullscreen controller is what lets video playback
        // events reach videoContentListener later.
        controller.addContentController(videoController);
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                InneractiveFullscreenAdEventsListener eventsListener = new InneractiveFullscreenAdEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                        // A dismissal of the fullscreen ad is the only event here reported as
                        // onAmrDismiss.
                        onAmrDismiss();
                    }
                };
                controller.setEventsListener(eventsListener);
                VideoContentListener videoContentListener = new VideoContentListener() {
                    @Override
                    public void onProgress(int totalDuration, int currentPosition) {
                    }

                    @Override
                    public void onCompleted() {
                        // Playback completion is the only place this adapter calls onAmrComplete;
                        // progress and player errors are ignored.
                        onAmrComplete();
                    }

                    @Override
                    public void onPlayerError() {
                    }
                };
                videoController.setEventsListener(videoContentListener);
                // mAd1 is set only on success, so a failed request leaves whatever it held before.
                mAd1 = controller;
                onAmrReady();
            }
        };
        inneractiveAdSpot.setRequestListener(requestListener);
        InneractiveAdRequest adRequest = new InneractiveAdRequest(mBannerResponseItem.AdSpaceId);
        // User params are built inline: age only when positive, gender code 0 as male and 1 as
        // female, with other codes leaving it unset.
        InneractiveUserConfig userConfig = new InneractiveUserConfig();

        if (PrineRel.getInstance().getAge() > 0) {
            userConfig.setAge(PrineRel.getInstance().getAge());
        }

        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userConfig.setGender(InneractiveUserConfig.Gender.MALE);
                break;
            case 1:
                userConfig.setGender(InneractiveUserConfig.Gender.FEMALE);
                break;
        }

        if (PrineRel.getInstance().getInterests() != null)
            adRequest.setKeywords(PrineRel.getInstance().getInterests());
        adRequest.setUserParams(userConfig);
        inneractiveAdSpot.requestAd(adRequest);
    }

    /**
     * Shows the ad with PrineRel's stored context rather than a passed activity.
     */
    @Override
    protected void showInterstitial() {
        ((InneractiveFullscreenUnitController) mAd1).show(PrineRel.getInstance().getContext());
    }

    @Override
    protected void destroyInterstitial() {
        ((InneractiveFullscreenUnitController) mAd1).destroy();
    }

    /**
     * Rewarded video sends the same request as an interstitial; no separate video mode is set.
     */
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
}

/*
 * Serves Unity Ads full-screen placements, with interstitials routed through the video path.
 * loadVideo first registers a per-placement listener on the shared "UNITYAD" init adapter. It then
 * checks the current Unity Ads state and either reports the result at once or marks the load as
 * pending. showVideo plays the placement only if Unity Ads still reports it ready.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.unity3d.ads.UnityAds;

public class PrineRelUnityAdsFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * True only while a load waits for a network callback. It ensures onReady or onFail is
     * reported at most once per pending load.
     */
    private boolean waitingResponseFromNetwork;

    public PrineRelUnityAdsFullScreenAdapter(PrineRelBannerResponseItem bannerData) {
        super(bannerData);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
        isSingletonForPlacement = true;
    }


    @Override
    public void loadVideo() {
        // The listener is registered before the state check so that callbacks arriving after this
        // method returns can still reach the adapter.
        PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").setListenerForPlacement(mBannerResponseItem.AdSpaceId, new PrineRelAdListener() {
            @Override
            public void onAction(int action) {

            }

            @Override
            public void onReady(String placementId) {
                // onReady is ignored unless a load is pending, including after an immediate ready
                // was already reported below.
                if (waitingResponseFromNetwork) {
                    waitingResponseFromNetwork = false;
                    onAmrReady();
                }
            }

            @Override
            public void onFail(int source) {
                if (waitingResponseFromNetwork) {
                    waitingResponseFromNetwork = false;
                    // On failure the placement listener is removed, so no further callbacks for
                    // this placement reach the adapter.
                    PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").removeListenerForPlacement(mBannerResponseItem.AdSpaceId);
                    onAmrFail();
                }
            }

            @Override
            public void onDismiss(String placementId) {
                // Dismiss, complete and click are not gated by the pending flag because they
                // follow a show, not a load.
                onAmrDismiss();
            }

            @Override
            public void onComplete(String placementId) {
                onAmrComplete();
            }

            @Override
            public void onShown(String placementId) {

            }

            @Override
            public void onClicked(String placementId) {
                onAmrClick();
            }
        });

        // There are three outcomes. If Unity Ads is ready, success is reported now. NO_FILL or
        // DISABLED fails now. Any other state, or an SDK that is not yet initialized, waits for
        // the listener.
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady(mBannerResponseItem.AdSpaceId)) {
                onAmrReady();
            } else if (UnityAds.getPlacementState(mBannerResponseItem.AdSpaceId) == UnityAds.PlacementState.NO_FILL ||
                    UnityAds.getPlacementState(mBannerResponseItem.AdSpaceId) == UnityAds.PlacementState.DISABLED) {
                PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").removeListenerForPlacement(mBannerResponseItem.AdSpaceId);
                onAmrFail();
            } else {
                waitingResponseFromNetwork = true;
            }
        } else {
            waitingResponseFromNetwork = true;
        }
    }

    @Override
    protected void loadInterstitial() {
        // Interstitials share the video load path.
        loadVideo();
    }

    @Override
    public void showVideo() {
        // Readiness is checked again at show time, since a placement that was ready at load may no
        // longer be ready.
        if (UnityAds.isReady(mBannerResponseItem.AdSpaceId)) {
            UnityAds.show(mActivity.get(), mBannerResponseItem.AdSpaceId);
        } else {
            onAmrFail();
        }
    }

    @Override
    protected void showInterstitial() {
        showVideo();
    }
}

/*
 * Adapts HyprMX placements to the PrineRel fullscreen callbacks for interstitials and rewarded
 * video. Each load first checks whether the HyprMX init adapter reported success; if not, it
 * registers an init listener that retries the same load once initialization completes, or reports
 * a load failure. A load fetches the placement for the configured AdSpaceId, attaches a listener
 * and calls loadAd. The available placement is stored in mAd1, which the show methods cast back
 * and play, and the video path also reports completion when a finished ad closes.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXErrors;
import com.hyprmx.android.sdk.placement.Placement;
import com.hyprmx.android.sdk.placement.PlacementListener;

/**
 * Bridges HyprMX placements to the PrineRel fullscreen callbacks; interstitial and rewarded video
 * share one placement lookup by AdSpaceId but differ in close handling.
 */
public class PrineRelHyprmxFullScreenAdapter extends PrineRelFullScreenInterface {

    private boolean showStarted;
    private boolean videoCompleted;

    public PrineRelHyprmxFullScreenAdapter() {
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The flag is only set by the init adapter's completion callback, so a load issued before
        // HyprMX is ready takes this deferred branch instead of calling into the SDK.
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("HYPRMX").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("HYPRMX").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    // Re-entering the method reruns the readiness check, which now passes because
                    // the init adapter sets the flag before notifying listeners.
                    loadInterstitial();
                }

                @Override
                public void onError(String errorMessage) {
                    onAmrFail(mBannerResponseItem, "onError() " + errorMessage);
                }
            });
            return;
        }

        Placement placement = HyprMX.INSTANCE.getPlacement(mBannerResponseItem.AdSpaceId);
        // The listener is attached before loadAd so the availability result reaches this adapter.
        placement.setPlacementListener(new PlacementListener() {

            @Override
            public void onAdDisplayError(Placement ad, HyprMXErrors error) {
                // A null error still reports a failure, just with an empty reason suffix.
                onAmrFailToShow(mBannerResponseItem, "onAdDisplayError: " + (error == null ? "" : error.name()));
            }

            @Override
            public void onAdClosed(Placement ad, boolean finished) {
                // For interstitials the finished flag is ignored; every close is reported as a
                // dismiss.
                onAmrDismiss();
            }

            @Override
            public void onAdStarted(Placement ad) {
                // Do nothing
            }

            @Override
            public void onAdAvailable(Placement ad) {
                // Keeping the placement here is what lets the show methods reach it later.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(Placement ad) {
                onAmrFail(mBannerResponseItem, "onAdNotAvailable");
            }
        });

        placement.loadAd();
    }

    @Override
    protected void showInterstitial() {
        // Availability is checked again at show time; if it is false, a show failure is reported
        // instead of calling showAd.
        if (((Placement) mAd1).isAdAvailable()) {
            ((Placement) mAd1).showAd();
        } else {
            onAmrFailToShow(mBannerResponseItem, "isAdAvailable() false");
        }
    }

    @Override
    protected void loadVideo() {

        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("HYPRMX").isInitAdNetworkCompletedSuccessfully) {

            PrineRelAdNetworkManager.getInstance().getInitAdapter("HYPRMX").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    loadVideo();
                }

                @Override
                public void onError(String errorMessage) {
                    onAmrFail(mBannerResponseItem, "onError: " + errorMessage);
                }
            });

            return;
        }

        Placement placement = HyprMX.INSTANCE.getPlacement(mBannerResponseItem.AdSpaceId);

        placement.setPlacementListener(new PlacementListener() {

            @Override
            public void onAdClosed(Placement ad, boolean finished) {

                // Completion is reported before the dismiss, and only when HyprMX says the video
                // finished; a viewer closing early gives finished false, so only onAmrDismiss
                // runs.
                if (finished) {
                    onAmrComplete();
                }
                onAmrDismiss();
            }

            @Override
            public void onAdStarted(Placement ad) {
                // Do nothing
            }

            @Override
            public void onAdAvailable(Placement ad) {
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onAdDisplayError(Placement ad, HyprMXErrors error) {
                PrineRelLog.e(String.valueOf(error));
                if (error == null) {
                    onAmrFailToShow(mBannerResponseItem, "onAdDisplayError");
                } else {
                    // With a known error, the overload taking a numeric code is used, passing -1
                    // and the error's name.
                    onAmrFailToShow(mBannerResponseItem, -1, error.name());
                }
            }

            @Override
            public void onAdNotAvailable(Placement ad) {
                onAmrFail(mBannerResponseItem, "onAdNotAvailable");
            }

        });

        placement.loadAd();
    }

    @Override
    protected void showVideo() {

        if (((Placement) mAd1).isAdAvailable()) {
            ((Placement) mAd1).showAd();
        } else {
            onAmrFailToShow(mBannerResponseItem, "isAdAvailable() false");
        }
    }
}

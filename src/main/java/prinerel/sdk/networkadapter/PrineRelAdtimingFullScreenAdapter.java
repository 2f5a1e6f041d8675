/*
 * Loads and shows interstitial and rewarded video ads from the ad network SDK and passes their
 * callbacks on to onAmrReady, onAmrFail, onAmrClick, onAmrComplete and onAmrDismiss. Both load
 * paths first ask the "ADTIMING" init adapter whether the SDK finished starting. If not, they
 * register an init listener that reruns the same load on success or reports failure on error. The
 * ready ad is stored in mAd1, which the show and destroy methods cast to InterstitialAd or
 * VideoAd. The video object is a shared SDK instance, so its callbacks are filtered by placement
 * id.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import com.norlanex.mdt.sdk.ad.interstitialAd.InterstitialAd;
import com.norlanex.mdt.sdk.ad.interstitialAd.InterstitialAdListener;
import com.norlanex.mdt.sdk.ad.videoad.VideoAd;
import com.norlanex.mdt.sdk.ad.videoad.VideoAdListener;

public class PrineRelAdtimingFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelAdtimingFullScreenAdapter() {
        super();
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
        isSingletonForPlacement = true;
    }

    @Override
    protected void loadInterstitial() {
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").isInitAdNetworkCompletedSuccessfully) {
            // On success the init adapter sets its completion flag before notifying listeners, so
            // this rerun takes the else branch and actually loads.
            PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    loadInterstitial();
                }

                @Override
                public void onError(String error) {
                    onAmrFail();
                }
            });
        } else {
            final InterstitialAd ad = new InterstitialAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
            ad.setListener(new InterstitialAdListener() {
                @Override
                public void onADReady() {
                    // mAd1 is set only on ready, so showInterstitial and destroyInterstitial must
                    // come after this callback.
                    mAd1 = ad;
                    onAmrReady();
                }

                @Override
                public void onADFail(String error) {
                    onAmrFail();
                }

                @Override
                public void onADClick() {
                    onAmrClick();
                }

                @Override
                public void onADClose() {
                    onAmrDismiss();
                }
            });
            ad.loadAd(PrineRel.getInstance().getContext());
        }
    }

    @Override
    protected void loadVideo() {
        // Copied into a final local so the listener can compare incoming placement ids with it.
        final String adspaceId = mBannerResponseItem.AdSpaceId;
        if (!PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").isInitAdNetworkCompletedSuccessfully) {
            PrineRelAdNetworkManager.getInstance().getInitAdapter("ADTIMING").setInitListener(new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    loadVideo();
                }

                @Override
                public void onError(String error) {
                    onAmrFail();
                }
            });
        } else {
            // One VideoAd instance serves every placement, so each callback below that carries a
            // placement id acts only when it matches this adapter's ad space id; a ready event for
            // another id leaves mAd1 unset and calls nothing.
            final VideoAd ad = VideoAd.getInstance();
            ad.setListener(new VideoAdListener() {
                @Override
                public void onADReady(String placementId) {
                    if (placementId.equals(adspaceId)) {
                        mAd1 = ad;
                        onAmrReady();
                    }
                }

                @Override
                public void onADFail(String error) {
                    // The failure callback carries no placement id, so every failure is reported.
                    onAmrFail();
                }

                @Override
                public void onADClick(String placementId) {
                    if (placementId.equals(adspaceId))
                        onAmrClick();
                }

                @Override
                public void onAdFinish(String placementId) {
                    if (placementId.equals(adspaceId)) {
                        // A finished video is reported as completed first and then as dismissed.
                        onAmrComplete();
                        onAmrDismiss();
                    }
                }
            });
            // Video loading is given the current activity, whereas interstitials use the context.
            ad.loadAd(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
        }
    }

    @Override
    protected void showInterstitial() {
        ((InterstitialAd) mAd1).show(PrineRel.getInstance().getContext());
    }

    @Override
    protected void showVideo() {
        // Shows only when the shared instance reports this ad space id ready; otherwise reports
        // failure.
        if (mAd1 != null && ((VideoAd) mAd1).isReady(mBannerResponseItem.AdSpaceId)) {
            ((VideoAd) mAd1).show(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
        } else {
            onAmrFail();
        }
    }

    @Override
    protected void destroyInterstitial() {
        ((InterstitialAd) mAd1).destroy(PrineRel.getInstance().getContext());
    }

    @Override
    protected void destroyVideo() {
        ((VideoAd) mAd1).destroy(PrineRel.getInstance().getContext());
    }
}

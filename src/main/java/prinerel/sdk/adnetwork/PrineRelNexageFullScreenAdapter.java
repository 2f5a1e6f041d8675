/*
 * Wraps the com.millennialmedia InterstitialAd for the PrineRel full-screen interface.
 * loadInterstitial creates an ad for the zone's AdSpaceId, and its listener maps SDK events onto
 * onAmrReady, onAmrFail, onAmrDismiss and onAmrClick. A loaded ad is kept in mAd1, which
 * showInterstitial later casts and shows. The video and destroy hooks are empty.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.millennialmedia.InterstitialAd;

public class PrineRelNexageFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelNexageFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        try {

            final InterstitialAd ad = InterstitialAd.createInstance(mBannerResponseItem.AdSpaceId);
            ad.setListener(new InterstitialAd.InterstitialListener() {
                @Override
                public void onLoaded(InterstitialAd interstitialAd) {
                    // Even after onLoaded, the ad must report isReady; otherwise it is reported as
                    // a failure and never stored in mAd1.
                    if (interstitialAd.isReady()) {
                        try {
                            // mAd1 is assigned before onAmrReady, so a show triggered from the
                            // ready callback finds the ad.
                            mAd1 = ad;
                            onAmrReady();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        onAmrFail();
                    }
                }

                @Override
                public void onShown(InterstitialAd interstitialAd) {

                }

                @Override
                public void onClosed(InterstitialAd interstitialAd) {
                    // Closing is the only event that reports a dismiss; onShown and
                    // onAdLeftApplication are ignored.
                    onAmrDismiss();
                }

                @Override
                public void onClicked(InterstitialAd interstitialAd) {
                    onAmrClick();
                }

                @Override
                public void onAdLeftApplication(InterstitialAd interstitialAd) {

                }

                @Override
                public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                    onAmrFail();
                }

                @Override
                public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                    // A show failure and an expiry both report onAmrFail, the same callback used
                    // for load failures.
                    onAmrFail();
                }

                @Override
                public void onExpired(InterstitialAd interstitialAd) {
                    onAmrFail();
                }
            });
            ad.load(mActivity.get(), null);

        } catch (Exception e) {
            // A setup exception fails the load.
            PrineRelLog.log("Nexage/Millenial throws exception = " + e.getMessage());
            onAmrFail();
        }
    }

    @Override
    protected void showInterstitial() {
        // Exceptions during show, including a null mAd1 when nothing loaded, are logged and
        // reported as a failure.
        try {
            ((InterstitialAd) mAd1).show(mActivity.get(), null);
        } catch (Exception e) {
            PrineRelLog.log("Nexage/Millenial throws exception = " + e.getMessage());
            onAmrFail();
        }
    }

    @Override
    protected void loadVideo() {
    }

    @Override
    protected void showVideo() {
    }

    @Override
    protected void destroyInterstitial() {
    }

    @Override
    protected void destroyVideo() {
    }
}

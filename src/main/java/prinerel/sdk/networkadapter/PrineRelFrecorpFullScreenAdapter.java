/*
 * Loads and shows a Frecorp interstitial for a full-screen slot. loadInterstitial creates a fresh
 * ad on each call and stores it in mAd1 only once it has loaded, so showInterstitial can tell a
 * ready ad from a missing one. Listener callbacks map errors, clicks and closes onto onAmrFail,
 * onAmrClick and onAmrDismiss.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.frecorp.Ad;
import com.frecorp.AdError;
import com.frecorp.InterstitialAd;
import com.frecorp.InterstitialAdListener;

public class PrineRelFrecorpFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelFrecorpFullScreenAdapter() {
        this.isSingleton = false;
        this.isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        final InterstitialAd interstitialAd = new InterstitialAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                onAmrFail(mBannerResponseItem, (adError == null ? -1 : adError.getErrorCode()), "onError: " + (adError == null ? "" : adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The captured interstitialAd is stored here, not the callback's ad argument.
                mAd1 = interstitialAd;
                onAmrReady();
            }

            @Override
            public void onAdClicked(Ad ad) {
                onAmrClick();
            }

            @Override
            public void onAdShown(Ad ad) {

            }

            @Override
            public void onAdClose(Ad ad) {
                onAmrDismiss();
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    protected void showInterstitial() {
        // Showing needs both a stored ad and isAdLoaded() true; otherwise the failure is reported
        // with that reason and show is not called.
        if (mAd1 != null && ((InterstitialAd) mAd1).isAdLoaded()) {
            ((InterstitialAd) mAd1).show();
        } else {
            onAmrFailToShow(mBannerResponseItem, "isAdLoaded() false");
        }
    }

    @Override
    protected void destroyInterstitial() {
        if (mAd1 != null) {
            ((InterstitialAd) mAd1).destroy();
        }
    }
}

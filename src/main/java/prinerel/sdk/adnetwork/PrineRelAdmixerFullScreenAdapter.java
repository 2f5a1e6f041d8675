/*
 * Loads and shows one Admixer interstitial for the PrineRel full-screen base class, using
 * PrineRel's shared activity. The listener stores the view in mAd1 and signals ready.
 * showInterstitial and destroyInterstitial cast mAd1, so they require that callback to have run
 * first.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import net.admixer.sdk.AdListener;
import net.admixer.sdk.AdView;
import net.admixer.sdk.InterstitialAdView;
import net.admixer.sdk.ResultCode;

public class PrineRelAdmixerFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelAdmixerFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public void loadInterstitial() {
        final InterstitialAdView adView = new InterstitialAdView(PrineRel.getInstance().getActivity());
        adView.setZoneID(mBannerResponseItem.AdSpaceId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(AdView view) {
                mAd1 = adView;
                onAmrReady();
            }

            @Override
            public void onAdRequestFailed(AdView view, ResultCode resultCode) {
                onAmrFail();
            }

            @Override
            public void onAdExpanded(AdView view) {

            }

            @Override
            public void onAdCollapsed(AdView view) {
                // A collapse is treated as the interstitial closing and is forwarded as a dismiss.
                onAmrDismiss();
            }

            @Override
            public void onAdClicked(AdView view) {
                onAmrClick();
            }
        });

        adView.loadAd();
    }

    @Override
    public void showInterstitial() {
        ((InterstitialAdView) mAd1).show();
    }

    @Override
    public void destroyInterstitial() {
        ((InterstitialAdView) mAd1).destroy();
    }
}

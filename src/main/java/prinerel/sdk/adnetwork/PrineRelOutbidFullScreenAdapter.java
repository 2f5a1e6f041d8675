/*
 * Drives the OutbidManager singleton as a PrineRel interstitial. Each loadInterstitial initializes
 * the manager with the first OUTBID init id and the zone's AdSpaceId. It then installs a fresh
 * listener that forwards load, failure, close and click events. Finally it either reports ready at
 * once, if an interstitial is already available, or starts a load. showInterstitial shows whatever
 * the manager holds, and the video and destroy hooks are empty.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import outbid.com.outbidsdk.OutbidManager;
import outbid.com.outbidsdk.interfaces.OBInterstitialAdListener;

public class PrineRelOutbidFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelOutbidFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        String apiKey = PrineRel.getInstance().getInitId("OUTBID")[0];
        OutbidManager.getInstance().init(mActivity.get(), apiKey, mBannerResponseItem.AdSpaceId);
        OutbidManager.getInstance().setInterstitialAdListener(new OBInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                PrineRelOutbidFullScreenAdapter.this.onAmrReady();
            }

            @Override
            public void onInterstitialFailedToLoad(int i) {
                PrineRelOutbidFullScreenAdapter.this.onAmrFail();
            }

            @Override
            public void onInterstitialOpen() {

            }

            @Override
            public void onInterstitialClosed() {
                PrineRelOutbidFullScreenAdapter.this.onAmrDismiss();
                // The listener is removed on close, so later manager events reach no adapter until
                // the next loadInterstitial installs a new one.
                OutbidManager.getInstance().setInterstitialAdListener(null);
            }

            @Override
            public void onInterstitialClicked() {
                PrineRelOutbidFullScreenAdapter.this.onAmrClick();
            }
        });

        // With an ad already available, onAmrReady is called synchronously from loadInterstitial
        // and no load request is made.
        if (OutbidManager.getInstance().isInterstitialAvailable())
            onAmrReady();
        else OutbidManager.getInstance().loadInterstitial();

    }

    @Override
    protected void showInterstitial() {
        OutbidManager.getInstance().showInterstitial();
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

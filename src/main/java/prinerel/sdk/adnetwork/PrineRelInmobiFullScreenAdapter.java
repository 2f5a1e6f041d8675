/*
 * Serves InMobi interstitials and rewarded video through one PrineRelInmobiAdManager stored on
 * PrineRelAdNetworkManager; the video methods simply forward to the interstitial ones. Loading
 * registers this adapter with that manager before the ad is requested.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.inmobi.ads.InMobiInterstitial;

public class PrineRelInmobiFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * The one-argument form marks the adapter as a singleton shared by interstitial and rewarded
     * use, and the two-argument form, which takes a banner adapter, marks it as neither.
     */
    public PrineRelInmobiFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = true;
    }

    public PrineRelInmobiFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem, PrineRelBannerInterface adapter) {
        super(bannerResponseItem, adapter);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The shared ad manager is created lazily on first use and kept on PrineRelAdNetworkManager
        // for later loads.
        if (PrineRelAdNetworkManager.getInstance().inmobiAdManager == null)
            PrineRelAdNetworkManager.getInstance().inmobiAdManager = new PrineRelInmobiAdManager();
        PrineRelAdNetworkManager.getInstance().inmobiAdManager.setFullScreenInterface(this);
        // AdSpaceId is parsed with no catch, so a non-numeric id makes loadInterstitial throw
        // NumberFormatException.
        PrineRelAdNetworkManager.getInstance().inmobiAdManager.getInterstitialAd(mActivity.get(), Long.parseLong(mBannerResponseItem.AdSpaceId)).load();
    }

    /**
     * mAd1 must already hold an InMobiInterstitial when this runs.
     */
    @Override
    protected void showInterstitial() {
        ((InMobiInterstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        // Destroys the manager that every instance of this class loads through, not just this
        // adapter's ad.
        PrineRelAdNetworkManager.getInstance().inmobiAdManager.destroy();
    }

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

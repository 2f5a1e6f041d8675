/*
 * Full-screen adapter for AdTrial. Loading registers this adapter with the shared manager and
 * reports ready or failed at once from the SDK's availability check. Showing only requests an ad,
 * and its outcome arrives later through the manager's listener.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.adtrial.sdk.AdTrial;

public class PrineRelAdtrialFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelAdtrialFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadVideo() {
        // Registration has to happen on load, because the results of showVideo reach this adapter
        // only through the manager.
        PrineRelAdNetworkManager.getInstance().adtrialAdManager.setFullScreenInterface(this);
        if (AdTrial.getInstance().checkAd()) {
            onAmrReady();
        } else {
            onAmrFail();
        }
    }

    @Override
    protected void showVideo() {
        // Nothing is reported here; completion, dismissal or failure come back through
        // PrineRelAdtrialAdManager's listener.
        AdTrial.getInstance().requestAd(" ");
    }

    @Override
    protected void destroyVideo() {
        // This detaches the shared manager's target, so close events stop reaching any adapter
        // until the next load registers one.
        PrineRelAdNetworkManager.getInstance().adtrialAdManager.destroy();
    }
}

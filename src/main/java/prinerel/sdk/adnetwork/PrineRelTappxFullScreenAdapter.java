/*
 * Serves Tappx interstitials through the PrineRel full-screen contract. loadInterstitial builds
 * the ad on the current activity with auto-show off, fills the request from the PrineRel user
 * profile, and starts the load. Listener callbacks map to onAmrReady, onAmrFail, onAmrClick and
 * onAmrDismiss. showInterstitial and destroyInterstitial use the instance stored in mAd1, and the
 * video methods do nothing.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

public class PrineRelTappxFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelTappxFullScreenAdapter(PrineRelBannerResponseItem bannerData) {
        super(bannerData);
        // Both singleton flags are cleared here, whereas the Unity Ads adapter sets isSingleton
        // and isSingletonForPlacement.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // Unlike the banner adapter, this one is built on the held activity rather than the
        // application context, so mActivity must still be alive when the load starts.
        final TappxInterstitial ad = new TappxInterstitial(mActivity.get(), mBannerResponseItem.AdSpaceId);
        // With auto-show off, the ad appears only when showInterstitial is called.
        ad.setAutoShowWhenReady(false);
        ad.setListener(new TappxInterstitialListener() {
            @Override
            public void onInterstitialLoaded(TappxInterstitial tappxInterstitial) {
                // mAd1 is set only on a successful load, and showInterstitial and
                // destroyInterstitial cast it.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError) {
                onAmrFail();
            }

            @Override
            public void onInterstitialShown(TappxInterstitial tappxInterstitial) {

            }

            @Override
            public void onInterstitialClicked(TappxInterstitial tappxInterstitial) {
                onAmrClick();
            }

            @Override
            public void onInterstitialDismissed(TappxInterstitial tappxInterstitial) {
                onAmrDismiss();
            }
        });

        final AdRequest request = new AdRequest();

        // 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {

            case 0:
                request.gender(AdRequest.Gender.MALE);
                break;

            case 1:
                request.gender(AdRequest.Gender.FEMALE);
                break;
        }

        if (PrineRel.getInstance().getAge() > 0)
            request.age(PrineRel.getInstance().getAge());

        if (PrineRel.getInstance().getInterests() != null)
            request.keywords(PrineRel.getInstance().getInterests());

        ad.loadAd(request);
    }

    /**
     * The video hooks are empty, so this adapter only serves interstitials.
     */
    @Override
    protected void loadVideo() {
    }

    @Override
    protected void showVideo() {
    }

    @Override
    protected void showInterstitial() {
        ((TappxInterstitial) mAd1).show();
    }

    @Override
    protected void destroyVideo() {
    }

    @Override
    protected void destroyInterstitial() {
        ((TappxInterstitial) mAd1).destroy();
    }
}

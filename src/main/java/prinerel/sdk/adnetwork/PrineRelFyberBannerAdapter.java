/*
 * Loads a Fyber banner view that is full width and as tall as the response item's zone size in dp.
 * The view is stored in mAd only after it loads, and load, error and click callbacks become
 * base-class notifications; destroyBanner casts mAd back to the view.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.fyber.ads.banners.BannerAd;
import com.fyber.ads.banners.BannerAdListener;
import com.fyber.ads.banners.BannerAdView;

import java.lang.ref.WeakReference;

public class PrineRelFyberBannerAdapter extends PrineRelBannerInterface {

    public PrineRelFyberBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> mActivity) {

        final BannerAdView ad = new BannerAdView(mActivity.get());
        // ZoneSize is treated as a height in dp, so a zone size of 50 gives a banner 50 dp tall.
        ad.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                PrineRelUtil.getDip(mBannerResponseItem.ZoneSize)));
        ad.withListener(new BannerAdListener() {

            @Override
            public void onAdLoaded(BannerAd bannerAd) {
                // mAd holds the view itself and is set only on success, so a failed load leaves it
                // unassigned.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdError(BannerAd bannerAd, String s) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(BannerAd bannerAd) {
                onAmrClick();
            }

            @Override
            public void onAdLeftApplication(BannerAd bannerAd) {
            }
        });
        // Loading is asynchronous; returning true only reports that the request was started.
        ad.load();
        return true;
    }

    @Override
    protected void destroyBanner() {
        ((BannerAdView) mAd).destroy();
    }
}

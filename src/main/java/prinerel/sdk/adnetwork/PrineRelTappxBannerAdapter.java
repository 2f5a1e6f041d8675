/*
 * Adapts a Tappx banner to the PrineRel banner contract. loadBanner picks a Tappx size from the
 * zone height, builds the view with auto-refresh off, and fills the ad request from the PrineRel
 * user profile. It then starts the load and returns at once. The outcome arrives later through the
 * listener, which calls onAmrReady, onAmrFail or onAmrClick. getBannerAdView and destroyBanner
 * work on the view stored in mAd.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;

import java.lang.ref.WeakReference;

public class PrineRelTappxBannerAdapter extends PrineRelBannerInterface {

    public PrineRelTappxBannerAdapter(PrineRelBannerResponseItem bannerData) {
        super(bannerData);
    }

    @Override
    protected boolean loadBanner(WeakReference<Activity> activity) {
        TappxBanner.AdSize adSize;
        // ZoneSize is used as a height in dp: 90 maps to 728x90 and 250 to 300x250. Any other
        // value, such as 50, falls back to SMART_BANNER.
        if (mBannerResponseItem.ZoneSize == 90) {
            adSize = TappxBanner.AdSize.BANNER_728x90;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            adSize = TappxBanner.AdSize.BANNER_300x250;
        } else {
            adSize = TappxBanner.AdSize.SMART_BANNER;
        }

        final TappxBanner ad = new TappxBanner(PrineRel.getInstance().getContext().getApplicationContext(),
                mBannerResponseItem.AdSpaceId);
        // Refresh stays off so each new ad goes through this adapter's own load cycle.
        ad.setEnableAutoRefresh(false);
        ad.setAdSize(adSize);
        // The layout height is the same ZoneSize converted from dp, so a size of 90 gives a
        // full-width view 90dp tall.
        ad.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(mBannerResponseItem.ZoneSize)));

        ad.setListener(new TappxBannerListener() {
            @Override
            public void onBannerLoaded(TappxBanner tappxBanner) {
                // mAd is assigned only here, after a successful load, so the cast in
                // getBannerAdView and destroyBanner expects a load to have succeeded first.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError) {
                onAmrFail();
            }

            @Override
            public void onBannerClicked(TappxBanner tappxBanner) {
                onAmrClick();
            }

            @Override
            public void onBannerExpanded(TappxBanner tappxBanner) {
            }

            @Override
            public void onBannerCollapsed(TappxBanner tappxBanner) {
            }
        });

        final AdRequest request = new AdRequest();

        // 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {

            // Gender values other than 0 or 1 leave the request without a gender.
            case 0:
                request.gender(AdRequest.Gender.MALE);
                break;

            case 1:
                request.gender(AdRequest.Gender.FEMALE);
                break;
        }

        // An age of zero or below is treated as unknown and is not sent.
        if (PrineRel.getInstance().getAge() > 0)
            request.age(PrineRel.getInstance().getAge());

        if (PrineRel.getInstance().getInterests() != null)
            request.keywords(PrineRel.getInstance().getInterests());

        ad.loadAd(request);

        // True only means the request was issued; success or failure is reported later through the
        // listener.
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((TappxBanner) mAd).destroy();
    }
}

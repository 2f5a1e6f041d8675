/*
 * Loads a LorleVex banner bound to a 320 by 250 dip view. The banner object comes from
 * LorleVexBanner.getInstance for the AdSpaceId and activity; if that instance is already showing,
 * the load fails at once and returns false. Otherwise it sets targeting, binds a new view, starts
 * an AMR-type load and returns true. On success the banner is shown and stored with its view in
 * mAd, which getBannerAdView and destroyBanner read back.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;

import com.lorlevex.IntegrationType;
import com.lorlevex.LorleVexBanner;
import com.lorlevex.LorleVexBannerView;
import com.lorlevex.common.LorleVexError;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * LorleVex banner; mAd holds {LorleVexBanner, LorleVexBannerView}, indexes 0 and 1 as read below.
 */
public class PrineRelLorleVexBannerAdapter extends PrineRelBannerInterface {

    public PrineRelLorleVexBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> mActivity) {

        final LorleVexBanner banner = LorleVexBanner.getInstance(mBannerResponseItem.AdSpaceId, mActivity.get());
        // A shared instance that is already on screen is not reloaded; the request fails instead.
        if (banner.isShowing()) {
            onAmrFail();
            return false;
        } else {
            // The size is converted to pixels with getDip and uses the activity's base context.
            final LorleVexBannerView adView = new LorleVexBannerView(mActivity.get().getBaseContext(), PrineRelUtil.getDip(320), PrineRelUtil.getDip(250));

            // Birth year is the current year minus age, so an age of 30 gives a year 30 below the
            // current one; an age of zero or less sets nothing.
            if (PrineRel.getInstance().getAge() > 0)
                banner.setYearOfBirth(Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge());

            // Gender code 0 maps to male and 1 to female; any other code leaves the gender unset.
            switch (PrineRel.getInstance().getGender()) {
                case 0:
                    banner.setGender("male");
                    break;
                case 1:
                    banner.setGender("female");
                    break;
            }
            banner.useMobileNetworkForCaching(true);
            banner.setListener(new LorleVexBanner.Listener() {
                @Override
                public void onLorleVexBannerLoadSuccess(LorleVexBanner lorleVexBanner) {
                    // The banner is shown before mAd is stored and ready is reported.
                    lorleVexBanner.show();
                    // mAd is set only here, so getBannerAdView and destroyBanner need a successful
                    // load first.
                    mAd = new Object[]{lorleVexBanner, adView};
                    onAmrReady();
                }

                @Override
                public void onLorleVexBannerLoadFail(LorleVexBanner lorleVexBanner, LorleVexError lorleVexError) {
                    onAmrFail();
                }

                @Override
                public void onLorleVexBannerShow(LorleVexBanner lorleVexBanner) {
                }

                @Override
                public void onLorleVexBannerHide(LorleVexBanner lorleVexBanner) {
                }

                @Override
                public void onLorleVexBannerClicked(LorleVexBanner lorleVexBanner) {
                    onAmrClick();
                }

                @Override
                public void onLorleVexBannerLeaveApp(LorleVexBanner lorleVexBanner) {
                }

                @Override
                public void onLorleVexBannerVideoDidReachEnd(LorleVexBanner lorleVexBanner) {
                }

                // Expiry is reported as a failure, the same as a load failure.
                @Override
                public void onLorleVexBannerExpired(LorleVexBanner lorleVexBanner) {
                    onAmrFail();
                }
            });
            // The view is bound before load starts, so the loaded banner renders into adView.
            banner.bindView(adView);
            banner.load(IntegrationType.AMR);
            return true;
        }
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivity) {
        return (View) ((Object[]) mAd)[1];
    }

    @Override
    protected void destroyBanner() {
        ((LorleVexBanner) ((Object[]) mAd)[0]).destroy();
    }

}

/*
 * Loads one Admixer banner for the PrineRel banner base class, sized by the response item's zone.
 * The view is built from PrineRel's shared activity, not from the passed weak reference, and is
 * stored in mAd when the listener reports a load.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

import net.admixer.sdk.AdListener;
import net.admixer.sdk.AdView;
import net.admixer.sdk.BannerAdView;
import net.admixer.sdk.ResultCode;

public class PrineRelAdmixerBannerAdapter extends PrineRelBannerInterface {

    public PrineRelAdmixerBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> mActivity) {
        final BannerAdView ad = new BannerAdView(PrineRel.getInstance().getActivity(), 0);
        ad.setZoneID(mBannerResponseItem.AdSpaceId);
        // A ZoneSize of 250 selects a 300x250 rectangle; any other value, such as 50 or 90, falls
        // back to 320x50.
        if ((mBannerResponseItem.ZoneSize == 250)) {
            ad.setAdSize(300, 250);
        } else {
            ad.setAdSize(320, 50);
        }

        ad.setShouldServePSAs(true);
        ad.setOpensNativeBrowser(true);

        ad.loadAdOffscreen();

        // The Handler binds to the calling thread's Looper, so loadBanner must run on a thread
        // that has one. The listener is attached and loadAd is issued in a later message, after
        // loadBanner has already returned true.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Set listener
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded(AdView adView) {
                        // The AdView passed to this callback becomes mAd. getBannerAdView and
                        // destroyBanner cast it back, so both require a prior onAmrReady.
                        mAd = adView;
                        onAmrReady();
                    }

                    @Override
                    public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
                        onAmrFail();
                    }

                    @Override
                    public void onAdExpanded(AdView adView) {

                    }

                    @Override
                    public void onAdCollapsed(AdView adView) {

                    }

                    @Override
                    public void onAdClicked(AdView adView) {
                        onAmrClick();
                    }
                });

                ad.loadAd();
            }
        });

        return true;

    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivity) {
        return (AdView) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((AdView) mAd).destroy();
    }

}

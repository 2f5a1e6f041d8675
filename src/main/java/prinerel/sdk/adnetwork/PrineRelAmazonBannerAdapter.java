/*
 * Loads an Amazon banner. It registers the app key from the response item, picks an ad size from
 * the zone size, sets the layout size in dips and loads with geolocation targeting. Results come
 * back through the listener: on load the layout is stored in mAd for getBannerAdView and
 * destroyBanner, and on failure onAmrFail is called. loadBanner returns true once the request has
 * started, not once it succeeds.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

import java.lang.ref.WeakReference;

public class PrineRelAmazonBannerAdapter extends PrineRelBannerInterface {
    public PrineRelAmazonBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // The app key is set and the app registered on every load, before the AdLayout is created.
        AdRegistration.setAppKey(mBannerResponseItem.AdSpaceId);
        AdRegistration.registerApp(PrineRel.getInstance().getContext().getApplicationContext());
        // The default is 320x50. A 728x90 zone gets an auto-sized ad, a 320x250 zone gets a
        // 300x250 ad, and any other zone keeps the default.
        AdSize adSize = AdSize.SIZE_320x50;
        final int zoneSize = mBannerResponseItem.ZoneSize;
        if (zoneSize == PrineRelManager.getInstance().ZONE_SIZE_728x90) {
            adSize = AdSize.SIZE_AUTO;
        } else if (zoneSize == PrineRelManager.getInstance().ZONE_SIZE_320x250) {
            adSize = AdSize.SIZE_300x250;
        }
        final AdLayout adLayout = new AdLayout(activity.get(), adSize);
        // Only the 320x250 zone gets a 300x250 dip layout; every other zone, the 728x90 one
        // included, gets getDip(320) by getDip(50), whatever ad size was chosen above.
        int w = PrineRelUtil.getDip(zoneSize == PrineRelManager.getInstance().ZONE_SIZE_320x250 ? 300 : 320);
        int h = PrineRelUtil.getDip(zoneSize == PrineRelManager.getInstance().ZONE_SIZE_320x250 ? 250 : 50);
        adLayout.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        adLayout.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                // mAd is assigned only here, so the view and destroy methods see this layout only
                // after a successful load.
                mAd = adLayout;
                onAmrReady();
            }

            @Override
            public void onAdCollapsed(Ad ad) {
            }

            @Override
            public void onAdDismissed(Ad ad) {
            }

            @Override
            public void onAdExpanded(Ad ad) {
                // Expansion of the ad is reported as a click.
                onAmrClick();
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                onAmrFail();
            }

        });
        AdTargetingOptions adOptions = new AdTargetingOptions();
        adOptions.enableGeoLocation(true);
        adLayout.loadAd(adOptions);
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns whatever mAd holds, which is this adapter's layout only after onAdLoaded has
        // run.
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((AdLayout) mAd).destroy();
    }

}

/*
 * Requests StartApp banner and native ads for a PrineRel zone. A banner is placed in a hidden
 * wrapper attached to the Activity's decor view while it loads. Its listener stores the delivered
 * view in mAd, or detaches the wrapper and reports failure. Native ads come from a batch shared
 * through PrineRelAdNetworkManager's startAppAdManager. When the batch is empty, a one-ad refill
 * is requested, guarded by the WAITING_FOR_STARTAPP_ADS flag so only one refill runs at a time.
 * getNativeAdView binds the stored ad's fields into the caller's layout, wires clicks and records
 * an impression.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.lang.ref.WeakReference;

public class PrineRelStartAppBannerAdapter extends PrineRelBannerInterface {
    public PrineRelStartAppBannerAdapter(PrineRelBannerResponseItem reponseItem) {
        super(reponseItem);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> currentActivity) {
        // The wrapper carries the banner into the decor view and is the unit removed on failure.
        final RelativeLayout wrapper = new RelativeLayout(currentActivity.get());

        Banner banner = new Banner(currentActivity.get(), new BannerListener() {
            @Override
            public void onReceiveAd(View bannerView) {
                mAd = bannerView;
                onAmrReady();
            }

            // wrapper.getParent() is the decor view only because the wrapper is attached at the
            // end of loadBanner, so this relies on the failure arriving after that.
            @Override
            public void onFailedToReceiveAd(View bannerView) {
                // The banner and its wrapper are removed from the decor view.
                wrapper.removeAllViews();
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                onAmrFail();
            }

            @Override
            public void onClick(View bannerView) {
                onAmrClick();
            }
        });

        // The banner keeps its own size, centred horizontally at the bottom of the wrapper.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Hidden so that attaching it to the decor view shows nothing while the banner loads.
        wrapper.setVisibility(View.GONE);
        wrapper.addView(banner, adParams);

        ((ViewGroup) currentActivity.get().getWindow().getDecorView()).addView(wrapper);
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> currentActivity) {
        // While a refill is pending, this load fails at once. This is the only path that returns
        // false.
        if (PrineRelAdNetworkManager.getInstance().startAppAdManager.WAITING_FOR_STARTAPP_ADS) {
            onAmrFail();
            return false;
        } else {
            // A non-null ad from the shared batch is served without a new request.
            NativeAdDetails ad = PrineRelAdNetworkManager.getInstance().startAppAdManager.getNextAd();
            if (ad != null) {
                mAd = ad;
                onAmrReady();
            } else {
                // The flag is raised before the request so that concurrent calls take the
                // fail-fast branch above, and lowered when the response arrives or fails.
                PrineRelAdNetworkManager.getInstance().startAppAdManager.WAITING_FOR_STARTAPP_ADS = true;
                PrineRelAdNetworkManager.getInstance().startAppAdManager.STARTAPP_NATIVES = new StartAppNativeAd(currentActivity.get());
                // Asks for a single ad without automatic bitmap download; images are fetched later
                // by PrinerelImageLoader from the ad's URLs in getNativeAdView.
                NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(false)
                        .setPrimaryImageSize(2)
                        .setSecondaryImageSize(3);
                PrineRelAdNetworkManager.getInstance().startAppAdManager.STARTAPP_NATIVES.loadAd(nativeAdPreferences, new AdEventListener() {

                    @Override
                    public void onReceiveAd(Ad receivedAd) {
                        PrineRelAdNetworkManager.getInstance().startAppAdManager.WAITING_FOR_STARTAPP_ADS = false;
                        // The shared index is reset before getNextAd reads from the newly loaded
                        // batch.
                        PrineRelAdNetworkManager.getInstance().startAppAdManager.STARTAPP_AD_INDEX = 0;
                        NativeAdDetails ad = PrineRelAdNetworkManager.getInstance().startAppAdManager.getNextAd();
                        // A successful response that still yields no ad is reported as a failure.
                        if (ad != null) {
                            mAd = ad;
                            onAmrReady();
                        } else
                            onAmrFail();
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad failedAd) {
                        // The flag is lowered on failure as well; otherwise every later native
                        // load would keep failing fast.
                        PrineRelAdNetworkManager.getInstance().startAppAdManager.WAITING_FOR_STARTAPP_ADS = false;
                        onAmrFail();
                    }
                });
            }
        }
        // Reached when an ad was served from the batch or a refill was started.
        return true;
    }


    @Override
    protected View getNativeAdView(final LayoutInflater inflater, final PrineRelViewBinder vBinder,
            final WeakReference<Activity> currentActivity) {
        final NativeAdDetails ad = (NativeAdDetails) mAd;
        View v = inflater.inflate(vBinder.layoutId, null);
        // The icon always uses the primary image URL.
        PrinerelImageLoader.getInstance().loadAdIcon(ad.getImageUrl(), vBinder.rounded,
                (ImageView) v.findViewById(vBinder.iconImageId));
        // The cover prefers the secondary image and falls back to the primary one when the
        // secondary is null or empty; for example, a secondary URL of "" gives a cover from
        // getImageUrl.
        String imageUrl = ad.getSecondaryImageUrl();
        if (imageUrl == null || imageUrl.length() == 0)
            imageUrl = ad.getImageUrl();
        PrinerelImageLoader.getInstance().loadAdCover(imageUrl, vBinder.rounded,
                (ImageView) v.findViewById(vBinder.backImageId), (ImageView) v.findViewById(vBinder.mainImageId));
        TextView descText = (TextView) v.findViewById(vBinder.textId);
        if (descText != null)
            descText.setText(ad.getDescription());
        // Title and call-to-action views are used without a check, so the layout must contain
        // them; only the description is optional.
        TextView title = (TextView) v.findViewById(vBinder.titleId);
        title.setText(ad.getTitle());
        TextView adButton = (TextView) v.findViewById(vBinder.callToActionId);

        // The same listener serves the button and the whole view, so a tap anywhere calls
        // onAmrClick and then sends the click with the current Activity.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                onAmrClick();
                ad.sendClick(currentActivity.get());
            }
        };
        adButton.setOnClickListener(clickListener);
        v.setOnClickListener(clickListener);
        // The impression is sent as soon as the view is built, before the caller attaches it.
        ad.sendImpression(currentActivity.get());
        return v;
    }

    /**
     * Returns the banner view delivered to loadBanner's listener.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> currentActivity) {
        return (View) mAd;
    }

}

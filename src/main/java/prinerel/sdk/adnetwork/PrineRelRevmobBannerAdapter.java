/*
 * Loads Revmob banner and native ads for PrineRel and builds the views that display them. Each
 * load has two steps: Rm caches an ad for the ad space, and only when caching succeeds is the ad
 * fetched with getBanner or getNativeCustom, stored in mAd and reported ready. getBannerAdView
 * returns mAd itself as the view. getNativeAdView fills an inflated layout from the native object
 * through the binder's view ids and reports impressions and clicks to Revmob itself. Failures at
 * either step arrive as onAmrFail.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import rm.com.android.sdk.Rm;
import rm.com.android.sdk.RmListener;
import rm.com.android.sdk.ads.banner.RMBannerView;
import rm.com.android.sdk.ads.nativeAd.RMNativeAdObject;

public class PrineRelRevmobBannerAdapter extends PrineRelBannerInterface {

    public PrineRelRevmobBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {

        Rm.cacheBanner(mBannerResponseItem.AdSpaceId, new RmListener.Cache() {
            @Override
            public void onRmAdReceived() {
                // activity.get() can be null here if the activity was collected between the load
                // call and this callback.
                RMBannerView ad = (RMBannerView) Rm.getBanner(activity.get(), mBannerResponseItem.AdSpaceId, new RmListener.Get() {
                    @Override
                    public void onRmAdFailed(String s) {
                        onAmrFail();
                    }

                    @Override
                    public void onRmAdClicked() {
                        onAmrClick();
                    }

                    @Override
                    public void onRmAdDismissed() {
                    }

                    @Override
                    public void onRmAdDisplayed() {

                    }
                });
                // mAd is set before onAmrReady, so code reacting to readiness already finds the
                // view.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        });
        // Returns true at once; the real outcome arrives later through onAmrReady or onAmrFail.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {

        Rm.cacheNativeCustom(mBannerResponseItem.AdSpaceId, new RmListener.Cache() {

            @Override
            public void onRmAdNotReceived(String message) {
                onAmrFail();
            }

            @Override
            public void onRmAdReceived() {
                RMNativeAdObject ad = (RMNativeAdObject) Rm.getNativeCustom(activity.get(), mBannerResponseItem.AdSpaceId, new RmListener.Get() {

                    @Override
                    public void onRmAdFailed(String message) {
                        onAmrFail();
                    }

                    @Override
                    public void onRmAdClicked() {
                        onAmrClick();
                    }

                    @Override
                    public void onRmAdDismissed() {
                    }

                    @Override
                    public void onRmAdDisplayed() {
                    }
                });
                mAd = ad;
                onAmrReady();
            }
        });
        return true;
    }

    @Override
    protected View getBannerAdView(final WeakReference<Activity> activity) {
        // Expects the RMBannerView stored by loadBanner, while a native load leaves an
        // RMNativeAdObject in mAd instead.
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, final WeakReference<Activity> activity) {
        final RMNativeAdObject ad = (RMNativeAdObject) mAd;
        // The impression is reported each time this view is built.
        ad.reportImpression(activity.get());

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.reportClick(activity.get());
            }
        };

        // Inflated without a parent, so the caller must attach the returned view.
        View adview = inflater.inflate(binder.layoutId, null);
        adview.setOnClickListener(clickListener);
        PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconImageUrl(), binder.rounded, (ImageView) adview.findViewById(binder.iconImageId));
        // The main image URL feeds two views, the back image and the main image.
        PrinerelImageLoader.getInstance().loadAdCover(ad.getMainImageUrl(), binder.rounded, (ImageView) adview.findViewById(binder.backImageId), (ImageView) adview.findViewById(binder.mainImageId));
        // The text view is optional, but the title and call-to-action views are used without a
        // null check and must exist in the layout.
        TextView tv = (TextView) adview.findViewById(binder.textId);
        if (tv != null)
            tv.setText(ad.getDescription());
        ((TextView) adview.findViewById(binder.titleId)).setText(ad.getTitle());
        tv = ((TextView) adview.findViewById(binder.callToActionId));
        tv.setText(ad.getCallToAction());
        tv.setOnClickListener(clickListener);
        adview.setOnClickListener(clickListener);
        return adview;
    }
}

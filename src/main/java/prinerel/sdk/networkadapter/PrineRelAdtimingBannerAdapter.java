/*
 * Loads a banner or native ad from the ad network SDK for the ad space id in mBannerResponseItem
 * and passes the SDK's listener callbacks on to the base class's onAmrReady, onAmrFail and
 * onAmrClick. The loaded ad is kept in mAd in one of two shapes: the BannerAd itself, or a
 * two-element array holding the NativeAd and its AdInfo. The view getters and destroy methods cast
 * mAd to the shape their own load method stores, so getBannerAdView and destroyBanner belong after
 * loadBanner, and the native ones after loadNative.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlanex.mdt.sdk.ad.bannerad.BannerAd;
import com.norlanex.mdt.sdk.ad.bannerad.BannerAdListener;
import com.norlanex.mdt.sdk.ad.nativead.NativeAd;
import com.norlanex.mdt.sdk.ad.nativead.NativeAdListener;
import com.norlanex.mdt.sdk.ad.nativead.NativeAdView;
import com.norlanex.mdt.sdk.bean.AdInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PrineRelAdtimingBannerAdapter extends PrineRelBannerInterface {

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // The ad is built with the application-level context from PrineRel; the passed activity
        // reference is not used.
        final BannerAd ad = new BannerAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new BannerAdListener() {
            @Override
            public void onADReady() {
                // mAd is set only once the ad is ready, so destroyBanner skips the destroy call
                // while it is still null.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onADFail(String s) {
                onAmrFail();
            }

            @Override
            public void onADClick() {
                onAmrClick();
            }
        });
        ad.loadAd(PrineRel.getInstance().getContext());
        // Returns true as soon as the request starts; the result arrives later through the
        // listener.
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> activity) {
        final NativeAd ad = new NativeAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new NativeAdListener() {
            @Override
            public void onADReady(AdInfo adInfo) {
                // Layout is [NativeAd, AdInfo]; getNativeAdView reads both slots and destroyNative
                // reads slot 0.
                mAd = new Object[]{ad, adInfo};
                hasAdIcon = adInfo.getIconUrl() != null;
                // Uses the same checks getNativeAdView applies before loading images, e.g. an
                // image object whose URL is null gives hasAdImage false.
                hasAdImage = adInfo.getImg() != null && adInfo.getImg().getUrl() != null;
                onAmrReady();
            }

            @Override
            public void onADFail(String s) {
                onAmrFail();
            }

            @Override
            public void onADClick(AdInfo adInfo) {
                onAmrClick();
            }
        });
        ad.loadAd(PrineRel.getInstance().getContext());
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // The SDK's BannerAd is itself the View that is returned.
        return (BannerAd) mAd;
    }

    @Override
    public void destroyBanner() {
        if (mAd != null)
            ((BannerAd) mAd).destroy(PrineRel.getInstance().getContext());
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity, ViewGroup viewGroup) {
        // The SDK's NativeAdView wraps the inflated layout and becomes the returned view.
        NativeAdView adView = ((NativeAd) ((Object[]) mAd)[0]).getNativeAdView(PrineRel.getInstance().getContext());
        AdInfo adInfo = (AdInfo) ((Object[]) mAd)[1];

        // Not attached to viewGroup here, because the layout is added to adView below; viewGroup
        // only supplies layout parameters.
        View loadedView = inflater.inflate(binder.layoutId, viewGroup, false);

        if (adInfo.getIconUrl() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(adInfo.getIconUrl(), binder.rounded, (ImageView) loadedView.findViewById(binder.iconImageId));
        // The same cover URL is loaded into both the back and main image views.
        if (adInfo.getImg() != null && adInfo.getImg().getUrl() != null)
            PrinerelImageLoader.getInstance().loadAdCover(adInfo.getImg().getUrl(), binder.rounded, (ImageView) loadedView.findViewById(binder.backImageId), (ImageView) loadedView.findViewById(binder.mainImageId));
        TextView tv = (TextView) loadedView.findViewById(binder.titleId);
        if (tv != null) {
            tv.setText(adInfo.getTitle());
        }
        tv = (TextView) loadedView.findViewById(binder.textId);
        if (tv != null) {
            tv.setText(adInfo.getDesc());
        }
        // From here tv holds the call-to-action view, which is the view added first to the
        // clickable list below.
        tv = (TextView) loadedView.findViewById(binder.callToActionId);
        tv.setText(adInfo.getCallToActionText());
        adView.addAdView(loadedView);

        // The call-to-action and title views are registered as the clickable areas of the native
        // ad; the title only when the layout has one.
        List<View> list = new ArrayList<>();
        list.add(tv);
        if (loadedView.findViewById(binder.titleId) != null)
            list.add((TextView) loadedView.findViewById(binder.titleId));
        adView.setCallToActionViews(list);

        return adView;
    }

    @Override
    protected void destroyNative() {
        // Slot 0 of the array stored by loadNative is the NativeAd.
        if (mAd != null)
            ((NativeAd) ((Object[]) mAd)[0]).destroy(PrineRel.getInstance().getContext());
    }
}

/*
 * Loads Frecorp ads for a banner slot in two shapes: a fixed-size AdView placed in a
 * RelativeLayout container, or a native ad bound into a layout that the caller describes with a
 * view binder. Each load registers a listener that stores the loaded ad in mAd before calling
 * onAmrReady, reports errors through onAmrFail and reports clicks through onAmrClick. The get
 * methods read mAd, so they return null until a load has succeeded, and each destroy method casts
 * mAd to the type its matching load stored.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frecorp.Ad;
import com.frecorp.AdChoicesView;
import com.frecorp.AdError;
import com.frecorp.AdListener;
import com.frecorp.AdSize;
import com.frecorp.AdView;
import com.frecorp.MediaView;
import com.frecorp.NativeAd;
import com.frecorp.NativeAdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PrineRelFrecorpBannerAdapter extends PrineRelBannerInterface {
    private AdView adView;
    private RelativeLayout cnt;
    private ViewGroup.LayoutParams params;

    @Override
    public boolean loadBanner(final WeakReference<Activity> activityWeakReference) {
        adView = new AdView(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, AdSize.BANNER_320_50);
        params = new ViewGroup.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50));
        PrineRelManager.getInstance();
        // Zone size picks the format: 250 switches to a 300x250 view, 90 is refused with false so
        // no load starts, and any other value keeps the 320x50 view built above.
        if (mBannerResponseItem.ZoneSize == 250) {
            adView = new AdView(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, AdSize.BANNER_300_250);
            params = new RelativeLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250));
        } else if (mBannerResponseItem.ZoneSize == 90) {
            PrineRelLog.e("Leaderboard (90) zone is not allowed for Frecorp Banner");
            return false;
        }
        // The container uses the caller's activity, so the weak reference must still hold it at
        // this point.
        cnt = new RelativeLayout(activityWeakReference.get());
        cnt.addView(adView, params);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A null error becomes code -1 with an empty message, so the text sent is then
                // just "onError: ".
                onAmrFail(mBannerResponseItem, (adError == null ? -1 : adError.getErrorCode()), "onError: " + (adError == null ? "" : adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // mAd is set before onAmrReady so getBannerAdView can return its container.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdClicked(Ad ad) {
                onAmrClick();
            }

            @Override
            public void onAdShown(Ad ad) {

            }
        });
        // Returning true only means the request was started; readiness arrives later through
        // onAdLoaded.
        adView.loadAd();
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activityWeakReference) {
        // The AdView already sits in cnt, so the container is returned.
        return mAd != null ? cnt : null;
    }

    @Override
    protected void destroyBanner() {
        if ((Ad) mAd != null) {
            ((Ad) mAd).destroy();
        }
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activityWeakReference) {
        final NativeAd nativeAd = new NativeAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
        PrineRelManager.getInstance();
        // Native ads are refused for the 50 and 90 zone sizes, so only other sizes reach the load.
        if (mBannerResponseItem.ZoneSize == 50 || mBannerResponseItem.ZoneSize == 90) {
            return false;
        }
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                onAmrFail(mBannerResponseItem, (adError == null ? -1 : adError.getErrorCode()), "onError: " + (adError == null ? "" : adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdClicked(Ad ad) {
                onAmrClick();
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdShown(Ad ad) {

            }
        });

        nativeAd.loadAd();
        return true;
    }

    @Override
    protected View getNativeAdView(final LayoutInflater inflater, final PrineRelViewBinder binder, final WeakReference<Activity> activityWeakReference, ViewGroup parent) {
        // The layout is inflated before mAd is checked, and it is not attached to parent because
        // the third argument is false.
        View v = inflater.inflate(binder.layoutId, parent, false);
        final NativeAd nativeAd = (NativeAd) mAd;
        if (nativeAd == null) {
            PrineRelLog.e("Native ad is null");
            return null;
        }


        RelativeLayout cnt = new RelativeLayout(activityWeakReference.get());

        View mediaImage = v.findViewById(binder.mainImageId);

        // The main image slot is required because the MediaView takes its place in the layout.
        if (mediaImage == null) {
            PrineRelLog.e("Frecorp native is not allowed for custom layouts without mainImageId");
            return null;
        }

        ViewGroup.LayoutParams lp = mediaImage.getLayoutParams();
        // A missing side is filled from the other at 16:9. For example, a height of 180 px gives a
        // width of 180*16/9 = 320, and a width of 320 gives a height of 320*9/16 = 180. If both
        // sides or neither side are positive, the params stay as they are.
        if (lp.height > 0 && lp.width <= 0) {
            lp.width = ((lp.height * 16) / 9);
        } else if (!(lp.height > 0) && lp.width > 0) {
            lp.height = ((lp.width * 9) / 16);
        }

        MediaView mediaView = new MediaView(mediaImage.getContext());
        ViewGroup parentTemp = (ViewGroup) mediaImage.getParent();
        // The MediaView is inserted at the image's index with the adjusted params. The image is
        // then removed and its id given to the MediaView, so the layout keeps its order and
        // lookups by mainImageId find the media view.
        int index = ((ViewGroup) mediaImage.getParent()).indexOfChild(mediaImage);
        parentTemp.addView(mediaView, index, lp);


        ((ViewGroup) mediaImage.getParent()).removeView(mediaImage);
        mediaView.setId(binder.mainImageId);

        final TextView textViewAttribution = (TextView) v.findViewById(binder.attributionId);
        final ImageView imageViewIcon = (ImageView) v.findViewById(binder.iconImageId);
        final TextView textViewTitle = (TextView) v.findViewById(binder.titleId);
        final TextView textViewAdvertiserName = (TextView) v.findViewById(binder.textId);
        final Button button = (Button) v.findViewById(binder.callToActionId);

        AdChoicesView adChoicesView = new AdChoicesView(PrineRel.getInstance().getActivity(), nativeAd);

        if (adChoicesView != null) {
            // The AdChoices view is wrapped in its own RelativeLayout and appended as the last
            // child of the inflated root, which must therefore be a ViewGroup.
            cnt.addView(adChoicesView);
            ((ViewGroup) v).addView(cnt);
        }

        NativeAd.Image imageIcon = nativeAd.getAdIcon();
        if (imageIcon != null) {
            String url = imageIcon.getUrl();
            PrinerelImageLoader.getInstance().loadAdIcon(url, binder.rounded, (ImageView) v.findViewById(binder.iconImageId));
        }

        textViewTitle.setText(nativeAd.getAdName());
        textViewAdvertiserName.setText(nativeAd.getAdBodyText());
        textViewAttribution.setText(String.format("CampId:%s", nativeAd.getCampId()));
        button.setText(nativeAd.getAdCallToAction());
        // The text is set first, and the button is hidden only when the call to action is null or
        // empty.
        if (TextUtils.isEmpty(nativeAd.getAdCallToAction())) {
            button.setVisibility(View.GONE);
        }

        // Only the icon, media view and button are made clickable; the title and body text are
        // not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(imageViewIcon);
        clickableViews.add(mediaView);
        clickableViews.add(button);

        // Registering the view and its components with the NativeAd object
        nativeAd.registerViewForInteraction(v, mediaView, clickableViews);

        return v;
    }

    @Override
    protected void destroyNative() {
        if ((NativeAd) mAd != null) {
            ((NativeAd) mAd).destroy();
        }
    }
}

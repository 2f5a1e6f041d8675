/*
 * Loads Flurry banner and native ads into the base class's shared mAd slot and turns Flurry
 * listener callbacks into the base class's ready, click and fail notifications. For banners,
 * loadBanner builds a full-width container layout 50 dp tall; on fetch it stores the container and
 * the FlurryAdBanner together as a two-element array, which getBannerAdView and destroyBanner read
 * by index. For native ads, mAd holds the FlurryAdNative itself. getNativeAdView binds its assets
 * into an inflated layout and registers that layout as the tracking view, which destroyNative
 * later clears. The view and destroy methods cast mAd, so they depend on the matching load having
 * reached onFetched.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.lang.ref.WeakReference;

public class PrineRelFlurryBannerAdapter extends PrineRelBannerInterface {

    public PrineRelFlurryBannerAdapter(PrineRelBannerResponseItem banner) {
        super(banner);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> mActivityRef) {
        // The container is built on the application context, while the Flurry banner below is
        // given the activity from the weak reference.
        final LinearLayout layout = new LinearLayout(PrineRel.getInstance().getContext().getApplicationContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                PrineRelUtil.getDip(50)));
        layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Flurry renders into the container layout, and the ad space id comes from the response
        // item.
        final FlurryAdBanner ad = new FlurryAdBanner(mActivityRef.get(), layout,
                mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdBannerListener() {
            @Override
            public void onFetched(FlurryAdBanner flurryAdBanner) {
                // mAd is set only on a successful fetch, with the layout at index 0 and the banner
                // at index 1; getBannerAdView and destroyBanner cast by these positions, so
                // swapping the order breaks both.
                mAd = new Object[]{layout, ad};
                // Readiness is reported only after mAd is filled, so whatever reacts to it can
                // already read the view.
                onAmrReady();
            }

            @Override
            public void onRendered(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onAppExit(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onClicked(FlurryAdBanner flurryAdBanner) {
                onAmrClick();
            }

            @Override
            public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                // On error mAd is left unassigned, so nothing is kept for destroyBanner to clean
                // up.
                onAmrFail();
            }
        });
        // The fetch runs asynchronously and the outcome arrives through the listener; returning
        // true only means the request was started.
        ad.fetchAndDisplayAd();
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> mActivityRef) {
        FlurryAdNative ad = new FlurryAdNative(PrineRel.getInstance().getContext().getApplicationContext(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {
                // Unlike the banner path, mAd holds the native ad object directly, which
                // destroyNative and getNativeAdView cast back.
                mAd = flurryAdNative;
                onAmrReady();
            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                onAmrClick();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                // Tracking is cleared on failure so a failed native ad holds no view, and the ad,
                // which is not kept in mAd, is destroyed.
                flurryAdNative.removeTrackingView();
                flurryAdNative.destroy();
                onAmrFail();
            }
        });
        // The native fetch is asynchronous; true signals only that it was started.
        ad.fetchAd();
        return true;
    }

    /**
     * The tracking view set in getNativeAdView is removed before the ad is destroyed, in the same
     * order as the error path.
     */
    @Override
    protected void destroyNative() {
        ((FlurryAdNative) mAd).removeTrackingView();
        ((FlurryAdNative) mAd).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivityRef) {
        // Index 0 is the container layout that the banner was rendered into.
        return (View) ((Object[]) mAd)[0];
    }

    /**
     * Only the FlurryAdBanner at index 1 is destroyed; the container layout is not touched here.
     */
    @Override
    protected void destroyBanner() {
        ((FlurryAdBanner) ((Object[]) mAd)[1]).destroy();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder viewBinder, WeakReference<Activity> mActivityRef) {
        // Binds the fetched native assets into the caller's layout. Each asset is loaded only when
        // Flurry supplied it, so views whose asset is missing keep their layout defaults.
        FlurryAdNative ad = (FlurryAdNative) mAd;
        // Inflating with a null root leaves attaching the view to the caller.
        final View v = inflater.inflate(viewBinder.layoutId, null);

        // The secImage asset fills the icon view.
        if (ad.getAsset("secImage") != null) {
            final ImageView mainImageView = (ImageView) v.findViewById(viewBinder.iconImageId);
            ad.getAsset("secImage").loadAssetIntoView(mainImageView);
        }

        // The background image is filled from the same secImage asset as the icon, and only if the
        // layout has that view.
        ImageView bgImageView = (ImageView) v.findViewById(viewBinder.backImageId);
        if (bgImageView != null) {
            if (ad.getAsset("secImage") != null) {
                ad.getAsset("secImage").loadAssetIntoView(bgImageView);
            }
        }
        ImageView hqImageView = (ImageView) v.findViewById(viewBinder.mainImageId);
        if (hqImageView != null) {
            // The main image prefers secHqImage and falls back to secThumbnailImage. When both are
            // missing, the view is left as inflated.
            FlurryAdNativeAsset hqImage = ad.getAsset("secHqImage");
            if (hqImage != null) {
                hqImage.loadAssetIntoView(hqImageView);
            } else if (ad.getAsset("secThumbnailImage") != null) {
                ad.getAsset("secThumbnailImage").loadAssetIntoView(hqImageView);
            }
        }

        // The summary asset fills the body text and source fills the attribution, each only when
        // the layout contains that view.
        TextView bodyView = (TextView) v.findViewById(viewBinder.textId);
        if (bodyView != null) {
            if (ad.getAsset("summary") != null) {
                ad.getAsset("summary").loadAssetIntoView(bodyView);
            }
        }
        TextView attrView = (TextView) v.findViewById(viewBinder.attributionId);
        if (attrView != null) {
            if (ad.getAsset("source") != null) {
                ad.getAsset("source").loadAssetIntoView(attrView);
            }
        }
        // Headline and call-to-action go into the title and call-to-action views.
        if (ad.getAsset("headline") != null) {
            TextView titleToView = (TextView) v.findViewById(viewBinder.titleId);
            ad.getAsset("headline").loadAssetIntoView(titleToView);
        }
        if (ad.getAsset("callToAction") != null) {
            TextView ctaToView = (TextView) v.findViewById(viewBinder.callToActionId);
            ad.getAsset("callToAction").loadAssetIntoView(ctaToView);
        }
        // The whole inflated view is registered for Flurry's impression and click tracking;
        // destroyNative removes this registration.
        ad.setTrackingView(v);
        return v;
    }

    /**
     * Makes the ad_flurry container in the given view visible; viewBinder is not used.
     */
    @Override
    public void addAdChoivesView(View v, PrineRelViewBinder viewBinder) {
        ((LinearLayout) v.findViewById(R.id.ad_flurry)).setVisibility(View.VISIBLE);
    }

    /**
     * GONE hides the ad_flurry container and also frees the space it took up.
     */
    @Override
    public void removeAdChoicesView(View v) {
        ((LinearLayout) v.findViewById(R.id.ad_flurry)).setVisibility(View.GONE);
    }
}

/*
 * Loads LeadBolt native ads and renders the first one into a layout described by
 * PrineRelViewBinder. loadNative installs the global native listener, starts the request and
 * returns true right away. The outcome arrives later in onAdsLoaded, which stores the first loaded
 * ad in mAd before calling onAmrReady. getNativeAdView then binds that ad's icon, cover image,
 * texts and click area to a freshly inflated view, and destroyNative unregisters the ad from its
 * view.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdCollection;
import com.apptracker.android.nativead.ATNativeAdImageType;
import com.apptracker.android.nativead.ATNativeListener;
import com.apptracker.android.track.AppTracker;

import java.lang.ref.WeakReference;
import java.util.List;

public class PrineRelLeadboltBannerAdapter extends PrineRelBannerInterface {

    public PrineRelLeadboltBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> mActivity) {
        AppTracker.setNativeListener(new ATNativeListener() {
            public void onAdsLoaded(ATNativeAdCollection ads) {
                //Handle native ads
                List<ATNativeAd> list = ads.getAds();
                // Only the first ad is used. An empty collection or an unloaded first ad fails,
                // and any further ads are ignored.
                if (list.size() > 0 && list.get(0).isAdLoaded()) {
                    mAd = list.get(0);
                    onAmrReady();
                } else
                    onAmrFail();
            }

            public void onAdsFailed(String failureDetails) {
                onAmrFail();
            }

            public void onAdClicked(ATNativeAd ad) {
                onAmrClick();
            }
        });
        AppTracker.loadNativeAds();
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder binder, WeakReference<Activity> activity) {
        // The cast needs mAd set by a successful onAdsLoaded, so this must run only after ready
        // was reported.
        final ATNativeAd nativeAd = (ATNativeAd) mAd;

        final View view = inflater.inflate(binder.layoutId, null);
        // Unregistering first detaches the ad from any view built by an earlier call, so it stays
        // registered only to the view built here.
        nativeAd.unregisterView();

        PrinerelImageLoader.getInstance().loadAdIcon(nativeAd.getIconUrl(), binder.rounded, (ImageView) view.findViewById(binder.iconImageId));
        // The cover download is asynchronous: the view is returned before the bitmap arrives, and
        // the callback fills the image views later.
        nativeAd.downloadImage(ATNativeAdImageType.ATNativeAdImageTypeCover, new ATNativeAd.DownloadTaskListener() {
            @Override
            public void onDownloadCompleted(Bitmap bitmap) {
                // A null bitmap leaves both the background and main image views unchanged.
                if (bitmap != null) {
                    ImageView back = (ImageView) view.findViewById(binder.backImageId);
                    if (back != null)
                        back.setImageBitmap(bitmap);
                    ImageView img = (ImageView) view.findViewById(binder.mainImageId);
                    if (img != null) {
                        if (binder.rounded) {
                            img.setImageDrawable(new PrinerelImageLoader.RoundedDrawable(bitmap, 20, 20));
                        } else
                            img.setImageBitmap(bitmap);
                    }
                }
            }
        });

        // The text view is optional, but the title and call-to-action ids must exist in the layout
        // because they are used without a null check.
        TextView text = (TextView) view.findViewById(binder.textId);
        if (text != null) {
            text.setText(nativeAd.getDescription());
        }
        TextView title = (TextView) view.findViewById(binder.titleId);
        title.setText(nativeAd.getTitle());

        TextView callToAction = (TextView) view.findViewById(binder.callToActionId);
        callToAction.setText(nativeAd.getCallToAction());
        // Registration comes last, after all content is set, and makes the whole inflated view the
        // click area.
        nativeAd.registerViewForInteraction(view);

        return view;
    }

    @Override
    protected void destroyNative() {
        ((ATNativeAd) mAd).unregisterView();
    }


}

/*
 * Adapts Pubnative to the PrineRel banner interface through two separate paths. The banner path
 * loads a PubnativeFeedBanner and later returns that banner's own view. The native path sends a
 * PubnativeRequest, keeps the first returned PubnativeAdModel, and later inflates the app's
 * layout, fills it from the model and starts tracking. Both paths store their result in mAd before
 * onAmrReady, and each view getter casts mAd to the type its own load stored.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import net.pubnative.library.feed.banner.PubnativeFeedBanner;
import net.pubnative.library.request.PubnativeRequest;
import net.pubnative.library.request.model.PubnativeAdModel;

public class PrineRelPubnativeBannerAdapter extends PrineRelBannerInterface {

    public PrineRelPubnativeBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> weakActivity) {

        // Returns true as soon as the load starts; success or failure arrives later through the
        // listener.
        final PubnativeFeedBanner ad = new PubnativeFeedBanner();
        ad.setListener(new PubnativeFeedBanner.Listener() {
            @Override
            public void onPubnativeFeedBannerLoadFinish(PubnativeFeedBanner pubnativeFeedBanner) {
                PrineRelPubnativeBannerAdapter.this.mAd = ad;
                onAmrReady();
            }

            @Override
            public void onPubnativeFeedBannerLoadFailed(PubnativeFeedBanner pubnativeFeedBanner, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeFeedBannerClick(PubnativeFeedBanner pubnativeFeedBanner) {
                onAmrClick();
            }

            @Override
            public void onPubnativeFeedBannerImpressionConfirmed(PubnativeFeedBanner pubnativeFeedBanner) {

            }
        });
        // The first PUBNATIVE init id is passed with the zone's AdSpaceId.
        ad.load(weakActivity.get(), PrineRel.getInstance().getInitId("PUBNATIVE")[0], mBannerResponseItem.AdSpaceId);
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> weakActivity) {
        PubnativeRequest request = new PubnativeRequest();
        request.setParameter("apptoken", PrineRel.getInstance().getInitId("PUBNATIVE")[0]);
        request.setParameter("zoneid", mBannerResponseItem.AdSpaceId);
        // The array passed as "af" includes title, description, cta, icon and banner, which are
        // the fields getNativeAdView reads from the model.
        request.setParameterArray("af", new String[]{"title", "description", "cta","rating", "icon", "banner","vast2"});
        request.start(weakActivity.get(), new PubnativeRequest.Listener() {
            @Override
            public void onPubnativeRequestSuccess(PubnativeRequest pubnativeRequest, List<PubnativeAdModel> list) {
                // A null or empty result list counts as a failure; when several ads arrive, only
                // the first is kept.
                if (list != null && list.size() > 0) {
                    PrineRelPubnativeBannerAdapter.this.mAd = list.get(0);
                    onAmrReady();
                } else {
                    onAmrFail();
                }
            }

            @Override
            public void onPubnativeRequestFailed(PubnativeRequest pubnativeRequest, Exception e) {
                onAmrFail();
            }
        });
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> weakActivity) {
        PubnativeFeedBanner ad = (PubnativeFeedBanner) this.mAd;
        // mAd must be the PubnativeFeedBanner stored by loadBanner.
        return ad.getView();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> weakActivity) {
        PubnativeAdModel ad = (PubnativeAdModel) mAd;
        View view = inflater.inflate(binder.layoutId, null);
        // Icon and cover images load through PrinerelImageLoader, which receives both the back and
        // main image views for the cover.
        PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconUrl(), binder.rounded, (ImageView) view.findViewById(binder.iconImageId));
        PrinerelImageLoader.getInstance().loadAdCover(ad.getBannerUrl(), binder.rounded, (ImageView) view.findViewById(binder.backImageId), (ImageView) view.findViewById(binder.mainImageId));
        // The text view may be absent from the layout; the title and call-to-action views must be
        // present.
        TextView secondaryText = (TextView) view.findViewById(binder.textId);
        if (secondaryText != null) {
            secondaryText.setText(ad.getDescription());
        }
        TextView titleText = (TextView) view.findViewById(binder.titleId);
        titleText.setText(ad.getTitle());
        TextView callToAction = (TextView) view.findViewById(binder.callToActionId);
        callToAction.setText(ad.getCtaText());
        // Tracking covers the whole inflated view; only clicks are forwarded, as onAmrClick, while
        // impressions and offer opens are ignored.
        ad.startTracking(view, new PubnativeAdModel.Listener() {
            @Override
            public void onPubnativeAdModelImpression(PubnativeAdModel pubnativeAdModel, View view) {

            }

            @Override
            public void onPubnativeAdModelClick(PubnativeAdModel pubnativeAdModel, View view) {
                onAmrClick();
            }

            @Override
            public void onPubnativeAdModelOpenOffer(PubnativeAdModel pubnativeAdModel) {

            }
        });
        return view;
    }

}

/*
 * Supplies display.io in-feed banners through the shared banner contract. loadBanner first checks
 * whether the display.io Controller is initialized. If it is not, it initializes it with the first
 * DISPLAYIO init id and calls itself again from the init callback. Once initialized, a placement
 * that has an ad is bound into a new RelativeLayout, which is stored in mAd and handed back by
 * getBannerAdView.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import io.display.sdk.Controller;
import io.display.sdk.EventListener;
import io.display.sdk.Placement;

import java.lang.ref.WeakReference;

public class PrineRelDisplayIOBannerAdapter extends PrineRelBannerInterface {

    public PrineRelDisplayIOBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> activity) {
        if (Controller.getInstance().isInitialized()) {
            final Placement placement = (Placement) Controller.getInstance().placements.get(mBannerResponseItem.AdSpaceId);
            // A placement without an ad reports failure at once; no new ad request is made here.
            if (placement.hasAd()) {
                RelativeLayout adContainer = new RelativeLayout(PrineRel.getInstance().getContext());
                // The container fills the width, with its height converted from the item's zone
                // size by PrineRelUtil.getDip.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(mBannerResponseItem.ZoneSize));
                adContainer.setLayoutParams(layoutParams);
                Controller.getInstance().getInfeedAdContainer(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId).bindTo(adContainer);
                mAd = adContainer;
                onAmrReady();
            } else {
                onAmrFail();
            }
        } else {
            Controller.getInstance().init(PrineRel.getInstance().getContext(), PrineRel.getInstance().getInitId("DISPLAYIO")[0]);
            Controller.getInstance().setEventListener(new EventListener() {
                @Override
                public void onInit() {
                    // The listener is cleared before the retry, which then takes the initialized
                    // branch.
                    Controller.getInstance().setEventListener(null);
                    loadBanner(activity);
                }

                @Override
                public void onInitError(String s) {
                    Controller.getInstance().setEventListener(null);
                    onAmrFail();
                }
            });
        }
        // True is returned in every branch, even while initialization is still pending and the
        // result arrives later through onAmrReady or onAmrFail.
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns the container stored by loadBanner; before a successful load this is whatever
        // mAd held before.
        return (RelativeLayout) mAd;
    }


}

/*
 * Adapts the com.millennialmedia InlineAd and NativeAd SDKs to the PrineRel banner interface.
 * loadBanner and loadNative each start a request; on success they store the result in mAd and then
 * call onAmrReady, and failures or setup exceptions call onAmrFail. The shape of mAd depends on
 * the path: the banner path stores a two-element array of the InlineAd and its layout, while the
 * native path stores the NativeAd itself. The destroy methods and view getters cast mAd back to
 * the matching shape, so each must follow a successful load of its own kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.NativeAd;

import java.lang.ref.WeakReference;

public class PrineRelNexageBannerAdapter extends PrineRelBannerInterface {

    public PrineRelNexageBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    /**
     * Returns true once the request is sent and false if setup threw; the actual outcome arrives
     * later through the listener.
     */
    @Override
    public boolean loadBanner(final WeakReference<Activity> weakActivity) {
        // check banner size for configuration
        InlineAd.AdSize adSize = InlineAd.AdSize.BANNER;
        // ZoneSize picks the SDK size: 90 gives SMART_BANNER, 250 gives MEDIUM_RECTANGLE, and any
        // other value stays BANNER.
        if (mBannerResponseItem.ZoneSize == 90)
            adSize = InlineAd.AdSize.SMART_BANNER;
        else if (mBannerResponseItem.ZoneSize == 250) {
            adSize = InlineAd.AdSize.MEDIUM_RECTANGLE;
        }
        try {
            // The container size is chosen apart from adSize: ZoneSize 250 gives 300 by 250, and
            // every other value, including 90, gives 320 by 50, converted to pixels by
            // PrineRelUtil.getDip.
            int width = mBannerResponseItem.ZoneSize == 250 ? 300 : 320;
            int height = mBannerResponseItem.ZoneSize == 250 ? 250 : 50;
            final LinearLayout layout = new LinearLayout(weakActivity.get());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(PrineRelUtil.getDip(width), PrineRelUtil.getDip(height));
            layout.setLayoutParams(linearLayoutParams);
            layout.setGravity(Gravity.CENTER);
            // for hiding ad if not loaded
            final RelativeLayout wrapper = new RelativeLayout(weakActivity.get());
            wrapper.setVisibility(View.GONE);
            // The ad layout sits in a hidden wrapper on the window's decor view. This gives it a
            // parent while loading without showing it; the wrapper leaves the decor view when the
            // request ends.
            wrapper.addView(layout);
            ((ViewGroup) (weakActivity.get().getWindow().getDecorView())).addView(wrapper);
            // The InlineAd is bound to this layout, so it renders into the same view that
            // getBannerAdView later returns.
            final InlineAd ad = InlineAd.createInstance(mBannerResponseItem.AdSpaceId, layout);
            ad.setListener(new InlineAd.InlineListener() {
                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // mAd holds the ad at index 0 and its layout at index 1; destroyBanner and
                    // getBannerAdView read these positions.
                    PrineRelNexageBannerAdapter.this.mAd = new Object[]{inlineAd, layout};
                    ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                    onAmrReady();
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
                    ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                    onAmrFail();
                }

                @Override
                public void onClicked(InlineAd inlineAd) {
                    onAmrClick();
                }

                @Override
                public void onResize(InlineAd inlineAd, int width, int height) {
                }

                @Override
                public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
                }

                @Override
                public void onExpanded(InlineAd inlineAd) {
                }

                @Override
                public void onCollapsed(InlineAd inlineAd) {
                }

                @Override
                public void onAdLeftApplication(InlineAd inlineAd) {
                }
            });
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(adSize);
            ad.setRefreshInterval(0);
            ad.request(inlineAdMetadata);
        } catch (Exception e) {
            // A cleared weak reference also ends here, because dereferencing the null activity
            // throws; the load is reported as failed and false is returned.
            e.printStackTrace();
            onAmrFail();
            return false;
        }
        return true;
    }

    /**
     * Native requests use the placement type "inline" and the keyword "android"; the returned
     * boolean only says whether the request was started.
     */
    @Override
    protected boolean loadNative(final WeakReference<Activity> weakActivity) {

        try {
            final NativeAd ad = NativeAd.createInstance(mBannerResponseItem.AdSpaceId, "inline");
            ad.setListener(new NativeAd.NativeListener() {
                @Override
                public void onLoaded(NativeAd nativeAd) {
                    PrineRelNexageBannerAdapter.this.mAd = nativeAd;
                    onAmrReady();
                }

                @Override
                public void onLoadFailed(NativeAd nativeAd, NativeAd.NativeErrorStatus nativeErrorStatus) {
                    onAmrFail();
                }

                @Override
                public void onClicked(NativeAd nativeAd, NativeAd.ComponentName componentName, int i) {
                    onAmrClick();
                }

                @Override
                public void onAdLeftApplication(NativeAd nativeAd) {
                }

                @Override
                public void onExpired(NativeAd nativeAd) {
                    // An expired native ad is reported through onAmrFail, the same as a failed
                    // load.
                    onAmrFail();
                }
            });
            // Start the request
            NativeAd.NativeAdMetadata metadata = (NativeAd.NativeAdMetadata) new NativeAd.NativeAdMetadata().setKeywords("android");
            ad.load(weakActivity.get(), metadata);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }
        return true;
    }

    @Override
    protected void destroyBanner() {
        // Only the InlineAd at index 0 of the array stored by a successful loadBanner is
        // destroyed.
        Object[] objectHolder = (Object[]) mAd;
        ((InlineAd) objectHolder[0]).destroy();
    }

    @Override
    protected void destroyNative() {
        ((NativeAd) mAd).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> weakActivity) {
        Object[] objectHolder = (Object[]) mAd;
        // Returns the LinearLayout the InlineAd rendered into, not the ad object.
        return (View) objectHolder[1];
    }

    /**
     * Instead of filling the views itself, it tags each bound view with a component name and
     * index, lets NativeAd.updateLayout populate them by those tags, and then fires the
     * impression.
     */
    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> weakActivity) {
        NativeAd ad = (NativeAd) mAd;
        View view = inflater.inflate(binder.layoutId, null);
        // The icon, call-to-action and title views must exist in the layout; the text and
        // attribution views are tagged only if present.
        view.findViewById(binder.iconImageId).setTag("iconImage_1");
        view.findViewById(binder.callToActionId).setTag("callToAction_1");
        view.findViewById(binder.titleId).setTag("title_1");
        if (view.findViewById(binder.textId) != null)
            view.findViewById(binder.textId).setTag("body_1");
        if (view.findViewById(binder.attributionId) != null)
            view.findViewById(binder.attributionId).setTag("disclaimer_1");
        // The main and back images share the mainImage tag. With both present they become
        // mainImage_1 and mainImage_2; with only the back image it becomes mainImage_1.
        int index = 1;
        if (view.findViewById(binder.mainImageId) != null)
            view.findViewById(binder.mainImageId).setTag("mainImage_" + index++);
        if (view.findViewById(binder.backImageId) != null)
            view.findViewById(binder.backImageId).setTag("mainImage_" + index);
        try {
            ad.updateLayout(view);
            ad.fireImpression();
        } catch (Exception e) {
            // If updating or firing the impression throws, the method reports a failure and
            // returns null instead of a partly filled view.
            e.printStackTrace();
            view = null;
            onAmrFail();
        }
        return view;
    }
}

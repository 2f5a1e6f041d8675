/*
 * Adapts the InMobi SDK to the banner-interface contract for two formats: a plain banner, and a
 * native ad filled into the caller's layout. Each load method parses the response item's AdSpaceId
 * as a long placement id, starts an asynchronous SDK load and returns true at once. The SDK
 * listener later stores the loaded object in mAd and reports back through onAmrReady, onAmrFail or
 * onAmrClick. getBannerAdView, getNativeAdView and the pause and resume hooks read mAd, so they
 * depend on a successful load. While a native ad loads, it is registered with PrineRelManager's
 * dummy-reference set, and either load callback removes it again.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Banner and native adapter whose loaded ad object lives in the inherited mAd field and whose
 * results reach the base class through the onAmr callbacks.
 */
public class PrineRelInmobiBannerAdapter extends PrineRelBannerInterface {

    public PrineRelInmobiBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    /**
     * Holds the native ad passed to setDummyReference so that removeFromDummyReference can later
     * take the same object out of the manager; only the native path sets it.
     */
    private Object referenceToKeep;

    /**
     * Returns false and reports a failure right away when AdSpaceId does not parse as a long, for
     * example "abc" or null; otherwise it returns true before the load ends, and the outcome
     * arrives through the listener.
     */
    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        long placeId = 0;
        try {
            placeId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }

        final InMobiBanner.BannerAdListener bannerListener;
        // With ZoneSize 250 the banner is sized 300 by 250, and any other ZoneSize gives 320 by
        // 50, with each value passed through PrineRelUtil.getDip.
        final ViewGroup.LayoutParams layoutParams;

        // 250 is the MREC zone size
        if (mBannerResponseItem.ZoneSize == 250)
            layoutParams = new RelativeLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250));
        else
            layoutParams = new ViewGroup.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50));

        // activity.get() is dereferenced several times without a null check, so the activity must
        // still be alive when loadBanner runs.
        final InMobiBanner ad = new InMobiBanner(activity.get(), placeId);

        // While it loads, the banner sits in a wrapper added to the window's decor view, so it is
        // attached to the activity's window; both load callbacks detach the wrapper again.
        RelativeLayout wrapper = new RelativeLayout(activity.get());
        wrapper.addView(ad, layoutParams);

        ViewGroup activityRootView = (ViewGroup) activity.get().getWindow().getDecorView();
        activityRootView.addView(wrapper);

        bannerListener = new InMobiBanner.BannerAdListener() {

            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                // After a load the wrapper is hidden and leaves the decor view; getBannerAdView
                // returns the banner itself, not the wrapper.
                wrapper.setVisibility(View.GONE);
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                // mAd keeps the InMobiBanner itself, which getBannerAdView later casts to View.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdLoadFailed(
                    InMobiBanner inMobiBanner,
                    InMobiAdRequestStatus inMobiAdRequestStatus) {
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
                // On failure the wrapper is detached but mAd is left as it was.
                onAmrFail();
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map map) {
                // Any interaction on the banner is reported to the base class as a click.
                onAmrClick();
            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdRewardActionCompleted(
                    InMobiBanner inMobiBanner,
                    Map map) {
                // Callback when an action on an ad rewards a user.
            }
        };

        ad.setListener(bannerListener);

        // With auto-refresh off, each loadBanner call yields one ad, and a new ad needs a new
        // call.
        ad.setEnableAutoRefresh(false);
        ad.disableHardwareAcceleration();

        // Loading the Ad.
        ad.load();

        // True means only that the request was started.
        return true;
    }

    /**
     * Parses the id the same way as loadBanner; on success mAd holds the InMobiNative, which
     * getNativeAdView and the native lifecycle hooks cast back.
     */
    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        long placeId = 0;
        try {
            placeId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }

        InMobiNative.NativeAdListener listener = new InMobiNative.NativeAdListener() {

            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                // The dummy reference is dropped before the result is reported, in both the
                // success and the failure path.
                removeFromDummyReference();
                mAd = inMobiNative;
                onAmrReady();
            }

            @Override
            public void onAdLoadFailed(
                    InMobiNative inMobiNative,
                    InMobiAdRequestStatus inMobiAdRequestStatus) {
                removeFromDummyReference();
                onAmrFail();
            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                // Native clicks reach the base class here; clicks from the bound views also end up
                // in this callback through reportAdClickAndOpenLandingPage.
                onAmrClick();
            }

            @Override
            public void onMediaPlaybackComplete(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {

            }
        };

        // The listener is passed to the constructor, so there is no separate setListener step as
        // on the banner path.
        InMobiNative nativeAd = new InMobiNative(activity.get(), placeId, listener);
        // The ad is registered before load() so that the manager holds it until one of the two
        // load callbacks removes it.
        setDummyReference(nativeAd);
        nativeAd.load();

        return true;
    }

    /**
     * Stores ref locally and in the manager; a second call overwrites the field, so only the
     * latest object can later be removed through removeFromDummyReference.
     */
    private void setDummyReference(Object ref) {
        referenceToKeep = ref;
        PrineRelManager.getInstance().addToDummyReference(ref);
    }

    /**
     * Does nothing if setDummyReference was never called.
     */
    private void removeFromDummyReference() {
        if (referenceToKeep != null) {
            PrineRelManager.getInstance().removeFromDummyReference(referenceToKeep);
        }
    }

    @Override
    protected void destroyNative() {
        ((InMobiNative) mAd).pause();
    }

    /**
     * The cast requires mAd to be an InMobiNative from loadNative; a banner in mAd would throw
     * ClassCastException.
     */
    @Override
    protected void resumeNative() {
        ((InMobiNative) mAd).resume();
    }

    @Override
    protected void pauseNative() {
        ((InMobiNative) mAd).pause();
    }

    /**
     * Returns the InMobiBanner stored by onAdLoadSucceeded, so it is only meaningful after a
     * successful loadBanner.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {

        // The layout is inflated without a parent, so its root layout params take effect only when
        // it is added to the container below.
        View nativeAdView = inflater.inflate(binder.layoutId, null);
        final InMobiNative ad = (InMobiNative) mAd;

        // Any missing JSON field or view id is caught here; it reports a failure and returns null
        // instead of a half-bound view.
        try {
            JSONObject content = ad.getCustomAdContent();

            // The icon is required because getJSONObject throws when it is absent, which the catch
            // turns into a failure; screenshots are optional through optJSONObject.
            JSONObject icon = content.getJSONObject("icon");
            PrinerelImageLoader.getInstance().loadAdIcon(icon.getString("url"), binder.rounded, (ImageView) nativeAdView.findViewById(binder.iconImageId));
            if (content.optJSONObject("screenshots") != null) {
                JSONObject screenshots = content.optJSONObject("screenshots");
                PrinerelImageLoader.getInstance().loadAdCover(screenshots.getString("url"), binder.rounded,
                        (ImageView) nativeAdView.findViewById(binder.backImageId),
                        (ImageView) nativeAdView.findViewById(binder.mainImageId));
            }

            // The description view may be missing from the layout, but the title and
            // call-to-action views are not null-checked, so a layout that lacks them throws and is
            // reported as a failure.
            TextView text = (TextView) nativeAdView.findViewById(binder.textId);
            if (text != null)
                text.setText(ad.getAdDescription());

            ((TextView) nativeAdView.findViewById(binder.titleId)).setText(ad.getAdTitle());

            // The button and the whole ad view share one listener that hands the click to the SDK,
            // which reports it and opens the landing page.
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ad.reportAdClickAndOpenLandingPage();
                }
            };

            Button callToActionButton = (Button) nativeAdView.findViewById(binder.callToActionId);
            callToActionButton.setText(ad.getAdCtaText());
            callToActionButton.setOnClickListener(clickListener);

            nativeAdView.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return null;
        }

        // The container fills its parent's width, and its height is ZoneSize passed through
        // getDip; for example, ZoneSize 250 gives getDip(250).
        RelativeLayout parent = new RelativeLayout(activity.get());
        parent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(mBannerResponseItem.ZoneSize)));
        // The SDK's primary media view is built at the full screen width in pixels and added
        // before nativeAdView, so the bound views draw on top of it in the RelativeLayout.
        View view = ad.getPrimaryViewOfWidth(activity.get(), nativeAdView, (ViewGroup) nativeAdView,
                activity.get().getResources().getDisplayMetrics().widthPixels);
        parent.addView(view);
        parent.addView(nativeAdView);

        return parent;
    }
}

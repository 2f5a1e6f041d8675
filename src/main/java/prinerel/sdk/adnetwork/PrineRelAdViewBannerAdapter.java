/*
 * Adapts one ad network's banner and native ads to the PrineRel banner base class. loadBanner and
 * loadNative each create a network manager with the first "ADVIEW" init id and return at once.
 * Results arrive later through listener callbacks, which either store the loaded object in the
 * inherited mAd and call onAmrReady, or call onAmrFail. getBannerAdView and getNativeAdView read
 * mAd, so they depend on that ready callback having run. The destroy, pause, resume and ad-choices
 * hooks do nothing here.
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

import com.json.custom.util.sub.loader.AdViewBannerManager;
import com.json.custom.util.sub.loader.AdViewNativeManager;
import com.json.custom.util.sub.loader.loaderInterface.AdViewBannerListener;
import com.json.custom.util.sub.loader.loaderInterface.AdViewNativeListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrineRelAdViewBannerAdapter extends PrineRelBannerInterface {

    private String initId;
    /**
     * Kept in a field because getNativeAdView's click handler and impression report go through the
     * same manager that loaded the ad. Only loadNative sets it.
     */
    private AdViewNativeManager adViewNative;

    public PrineRelAdViewBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
        // Only element 0 of the returned array is used, and it is passed to every manager this
        // class creates.
        initId = PrineRel.getInstance().getInitId("ADVIEW")[0];
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> mActivity) {

        final AdViewBannerManager adViewBIDView = new AdViewBannerManager(mActivity.get(), initId, AdViewBannerManager.BANNER_SMART, false);
        adViewBIDView.setShowCloseBtn(false);
        adViewBIDView.setOpenAnim(true);

        adViewBIDView.setOnAdViewListener(new AdViewBannerListener() {

            @Override
            public void onAdFailedReceived(String s) {
                onAmrFail();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {
                onAmrClick();
            }

            @Override
            public void onAdDisplayed() {

            }

            @Override
            public void onAdReceived() {
                // The banner manager itself becomes mAd, and getBannerAdView later returns
                // whatever is stored here, cast to View.
                mAd = adViewBIDView;
                onAmrReady();
            }
        });

        // True means the request was started, not that an ad is ready; readiness is signalled only
        // through onAmrReady.
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> mActivity) {
        adViewNative = new AdViewNativeManager(mActivity.get(), initId, mBannerResponseItem.AdSpaceId, new AdViewNativeListener() {
            @Override
            public void onNativeAdReceived(List list) {
                // A null or empty list counts as failure. Otherwise only the first ad is kept, so
                // a list of three yields one ad and the other two are dropped.
                if (list == null || list.isEmpty())
                    onAmrFail();
                else {
                    mAd = list.get(0);
                    onAmrReady();
                }
            }

            @Override
            public void onNativeAdReceiveFailed(String s) {
                onAmrFail();
            }

            @Override
            public void onDownloadStatusChange(int i) {

            }
        });
        adViewNative.requestAd();

        return true;
    }

    @Override
    public void destroyBanner() {
    }

    @Override
    protected void destroyNative() {
    }

    @Override
    protected void resumeBanner() {

    }

    @Override
    protected void pauseBanner() {
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivity) {
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> mActivity) {
        // mAd must be the map that loadNative stored. The keys read below are logo, images,
        // description, title and adId.
        final HashMap<String, Object> ad = (HashMap<String, Object>) mAd;

        View v = inflater.inflate(binder.layoutId, null);

        // Logo and images are parsed in separate try blocks, so malformed JSON in one still lets
        // the other and the text fields after them be filled. Errors are only printed.
        try {
            if (ad.containsKey("logo")) {
                String logo = (String) ad.get("logo");
                // The logo value is a JSON object string, and an icon is loaded only when that
                // object has a url key.
                JSONObject logoJson = new JSONObject(logo);
                if (logoJson.has("url")) {
                    PrinerelImageLoader.getInstance().loadAdIcon(logoJson.getString("url"), binder.rounded, ((ImageView) v.findViewById(binder.iconImageId)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (ad.containsKey("images")) {
                String images = (String) ad.get("images");
                JSONArray imageArray = new JSONArray(images);
                // Only the first entry of the images array is used as the cover, and it is loaded
                // into both the back and main image views. An empty array loads nothing.
                if (imageArray != null && imageArray.length() > 0) {
                    JSONObject cover = (JSONObject) imageArray.get(0);
                    if (cover.has("url")) {
                        PrinerelImageLoader.getInstance().loadAdCover(cover.getString("url"), binder.rounded, ((ImageView) v.findViewById(binder.backImageId)), (ImageView) v.findViewById(binder.mainImageId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView text = v.findViewById(binder.textId);
        // The description is skipped if either the layout has no such text view or the map has no
        // description.
        if (text != null && ad.containsKey("description")) {
            text.setText((String) ad.get("description"));
        }

        if (ad.containsKey("title")) {
            // Unlike the description, the title and call-to-action views are used without a null
            // check, so the binder's layout must contain them.
            TextView title = v.findViewById(binder.titleId);
            title.setText((String) ad.get("title"));
        }

        TextView callToAction = v.findViewById(binder.callToActionId);
        callToAction.setText("GO");

        // One listener serves both the call-to-action and the whole root view. A tap anywhere
        // reports the click to the base class and to the network, using the ad's adId.
        View.OnClickListener clk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAmrClick();
                adViewNative.reportClick((String) ad.get("adId"));
            }
        };

        callToAction.setOnClickListener(clk);
        v.setOnClickListener(clk);

        // An impression is reported each time a view is built, before that view is returned.
        adViewNative.reportImpression((String) ad.get("adId"));

        return v;
    }

    @Override
    public void addAdChoivesView(View mContainer, PrineRelViewBinder native_binder) {

    }

    @Override
    public void removeAdChoicesView(View mContainer) {

    }
}

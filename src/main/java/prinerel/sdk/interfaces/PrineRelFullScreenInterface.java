package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRelZone;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * One network's full-screen ad for one zone item: the zone loads and shows it through the load and
 * show methods of its type, and the adapter reports back through the onAmr callbacks.
 */
public abstract class PrineRelFullScreenInterface {
    /**
     * These strings are the zone types passed to load and used in singleton keys.
     */
    public static final String TYPE_INTERSTITIAL = "fullscreen_banner";
    public static final String TYPE_VIDEO = "fullscreen_video";
    public static final String TYPE_OFFERWALL = "offerwall";

    public PrineRelBannerResponseItem mBannerResponseItem;
    protected WeakReference<Activity> mActivity;
    protected Object mAd1;
    protected Object mAd2;

    /** The network holds one loaded ad at a time: per type, or across both types, or per ad space id. */
    protected boolean isSingleton;
    protected boolean isSingletonForIntAndRewardedBoth;
    protected boolean isSingletonForPlacement;

    private PrineRelZone mZone;
    private String mType;

    public PrineRelFullScreenInterface() {
    }

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem response) {
        mBannerResponseItem = response;
    }

    /** Whether a loaded ad may stay ready for a later load of its zone instead of being loaded anew. */
    public boolean isSafeForCache() {
        return true;
    }

    /**
     * The default fails through the zone, so a network that lacks a type ends that item's turn
     * rather than leaving it waiting.
     */
    protected void loadInterstitial() {
        onAmrFail(mBannerResponseItem, "interstitial not served");
    }

    protected void loadVideo() {
        onAmrFail(mBannerResponseItem, "video not served");
    }

    protected void loadOfferwall() {
        onAmrFail(mBannerResponseItem, "offerwall not served");
    }

    protected void showInterstitial() {
        onAmrFailToShow();
    }

    protected void showVideo() {
        onAmrFailToShow();
    }

    protected void showOfferwall() {
        onAmrFailToShow();
    }

    protected void destroyInterstitial() {
    }

    protected void destroyVideo() {
    }

    public void load(PrineRelZone zone, String type, Activity activity) {
        mZone = zone;
        mType = type;
        // Held weakly, so a loaded ad doesn't keep a finished activity in memory.
        mActivity = new WeakReference<>(activity);
        // Any type other than video or offerwall loads as an interstitial.
        if (TYPE_VIDEO.equals(type)) {
            loadVideo();
        } else if (TYPE_OFFERWALL.equals(type)) {
            loadOfferwall();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Dispatches on the type of the last load; before any load it falls to showInterstitial.
     */
    public void show() {
        if (TYPE_VIDEO.equals(mType)) {
            showVideo();
        } else if (TYPE_OFFERWALL.equals(mType)) {
            showOfferwall();
        } else {
            showInterstitial();
        }
    }

    /**
     * Offerwalls have no destroy step; an unknown type destroys nothing.
     */
    public void destroy() {
        if (TYPE_VIDEO.equals(mType)) {
            destroyVideo();
        } else if (TYPE_INTERSTITIAL.equals(mType)) {
            destroyInterstitial();
        }
    }

    /** The key under which a singleton network holds its one ad of the type, or null when it isn't a singleton. */
    public String getSingletonKey(String type) {
        if (!isSingleton) {
            return null;
        }
        // With network "net", ad space "7" and type "offerwall": "net/offerwall" by default,
        // "net/offerwall/7" per placement, "net" or "net/7" across both types.
        return mBannerResponseItem.Network + (isSingletonForIntAndRewardedBoth ? "" : "/" + type)
                + (isSingletonForPlacement ? "/" + mBannerResponseItem.AdSpaceId : "");
    }

    /**
     * Every callback goes to the zone given to load, so load must run first.
     */
    public void onAmrReady() {
        mZone.onReady(this);
    }

    public void onAmrFail() {
        onAmrFail(mBannerResponseItem, "");
    }

    public void onAmrFail(PrineRelBannerResponseItem item, String message) {
        // -1 stands for no network error code.
        onAmrFail(item, -1, message);
    }

    public void onAmrFail(PrineRelBannerResponseItem item, int errorCode, String message) {
        // The zone gets code and message joined: -1 with "no fill" gives "-1 no fill".
        mZone.onFail(this, errorCode + " " + message);
    }

    public void onAmrFailToShow() {
        onAmrFailToShow(mBannerResponseItem, "");
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, String message) {
        onAmrFailToShow(item, -1, message);
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, int errorCode, String message) {
        mZone.onFailToShow(this, errorCode + " " + message);
    }

    public void onAmrClick() {
        mZone.onClick(this);
    }

    public void onAmrDismiss() {
        mZone.onDismiss(this);
    }

    public void onAmrComplete() {
        mZone.onComplete(this);
    }
}

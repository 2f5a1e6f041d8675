package prinerel.sdk.base;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A full-screen zone (interstitial, rewarded video or offerwall): loading tries its items in
 * waterfall order until one network is ready, and that one serves the show. Every event reaches
 * the zone's listener.
 */
public class PrineRelZone {
    /** onFail's code when every item of the zone failed. */
    public static final int ERROR_NO_FILL = 3;

    private final String mId;
    private final String mType;
    private final List<PrineRelBannerResponseItem> mItems;
    /**
     * Replaced by each load and show, so later events go to the newest listener.
     */
    private PrineRelAdListener mListener;
    /**
     * Non-null from the start of a load until release. With mReady false it is loading; with
     * mShowing true it is showing.
     */
    private PrineRelFullScreenInterface mAdapter;
    /**
     * Index of mAdapter's item in mItems. A load failure resumes the waterfall after it.
     */
    private int mItemIndex;
    private boolean mReady;
    private boolean mShowing;

    public PrineRelZone(String id, String type, List<PrineRelBannerResponseItem> items) {
        mId = id;
        mType = type;
        mItems = items;
    }

    public String getId() {
        return mId;
    }

    /**
     * Loads the zone, unless it is loading or showing already. A ready ad stays when its adapter is
     * safe for cache; otherwise it is dropped and the waterfall runs again.
     */
    public void load(PrineRelAdListener listener) {
        mListener = listener;
        // A load or show already in progress is left alone; only the listener was swapped.
        if (mShowing || (mAdapter != null && !mReady)) {
            return;
        }
        if (mReady) {
            if (mAdapter.isSafeForCache()) {
                // Reported again so the new listener hears that the ad is ready.
                listener.onReady(mAdapter.mBannerResponseItem.Network, mItemIndex);
                return;
            }
            // Destroyed and its singleton freed before the waterfall restarts from the first item.
            release(true);
        }
        loadItem(0);
    }

    public boolean isLoaded() {
        return mReady;
    }

    /** Shows the ready ad; the listener hears a failure to show when none is ready, even before any load. */
    public void show(PrineRelAdListener listener) {
        mListener = listener;
        show();
    }

    public void show() {
        if (!mReady) {
            mListener.onFailToShow(null, "not loaded");
            return;
        }
        PrineRelFullScreenInterface adapter = mAdapter;
        // Cleared before the show so a second show can't reuse the same ad.
        mReady = false;
        mShowing = true;
        adapter.show();
        // show may fail or dismiss at once, releasing the adapter. onShown goes out only if this
        // ad is still the one showing.
        if (adapter == mAdapter && mShowing) {
            mListener.onShown(adapter.mBannerResponseItem.Network);
        }
    }

    /**
     * Asks each network of the zone that keeps offerwall credits to hand them to the listener. A
     * network keeps one offerwall listener, which the spend replaces: while the zone holds an ad
     * (loading, ready or showing) the spend is left out, so that the ad's close still reaches it.
     */
    public void spendVirtualCurrency(PrineRelVirtualCurrencyListener listener) {
        if (mAdapter != null) {
            return;
        }
        // A network may serve several items; each network is asked once, in waterfall order.
        Set<String> networks = new LinkedHashSet<>();
        for (PrineRelBannerResponseItem item : mItems) {
            networks.add(item.Network);
        }
        for (String network : networks) {
            PrineRelAdNetworkInitInterface initAdapter = PrineRelAdNetworkManager.getInstance().getInitAdapter(network);
            if (initAdapter instanceof PrineRelOfferwallSpendInterface) {
                ((PrineRelOfferwallSpendInterface) initAdapter).spendVirtualCurrency(listener);
            }
        }
    }

    /**
     * Starts the first item from index on whose network has an adapter for the zone's type and
     * whose singleton isn't held by another ad; when none is left the zone failed.
     */
    private void loadItem(int index) {
        PrineRelAdNetworkManager manager = PrineRelAdNetworkManager.getInstance();
        for (; index < mItems.size(); index++) {
            PrineRelBannerResponseItem item = mItems.get(index);
            PrineRelAdNetworkInitInterface initAdapter = manager.getInitAdapter(item.Network);
            // A network without an init adapter is still tried. Only one that says it can't serve
            // this type is skipped.
            if (initAdapter != null && !initAdapter.supportsAdType(mType)) {
                continue;
            }
            PrineRelFullScreenInterface adapter = manager.createFullScreenAdapter(item);
            if (adapter == null) {
                continue;
            }
            // Another ad holds this network's singleton, so the next item is tried.
            if (!manager.holdSingleton(adapter, mType)) {
                continue;
            }
            mAdapter = adapter;
            mItemIndex = index;
            // mAdapter and mItemIndex are set before load, so callbacks from a load that answers
            // at once match mAdapter.
            adapter.load(this, mType, PrineRel.getInstance().getActivity());
            return;
        }
        // e.g. a zone with 3 items that are all skipped or failed ends with onFail(ERROR_NO_FILL),
        // that is 3.
        mAdapter = null;
        mListener.onFail(ERROR_NO_FILL);
    }

    /** Lets go of the current adapter; one that had an ad ready is destroyed. */
    private void release(boolean destroy) {
        PrineRelFullScreenInterface adapter = mAdapter;
        mAdapter = null;
        mReady = false;
        mShowing = false;
        // releaseSingleton frees only a hold this adapter has.
        PrineRelAdNetworkManager.getInstance().releaseSingleton(adapter, mType);
        if (destroy) {
            adapter.destroy();
        }
    }

    public void onReady(PrineRelFullScreenInterface adapter) {
        // Ignores callbacks from an adapter the zone has let go. A repeat ready for an ad already
        // ready or showing is ignored too.
        if (adapter == mAdapter && !mShowing && !mReady) {
            mReady = true;
            mListener.onReady(adapter.mBannerResponseItem.Network, mItemIndex);
        }
    }

    /** A failure while loading hands on to the next item; one while showing is a failure to show. */
    public void onFail(PrineRelFullScreenInterface adapter, String message) {
        if (adapter != mAdapter) {
            return;
        }
        if (mShowing) {
            onFailToShow(adapter, message);
            return;
        }
        PrineRelLog.log("Zone " + mId + ": " + adapter.mBannerResponseItem.Network + " failed " + message);
        // An ad that was ready and then failed is destroyed. One still loading is only dropped.
        release(mReady);
        // e.g. item 0 fails, so item 1 is tried. When the last item fails, the zone ends with
        // onFail(ERROR_NO_FILL).
        loadItem(mItemIndex + 1);
    }

    public void onFailToShow(PrineRelFullScreenInterface adapter, String message) {
        if (adapter == mAdapter) {
            // Released before the listener hears it, so a load from the callback starts clean.
            release(true);
            mListener.onFailToShow(adapter.mBannerResponseItem.Network, message);
        }
    }

    public void onClick(PrineRelFullScreenInterface adapter) {
        if (adapter == mAdapter) {
            mListener.onClicked(adapter.mBannerResponseItem.Network);
        }
    }

    public void onComplete(PrineRelFullScreenInterface adapter) {
        if (adapter == mAdapter) {
            mListener.onComplete(adapter.mBannerResponseItem.Network);
        }
    }

    public void onDismiss(PrineRelFullScreenInterface adapter) {
        if (adapter == mAdapter) {
            // Released before the listener hears it. The network name comes from the adapter
            // argument, since mAdapter is null by then.
            release(true);
            mListener.onDismiss(adapter.mBannerResponseItem.Network);
        }
    }
}

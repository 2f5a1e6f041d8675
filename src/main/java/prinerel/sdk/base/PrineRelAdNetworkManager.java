package prinerel.sdk.base;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds each network's adapters by its key ("MOPUB" is served by PrineRelMopubInitAdapter and
 * PrineRelMopubFullScreenAdapter), keeps the one init adapter of each network and the adapter
 * that holds each singleton network's ad.
 */
public class PrineRelAdNetworkManager {
    private static final PrineRelAdNetworkManager instance = new PrineRelAdNetworkManager();
    /**
     * Searched in this order; the first package that has the class wins.
     */
    private static final String[] ADAPTER_PACKAGES = {"prinerel.sdk.networkadapter.", "prinerel.sdk.adnetwork."};

    private final Map<String, PrineRelAdNetworkInitInterface> initAdapters = new HashMap<>();
    private final Map<String, PrineRelFullScreenInterface> singletons = new HashMap<>();

    public static PrineRelAdNetworkManager getInstance() {
        return instance;
    }

    /** Forgets the networks of an earlier start. */
    synchronized void reset() {
        // Held singletons are dropped too, so ads of the earlier start no longer block new ones.
        initAdapters.clear();
        singletons.clear();
    }

    /**
     * The network's init adapter, initialized on first use with the network's init ids, or null
     * when the network has none.
     */
    public synchronized PrineRelAdNetworkInitInterface getInitAdapter(String network) {
        // initializeOnce is called on every lookup, not only the first.
        PrineRelAdNetworkInitInterface adapter = createInitAdapter(network);
        if (adapter != null) {
            adapter.initializeOnce(network);
        }
        return adapter;
    }

    /** The network's init adapter, made once but not initialized. */
    synchronized PrineRelAdNetworkInitInterface createInitAdapter(String network) {
        // containsKey rather than get: a network without an adapter is stored as null, and its
        // class isn't searched for again.
        if (!initAdapters.containsKey(network)) {
            initAdapters.put(network, (PrineRelAdNetworkInitInterface) newAdapter(network, "InitAdapter", null));
        }
        return initAdapters.get(network);
    }

    /** The init adapters made so far that the activity lifecycle is relayed to. */
    synchronized List<PrineRelAdNetworkInitInterface> getLifecycleAdapters() {
        // A new list, so callers iterate it outside this lock.
        List<PrineRelAdNetworkInitInterface> adapters = new ArrayList<>();
        for (PrineRelAdNetworkInitInterface adapter : initAdapters.values()) {
            if (adapter != null && adapter.isRelayLifecycle()) {
                adapters.add(adapter);
            }
        }
        return adapters;
    }

    /** A new full-screen adapter for the item, or null when its network has none. */
    public PrineRelFullScreenInterface createFullScreenAdapter(PrineRelBannerResponseItem item) {
        // Not cached: every load gets a fresh adapter.
        PrineRelFullScreenInterface adapter = (PrineRelFullScreenInterface) newAdapter(item.Network, "FullScreenAdapter", item);
        if (adapter != null) {
            adapter.mBannerResponseItem = item;
        }
        return adapter;
    }

    /** Takes the adapter's singleton for it; false when another adapter holds it. */
    synchronized boolean holdSingleton(PrineRelFullScreenInterface adapter, String type) {
        String key = adapter.getSingletonKey(type);
        // Without a key the adapter has no singleton and never blocks another.
        if (key == null) {
            return true;
        }
        if (singletons.containsKey(key)) {
            return false;
        }
        singletons.put(key, adapter);
        return true;
    }

    synchronized void releaseSingleton(PrineRelFullScreenInterface adapter, String type) {
        String key = adapter.getSingletonKey(type);
        // Only the holder releases, so a late release from an old adapter can't free a newer
        // adapter's hold.
        if (key != null && singletons.get(key) == adapter) {
            singletons.remove(key);
        }
    }

    /**
     * Makes "PrineRel" + the network's name (first letter capital) + kind from the first adapter
     * package that holds it, through its constructor that takes the item where it has one.
     */
    private static Object newAdapter(String network, String kind, PrineRelBannerResponseItem item) {
        if (network == null || network.isEmpty()) {
            return null;
        }
        // e.g. network "MOPUB" with kind "InitAdapter" gives "PrineRelMopubInitAdapter".
        String name = "PrineRel" + network.substring(0, 1).toUpperCase() + network.substring(1).toLowerCase() + kind;
        for (String adapterPackage : ADAPTER_PACKAGES) {
            Class<?> adapterClass;
            try {
                adapterClass = Class.forName(adapterPackage + name);
            } catch (ClassNotFoundException e) {
                // Not in this package; the next one is tried.
                continue;
            }
            try {
                try {
                    // The constructor that takes the item is preferred. Init adapters get a null
                    // item.
                    return adapterClass.getConstructor(PrineRelBannerResponseItem.class).newInstance(item);
                } catch (NoSuchMethodException e) {
                    return adapterClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                // A class that exists but can't be made ends the search; later packages aren't
                // tried.
                PrineRelLog.log("Adapter " + name + " not made: " + e);
                return null;
            }
        }
        return null;
    }
}

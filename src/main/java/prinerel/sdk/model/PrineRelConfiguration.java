package prinerel.sdk.model;

import prinerel.sdk.base.PrineRelZone;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mediation settings (networks with their init ids, and the zones with their waterfalls) and
 * the user's consent to personalised ads.
 */
public class PrineRelConfiguration {
    private boolean mUseHttps;
    private boolean mShowPersonalizedAd;
    private final Map<String, PrineRelAdNetworkMeta> mNetworks = new HashMap<>();
    private final Map<String, PrineRelZone> mZones = new HashMap<>();

    /**
     * Replaces the settings with those of the JSON object: "useHttps", "networks" (network key to
     * "initIds" and "showConsentWindow") and "zones" (zone id to "type" and the ordered "items",
     * each a "network" and an "adSpaceId").
     */
    public void load(JSONObject settings) {
        // Absent "useHttps" means true.
        mUseHttps = settings.optBoolean("useHttps", true);
        // Cleared first, so networks missing from new settings drop out; the personalised ad
        // consent survives every load.
        mNetworks.clear();
        JSONObject networks = settings.optJSONObject("networks");
        if (networks != null) {
            for (Iterator<String> keys = networks.keys(); keys.hasNext(); ) {
                String network = keys.next();
                JSONObject json = networks.optJSONObject(network);
                PrineRelAdNetworkMeta meta = new PrineRelAdNetworkMeta();
                // A missing "initIds" gives the network zero ids.
                JSONArray ids = json.optJSONArray("initIds");
                meta.InitIds = new String[ids == null ? 0 : ids.length()];
                for (int i = 0; i < meta.InitIds.length; i++) {
                    meta.InitIds[i] = ids.optString(i);
                }
                meta.ShowConsentWindow = json.optBoolean("showConsentWindow", false);
                mNetworks.put(network, meta);
            }
        }
        mZones.clear();
        JSONObject zones = settings.optJSONObject("zones");
        if (zones != null) {
            for (Iterator<String> keys = zones.keys(); keys.hasNext(); ) {
                String zoneId = keys.next();
                JSONObject json = zones.optJSONObject(zoneId);
                JSONArray items = json.optJSONArray("items");
                List<PrineRelBannerResponseItem> waterfall = new ArrayList<>();
                // Array order is waterfall order; missing "items" gives an empty waterfall.
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    waterfall.add(new PrineRelBannerResponseItem(item.optString("network"), item.optString("adSpaceId")));
                }
                // Each load builds new zones; a missing "type" becomes an empty string.
                mZones.put(zoneId, new PrineRelZone(zoneId, json.optString("type"), waterfall));
            }
        }
    }

    public boolean useHttps() {
        return mUseHttps;
    }

    public boolean showPersonalizedAd() {
        return mShowPersonalizedAd;
    }

    public void setShowPersonalizedAd(boolean showPersonalizedAd) {
        mShowPersonalizedAd = showPersonalizedAd;
    }

    /** The network's settings; a network the settings don't name has no init ids. */
    public PrineRelAdNetworkMeta getAdNetworkMeta(String network) {
        PrineRelAdNetworkMeta meta = mNetworks.get(network);
        // A fresh default every call, so changes to it aren't kept.
        return meta != null ? meta : new PrineRelAdNetworkMeta();
    }

    public Set<String> getAdNetworks() {
        // A live view of the map: it changes with the next load.
        return mNetworks.keySet();
    }

    /** The zone of that id, or null when the settings have none. */
    public PrineRelZone getZone(String zoneId) {
        return mZones.get(zoneId);
    }
}

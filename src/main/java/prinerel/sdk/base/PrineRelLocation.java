package prinerel.sdk.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's location for ad targeting: the newest last-known fix of the enabled providers,
 * asked of Android's LocationManager once the SDK has started it. Without the location permission
 * there is none.
 */
public class PrineRelLocation {
    private static PrineRelLocation instance;

    private final LocationManager mLocationManager;

    private PrineRelLocation(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Started by PrineRel.init with the app's context. */
    static synchronized void start(Context context) {
        // Each start replaces the instance, so a later init uses its new context.
        instance = new PrineRelLocation(context);
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    /** The started instance; null until started. */
    public static synchronized PrineRelLocation getInstance() {
        return instance;
    }

    public boolean isFound() {
        return location() != null;
    }

    /** The newest last-known fix, or null. */
    public Location location() {
        Location newest = null;
        try {
            // Only enabled providers are asked. With none enabled the result is null.
            for (String provider : mLocationManager.getProviders(true)) {
                Location fix = mLocationManager.getLastKnownLocation(provider);
                // The fix with the latest time stamp across providers wins.
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            // A missing permission ends the search. Any fix found before it is still returned.
            PrineRelLog.log("No location permission");
        }
        return newest;
    }
}

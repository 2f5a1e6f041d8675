/*
 * Initializes AdColony from an id list whose first element is the app id and whose remaining
 * elements are zone ids.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

public class PrineRelAdcolonyInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdcolonyInitAdapter() {
        super(true, 2, 14, true);
    }

    @Override
    public void initialize(Activity activity, String[] networkIds) {
        setAsInitialized();
        // Copies elements 1 to n-1; for example, {app, z1, z2} gives zoneIDs {z1, z2}. The list
        // must not be empty.
        String[] zoneIDs = new String[networkIds.length - 1];
        for (int i = 1; i < networkIds.length; i++) {
            zoneIDs[i - 1] = networkIds[i];
        }

        // A false result from configure is recorded as an initialization error, even though the
        // adapter was already marked initialized.
        hasInitializationError = !AdColony.configure(activity, networkIds[0], zoneIDs);
    }

    @Override
    public String getVersion() {
        return AdColony.getSDKVersion();
    }
}

/*
 * Initializes StartApp with the first init id and disables its splash and automatic interstitials,
 * leaving display to the adapters. Back presses go to StartApp first, then to the Activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class PrineRelStartAppInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelStartAppInitAdapter() {
        super(true, 1, 9);
    }

    @Override
    public String getVersion() {
        return "3.8.1";
    }

    @Override
    public void initialize(Activity activity, String[] initInfo) {
        setAsInitialized();
        StartAppSDK.init(activity, initInfo[0], false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    @Override
    public boolean onBackPressed(final Activity activity) {
        StartAppAd.onBackPressed(activity);
        // Returns true after the Activity's own back handling has already run.
        activity.onBackPressed();
        return true;

    }
}

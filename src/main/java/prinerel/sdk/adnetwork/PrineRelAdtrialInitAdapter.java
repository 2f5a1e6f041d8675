/*
 * Creates the shared AdTrial manager on first use and initializes the AdTrial SDK with that
 * manager's cached listener and the first init id. The adapter is marked initialized only when the
 * SDK reports success.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.adtrial.sdk.AdTrial;

public class PrineRelAdtrialInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelAdtrialInitAdapter() {
        super(true, 1, 19);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {

        // An existing manager is reused, so the listener already given to AdTrial and any
        // registered adapter stay linked.
        if (PrineRelAdNetworkManager.getInstance().adtrialAdManager == null)
            PrineRelAdNetworkManager.getInstance().adtrialAdManager = new PrineRelAdtrialAdManager();

        // initIds must hold at least one element. On failure the adapter only logs and stays
        // uninitialized.
        if (AdTrial.getInstance().init(activity, PrineRelAdNetworkManager.getInstance().adtrialAdManager.getAdTrialListener(), initIds[0])) {
            setAsInitialized();
        } else {
            PrineRelLog.log("Adtrial Not Initialized");
        }
    }
}

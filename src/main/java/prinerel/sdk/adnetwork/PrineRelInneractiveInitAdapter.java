/*
 * Starts the Inneractive SDK with PrineRel's app context and the first init id, skipping SDK setup
 * when the SDK already reports itself initialized.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public class PrineRelInneractiveInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelInneractiveInitAdapter() {
        super(true, 1, 14);
    }

    @Override
    public void initialize(final Activity activity, final String[] initIds) {
        // The adapter is marked initialized before the check, so a repeated call still marks it
        // even though the SDK is not set up again.
        setAsInitialized();
        if (!InneractiveAdManager.wasInitialized()) {
            // initIds[0] must hold the app id; the log level is set only on first init.
            InneractiveAdManager.initialize(PrineRel.getInstance().getContext(), initIds[0]);
            InneractiveAdManager.setLogLevel(0);
        }
    }

    @Override
    public String getVersion() {
        return InneractiveAdManager.getVersion();
    }
}

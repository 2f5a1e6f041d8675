/*
 * Configures SeventynineAdSDK by writing its static fields. initialize marks the adapter
 * initialized, sets the SDK's app context to the PrineRel context and stores the first init id as
 * the performance hash code.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import seventynine.sdk.SeventynineConstants;

public class PrineRelSVGInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelSVGInitAdapter() {
        super(true, 1, 14);
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        setAsInitialized();
        SeventynineConstants.appContext = PrineRel.getInstance().getContext();
        // initIds must hold at least one entry, or indexing it throws.
        SeventynineConstants.performanceHashCode = initIds[0];
    }
}

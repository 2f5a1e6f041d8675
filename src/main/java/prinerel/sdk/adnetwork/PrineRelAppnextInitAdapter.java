/*
 * Initializes the Appnext SDK with the given activity, marking the adapter initialized first; the
 * passed init ids go unused.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.appnext.base.Appnext;

public class PrineRelAppnextInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAppnextInitAdapter() {
        super(true, 0, 14);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        setAsInitialized();
        Appnext.init(activity);
    }

}

/*
 * Passes fixed arguments to the base class and overrides nothing.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelAdViewInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelAdViewInitAdapter() {
        super(false, 1, 14);
    }

}

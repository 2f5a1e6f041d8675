/*
 * Registers Pollfish with the base init interface through fixed constructor arguments and
 * overrides nothing.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelPollfishInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelPollfishInitAdapter() {
        super(false, 1, 14);
    }
}

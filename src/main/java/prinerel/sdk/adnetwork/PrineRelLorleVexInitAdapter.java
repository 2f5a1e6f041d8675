/*
 * Declares the LorleVex init adapter, which reports version 5.2 and overrides no initialize or
 * lifecycle method.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelLorleVexInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelLorleVexInitAdapter() {
        super(false, 0, 19);
    }

    @Override
    public String getVersion() {
        return "5.2";
    }
}

/*
 * Registers Pubnative with the PrineRel init base class, passing fixed constructor values and
 * reporting a fixed version string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelPubnativeInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelPubnativeInitAdapter() {
        super(false, 1, 10);
    }

    @Override
    public String getVersion() {
        return "2.3.16";
    }
}

/*
 * Declares an ad-network init adapter that passes fixed arguments to its base and reports a
 * hard-coded version string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelFacebookInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelFacebookInitAdapter() {
        super(false, 0, 15);
    }

    @Override
    public String getVersion() {
        return "4.28.0";
    }
}

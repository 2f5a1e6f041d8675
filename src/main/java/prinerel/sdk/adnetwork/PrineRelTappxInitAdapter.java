/*
 * Registers Tappx with the init base using fixed arguments and reports the "3.0.9" version.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelTappxInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelTappxInitAdapter() {
        super(false, 0, 9);
    }

    @Override
    public String getVersion() {
        return "3.0.9";
    }
}

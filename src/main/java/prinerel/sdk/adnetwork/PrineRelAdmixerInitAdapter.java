/*
 * Passes fixed arguments to the base class and reports a version string that is hardcoded here
 * instead of read from the library.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelAdmixerInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelAdmixerInitAdapter() {
        super(false, 0, 14, true);
    }

    @Override
    public String getVersion() {
        return "0.0.32";
    }

}

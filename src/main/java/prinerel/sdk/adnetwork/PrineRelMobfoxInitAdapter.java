/*
 * Registers MobFox with PrineRel's network initialization and reports the MobFox SDK version
 * string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

public class PrineRelMobfoxInitAdapter extends PrineRelAdNetworkInitInterface {

	public PrineRelMobfoxInitAdapter() {
		super(false, 0, 16);
	}
	
	@Override
	public String getVersion() {
		return "3.4.1";
	}
}

/*
 * Initializes the Frecorp SDK with the first init parameter and applies the personalized-ad
 * setting from the PrineRel configuration.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.frecorp.FrecorpSDK;

public class PrineRelFrecorpInitAdapter extends PrineRelAdNetworkInitInterface {
    @Override
    public void initialize(Activity activity, String[] initParams) {
        // The adapter is marked initialized before the SDK call. initParams must hold at least one
        // entry, or the index throws.
        setAsInitialized();
        FrecorpSDK.init(PrineRel.getInstance().getContext(), initParams[0]);
        // A failure while setting the privacy policy is printed and does not undo initialization.
        try {
            FrecorpSDK.setPrivacyPolicy(PrineRel.getInstance().getContext(), PrineRel.getInstance().getConfiguration().showPersonalizedAd());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMinSdkVersion() {
        return "2.0.5";
    }

    @Override
    public String getAdapterVersion() {
        return ".a15";
    }

    public PrineRelFrecorpInitAdapter() {
        super(true, 1, 15, true, "banner_banner", "banner_native", "fullscreen_banner");
    }
}

/*
 * Starts the ad network SDK with the first id in initIds and tells waiting init listeners, such as
 * those the full-screen adapter registers, whether it succeeded.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.norlanex.mdt.sdk.AdtAds;
import com.norlanex.mdt.sdk.Callback;

public class PrineRelAdtimingInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdtimingInitAdapter() {
        super(true, 1, 14, true, "fullscreen_banner", "fullscreen_video", "banner_banner", "banner_native");
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // Marked as initialized when initialization starts, before the asynchronous result
        // arrives.
        setAsInitialized();
        AdtAds.init(activity, initIds[0], new Callback() {
            @Override
            public void onSuccess() {
                // Set before listeners are notified so that loads rerun from their callbacks see
                // the SDK as ready.
                isInitAdNetworkCompletedSuccessfully = true;
                sendSuccessToInitListeners();
            }

            @Override
            public void onError(String error) {
                // On error the completion flag stays false.
                sendFailToInitListeners();
                PrineRelLog.e("Adtiming Not Initialized");
            }
        });
    }

    @Override
    public String getAdapterVersion() {
        return ".a5";
    }

    @Override
    public String getMinSdkVersion() {
        return "1.7.6";
    }
}

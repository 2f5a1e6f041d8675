/*
 * Starts the HyprMX SDK with a consent status taken from the PrineRel configuration and a user id
 * kept in shared preferences, then relays the SDK's success or failure to the registered init
 * listeners. Consent status is a static field, so all instances share it.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXIf;

import java.util.UUID;

public class PrineRelHyprmxInitAdapter extends PrineRelAdNetworkInitInterface {

    private static ConsentStatus consentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN;
    private static UUID userId = null;

    public PrineRelHyprmxInitAdapter() {
        super(true, 1, 15, true, "fullscreen_banner", "fullscreen_video");
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // This marks the attempt as started; success is tracked separately in
        // isInitAdNetworkCompletedSuccessfully, which only the completion callback sets.
        this.setAsInitialized();

        boolean userAllowsPersonalizedAds = false;
        try {
            userAllowsPersonalizedAds = PrineRel.getInstance().getConfiguration().showPersonalizedAd();
            if (userAllowsPersonalizedAds) {
                consentStatus = ConsentStatus.CONSENT_GIVEN;
            } else {
                consentStatus = ConsentStatus.CONSENT_DECLINED;
            }
        } catch (Exception e1) {
            // If reading the configuration throws, consentStatus keeps its previous value, which
            // is CONSENT_STATUS_UNKNOWN on the first call.
            e1.printStackTrace();
        }

        HyprMXIf.HyprMXInitializationListener listener = new HyprMXIf.HyprMXInitializationListener() {
            @Override
            public void initializationComplete() {
                // The flag is set before notifying so a load retried from a listener passes its
                // readiness check.
                isInitAdNetworkCompletedSuccessfully = true;
                sendSuccessToInitListeners();
            }

            @Override
            public void initializationFailed() {
                // Failure leaves the flag false, so later loads keep deferring.
                sendFailToInitListeners();
            }
        };

        // A generated user id is persisted so HyprMX sees the same user across sessions
        SharedPreferences prefs = PrineRel.getInstance().getContext().getSharedPreferences("hyprmx_prefs", Context.MODE_PRIVATE);
        String hyprUserId = prefs.getString("hyprUserId", null);
        // Only the first run generates an id; apply writes it asynchronously, and this call passes
        // the local value.
        if (hyprUserId == null) {
            hyprUserId = UUID.randomUUID().toString();
            prefs.edit().putString("hyprUserId", hyprUserId).apply();
        }
        // initIds[0] is the distributor id; an empty array throws here.
        HyprMX.INSTANCE.initialize(PrineRel.getInstance().getActivity().getApplication(), initIds[0], hyprUserId, consentStatus, listener);
    }

    @Override
    public String getAdapterVersion() {
        return ".a15";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.0.5";
    }

}

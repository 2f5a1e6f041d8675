/*
 * Initializes the Verizon SDK with the first init id, then passes PrineRel's child,
 * personalized-ad and consent settings to it. initialize marks the adapter initialized, calls
 * StandardEdition.initialize through a wrapper, and then runs setConsentInfo, so the privacy
 * settings are applied after the SDK setup call. Each SDK call goes through a static wrapper that
 * logs it, skips it when DexBridge reports the SDK disabled, and times it with StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.app.Application;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.verizon.ads.VASAds;
import com.verizon.ads.edition.StandardEdition;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up the Verizon SDK once and forwards the child, personalization and consent settings from
 * PrineRel.
 */
public class PrineRelVerizonInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelVerizonInitAdapter() {
        super(true, 1, 16, true, "fullscreen_banner", "banner_banner", "banner_native");
    }

    @Override
    public String getMinSdkVersion() {
        return "2.0.5";
    }

    @Override
    public String getAdapterVersion() {
        // The two literals concatenate to ".a15".
        return "." + "a15";

    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // The adapter is marked initialized before the SDK call, and the boolean from the
        // initialize wrapper is ignored, so a false result (including a disabled SDK) still leaves
        // it marked initialized.
        setAsInitialized();
        // Only the first init id is used as the site id; an empty initIds throws
        // ArrayIndexOutOfBoundsException.
        safedk_StandardEdition_initialize_b67e0cec3619ec3750c4f77bf2d8db69(activity.getApplication(), initIds[0]);
        setConsentInfo();
    }

    private void setConsentInfo() {

        safedk_VASAds_setLogLevel_42d901265e0f4515c13da8b69e168276(3);

        final boolean isUserChild = PrineRel.getInstance().isUserChild();
        // The child flag from PrineRel is passed straight through as the COPPA setting each time
        // initialize runs.
        safedk_VASAds_setCoppa_f425f25d08fce2a62526a43e5e206648(isUserChild);

        // dntFlag is true when PrineRel is told not to show personalized ads.
        boolean dntFlag = PrineRel.getInstance().getConfiguration().showPersonalizedAd() == false;
        // Both sharing flags are only ever switched on here, and only when personalized ads are
        // allowed; otherwise this method leaves them at whatever value the SDK already holds.
        if (!dntFlag) {
            safedk_VASAds_setShareApplicationIdEnabled_a4f967653afe9838869ebd8a096ad363(true);
            safedk_VASAds_setShareAdvertiserIdEnabled_f04b379f3d8d2d4320d620fe450ac0c0(true);
        }

        // The consent map holds one entry, key "iab" with an empty string value, and is sent with
        // dntFlag as the restricted argument, so a user without personalized ads is passed as
        // restricted.
        Map consentData = new HashMap();
        consentData.put("iab", "");
        safedk_VASAds_setConsentData_91f317a6de6fc7964d2b59dc1d050b9a(consentData, dntFlag);
    }
    /**
     * Returns false without calling the SDK when DexBridge reports it disabled; otherwise it
     * returns StandardEdition.initialize's own result, timed by StartTimeStats.
     */
    public static boolean safedk_StandardEdition_initialize_b67e0cec3619ec3750c4f77bf2d8db69(Application application, String siteId) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/edition/StandardEdition;->initialize(Landroid/app/Application;Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.verizon.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/edition/StandardEdition;->initialize(Landroid/app/Application;Ljava/lang/String;)Z");
        boolean initialize = StandardEdition.initialize(application, siteId);
        StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/edition/StandardEdition;->initialize(Landroid/app/Application;Ljava/lang/String;)Z");
        return initialize;
    }


    /**
     * This wrapper and the setter wrappers below share one pattern: log the call signature, and
     * only when the SDK is enabled make the VASAds call between startMeasure and stopMeasure; when
     * the SDK is disabled, the setting is dropped without any error.
     */
    public static void safedk_VASAds_setConsentData_91f317a6de6fc7964d2b59dc1d050b9a(Map consentData, boolean restricted) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/VASAds;->setConsentData(Ljava/util/Map;Z)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/VASAds;->setConsentData(Ljava/util/Map;Z)V");
            VASAds.setConsentData(consentData, restricted);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/VASAds;->setConsentData(Ljava/util/Map;Z)V");
        }
    }


    /**
     * Forwards the COPPA flag unchanged, or drops it when the SDK is disabled.
     */
    public static void safedk_VASAds_setCoppa_f425f25d08fce2a62526a43e5e206648(boolean isCoppa) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/VASAds;->setCoppa(Z)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/VASAds;->setCoppa(Z)V");
            VASAds.setCoppa(isCoppa);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/VASAds;->setCoppa(Z)V");
        }
    }


    /**
     * Passes the log level through unchanged; setConsentInfo calls it before any other setting.
     */
    public static void safedk_VASAds_setLogLevel_42d901265e0f4515c13da8b69e168276(int logLevel) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/VASAds;->setLogLevel(I)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/VASAds;->setLogLevel(I)V");
            VASAds.setLogLevel(logLevel);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/VASAds;->setLogLevel(I)V");
        }
    }


    /**
     * Called only with true, and only when personalized ads are allowed.
     */
    public static void safedk_VASAds_setShareAdvertiserIdEnabled_f04b379f3d8d2d4320d620fe450ac0c0(boolean enabled) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/VASAds;->setShareAdvertiserIdEnabled(Z)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/VASAds;->setShareAdvertiserIdEnabled(Z)V");
            VASAds.setShareAdvertiserIdEnabled(enabled);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/VASAds;->setShareAdvertiserIdEnabled(Z)V");
        }
    }


    /**
     * Called together with the advertiser-id wrapper above, with the same condition and value.
     */
    public static void safedk_VASAds_setShareApplicationIdEnabled_a4f967653afe9838869ebd8a096ad363(boolean enabled) {
        Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/VASAds;->setShareApplicationIdEnabled(Z)V");
        if (DexBridge.isSDKEnabled("com.verizon.ads")) {
            StartTimeStats.getInstance().startMeasure("com.verizon.ads", "Lcom/verizon/ads/VASAds;->setShareApplicationIdEnabled(Z)V");
            VASAds.setShareApplicationIdEnabled(enabled);
            StartTimeStats.getInstance().stopMeasure("Lcom/verizon/ads/VASAds;->setShareApplicationIdEnabled(Z)V");
        }
    }
}

/*
 * Stand-in for the Verizon ad SDK's settings: the site id it was initialized with (through
 * StandardEdition), log level, COPPA flag, id sharing and consent data.
 */
package com.verizon.ads;

import java.util.Map;

public class VASAds {
    private static String siteId;
    private static int logLevel;
    private static boolean coppa;
    private static boolean shareApplicationId;
    private static boolean shareAdvertiserId;
    private static Map consentData;
    private static boolean restrictedOrigin;

    /** Set by StandardEdition.initialize. */
    public static boolean initialize(String id) {
        siteId = id;
        return isInitialized();
    }

    public static boolean isInitialized() {
        return siteId != null && !siteId.isEmpty();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setCoppa(boolean isCoppa) {
        coppa = isCoppa;
    }

    public static void setShareApplicationIdEnabled(boolean enabled) {
        shareApplicationId = enabled;
    }

    public static void setShareAdvertiserIdEnabled(boolean enabled) {
        shareAdvertiserId = enabled;
    }

    public static void setConsentData(Map data, boolean restricted) {
        consentData = data;
        restrictedOrigin = restricted;
    }
}

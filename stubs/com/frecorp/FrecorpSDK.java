/*
 * Stand-in for the Frecorp ad SDK's entry point: init with an app id makes its ads loadable; the
 * privacy policy setting says whether ads may be personalized.
 */
package com.frecorp;

import android.content.Context;

public class FrecorpSDK {
    private static String appId;
    private static boolean personalizedAds;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setPrivacyPolicy(Context context, boolean personalized) {
        personalizedAds = personalized;
    }

    static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}

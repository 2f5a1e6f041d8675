/*
 * Stand-in for the Verizon ad SDK's standard edition: initialization with a site id succeeds, an
 * empty one fails.
 */
package com.verizon.ads.edition;

import android.app.Application;

import com.verizon.ads.VASAds;

public class StandardEdition {
    public static boolean initialize(Application application, String siteId) {
        // The application is ignored here, unlike the Verizon SDK.
        return VASAds.initialize(siteId);
    }
}

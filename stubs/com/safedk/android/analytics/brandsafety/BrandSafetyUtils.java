/*
 * Stand-in for the monitoring SDK's brand-safety click detection (SafeDK BrandSafetyUtils): notes
 * each ad click an SDK turns into an intent.
 */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandSafetyUtils {
    /** Each detected click, as "sdk intent". */
    public static final List<String> clicks = Collections.synchronizedList(new ArrayList<String>());

    public static void detectAdClick(Intent intent, String sdkPackage) {
        clicks.add(sdkPackage + " " + intent);
        Logger.d("SafeDK: ad click by " + sdkPackage + ": " + intent);
    }
}

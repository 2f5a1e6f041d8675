/*
 * Stand-in for the monitoring SDK's creative tracking (SafeDK CreativeInfoManager): notes which urls
 * an SDK's ads load (web resources, responses, network reads and writes) and watches the streams
 * they are read from.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceResponse;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    /** Each url an SDK's creative loaded, as "sdk url". */
    public static final List<String> loaded = Collections.synchronizedList(new ArrayList<String>());

    private static void note(String sdkPackage, String url) {
        loaded.add(sdkPackage + " " + url);
        Logger.d("SafeDK: creative of " + sdkPackage + " loads " + url);
    }

    public static void onResourceLoaded(String sdkPackage, String url) {
        note(sdkPackage, url);
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, String url, WebResourceResponse response) {
        note(sdkPackage, url);
        return response;
    }

    /** A response was read: watches its stream. */
    public static InputStream a(String sdkPackage, String url, InputStream in, Map<String, List<String>> headers) {
        note(sdkPackage, url);
        return new f(sdkPackage, url, in);
    }

    public static OutputStream a(String sdkPackage, String url, OutputStream out) {
        note(sdkPackage, url);
        return out;
    }

    public static void a(String sdkPackage, String url) {
        note(sdkPackage, url);
    }
}

/*
 * Stand-in for the monitoring SDK's network gate (SafeDK NetworkBridge): the partial bridges ask it
 * whether an SDK may use the network and hand it what they monitor. Every SDK may until a test's
 * own call denies it. Records the requests (url, start time, SDK), the pages WebViews are asked to
 * load and finished, and (in its maps) the Volley requests by url and the watched streams by connection.
 */
package com.safedk.android.internal.partials;

import android.util.Pair;
import android.webkit.WebView;

import com.safedk.android.internal.DeniedSdks;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    /** Volley requests seen, by url: (start time, SDK). */
    public static final Map<String, Pair<Long, String>> a = new ConcurrentHashMap<String, Pair<Long, String>>();
    /** Watched input streams, by the connection they read. */
    public static final Map<HttpURLConnection, f> b = new ConcurrentHashMap<HttpURLConnection, f>();
    /** Each monitored request and finished page, as "sdk url"; each WebView load asked for, as "WebView url". */
    public static final List<String> monitored = Collections.synchronizedList(new ArrayList<String>());

    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isNetworkEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK the network. */
    public static void setNetworkEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }

    public static void monitorRequest(String sdkPackage, long startTime, String url) {
        monitored.add(sdkPackage + " " + url);
        Logger.d("SafeDKNetwork", sdkPackage + " request " + url + " took " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
        monitored.add("WebView " + url);
        Logger.d("SafeDKNetwork", "load " + url + " in " + webView);
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdkPackage) {
        monitored.add(sdkPackage + " " + url);
        Logger.d("SafeDKNetwork", sdkPackage + " page finished " + url + " in " + webView);
    }
}

/*
 * Wraps connectivity, URL, HttpURLConnection and WebView calls made for the com.appnext SDK, gated
 * by NetworkBridge.isNetworkEnabled. Connectivity queries return "no network" values when access
 * is off, and stream and connection calls throw IOException. WebView loads silently do nothing
 * when access is off. Calls that can open a connection record a start time and report the URL to
 * NetworkBridge.monitorRequest; stream results pass through CreativeInfoManager.a, which also
 * receives the response-code URL and the loaded HTML data. The page-finished hook logs with no
 * check at all.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class AppNextNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager cm) {

        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            return cm.getActiveNetworkInfo();
        } else {
            // Null is what getActiveNetworkInfo returns when no network is active, so a disabled
            // caller behaves as if the device were offline.
            return null;
        }
    }

    public static boolean networkInfoIsConnected(NetworkInfo ni) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            return ni.isConnected();
        } else {
            // When access is off, the method reports not connected without reading ni at all.
            return false;
        }
    }

    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();
        // connect is reported every time; the start time is taken just before it, so the span
        // given to monitorRequest covers the connect.
        urlConnection.connect();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        NetworkBridge.monitorRequest("com.appnext", start, strUrl);
    }

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();
        // The Boolean from g.a for "connected" is read before getInputStream, which opens the
        // connection itself if needed. The request is reported below only when this value was
        // false.
        boolean wasConnected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();

        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();

        // Headers are read before the body stream and passed with it to CreativeInfoManager.a. The
        // caller receives the stream that call returns.
        Map<String, List<String>> map = urlConnection.getHeaderFields();

        InputStream source = urlConnection.getInputStream();

        InputStream result = CreativeInfoManager.a("com.appnext", strUrl, source, map);

        if (!wasConnected) {
            NetworkBridge.monitorRequest("com.appnext", start, strUrl);
        }
        return result;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();
        ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        // The output stream is passed through CreativeInfoManager.a, and the request is reported
        // every time, with no flag check as in the input-stream wrapper.
        OutputStream source = urlConnection.getOutputStream();

        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        OutputStream result = CreativeInfoManager.a("com.appnext", strUrl, source);
        NetworkBridge.monitorRequest("com.appnext", start, strUrl);
        return result;
    }

    public static InputStream urlOpenStream(URL url) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();
        // openStream both connects and returns the body, so it is always reported. The raw stream
        // goes back without passing through CreativeInfoManager.
        InputStream result = url.openStream();
        NetworkBridge.monitorRequest("com.appnext", start, url.toString());
        return result;
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        // Opening a connection does no network I/O, so only the access check applies and nothing
        // is reported.
        return url.openConnection();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }
        long start = System.currentTimeMillis();
        // This flag is read before getResponseCode, which connects on its own when needed.
        // monitorRequest runs only when the flag was false, while CreativeInfoManager.a always
        // receives the URL.
        boolean wasConnected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        int result = urlConnection.getResponseCode();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        if (!wasConnected) {
            NetworkBridge.monitorRequest("com.appnext", start, strUrl);
        }
        CreativeInfoManager.a("com.appnext", strUrl);
        return result;
    }

    public static void webviewLoadUrl(final WebView webView, final String url) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            // Unlike the stream wrappers, a disabled SDK gets a silent return here, and the view
            // loads nothing.
            return;
        }
        // The view and URL are logged before loadUrl is called.
        NetworkBridge.logWebviewLoadURLRequest(webView, url);
        webView.loadUrl(url);
    }

    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                                  String mimeType, String encoding, String historyUrl) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            return;
        }
        // The HTML data itself, not a URL, is passed to CreativeInfoManager.a, along with the
        // view's toString and the SDK name.
        CreativeInfoManager.a(data, webView.toString(), "com.appnext");
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void webViewOnPageFinished(WebView webView, String url) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // There is no access check here: every finished page is passed to
        // NetworkBridge.logWebviewPageFinished.
        NetworkBridge.logWebviewPageFinished(webView, url, "com.appnext");
    }
}

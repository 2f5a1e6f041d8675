/*
 * Wraps URL and HttpURLConnection calls made for the com.admuing SDK. Each wrapper logs, then
 * throws IOException when NetworkBridge reports network access off for that SDK, so callers see
 * the same exception type as a real network failure. Calls that can open a connection record the
 * time first and pass it, with the URL, to NetworkBridge.monitorRequest. The response-code and
 * input-stream wrappers also give the URL to CreativeInfoManager.a, and the input-stream wrapper
 * returns the stream that call gives back.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class AdMuingNetworkBridge {
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("com.admuing")) {
            // Denial is thrown as a checked IOException, so existing catch blocks in the calling
            // SDK handle it like any other failed request.
            throw new IOException("Network access denied.");
        }
        // The start time is taken before the wrapped call so that the span given to monitorRequest
        // covers the call itself.
        long start = System.currentTimeMillis();
        // The Boolean from g.a for "connected" is read before getResponseCode, which opens the
        // connection itself when none is open yet. The request is passed to monitorRequest only
        // when this value was false.
        boolean wasConnected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        int result = urlConnection.getResponseCode();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        if (!wasConnected) {
            NetworkBridge.monitorRequest("com.admuing", start, strUrl);
        }
        // This runs after the response code is known, whether or not the request was reported
        // above.
        CreativeInfoManager.a("com.admuing", strUrl);
        return result;
    }
    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (!NetworkBridge.isNetworkEnabled("com.admuing")) {
            throw new IOException("Network access denied.");
        }
        long start = System.currentTimeMillis();
        // connect is reported every time, with no flag check. The URL is read after connecting and
        // passed with the earlier start time.
        urlConnection.connect();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        NetworkBridge.monitorRequest("com.admuing", start, strUrl);
    }
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.admuing")) {
            throw new IOException("Network access denied.");
        }
        long start = System.currentTimeMillis();
        boolean wasConnected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        // Headers are read before getInputStream and passed with the stream to
        // CreativeInfoManager.a. The caller receives the stream that call returns, not the
        // connection's own stream.
        Map<String, List<String>> map = urlConnection.getHeaderFields();
        InputStream source = urlConnection.getInputStream();
        InputStream result = CreativeInfoManager.a("com.admuing", strUrl, source, map);
        if (!wasConnected) {
            NetworkBridge.monitorRequest("com.admuing", start, strUrl);
        }
        return result;
    }
    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (!NetworkBridge.isNetworkEnabled("com.admuing")) {
            throw new IOException("Network access denied.");
        }

        // Opening a connection does no network I/O, so only the access check applies here and
        // nothing is reported.
        return url.openConnection();
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection urlConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (!NetworkBridge.isNetworkEnabled("com.admuing")) {
            throw new IOException("Network access denied.");
        }
        long start = System.currentTimeMillis();
        boolean wasConnected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        // This uses the same pattern as the response-code wrapper: getResponseMessage can open the
        // connection itself, so the flag read just before it decides whether monitorRequest runs.
        // No CreativeInfoManager call follows here.
        String result = urlConnection.getResponseMessage();
        URL originalURL = urlConnection.getURL();
        String strUrl = originalURL.toString();
        if (!wasConnected) {
            NetworkBridge.monitorRequest("com.admuing", start, strUrl);
        }
        return result;
    }
}

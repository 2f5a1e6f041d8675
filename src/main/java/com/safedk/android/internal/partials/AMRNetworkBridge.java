/*
 * Gates and observes network calls made by prinerel.sdk. Each method logs, then checks
 * NetworkBridge.isNetworkEnabled for that package; denials return null or false, throw
 * IOException, or skip the call. Stream and response-code calls record a start time, run the real
 * call, and report the URL and elapsed time through NetworkBridge.monitorRequest. Their streams
 * and URLs are also passed to CreativeInfoManager. NetworkBridge.b links an HttpURLConnection to
 * its f stream from getInputStream until disconnect, and NetworkBridge.a records Volley URLs the
 * first time they are queued.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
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

/**
 * Bridge class that gates and monitors network calls made by the prinerel.sdk SDK.
 */
public class AMRNetworkBridge {

    /**
     * Each network bridge first checks the prinerel.sdk network gate; denied lookups return null or
     * false, as if no network were available.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            return targetInstance.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager targetInstance, int networkType) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            return targetInstance.getNetworkInfo(networkType);
        } else {
            return null;
        }
    }

    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            return targetInstance.isConnected();
        } else {
            return false;
        }
    }

    public static boolean networkInfoIsConnectedOrConnecting(NetworkInfo targetInstance) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            return targetInstance.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            return targetInstance.openConnection();
        } else {
            // Denial surfaces as an ordinary IOException, so callers handle it like any connection
            // failure.
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            // The time is taken before getHeaderFields and getInputStream, which can open the
            // connection. The monitored duration therefore includes connecting and waiting for the
            // response.
            long requestStartTime = System.currentTimeMillis();
            String url = targetInstance.getURL().toString();
            // Headers are read before the stream so they can go to CreativeInfoManager together
            // with it.
            Map<String, List<String>> headerFields = targetInstance.getHeaderFields();
            InputStream inputStream = targetInstance.getInputStream();

            // The caller receives whatever stream CreativeInfoManager.a returns, not the
            // connection's own stream.
            inputStream = CreativeInfoManager.a("prinerel.sdk", url, inputStream, headerFields);
            NetworkBridge.monitorRequest("prinerel.sdk", requestStartTime, url);

            // Only an HTTP connection whose returned stream is an f is recorded. It is stored in
            // NetworkBridge.b keyed by the connection, so httpUrlConnectionDisconnect can later
            // remove it and call its a().
            if (targetInstance instanceof HttpURLConnection && inputStream instanceof f) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);
                f streamHandler = (f) inputStream;
                NetworkBridge.b.put((HttpURLConnection) targetInstance, streamHandler);
                streamHandler.a((HttpURLConnection) targetInstance);
            }

            return inputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }


    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            long requestStartTime = System.currentTimeMillis();

            boolean isConnected = (Boolean) g.a(targetInstance,"connected");
            OutputStream outputStream = targetInstance.getOutputStream();

            String url = targetInstance.getURL().toString();
            // As with input, the caller writes to the stream CreativeInfoManager.a returns, not
            // the connection's own stream.
            outputStream = CreativeInfoManager.a("prinerel.sdk", url, outputStream);
            // The elapsed time runs from before getOutputStream, which may open the connection, to
            // after the stream is obtained.
            NetworkBridge.monitorRequest("prinerel.sdk", requestStartTime, url);

            return outputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }


    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            long requestStartTime = System.currentTimeMillis();
            // getResponseCode can open the connection and wait for headers, so the timer started
            // just before it covers that wait.
            int responseCode = targetInstance.getResponseCode();

            String url = targetInstance.getURL().toString();

            NetworkBridge.monitorRequest("prinerel.sdk", requestStartTime, url);

            // CreativeInfoManager is told the URL only after the request has been monitored, and
            // this does not change the returned code.
            CreativeInfoManager.a("prinerel.sdk", url);
            return responseCode;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // When network access is denied, nothing happens, and the connection is not disconnected.
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            try {
                // Removing the entry drops the map's reference to the connection. The result is
                // null when getInputStream never registered an f for it.
                f streamHandler = NetworkBridge.b.remove(targetInstance);
                if (streamHandler != null) {
                    streamHandler.a();
                }
            } catch (Throwable ignored) {
            }
            targetInstance.disconnect();
        }
    }

    public static void webviewLoadData(WebView targetInstance, String data, String mimeType, String encoding) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // A denied loadData is skipped silently, and the WebView keeps its current content.
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            targetInstance.loadData(data, mimeType, encoding);
        }
    }

    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // Not gated: finished pages are always logged for prinerel.sdk, whatever the network
        // setting.
        NetworkBridge.logWebviewPageFinished(webview, url, "prinerel.sdk");
    }

    public static <T> Request<T> volleyRequestQueueAdd(RequestQueue targetInstance, Request<T> request) {
        Logger.d("AMRNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AMRNetworkBridge;->volleyRequestQueueAdd(Lcom/android/volley/RequestQueue;Lcom/android/volley/Request;)Lcom/android/volley/Request;");
        if (NetworkBridge.isNetworkEnabled("prinerel.sdk")) {
            String url = request.getUrl();
            // Only the first request for a URL records an entry with 0L and the package name.
            // Later requests for the same URL leave that entry as it is.
            if (!NetworkBridge.a.containsKey(url)) {
                NetworkBridge.a.put(url, new Pair<>(0L, "prinerel.sdk"));
            }
            return targetInstance.add(request);
        }
        // A denied request is handed back without being queued, so it never runs and no callback
        // fires.
        return request;
    }

}

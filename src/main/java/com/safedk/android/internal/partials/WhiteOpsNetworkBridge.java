/*
 * Routes network calls through NetworkBridge.isNetworkEnabled for one fixed package key. A denied
 * call gets an exception, an empty array, or, for WebView loads, a silent return. Allowed WebView
 * loads are logged before they start. The response-code and output-stream wrappers record a start
 * time and take a Boolean from g.a before the real call. They then pass the URL to
 * NetworkBridge.monitorRequest and CreativeInfoManager.a. The ordering matters because
 * getResponseCode and getOutputStream connect implicitly if the connection is not yet connected.
 */
package com.safedk.android.internal.partials;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.Network;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class WhiteOpsNetworkBridge {

    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            // A denied load returns silently, so the WebView keeps its current content and no
            // request is logged.
            return;
        }

        // The request is logged before loadUrl starts, so it is recorded even if the load later
        // fails.
        NetworkBridge.logWebviewLoadURLRequest(webView, url);

        webView.loadUrl(url);
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            // Denial is signalled with the same IOException type the real openConnection declares.
            throw new IOException("Network access denied.");
        }
        return url.openConnection();
    }

    public static InetAddress getByName(String host) throws UnknownHostException {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->getByName(Ljava/lang/String;)Ljava/net/InetAddress;");

        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            // Denial throws a message-less UnknownHostException, so callers treat it like a failed
            // lookup.
            throw new UnknownHostException();
        }

        return InetAddress.getByName(host);
    }

    /**
     * The annotation only silences lint. getAllNetworks exists from API 21, so callers must check
     * the SDK level. A denied call returns an empty array.
     */
    @TargetApi(21)
    public static Network[] connectivityManagerGetAllNetworks(ConnectivityManager connectivityManager) {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->connectivityManagerGetAllNetworks(Landroid/net/ConnectivityManager;)[Landroid/net/Network;");
        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            return new Network[0];
        }

        return connectivityManager.getAllNetworks();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->" +
                "httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            throw new IOException("Network access denied.");
        }

        // The timestamp is taken before the blocking call, so the monitored duration includes
        // connecting and waiting for the response.
        long start = System.currentTimeMillis();

        // The result is unboxed, so a null from g.a would throw NullPointerException here, before
        // any request is made.
        boolean connected = (Boolean)g.a(connection, "connected");

        int result = connection.getResponseCode();

        String url = connection.getURL().toString();
        // monitorRequest gets the start time and URL only when the Boolean was false.
        // CreativeInfoManager.a receives the URL on every allowed call.
        if (!connected) {
            NetworkBridge.monitorRequest("com.whiteops.sdk", start, url);
        }
        CreativeInfoManager.a("com.whiteops.sdk", url);
        return result;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("WhiteOpsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/WhiteOpsNetworkBridge;->" +
                "urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.whiteops.sdk")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();

        boolean connected = (Boolean)g.a(connection, "connected");

        // getOutputStream can connect implicitly and throws IOException for a connection not set
        // up for output, before any reporting.
        OutputStream outputStream = connection.getOutputStream();

        final String url = connection.getURL().toString();

        // The caller receives whatever stream CreativeInfoManager.a returns for the original, so
        // later writes go to that returned stream.
        outputStream = CreativeInfoManager.a("com.whiteops.sdk", url, outputStream);

        // Unlike the response-code path, monitorRequest runs on every allowed call here, whatever
        // the Boolean was.
        NetworkBridge.monitorRequest("com.whiteops.sdk", start, url);

        return outputStream;
    }
}

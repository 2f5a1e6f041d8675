package com.safedk.android.internal.partials;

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

/**
 * Every entry point checks network access for "com.garleno.ai.sdk" first. Stream and response
 * calls throw IOException when access is denied, so callers see an ordinary network failure; a
 * WebView load is skipped without any error.
 */
public class GarleNoNetworkBridge {

    private static final String TAG = "GarleNoNetwork";

    /**
     * Opens a connection to the given URL if network access is enabled for the SDK.
     *
     * @param url   URL - url(immutable)
     * @return  URLConnection - the opened connection.
     * @throws java.io.IOException if network access is denied or IOException occurs
     */
    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        // Checked before openConnection, so no connection object is created when access is denied.
        if (!NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            throw new IOException("Network access denied.");
        }
        return url.openConnection();
    }

    /**
     * Returns the connection's input stream if network access is enabled for the SDK, and monitors the request.
     * @param urlConnection URLConnection
     * @return InputStream - response input stream.
     * @throws IOException if network access is denied or IOException occurs
     */
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            throw new IOException("Network access denied.");
        }

        // The start time is taken before getInputStream, which may still perform the connect, so
        // the recorded duration can include connecting and sending the request.
        long startTime = System.currentTimeMillis();

        boolean alreadyConnected = (Boolean) g.a(urlConnection, "connected");
        String url = urlConnection.getURL().toString();
        Map<String, List<String>> responseHeader = urlConnection.getHeaderFields();
        // Callers get the stream returned by CreativeInfoManager.a, not the connection's own
        // stream. If getInputStream throws, the request is never recorded.
        InputStream result = CreativeInfoManager.a("com.garleno.ai.sdk", url, urlConnection.getInputStream(), responseHeader);

        // A request not sent before is recorded once the stream is obtained but before the body
        // is read, so the body download time is not included.
        if (!alreadyConnected) {
            NetworkBridge.monitorRequest("com.garleno.ai.sdk", startTime, url);
        }

        return result;

    }

    /**
     * Returns the connection's output stream if network access is enabled for the SDK, and monitors the request.
     * @param urlConnection URLConnection
     * @return OutputStream - connection output stream.
     * @throws IOException if network access is denied or IOException occurs
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        boolean alreadyConnected = (Boolean) g.a(urlConnection, "connected");
        OutputStream outputStream = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        // Callers write to the stream returned by CreativeInfoManager.a, not directly to the
        // connection.
        OutputStream result = CreativeInfoManager.a("com.garleno.ai.sdk", url, outputStream);

        NetworkBridge.monitorRequest("com.garleno.ai.sdk", startTime, url);

        return result;

    }

    /**
     * Returns the response code if network access is enabled for the SDK, and monitors the request.
     *
     * @param urlConnection HttpURLConnection
     * @return  int - response code
     * @throws IOException if network access is denied or IOException occurs
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        boolean alreadyConnected = (Boolean) g.a(urlConnection, "connected");

        // If getResponseCode throws, neither monitorRequest nor CreativeInfoManager.a is called.
        int responseCode = urlConnection.getResponseCode();
        String url = urlConnection.getURL().toString();

        if (!alreadyConnected) {
            NetworkBridge.monitorRequest("com.garleno.ai.sdk", startTime, url);
        }
        // This runs only after a response code has been received.
        CreativeInfoManager.a("com.garleno.ai.sdk", url);

        return responseCode;
    }

    /**
     * Returns the response message if network access is enabled for the SDK, and monitors the request
     * if the connection was not yet established.
     *
     * @param urlConnection HttpURLConnection
     * @return  String - response message
     * @throws IOException if network access is denied or IOException occurs
     */
    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection urlConnection) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (!NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        boolean alreadyConnected = (Boolean) g.a(urlConnection, "connected");

        String responseMessage = urlConnection.getResponseMessage();


        // This flag is read before getResponseMessage. As on the stream and response-code paths,
        // the request is recorded here only when that flag was false.
        if (alreadyConnected) {
            // The request to server was already called, response already got from server.
            // no need to notify that request was initiated.
        } else {
            NetworkBridge.monitorRequest("com.garleno.ai.sdk", startTime, urlConnection.getURL().toString());
        }

        return responseMessage;

    }

    /**
     * Logs and loads the URL in the WebView if network access is enabled for the SDK.
     *
     * @param webView   WebView that is about to load url - immutable
     * @param url       URL to be loaded - immutable
     */
    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d(TAG + "|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GarleNoNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // When access is denied, the call returns quietly and the WebView keeps whatever it
        // already shows.
        if (NetworkBridge.isNetworkEnabled("com.garleno.ai.sdk")) {
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }

}

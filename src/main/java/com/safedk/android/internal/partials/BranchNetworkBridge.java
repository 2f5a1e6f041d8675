/*
 * Stands in for connectivity, URL-connection and WebView calls made under one SDK key, with every
 * method logging the call first. Each gated method checks NetworkBridge.isNetworkEnabled for the
 * key. When that check is false, the info queries return null or false, connection and stream
 * calls throw IOException, and the WebView loads and disconnect do nothing. When it is true, the
 * real call runs, and timing and URL go to NetworkBridge.monitorRequest while streams and loaded
 * content pass through CreativeInfoManager. HTTP input streams are recorded in the shared
 * NetworkBridge.b map so that httpUrlConnectionDisconnect can find them later.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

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

public class BranchNetworkBridge {
    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager connectivityManager, int networkType) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");
        // With the gate closed this returns null, so callers see no network info rather than an
        // exception.
        return NetworkBridge.isNetworkEnabled("io.branch") ? connectivityManager.getNetworkInfo(networkType) : null;
    }

    public static boolean networkInfoIsConnected(NetworkInfo networkInfo) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        // The ternary never touches networkInfo when the gate is closed and simply reports not
        // connected.
        return NetworkBridge.isNetworkEnabled("io.branch") ? networkInfo.isConnected() : false;
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        // Refusal is signalled as an IOException, a type that callers of openConnection already
        // have to handle.
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }
    
        return url.openConnection();
    }

    
    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        // The start time is taken before connect so the reported duration covers the connect call.
        // If connect throws, no request is reported.
        long start = System.currentTimeMillis();
        urlConnection.connect();
        NetworkBridge.monitorRequest("io.branch", start, urlConnection.getURL().toString());
    }

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }
    
        long start = System.currentTimeMillis();

        String url = urlConnection.getURL().toString();

        Map <String, List<String>> headers = urlConnection.getHeaderFields();

        // getInputStream runs inside the argument list, after the URL and headers are read. The
        // caller receives whatever CreativeInfoManager.a returns, not necessarily the raw stream.
        InputStream is = CreativeInfoManager.a("io.branch", url, urlConnection.getInputStream(), headers);
        NetworkBridge.monitorRequest("io.branch", start, url);

        // Only an HTTP connection whose stream came back as an f is tracked. The map entry lets
        // httpUrlConnectionDisconnect find this stream, and a(...) gives the stream its
        // connection.
        if ((urlConnection instanceof HttpURLConnection)&& is instanceof f) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:"+urlConnection+ " and stream: "+ is);
            f safeStream = (f) is;
            NetworkBridge.b.put((HttpURLConnection) urlConnection, safeStream);
            safeStream.a((HttpURLConnection) urlConnection);
        }
        return is;
    }
    
    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        long start = System.currentTimeMillis();
        // Reads the connection's protected "connected" field; the value itself is not used
        ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        OutputStream os = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        // The raw output stream is replaced by the result of CreativeInfoManager.a for this key
        // and URL, and that result is what the caller writes to.
        os = CreativeInfoManager.a("io.branch", url, os);
        NetworkBridge.monitorRequest("io.branch", start, url);
        return os;
    }

    
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection httpConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }
    
        // Timing wraps getResponseCode, which opens the connection itself if it is not yet
        // connected. The URL is passed to CreativeInfoManager.a only after monitoring.
        long start = System.currentTimeMillis();
        int responseCode = httpConnection.getResponseCode();
        String url = httpConnection.getURL().toString();

        NetworkBridge.monitorRequest("io.branch", start, url);

        CreativeInfoManager.a("io.branch", url);

        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection httpConnection) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // With the gate closed, neither the tracked stream nor the connection is touched, so the
        // disconnect is skipped.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            try {
                // Removing the entry drops the reference added in urlConnectionGetInputStream;
                // null means this connection's stream was never tracked. Any failure is swallowed
                // so the real disconnect still runs.
                f wrappedStream = NetworkBridge.b.remove(httpConnection);
                if (wrappedStream != null) {
                    wrappedStream.a();
                }
            } catch (Throwable t) {
            }
            httpConnection.disconnect();
        }
    }

    public static void webviewLoadUrl(WebView webview, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // A closed gate drops the load silently. Otherwise the URL is logged against this WebView
        // before loading starts.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: "+url); 
            NetworkBridge.logWebviewLoadURLRequest(webview,url);
            webview.loadUrl(url);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView webView,
            String baseUrl,
            String data,
            String mimeType,
            String encoding,
            String historyUrl) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            // The base URL and raw data are passed along with webView.toString() before the
            // content is loaded.
            CreativeInfoManager.a(baseUrl, data, webView.toString(), "io.branch");
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void webViewOnPageFinished(WebView webview,
                                             String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // Unlike the other methods this one has no gate check; it only forwards the finished page
        // and the key to NetworkBridge.
        NetworkBridge.logWebviewPageFinished(webview, url, "io.branch");
    }

}

/*
 * Stand-in for the monitoring SDK's creative tracking (SafeDK CreativeInfoManager): notes what an
 * SDK's ads load (web resources, responses, network reads and writes, pages put in WebViews, videos
 * started, files read by descriptor) and watches the streams they are read from.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;
import android.webkit.WebResourceResponse;
import android.widget.VideoView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    /** Each url (or page, video, file) an SDK's creative loaded, as "sdk url". */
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

    /** A request body or file is written: the stream is handed back as it is. */
    public static <T extends OutputStream> T a(String sdkPackage, String url, T out) {
        note(sdkPackage, url);
        return out;
    }

    public static void a(String sdkPackage, String url) {
        note(sdkPackage, url);
    }

    /** A page's data is put in a WebView (named by its string form). */
    public static void a(String data, String webView, String sdkPackage) {
        note(sdkPackage, "page in " + webView);
    }

    public static void a(String baseUrl, String data, String webView, String sdkPackage) {
        note(sdkPackage, "page " + baseUrl + " in " + webView);
    }

    public static void a(String sdkPackage, VideoView player) {
        note(sdkPackage, "video in " + player);
    }

    public static void a(String sdkPackage, MediaPlayer player) {
        note(sdkPackage, "video in " + player);
    }

    public static void a(String sdkPackage, FileInputStream in, FileDescriptor descriptor) {
        note(sdkPackage, "file read through " + descriptor);
    }
}

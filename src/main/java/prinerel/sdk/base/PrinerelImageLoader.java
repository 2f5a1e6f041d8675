package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.LruCache;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;
import com.safedk.android.internal.partials.AMRNetworkBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's one Volley request queue and the image loader on it; loaded images stay in memory.
 * The queue's network is a plain GET through HttpURLConnection (Volley's own HTTP stack needs the
 * platform's legacy Apache HTTP classes).
 */
public class PrinerelImageLoader {
    private static PrinerelImageLoader instance;

    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private PrinerelImageLoader() {
        mRequestQueue = new RequestQueue(new NoCache(), PrinerelImageLoader::get);
        mRequestQueue.start();
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> mCache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }
        });
    }

    public static synchronized PrinerelImageLoader getInstance() {
        if (instance == null) {
            instance = new PrinerelImageLoader();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    private static NetworkResponse get(Request<?> request) throws VolleyError {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) AMRNetworkBridge.urlOpenConnection(new URL(request.getUrl()));
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            int status = AMRNetworkBridge.httpUrlConnectionGetResponseCode(connection);
            if (status < 200 || status > 299) {
                throw new ServerError();
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = AMRNetworkBridge.urlConnectionGetInputStream(connection);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new Header(field.getKey(), value));
                    }
                }
            }
            return new NetworkResponse(status, body.toByteArray(), false, SystemClock.elapsedRealtime() - start, headers);
        } catch (IOException e) {
            throw new NoConnectionError(e);
        } finally {
            if (connection != null) {
                AMRNetworkBridge.httpUrlConnectionDisconnect(connection);
            }
        }
    }
}

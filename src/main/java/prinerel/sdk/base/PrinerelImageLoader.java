/*
 * Lazily builds one Volley request queue with no response cache and an ImageLoader over it, and
 * hands both out through getInstance; its bitmaps are kept only in memory.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

/**
 * The SDK's one Volley request queue and the image loader on it; loaded images stay in memory.
 */
public class PrinerelImageLoader {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static PrinerelImageLoader instance;

    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private PrinerelImageLoader() {
        // NoCache keeps no responses, so the LRU cache below is the only cache the loader has.
        mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // The queue is started here, so requests that the loader adds run without any further
        // call.
        mRequestQueue.start();
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // LruCache counts entries by default, so this holds at most 20 bitmaps keyed by URL
            // and drops the least recently used.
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

    /**
     * Synchronized, so threads that call at the same time still create only one queue.
     */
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
}

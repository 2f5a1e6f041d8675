/*
 * Stand-in for the Adtiming ad SDK's rewarded video: one shared instance with one listener for
 * every placement. A load with a placement id fills it, one without fails through onADFail; show
 * reports the video finished (a show of a placement not filled fails). Callbacks go to the main
 * looper.
 */
package com.norlanex.mdt.sdk.ad.videoad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class VideoAd {
    private static final VideoAd instance = new VideoAd();

    private final Set<String> readyPlacements = new HashSet<>();
    private VideoAdListener listener;

    public static VideoAd getInstance() {
        return instance;
    }

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    readyPlacements.add(placementId);
                    listener.onADReady(placementId);
                } else {
                    listener.onADFail("placement id empty");
                }
            }
        });
    }

    public boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public void show(Activity activity, final String placementId) {
        final boolean shown = readyPlacements.remove(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onAdFinish(placementId);
                } else {
                    listener.onADFail("not ready");
                }
            }
        });
    }

    public void destroy(Context context) {
        listener = null;
    }
}

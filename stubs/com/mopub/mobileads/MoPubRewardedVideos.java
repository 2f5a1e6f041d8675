/*
 * Stand-in for the MoPub ad SDK's rewarded videos: one listener for all ad units; a load with an ad
 * unit id on an initialized SDK fills, one without fails with NO_FILL; show of a loaded ad unit
 * reports started, completed (with its reward), then closed. Callbacks go to the main looper.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(final String adUnitId, MediationSettings... mediationSettings) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (MoPub.isSdkInitialized() && adUnitId != null && !adUnitId.isEmpty()) {
                    loaded.add(adUnitId);
                    if (listener != null) {
                        listener.onRewardedVideoLoadSuccess(adUnitId);
                    }
                } else if (listener != null) {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!available) {
                    listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                    return;
                }
                listener.onRewardedVideoStarted(adUnitId);
                // The reward is always an empty label with amount 0 here; the real SDK passes the
                // ad unit's configured reward.
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("", 0));
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}

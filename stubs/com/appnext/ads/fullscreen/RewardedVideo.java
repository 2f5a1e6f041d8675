/*
 * Stand-in for the Appnext ad SDK's rewarded video (see com.appnext.core.Ad): a shown video reports
 * its end before it is closed.
 */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}

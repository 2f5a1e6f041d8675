/*
 * Reports each video start by prinerel.sdk to CreativeInfoManager and then starts playback. Unlike
 * the other bridges, there is no gate, so playback always begins.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class AMRVideoBridge {

    public static void VideoViewPlay(VideoView player) {
        Logger.d("AMRVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/AMRVideoBridge;->VideoViewPlay(Landroid/widget/VideoView;)V");
        try {
            Logger.d("VideoBridge", "VideoViewPlay: player " + player);
            CreativeInfoManager.a("prinerel.sdk", player);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in VideoViewPlay: " + e.getMessage());
        }

        player.start();
    }

    public static void MediaPlayerStart(MediaPlayer player) throws IllegalStateException {
        Logger.d("AMRVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/AMRVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");
        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + player);
            CreativeInfoManager.a("prinerel.sdk", player);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }

        // The IllegalStateException that MediaPlayer.start can throw is not caught here and
        // reaches the caller.
        player.start();
    }

}

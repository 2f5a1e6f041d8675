package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Gates camera-related activity launches made by prinerel.sdk.
 */
public class AMRCameraBridge {

    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("AMRCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AMRCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Non-camera intents always start; camera intents start only while the camera permission
        // for prinerel.sdk is on, and are otherwise dropped silently.
        if (CameraBridge.isCameraEnabled("prinerel.sdk")
                || !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }

}

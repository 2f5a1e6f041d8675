/*
 * Lets com.appnext start any activity while its camera access is enabled. When that access is off,
 * only intents that CameraBridge classifies as camera actions are dropped, silently, and every
 * other intent still starts.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class AppNextCameraBridge {
    public static void activityStartActivity(Context context, Intent intent) {
        Logger.d("AppNextCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AppNextCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (CameraBridge.isCameraEnabled("com.appnext")) {
            context.startActivity(intent);
        } else {
            if (!CameraBridge.isIntentCameraAction(intent)) {
                context.startActivity(intent);
            }
        }
    }

}

/*
 * Gates activity launches made for one SDK key: each method logs the call, then starts the intent
 * only if the key's camera check passes or the intent is not a camera action. Otherwise the launch
 * is dropped without an exception.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class BranchCameraBridge {

    public static void activityStartActivity(Context context, Intent intent) {
        Logger.d("BranchCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/BranchCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Non-camera intents always go through. A camera intent goes through only when
        // CameraBridge.isCameraEnabled is true for this key.
        if (CameraBridge.isCameraEnabled("io.branch") || !CameraBridge.isIntentCameraAction(intent)) {
            context.startActivity(intent);
        }
    }

    public static void activityStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("BranchCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/BranchCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");
        if (CameraBridge.isCameraEnabled("io.branch") || !CameraBridge.isIntentCameraAction(intent)) {
            activity.startActivityForResult(intent, requestCode);
        }

    }
}

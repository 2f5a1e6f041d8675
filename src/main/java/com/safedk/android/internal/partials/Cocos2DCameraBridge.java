/*
 * Wraps activity launches so that intents CameraBridge.isIntentCameraAction identifies as camera
 * actions start only while CameraBridge.isCameraEnabled passes for the "org.coco2dx" key; all
 * other intents launch unchanged. A blocked launch is dropped silently: nothing is thrown and
 * nothing is started.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.safedk.android.utils.Logger;

/**
 * Partial hooking Cocos2D Camera access
 */
@SuppressWarnings({"unused"})
public class Cocos2DCameraBridge {

    public static void activityStartActivity(Context context, Intent intent) {
        Logger.d("Cocos2DCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/Cocos2DCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // The short-circuit OR means isIntentCameraAction is consulted only when the camera check
        // fails.
        if (CameraBridge.isCameraEnabled("org.coco2dx") ||
                !CameraBridge.isIntentCameraAction(intent)) {
            context.startActivity(intent);
        }
    }

    // When the launch is dropped, onActivityResult is never called for requestCode, so a caller
    // waiting on that result gets no callback at all.
    public static void activityStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("Cocos2DCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/Cocos2DCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");

        if (CameraBridge.isCameraEnabled("org.coco2dx") ||
                !CameraBridge.isIntentCameraAction(intent)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // All arguments are forwarded unchanged; the camera check inspects only the fill-in intent,
    // not the IntentSender itself.
    public static void activityStartIntentSenderForResult(Activity activity, IntentSender intentSender,
                                                          int requestCode, Intent intent,
                                                          int flags, int extraFlags, int options) throws IntentSender.SendIntentException {
        Logger.d("Cocos2DCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/Cocos2DCameraBridge;->activityStartIntentSenderForResult(Landroid/app/Activity;Landroid/content/IntentSender;ILandroid/content/Intent;III)V");

        if (CameraBridge.isCameraEnabled("org.coco2dx") ||
                !CameraBridge.isIntentCameraAction(intent)) {
            activity.startIntentSenderForResult(intentSender, requestCode, intent, flags, extraFlags, options);
        }
    }
}

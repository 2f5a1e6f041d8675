/*
 * Stand-in for the monitoring SDK's camera gate (SafeDK CameraBridge): the partial bridges ask it
 * whether an SDK may use the camera and whether an intent would open it. Every SDK may until a
 * test's own call denies it.
 */
package com.safedk.android.internal.partials;

import android.content.Intent;
import android.provider.MediaStore;

import com.safedk.android.internal.DeniedSdks;

import java.util.Arrays;
import java.util.List;

public class CameraBridge {
    private static final List<String> CAMERA_ACTIONS = Arrays.asList(MediaStore.ACTION_IMAGE_CAPTURE,
            MediaStore.ACTION_IMAGE_CAPTURE_SECURE, MediaStore.ACTION_VIDEO_CAPTURE,
            MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE,
            MediaStore.INTENT_ACTION_VIDEO_CAMERA);
    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isCameraEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK the camera. */
    public static void setCameraEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }

    public static boolean isIntentCameraAction(Intent intent) {
        return intent != null && CAMERA_ACTIONS.contains(intent.getAction());
    }
}

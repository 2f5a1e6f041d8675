/*
 * Stand-in for the MoPub ad SDK's entry point: init (finished on the main looper; an empty ad unit
 * leaves the SDK uninitialized), the consent manager, and the activity lifecycle it is told of.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static boolean initialized;
    private static PersonalInfoManager personalInfoManager;
    private static Activity resumedActivity;

    public static void initializeSdk(Context context, final SdkConfiguration configuration, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = configuration.adUnitId != null && !configuration.adUnitId.isEmpty();
                if (initialized) {
                    personalInfoManager = new PersonalInfoManager();
                }
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** Null until the SDK is initialized. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}

/*
 * Stand-in for the Facebook SDK's entry point (FacebookSdk): initializes once for the application,
 * taking the app id from the manifest's com.facebook.sdk.ApplicationId meta-data.
 */
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class FacebookSdk {
    private static volatile boolean initialized;
    private static Context applicationContext;
    private static String applicationId;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context) {
        sdkInitialize(context, null);
    }

    /** Initializes the SDK, then reports it to the callback on the main looper. */
    public static synchronized void sdkInitialize(Context context, final InitializeCallback callback) {
        // Each call here re-reads the context and the app id and reports again; the real SDK
        // returns at once when it is already initialized, calling the callback directly.
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            applicationId = info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onInitialized();
                }
            });
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}

/*
 * Stand-in for the Facebook marketing SDK's codeless event tracker: follows the application's
 * activities (the one in front) once tracking has started; no event bindings are fetched.
 */
package com.facebook.marketing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class CodelessActivityLifecycleTracker {
    private static final String TAG = "CodelessTracker";
    private static Application trackedApplication;

    public static synchronized void startTracking(Application application, final String appId) {
        if (application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        Log.i(TAG, "tracking started for app " + appId);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // This stub only logs the activity in front, while the real tracker matches and
                // binds codeless events when an activity resumes.
                Log.i(TAG, "in front: " + activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

/*
 * Reports each AsyncTask execution to ThreadBridge under the "org.coco2dx" key, then runs the task
 * ungated.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

/**
 * Partial hooking Cocos2D AsyncTask execution
 */
public class Cocos2DThreadBridge {

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params) {
        Logger.d("Cocos2DThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/Cocos2DThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");

        // The report is sent before execute, so a call that then throws, such as one on an
        // already-run task, still produces a report.
        ThreadBridge.sendThreadReport("org.coco2dx");
        return asyncTask.execute(params);
    }

}

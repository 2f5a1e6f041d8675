/*
 * Sends a thread report for the com.appnext SDK through ThreadBridge.sendThreadReport before each
 * AsyncTask execution or thread start. Neither call is ever blocked.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class AppNextThreadBridge {
    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask asyncTask, Executor executor, Object... params) {
        Logger.d("AppNextThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppNextThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.appnext");
        // The report is sent before executeOnExecutor, so it is made even if execution then
        // throws, as it does for a task already running.
        return asyncTask.executeOnExecutor(executor, params);
    }

    public static void threadStart(Thread thread) {
        Logger.d("AppNextThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppNextThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.appnext");
        // The thread is started only after the report, and start runs whatever the report call
        // did.
        thread.start();
    }

}

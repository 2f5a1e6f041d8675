/*
 * Wraps thread and AsyncTask starts made by prinerel.sdk. Each wrapper logs, sends a thread report
 * for that package through ThreadBridge, then makes the real call with the same arguments and
 * returns its result.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class AMRThreadBridge {

    /**
     * Thread bridges never block: they report the thread use for prinerel.sdk and then always start
     * the work.
     */
    public static void threadStart(Thread targetInstance) {
        Logger.d("AMRThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AMRThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("prinerel.sdk");
        targetInstance.start();
    }

    public static void asyncTaskExecute(Runnable command) {
        Logger.d("AMRThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AMRThreadBridge;->asyncTaskExecute(Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("prinerel.sdk");
        // AsyncTask.execute(Runnable) queues the command on AsyncTask's default executor.
        AsyncTask.execute(command);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("AMRThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AMRThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("prinerel.sdk");
        // Returns what execute returns, which is the same task instance.
        return targetInstance.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask targetInstance, Executor executor, Object... params) {
        Logger.d("AMRThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AMRThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("prinerel.sdk");
        // The report is sent before the task is queued, so it is recorded even if
        // executeOnExecutor throws, for example because the task was already started.
        return targetInstance.executeOnExecutor(executor, params);
    }

}

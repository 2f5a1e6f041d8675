/*
 * Wraps thread and AsyncTask launches for one SDK key. Each method logs the call, reports it
 * through ThreadBridge.sendThreadReport, and then starts the work unchanged, so nothing is blocked
 * and the report always comes before the start.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class BranchThreadBridge {
    public static void threadStart(Thread thread) {
        Logger.d("BranchThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BranchThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("io.branch");
        thread.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params) {
        Logger.d("BranchThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BranchThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("io.branch");
        // The raw AsyncTask parameter accepts any task. execute returns that same task, which is
        // handed back to the caller.
        return asyncTask.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask task, Executor expectedExecutor, Object... params) {
        Logger.d("BranchThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BranchThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("io.branch");
        // The caller's executor is passed through as given, so where the task runs does not
        // change.
        return task.executeOnExecutor(expectedExecutor, params);
    }
}

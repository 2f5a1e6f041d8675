/*
 * Logs each thread start by com.loopj.android.http, sends a ThreadBridge report for it, and then
 * always starts the thread.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class AsynchronousHttpClientThreadBridge {

    public static void threadStart(Thread targetInstance) {
        Logger.d("AsynchronousHttpClientThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AsynchronousHttpClientThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.loopj.android.http");
        targetInstance.start();
    }

}

/*
 * Sends a thread report for one fixed package key before starting the given thread. No gate is
 * applied, so the thread starts unless start itself throws.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class WhiteOpsThreadBridge {

    public static void threadStart(Thread thread) {
        Logger.d("WhiteOpsThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/WhiteOpsThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.whiteops.sdk");
        thread.start();
    }
}

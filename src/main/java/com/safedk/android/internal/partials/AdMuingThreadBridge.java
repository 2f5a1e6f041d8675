/*
 * Reports a thread start for the com.admuing SDK through ThreadBridge.sendThreadReport, then
 * starts the thread; no access check can block the start.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class AdMuingThreadBridge {

    public static void threadStart(Thread thread) {
        Logger.d("AdMuingThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AdMuingThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.admuing");
        thread.start();
    }
}

/*
 * Stand-in for the push SDK's (OneSignal) JobIntentService: each started intent is handled by
 * onHandleWork on a worker thread, and the service then stops itself for that start.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobIntentService extends Service {
    protected abstract void onHandleWork(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Works may run concurrently here, unlike the library's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                onHandleWork(intent);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}

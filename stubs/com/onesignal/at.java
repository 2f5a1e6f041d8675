/*
 * Stand-in for the push SDK's (OneSignal) sync helper, under the obfuscated names the sync services
 * call: runs a sync for the service that asked on a worker thread, then lets that service finish.
 * No network: the sync records its time in the SDK's preferences.
 */
package com.onesignal;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

public class at {
    static final String SYNC = "OneSignalSync";
    static final String LAST_SYNC_TIME = "lastSyncTime";

    private static boolean syncing;

    /** A sync asked for by a service: finish() tells that service the sync is done. */
    abstract static class c {
        abstract void finish();
    }

    /** Asked for by a started service, which stops itself afterwards. */
    static class a extends c {
        private final Service service;

        a(Service service) {
            this.service = service;
        }

        @Override
        void finish() {
            service.stopSelf();
        }
    }

    /** Asked for by a scheduled job, which is reported finished afterwards. */
    static class b_2 extends c {
        private final JobService service;
        private final JobParameters jobParameters;

        b_2(JobService service, JobParameters jobParameters) {
            this.service = service;
            this.jobParameters = jobParameters;
        }

        @Override
        void finish() {
            service.jobFinished(jobParameters, false);
        }
    }

    static synchronized void a(final Context context, final c sync) {
        syncing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                context.getSharedPreferences(SYNC, Context.MODE_PRIVATE).edit().putLong(LAST_SYNC_TIME, System.currentTimeMillis()).commit();
                synchronized (at.class) {
                    syncing = false;
                }
                sync.finish();
            }
        }).start();
    }

    /** Whether a sync has not ended yet, so that it is to be run again. */
    static synchronized boolean b() {
        return syncing;
    }
}

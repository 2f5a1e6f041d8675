/*
 * Stand-in for the push SDK's (OneSignal) base of its job services: a started job runs the
 * subclass's startProcessing on a worker thread, then reports the job finished.
 */
package com.onesignal;

import android.app.job.JobParameters;
import android.app.job.JobService;

abstract class OneSignalJobServiceBase extends JobService {
    abstract void startProcessing(JobService service, JobParameters jobParameters);

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startProcessing(OneSignalJobServiceBase.this, jobParameters);
                jobFinished(jobParameters, false);
            }
        }).start();
        return true;
    }

    /** The work already started runs to its end; the job is not rescheduled. */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}

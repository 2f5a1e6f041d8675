/*
 * Runs push payload processing as a JobScheduler job on API 22 and later. Its startProcessing
 * override, the hook declared by OneSignalJobServiceBase, wraps the job's extras and hands them to
 * NotificationBundleProcessor.processFromGcmIntentService. onStartJob and onStopJob each check
 * DexBridge.isSDKEnabled for "com.onesignal". When it is on, each times a safedk_ method that
 * calls the OneSignalJobServiceBase version, using startMeasure and stopMeasure on the shared
 * StartTimeStats instance.
 */
package com.onesignal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class GcmIntentJobService extends OneSignalJobServiceBase {
    /**
     * JobParameters.getExtras yields a PersistableBundle, so it is wrapped in
     * BundleCompatPersistableBundle for the processor call. The service itself serves as the
     * context, and the third argument is passed as null.
     */
    @Override
    void startProcessing(JobService service, JobParameters jobParameters) {
        NotificationBundleProcessor.processFromGcmIntentService(service, new BundleCompatPersistableBundle(jobParameters.getExtras()), null);
    }

    public GcmIntentJobService() {
        this(StartTimeStats.getInstance());
    }
    private GcmIntentJobService(StartTimeStats startTimeStats) {
        // Entry is logged once for the public and once for this constructor
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/GcmIntentJobService;-><init>()V");
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/GcmIntentJobService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/GcmIntentJobService;-><init>()V");
        startTimeStats.stopMeasure("Lcom/onesignal/GcmIntentJobService;-><init>()V");
    }

    public boolean safedk_GcmIntentJobService_onStartJob_98f3c70c943e8a3d5944fb0b0dcea97a(JobParameters jobParameters) {
        return super.onStartJob(jobParameters);
    }

    public boolean safedk_GcmIntentJobService_onStopJob_0358353b027ce2c7344acb9f6372953e(JobParameters jobParameters) {
        return super.onStopJob(jobParameters);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/GcmIntentJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // When disabled, returning false tells JobScheduler that no work is still running for this
        // job, and the base class never sees the start.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return false;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/GcmIntentJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // The result is held in ret so that stopMeasure runs before the base class's answer is
        // returned.
        boolean ret = safedk_GcmIntentJobService_onStartJob_98f3c70c943e8a3d5944fb0b0dcea97a(jobParameters);
        startTimeStats.stopMeasure("Lcom/onesignal/GcmIntentJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/GcmIntentJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        // A false result from onStopJob asks JobScheduler not to reschedule the stopped job; here
        // it is returned without consulting the base class.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return false;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/GcmIntentJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        boolean ret = safedk_GcmIntentJobService_onStopJob_0358353b027ce2c7344acb9f6372953e(jobParameters);
        startTimeStats.stopMeasure("Lcom/onesignal/GcmIntentJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }
}

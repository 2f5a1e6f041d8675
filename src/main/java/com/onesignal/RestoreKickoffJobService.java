/*
 * Runs the notification restore as a JobScheduler job on API 21 and later. Its startProcessing
 * override, the hook declared by OneSignalJobServiceBase, raises the current thread's priority,
 * stores this service in AppContextHolder and then calls NotificationRestorer.restore with the
 * application context. onStartJob and onStopJob return false when DexBridge.isSDKEnabled reports
 * "com.onesignal" off. Otherwise each times a safedk_ method that calls the
 * OneSignalJobServiceBase version, using startMeasure and stopMeasure on the shared StartTimeStats
 * instance.
 */
package com.onesignal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class RestoreKickoffJobService extends OneSignalJobServiceBase {

    public RestoreKickoffJobService() {
        this(StartTimeStats.getInstance());
    }
    private RestoreKickoffJobService(StartTimeStats startTimeStats) {
        // Entry is logged once for the public and once for this constructor
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreKickoffJobService;-><init>()V");
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreKickoffJobService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/RestoreKickoffJobService;-><init>()V");
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreKickoffJobService;-><init>()V");
    }

    public boolean safedk_RestoreKickoffJobService_onStartJob_81c24972239113c864c5ea27d2bcabb0(JobParameters jobParameters) {
        return super.onStartJob(jobParameters);
    }

    public boolean safedk_RestoreKickoffJobService_onStopJob_d71a1cc8d5483648983b9fc079784447(JobParameters jobParameters) {
        return super.onStopJob(jobParameters);
    }

    @Override
    void startProcessing(JobService service, JobParameters jobParameters) {
        // The restore runs on a thread with the highest priority
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // The holder is set before restore is called, so it already holds this service when the
        // restore begins.
        AppContextHolder.setAppContext(this);
        // Unlike GcmIntentJobService, this job reads no extras; only the application context is
        // passed to the restore.
        NotificationRestorer.restore(this.getApplicationContext());
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreKickoffJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // A false result here tells JobScheduler that the job has no ongoing work, so the restore
        // does not start while disabled.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return false;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreKickoffJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        boolean ret = safedk_RestoreKickoffJobService_onStartJob_81c24972239113c864c5ea27d2bcabb0(jobParameters);
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreKickoffJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreKickoffJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        // Returning false from onStopJob asks JobScheduler not to reschedule the stopped job.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return false;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreKickoffJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        boolean ret = safedk_RestoreKickoffJobService_onStopJob_d71a1cc8d5483648983b9fc079784447(jobParameters);
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreKickoffJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }
}

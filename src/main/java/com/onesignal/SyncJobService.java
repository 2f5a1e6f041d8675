/*
 * Runs a JobScheduler job service whose two system callbacks are wrapped in SafeDK timing. Each
 * callback logs, returns false at once when the com.onesignal SDK is disabled, and otherwise
 * places a call to its safedk_ helper between startMeasure and stopMeasure on the shared
 * StartTimeStats instance. The start helper passes this service and the job parameters to at.a and
 * reports the job as still running. The stop helper returns whatever at.b reports.
 */
package com.onesignal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * JobService and JobParameters exist only from API level 21, so the class is marked for Lollipop
 * and later.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class SyncJobService extends JobService {
    /**
     * The system builds the service through this no-argument constructor, which passes in the
     * shared StartTimeStats instance so the private constructor can stop the construction measure
     * on it.
     */
    public SyncJobService() {
        this(StartTimeStats.getInstance());
    }

    // Logs for both constructors, then stops the measure once construction is done.
    private SyncJobService(StartTimeStats stats) {
        super();
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncJobService;-><init>()V");
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncJobService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/SyncJobService;-><init>()V");
        stats.stopMeasure("Lcom/onesignal/SyncJobService;-><init>()V");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // Returning false tells JobScheduler that this job has no work left, so a disabled SDK
        // ends the job without running the helper.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // The measure is keyed by the SDK name and the method signature, and the matching
        // stopMeasure below uses the same signature.
        stats.startMeasure("com.onesignal",
                "Lcom/onesignal/SyncJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        boolean result = safedk_SyncJobService_onStartJob_dc05ef9f6eab71c93bf65d20ba300a14(jobParameters);
        stats.stopMeasure("Lcom/onesignal/SyncJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        return result;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        // Here false tells JobScheduler not to reschedule the stopped job.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.onesignal",
                "Lcom/onesignal/SyncJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        boolean result = safedk_SyncJobService_onStopJob_7d909d8422ae73023050b2c7edc156a0(jobParameters);
        stats.stopMeasure("Lcom/onesignal/SyncJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        return result;
    }

    /**
     * Returning true tells the system that the job keeps running after this method returns, so the
     * job stays active until jobFinished is called for these parameters.
     */
    public boolean safedk_SyncJobService_onStartJob_dc05ef9f6eab71c93bf65d20ba300a14(JobParameters jobParameters) {
        at.a(this, new at.b_2(this, jobParameters));
        return true;
    }

    public boolean safedk_SyncJobService_onStopJob_7d909d8422ae73023050b2c7edc156a0(JobParameters jobParameters) {
        // The boolean from at.b goes back to JobScheduler as the reschedule decision for the
        // stopped job.
        return at.b();
    }
}

/*
 * Wraps an io.presage job service so that every lifecycle call is logged, gated on whether SafeDK
 * reports the io.presage SDK enabled, and timed. Each override follows one pattern: log, check
 * DexBridge.isSDKEnabled, and when enabled call the matching safedk_ method between StartTimeStats
 * startMeasure and stopMeasure. The two timing calls share the same signature string so they pair
 * up. The safedk_ methods forward to the superclass, except the onTrimMemory one. When the SDK is
 * disabled, each override falls back to a fixed result, so the superclass onStartJob and onStopJob
 * never run.
 */
package io.presage.core.service;

import android.app.job.JobParameters;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.presage.core.llIIIlll;

@RequiresApi(api = Build.VERSION_CODES.O)
public class SMJobService extends llIIIlll {
    /**
     * Java requires super() to be the first statement, so passing beginInitMeasure()'s result into
     * this(...) is the only way to run code before the superclass constructor; the private
     * constructor then stops that measurement once super() has returned.
     */
    public SMJobService() {
        this(beginInitMeasure());
    }

    private SMJobService(StartTimeStats instance) {
        super();
        instance.stopMeasure("Lio/presage/core/service/SMJobService;-><init>()V");
    }

    // SafeDK start-time measurement, begun before the superclass constructor runs
    private static StartTimeStats beginInitMeasure() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("io.presage|Lio/presage/core/service/SMJobService;-><init>()V");
        return instance;
    }

    @Override
    public void onCreate(){
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;->onCreate()V");
        // When disabled, the service still lets the superclass finish onCreate and then stops
        // itself with stopSelf, so it does not stay running.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.onCreate();
            stopSelf();
            return;
        }
        StartTimeStats.getInstance().startMeasure("io.presage", "Lio/presage/core/service/SMJobService;->onCreate()V");
        safedk_SMJobService_onCreate_4bb951f36f44031d9e46bb74413fd23c();
        StartTimeStats.getInstance().stopMeasure("Lio/presage/core/service/SMJobService;->onCreate()V");

    }

    @Override
    public void onDestroy() {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            super.onDestroy();
            return;
        }
        StartTimeStats.getInstance().startMeasure("io.presage", "Lio/presage/core/service/SMJobService;->onDestroy()V");
        safedk_SMJobService_onDestroy_3054fb95ce825134c8eb4753838481ec();
        StartTimeStats.getInstance().stopMeasure("Lio/presage/core/service/SMJobService;->onDestroy()V");
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;->onTrimMemory(I)V");
        // Disabled: returns at once without calling the superclass, which has the same outcome as
        // the enabled path, whose wrapper does not forward either.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("io.presage", "Lio/presage/core/service/SMJobService;->onTrimMemory(I)V");
       safedk_SMJobService_onTrimMemory_f0a4e34193d85447d723f4c2de6d4b01(level);
        StartTimeStats.getInstance().stopMeasure("Lio/presage/core/service/SMJobService;->onTrimMemory(I)V");

    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // Returning false tells the JobScheduler that no work is still running, so the job counts
        // as finished without the superclass being asked to start it.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("io.presage", "Lio/presage/core/service/SMJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        // The result is captured before stopMeasure so the timing covers only the superclass call
        // and the value can still be returned afterwards.
        boolean ret = safedk_SMJobService_onStartJob_e4f795f8ead183f2be03ea141b028756(params);
        StartTimeStats.getInstance().stopMeasure("Lio/presage/core/service/SMJobService;->onStartJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/service/SMJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        // False here means the stopped job is not to be rescheduled.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("io.presage", "Lio/presage/core/service/SMJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        boolean ret = safedk_SMJobService_onStopJob_892bec9cb46f67d5a382bdfa02636988(params);
        StartTimeStats.getInstance().stopMeasure("Lio/presage/core/service/SMJobService;->onStopJob(Landroid/app/job/JobParameters;)Z");
        return ret;
    }

    public void safedk_SMJobService_onCreate_4bb951f36f44031d9e46bb74413fd23c(){
        super.onCreate();
    }

    public void safedk_SMJobService_onDestroy_3054fb95ce825134c8eb4753838481ec(){
        super.onDestroy();
    }

    public void safedk_SMJobService_onTrimMemory_f0a4e34193d85447d723f4c2de6d4b01(int level){
        // Does not forward to super.onTrimMemory
        (new Object[1])[0] = level;
    }

    public boolean safedk_SMJobService_onStartJob_e4f795f8ead183f2be03ea141b028756(JobParameters params){
        return super.onStartJob(params);
    }

    public boolean safedk_SMJobService_onStopJob_892bec9cb46f67d5a382bdfa02636988(JobParameters params){
        return super.onStopJob(params);
    }
}

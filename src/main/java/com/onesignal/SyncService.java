/*
 * An Android service whose start and bind entry points are wrapped so that each call is logged,
 * checked against whether the com.onesignal SDK is enabled through DexBridge, and timed with the
 * shared StartTimeStats instance. When the SDK is disabled, the service stops itself and returns a
 * placeholder result. When it is enabled, the matching safedk_ body method runs between
 * startMeasure and stopMeasure. The public constructor delegates to the private one through a
 * static helper, so the log line and the stats lookup happen before the delegated body.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@SuppressWarnings("ALL")
public class SyncService extends Service {
    /**
     * The StartTimeStats argument is never read here. Taking it is what lets the public
     * constructor call logAndGetStartTimeStats inside this(...).
     */
    private SyncService(StartTimeStats startTimeStats) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/SyncService;-><init>()V");
    }

    public SyncService() {
        this(logAndGetStartTimeStats());
        // Runs only after the private constructor has finished, so this stop closes the
        // measurement that startMeasureIfSDKEnabled opened there.
        StartTimeStats.getInstance().stopMeasure("Lcom/onesignal/SyncService;-><init>()V");
    }

    // Logs the construction before the delegating constructor runs
    private static StartTimeStats logAndGetStartTimeStats() {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncService;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public int safedk_SyncService_onStartCommand_156a4feafb3e07f8607725dbf0d9de57(Intent intent, int flags, int startId) {
        at.a(this, new at.a(this));
        // START_STICKY asks the system to recreate the service after it is killed, without
        // redelivering the last intent.
        return Service.START_STICKY;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            stopSelf();
            // Returns the empty IBinder object that DexBridge generates, not the real body's
            // result, after the service has already been asked to stop.
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.onesignal",
                "Lcom/onesignal/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        IBinder binder = safedk_SyncService_onBind_6d169ac5901f03f2f8b5ebd8355fbf6f(intent);
        instance.stopMeasure("Lcom/onesignal/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            // The superclass result is discarded. A disabled SDK always yields 0 and a stop
            // request.
            super.onStartCommand(intent, flags, startId);
            stopSelf();
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.onesignal",
                "Lcom/onesignal/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
        // The measurement brackets only the body call, so the logging and SDK check above are not
        // counted.
        int result = safedk_SyncService_onStartCommand_156a4feafb3e07f8607725dbf0d9de57(intent, flags, startId);
        instance.stopMeasure("Lcom/onesignal/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
        return result;
    }

    @Nullable
    public IBinder safedk_SyncService_onBind_6d169ac5901f03f2f8b5ebd8355fbf6f(Intent intent) {
        // A null binder tells the system that clients cannot bind to this service.
        return null;
    }
}

/*
 * Restores a notification from queued work: JobIntentService delivers intents to onHandleWork,
 * which takes their extras and hands them to
 * NotificationBundleProcessor.processFromGcmIntentService with the application context. The
 * Service lifecycle methods onBind, onCreate, onDestroy and onStartCommand are overridden, and
 * each checks DexBridge.isSDKEnabled for "com.onesignal". When it is on, each times a safedk_
 * method that calls the JobIntentService version. When it is off, each still calls the superclass
 * method, and all but onDestroy then call stopSelf; onBind and onStartCommand also return a
 * placeholder result.
 */
package com.onesignal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class RestoreJobService extends JobIntentService {
    @Override
    protected final void onHandleWork(Intent intent) {
        // Null intents and intents without extras are skipped, so the processor only ever receives
        // a non-null Bundle.
        if (intent == null)
            return;
        Bundle bundle = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(intent);
        if (bundle == null)
            return;
        // A plain Bundle is wrapped in BundleCompatBundle, whereas GcmIntentJobService wraps a
        // PersistableBundle in BundleCompatPersistableBundle for the same processor call. The
        // application context is passed rather than this service.
        NotificationBundleProcessor.processFromGcmIntentService(this.getApplicationContext(), new BundleCompatBundle(bundle), null);
    }

    public RestoreJobService() {
        this(StartTimeStats.getInstance());
    }
    private RestoreJobService(StartTimeStats startTimeStats) {
        // Entry is logged once for the public and once for this constructor
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;-><init>()V");
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/RestoreJobService;-><init>()V");
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreJobService;-><init>()V");
    }

    public IBinder safedk_RestoreJobService_onBind_1c0d7c06e87dd36f453250fe8d144cc7(Intent intent) {
        return super.onBind(intent);
    }

    public void safedk_RestoreJobService_onCreate_46a87680243f7a1f475703684508043f() {
        super.onCreate();
    }

    public void safedk_RestoreJobService_onDestroy_a40da7edad93847768d014273d763291() {
        super.onDestroy();
    }

    public int safedk_RestoreJobService_onStartCommand_691645f9cd08a84f0df32c88457e3394(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Logs the call, then returns intent.getExtras. For a null intent it returns the object
     * DexBridge.generateEmptyObject builds for Bundle instead of calling a method on null.
     * onHandleWork checks the intent first, so only the getExtras branch is reached from there.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        // When disabled, the service stops itself right after binding, and the caller receives the
        // IBinder built by DexBridge.generateEmptyObject in place of the superclass binder.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            super.onBind(intent);
            stopSelf();
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreJobService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        IBinder ret = safedk_RestoreJobService_onBind_1c0d7c06e87dd36f453250fe8d144cc7(intent);
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreJobService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        return ret;
    }

    @Override
    public void onCreate() {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;->onCreate()V");
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            super.onCreate();
            stopSelf();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreJobService;->onCreate()V");
        safedk_RestoreJobService_onCreate_46a87680243f7a1f475703684508043f();
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreJobService;->onCreate()V");
    }

    @Override
    public void onDestroy() {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;->onDestroy()V");
        // There is no stopSelf here because the service is already being destroyed; only the
        // superclass cleanup runs.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            super.onDestroy();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreJobService;->onDestroy()V");
        safedk_RestoreJobService_onDestroy_a40da7edad93847768d014273d763291();
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreJobService;->onDestroy()V");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/RestoreJobService;->onStartCommand(Landroid/content/Intent;II)I");
        // The disabled path still lets the superclass handle the start, then stops the service and
        // returns 0 in place of the superclass's start mode.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
            super.onStartCommand(intent, flags, startId);
            stopSelf();
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/RestoreJobService;->onStartCommand(Landroid/content/Intent;II)I");
        int ret = safedk_RestoreJobService_onStartCommand_691645f9cd08a84f0df32c88457e3394(intent, flags, startId);
        startTimeStats.stopMeasure("Lcom/onesignal/RestoreJobService;->onStartCommand(Landroid/content/Intent;II)I");
        return ret;
    }
}

/*
 * Receives a notification-open broadcast and passes the context and intent unchanged to
 * NotificationOpenedProcessor.processFromContext, the same call NotificationOpenedActivity makes.
 * onReceive returns without doing anything when DexBridge.isSDKEnabled reports "com.onesignal"
 * off. Otherwise the processing runs between startMeasure and stopMeasure on the shared
 * StartTimeStats instance, and the constructors log and close a construction measurement.
 */
package com.onesignal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NotificationOpenedReceiver extends BroadcastReceiver {
    public void safedk_NotificationOpenedReceiver_onReceive_1d1b187a991eb8ad5dfd26b2e4f86998(Context context, Intent intent) {
        NotificationOpenedProcessor.processFromContext(context, intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // The early return skips both the timing and the processing, so the broadcast is dropped.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/NotificationOpenedReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        
        safedk_NotificationOpenedReceiver_onReceive_1d1b187a991eb8ad5dfd26b2e4f86998(context, intent);

        startTimeStats.stopMeasure("Lcom/onesignal/NotificationOpenedReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }

    /**
     * The public no-argument constructor is the one the platform uses to create receivers; it
     * fetches StartTimeStats.getInstance for the private one.
     */
    public NotificationOpenedReceiver() {
        this(StartTimeStats.getInstance());
    }
    private NotificationOpenedReceiver(StartTimeStats startTimeStats) {
        // Entry is logged once for the public and once for this constructor
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedReceiver;-><init>()V");
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedReceiver;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/NotificationOpenedReceiver;-><init>()V");
        startTimeStats.stopMeasure("Lcom/onesignal/NotificationOpenedReceiver;-><init>()V");
    }
}

/*
 * Responds to a broadcast by asking NotificationRestorer to start a delayed restore task, using
 * only the given context. The public constructor hands the shared StartTimeStats instance to the
 * private one, which logs and closes a construction measurement. onReceive returns at once when
 * DexBridge.isSDKEnabled reports "com.onesignal" off; otherwise it runs the safedk_ method between
 * startMeasure and stopMeasure.
 */
package com.onesignal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BootUpReceiver extends BroadcastReceiver {
	public BootUpReceiver() {
		this(StartTimeStats.getInstance());
	}

	private BootUpReceiver(StartTimeStats startTimeStats) {
		// Entry is logged once for the public and once for this constructor
		Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/BootUpReceiver;-><init>()V");
		Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/BootUpReceiver;-><init>()V");
		DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/BootUpReceiver;-><init>()V");
		startTimeStats.stopMeasure("Lcom/onesignal/BootUpReceiver;-><init>()V");
	}

	/**
	 * The intent is not read, so every broadcast delivered here starts the same restore task.
	 */
	public void safedk_BootUpReceiver_onReceive_8bbb0fdba83199ca2b8c32e50c33f609(Context context, Intent intent) {
		NotificationRestorer.startDelayedRestoreTaskFromReceiver(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/BootUpReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // Returning early skips both the measurement and the restore.
        if (!DexBridge.isSDKEnabled("com.onesignal")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/BootUpReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        safedk_BootUpReceiver_onReceive_8bbb0fdba83199ca2b8c32e50c33f609(context, intent);
        startTimeStats.stopMeasure("Lcom/onesignal/BootUpReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}

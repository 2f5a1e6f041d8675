/*
 * Handles an opened notification by passing an intent to
 * NotificationOpenedProcessor.processFromContext and then calling finish. The intent is either the
 * launching one or a later one delivered through onNewIntent. onCreate and onNewIntent check
 * DexBridge.isSDKEnabled for "com.onesignal"; when it is off they still call the Activity
 * superclass method and finish without processing. When it is on, each times its safedk_ method
 * with startMeasure and stopMeasure on the shared StartTimeStats instance, so finish is called on
 * every path of both methods.
 */
package com.onesignal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/*
 * Processes an opened notification from the intent it was started with and closes itself right away.
 */
public class NotificationOpenedActivity extends Activity {
	public NotificationOpenedActivity() {
		this(StartTimeStats.getInstance());
	}
	private NotificationOpenedActivity(StartTimeStats startTimeStats) {
		// Entry is logged once for the public and once for this constructor
		Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedActivity;-><init>()V");
		Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedActivity;-><init>()V");
		DexBridge.startMeasureIfSDKEnabled("com.onesignal|Lcom/onesignal/NotificationOpenedActivity;-><init>()V");
		startTimeStats.stopMeasure("Lcom/onesignal/NotificationOpenedActivity;-><init>()V");
	}

	protected void safedk_NotificationOpenedActivity_onCreate_03c56f60732a6aff4147fb1fb79c6658(Bundle savedInstanceState) {
		// Processing happens only after super.onCreate, and finish follows so the activity closes
		// once processFromContext returns.
		super.onCreate(savedInstanceState);
		// getIntent gives the intent that created this instance; an intent delivered later to the
		// same instance is handled by onNewIntent instead.
		NotificationOpenedProcessor.processFromContext(this, getIntent());
		finish();
	}

	protected void safedk_NotificationOpenedActivity_onNewIntent_754742172de23e2613d9936e897efaa1(Intent intent) {
		super.onNewIntent(intent);
		NotificationOpenedProcessor.processFromContext(this, intent);
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		DexBridge.isSDKEnabled("com.onesignal");
		
		// Every touch event goes to DetectTouchUtils.activityOnTouch before normal dispatch, and
		// the superclass result is returned unchanged.
		DetectTouchUtils.activityOnTouch(ev);
		
		return super.dispatchTouchEvent(ev);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedActivity;->onCreate(Landroid/os/Bundle;)V");
        // Even when disabled, the superclass onCreate still runs, since Activity requires it, and
        // finish closes the activity without touching the intent.
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
        	super.onCreate(savedInstanceState);
        	finish();
        	return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/NotificationOpenedActivity;->onCreate(Landroid/os/Bundle;)V");
        safedk_NotificationOpenedActivity_onCreate_03c56f60732a6aff4147fb1fb79c6658(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/onesignal/NotificationOpenedActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.d("OneSignal|SafeDK: Execution> Lcom/onesignal/NotificationOpenedActivity;->onNewIntent(Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("com.onesignal")) {
        	super.onNewIntent(intent);
        	finish();
        	return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.onesignal", "Lcom/onesignal/NotificationOpenedActivity;->onNewIntent(Landroid/content/Intent;)V");
        safedk_NotificationOpenedActivity_onNewIntent_754742172de23e2613d9936e897efaa1(intent);
        startTimeStats.stopMeasure("Lcom/onesignal/NotificationOpenedActivity;->onNewIntent(Landroid/content/Intent;)V");
    }
}

/*
 * An IntentService that, for each intent, either relays Google activity-recognition results as an
 * in-app broadcast or parses a configuration string from the intent and hands it to
 * OperationManager. onHandleIntent stops the service if DexBridge reports "com.appnext" disabled;
 * otherwise it times handleIntent. handleIntent sends intents that carry the detected-activities
 * marker extra to the relay path and everything else to runConfigOperation. runConfigOperation
 * initializes shared stores, returns early when ad tracking is limited or an interval config ran
 * too recently, and reports any Throwable. The public static helpers wrap Play services and Intent
 * calls with logging and return DexBridge.generateEmptyObject placeholders when their library is
 * disabled or the intent is null.
 */
package com.appnext.base.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.appnext.base.data.common.AppContextManager;
import com.appnext.base.data.model.OperationConfig;
import com.appnext.base.operations.OperationManager;
import com.appnext.base.utils.AdTrackingLimiter;
import com.appnext.base.utils.ConfigManager;
import com.appnext.base.utils.ContextInitializer;
import com.appnext.base.utils.PreferenceStore;
import com.appnext.core.ErrorReporter;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationService extends IntentService {
    private static final String TAG = "OperationService";

    public OperationService() {
        // It follows the same pattern as the view constructors: log first, then the private
        // constructor starts the measurement, and this line stops it after construction.
        this(logExecution());
        StartTimeStats.getInstance().stopMeasure("Lcom/appnext/base/services/OperationService;-><init>()V");
    }

    private OperationService(StartTimeStats stats) {
        // The IntentService(String) constructor uses the class name to name its worker thread.
        super(beginInitMeasure(OperationService.class.getName()));
    }

    // Logs the constructor call before delegating to the measuring constructor
    private static StartTimeStats logExecution() {
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/base/services/OperationService;-><init>()V");
        return StartTimeStats.getInstance();
    }

    // Logs and starts the SafeDK measurement before the super constructor runs
    private static String beginInitMeasure(String name) {
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/base/services/OperationService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.appnext|Lcom/appnext/base/services/OperationService;-><init>()V");
        return name;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/base/services/OperationService;->onHandleIntent(Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            this.stopSelf();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/base/services/OperationService;->onHandleIntent(Landroid/content/Intent;)V");
        // If handleIntent throws, the following stopMeasure is skipped.
        handleIntent(intent);
        instance.stopMeasure("Lcom/appnext/base/services/OperationService;->onHandleIntent(Landroid/content/Intent;)V");
    }

    protected void handleIntent(Intent intent) {
        // Only intents carrying the marker extra are relayed. All other intents, including null
        // ones, go to runConfigOperation.
        if (isDetectedActivitiesIntent(intent)) {
            // ActivityRecognitionResult.extractResult yields null when the intent holds no
            // recognition result, so no broadcast is sent in that case.
            ActivityRecognitionResult result = extractActivityResult(intent);
            if(result!=null) {
                List<DetectedActivity> list = getProbableActivities(result);
                if (list != null) {
                    Intent localIntent = new Intent("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION");
                    // The list is stored through the Serializable overload of putExtra, which is
                    // why it is viewed as an ArrayList here.
                    putIntentExtra(localIntent, "com.appnext.sdk.ACTIVITIES_EXTRA", (ArrayList<DetectedActivity>) list);
                    // The broadcast stays inside the app process and reaches only receivers
                    // registered with LocalBroadcastManager for this action.
                    sendLocalBroadcast(LocalBroadcastManager.getInstance(this), localIntent);
                }
            }
        } else {
            runConfigOperation(intent);
        }
    }

    /**
     * It performs the same relay as the detected-activities branch of handleIntent, without the
     * marker check.
     */
    private void broadcastDetectedActivities(@Nullable Intent intent) {
        ActivityRecognitionResult result = extractActivityResult(intent);
        if(result!=null) {
            List<DetectedActivity> list = getProbableActivities(result);
            if (list != null) {
                Intent localIntent = new Intent("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION");
                putIntentExtra(localIntent, "com.appnext.sdk.ACTIVITIES_EXTRA", (ArrayList<DetectedActivity>) list);
                sendLocalBroadcast(LocalBroadcastManager.getInstance(this), localIntent);
            }
        }
    }

    /**
     * The marker rule is that the extra "com.appnext.sdk.DETECTED_ACTIVITIES" must hold that same
     * string as its value. A null intent, missing extras or any other value gives false.
     */
    private static boolean isDetectedActivitiesIntent(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        Bundle extras = getIntentExtras(intent);
        if (extras == null) {
            return false;
        }
        String value = extras.getString("com.appnext.sdk.DETECTED_ACTIVITIES");
        if (value != null && value.equals("com.appnext.sdk.DETECTED_ACTIVITIES")) {
            return true;
        }
        return false;
    }

    private void runConfigOperation(@Nullable Intent intent) {
        try {
            // Initialization happens on every call, before the limit check, so PreferenceStore is
            // ready for the "lat" write even on a limited run.
            PreferenceStore.getInstance().init(getApplicationContext());
            ContextInitializer.init(getApplicationContext());
            AppContextManager.initialize(getApplicationContext());
            if (AdTrackingLimiter.isLimited(getApplicationContext())) {
                // When ad tracking is limited, the run only records the "lat" flag and executes no
                // operation.
                PreferenceStore.getInstance().putBoolean("lat", true);
                return;
            }

            OperationConfig operationConfig = null;

            String operationData = null, actionParam = null;
            Bundle bundle = null;
            if (intent != null) {
                operationData = getIntentStringExtra(intent, "config_data_obj");
                actionParam = getIntentStringExtra(intent, "action");
                bundle = getIntentExtras(intent);
                ConfigManager.getInstance();
                operationConfig = ConfigManager.parseConfig(operationData);
            }

            // The run ends here if there was no intent or no config was parsed from
            // "config_data_obj".
            if (operationConfig == null) return;

            String type = operationConfig.getType();
            // Only configs with a non-null type other than "monitoring" (ignoring case) and an
            // "interval" update mode are throttled. For key "k", a "k_lastupdate" value written
            // 1000 ms ago gives 1000 < 4000, so the run is skipped. A missing value defaults to 0,
            // so the difference equals the current epoch time and the run proceeds.
            if (type != null && !type.equalsIgnoreCase("monitoring") && "interval".equalsIgnoreCase(operationConfig.getUpdateMode())) {
                long lastTime = PreferenceStore.getInstance().getLong(operationConfig.getKey() + "_lastupdate", 0L);
                if ((System.currentTimeMillis() - lastTime) < 4000L) {
                    return;
                }
            }

            // An "action" extra takes precedence over the config key. The full extras bundle is
            // passed along to the operation.
            String action = actionParam != null ? actionParam : operationConfig.getKey();
            OperationManager.getInstance().execute(action, operationConfig, bundle);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public static ActivityRecognitionResult extractActivityResult(Intent intent) {
        Logger.d("GoogleLocation|SafeDK: Call> Lcom/google/android/gms/location/ActivityRecognitionResult;->extractResult(Landroid/content/Intent;)Lcom/google/android/gms/location/ActivityRecognitionResult;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.location")) {
            // When the location library is disabled, Play services is not called, and the caller's
            // null check decides whether to continue.
            return (ActivityRecognitionResult) DexBridge.generateEmptyObject("Lcom/google/android/gms/location/ActivityRecognitionResult;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.location",
                "Lcom/google/android/gms/location/ActivityRecognitionResult;->extractResult(Landroid/content/Intent;)Lcom/google/android/gms/location/ActivityRecognitionResult;");
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        instance.stopMeasure("Lcom/google/android/gms/location/ActivityRecognitionResult;->extractResult(Landroid/content/Intent;)Lcom/google/android/gms/location/ActivityRecognitionResult;");
        return result;
    }

    public static List<DetectedActivity> getProbableActivities(ActivityRecognitionResult result) {
        Logger.d("GoogleLocation|SafeDK: Call> Lcom/google/android/gms/location/ActivityRecognitionResult;->getProbableActivities()Ljava/util/List;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.location")) {
            return (ArrayList<DetectedActivity>) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.location",
                "Lcom/google/android/gms/location/ActivityRecognitionResult;->getProbableActivities()Ljava/util/List;");
        // result must be non-null on this path because the method is called on it directly.
        List<DetectedActivity> probableActivities = result.getProbableActivities();
        instance.stopMeasure("Lcom/google/android/gms/location/ActivityRecognitionResult;->getProbableActivities()Ljava/util/List;");
        return probableActivities;
    }

    public static Bundle getIntentExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            // A null intent yields a placeholder Bundle. Otherwise getExtras may still return null
            // when the intent has no extras.
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    public static String getIntentStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            // A null intent yields a placeholder; otherwise the result is null when the extra is
            // absent.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    public static Intent putIntentExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            // A null intent yields a placeholder Intent instead of the same intent with the extra
            // added.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static boolean sendLocalBroadcast(LocalBroadcastManager manager, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/support/v4/content/LocalBroadcastManager;->sendBroadcast(Landroid/content/Intent;)Z");
        // A null intent returns false without touching the manager; otherwise the manager must be
        // non-null. sendBroadcast returns true only if some receiver matched.
        if (intent == null) {
            return false;
        }
        return manager.sendBroadcast(intent);
    }

    /**
     * staticInit has an empty body, so the static block below only logs and, when the SDK is
     * enabled, times this call.
     */
    static void staticInit() {}

    static {
        // This block runs once, when the class is first loaded.
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/base/services/OperationService;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.appnext")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.appnext", "Lcom/appnext/base/services/OperationService;-><clinit>()V");
            staticInit();
            instance.stopMeasure("Lcom/appnext/base/services/OperationService;-><clinit>()V");
        }
    }
}

/*
 * Starts the SDK components the manifest declares with Robolectric's activity, provider, service
 * and intent-service builders. It checks their effects through ShadowLog messages, local
 * broadcasts, shared preferences and job-service state. The Facebook and Presage tests turn their
 * SDK off through the static DexBridge switch, so tearDown re-enables both afterwards.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.appnext.base.services.OperationService;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.marketing.internal.MarketingInitProvider;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.measurement.AppMeasurementContentProvider;
import com.safedk.android.internal.DexBridge;

import io.presage.core.service.SMJobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The bundled SDK components the manifest declares: started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class SdkComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DexBridge.setSDKEnabled("com.facebook", true);
        DexBridge.setSDKEnabled("io.presage", true);
    }

    /**
     * Collects the message text logged under one tag, in the order it was logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds a new OperationService for each intent and runs its handler on the test thread, so
     * any effects show as soon as this returns.
     */
    private static void handle(Intent intent) {
        Robolectric.buildIntentService(OperationService.class, intent).create().handleIntent();
    }

    @Test
    public void interstitialActivityNotesEachTouchAndDispatchesIt() {
        InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
        final List<MotionEvent> touches = new ArrayList<MotionEvent>();
        View content = new View(activity);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return touches.add(event);
            }
        });
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        // MotionEvent.obtain takes down time 0 and event time 5; the log line reads "at 5", so the
        // event time is what gets noted. The listener returns true, so the dispatch reports true.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_DOWN, 100, 300, 0)));
        assertEquals(1, touches.size());
        assertTrue(logs("SafeDK").contains("SafeDK: touch ACTION_DOWN at 5"));
    }

    @Test
    public void marketingProviderStartsCodelessTrackingOnlyWhileFacebookIsEnabled() {
        // With Facebook disabled the provider logs nothing; once enabled, it logs one
        // MarketingLogger message and starts codeless tracking.
        DexBridge.setSDKEnabled("com.facebook", false);
        Robolectric.buildContentProvider(MarketingInitProvider.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), logs("MarketingLogger"));

        DexBridge.setSDKEnabled("com.facebook", true);
        Robolectric.buildContentProvider(MarketingInitProvider.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logs("MarketingLogger").size());
        assertTrue(logs("CodelessTracker").contains("tracking started for app YOUR_FACEBOOK_APP_ID"));
    }

    @Test
    public void measurementProviderStartsMeasurementAndRefusesTheBareAuthority() {
        Robolectric.buildContentProvider(AppMeasurementContentProvider.class).create();
        // Under the default authority the provider logs one start line naming the app package.
        assertEquals(Collections.singletonList("measurement started for com.masomo.headball2"), logs("Measurement"));
        try {
            // Attaching the provider under the bare authority must end in IllegalStateException;
            // reaching fail() means it was accepted.
            Robolectric.buildContentProvider(AppMeasurementContentProvider.class)
                    .create("com.google.android.gms.measurement.google_measurement_service");
            fail("the bare authority was accepted");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void recognizedActivitiesAreBroadcastLocally() {
        final List<Serializable> received = new ArrayList<Serializable>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getSerializableExtra("com.appnext.sdk.ACTIVITIES_EXTRA"));
            }
        }, new IntentFilter("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION"));
        // Each DetectedActivity is type then confidence (7 at 80, 3 at 20); the result carries
        // times 1000 and 500.
        List<DetectedActivity> activities = Arrays.asList(new DetectedActivity(7, 80), new DetectedActivity(3, 20));
        handle(new Intent().putExtra("com.appnext.sdk.DETECTED_ACTIVITIES", "com.appnext.sdk.DETECTED_ACTIVITIES")
                .putExtra("result", new ActivityRecognitionResult(activities, 1000L, 500L)));
        // The local broadcast is delivered through the main looper, so it is drained before the
        // list is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(activities), received);
    }

    @Test
    public void configOperationRunsUnlessAdTrackingIsLimitedOrItRanWithinTheInterval() {
        Intent apps = new Intent().putExtra("config_data_obj", "{\"key\":\"apps\",\"type\":\"collect\",\"update_mode\":\"interval\"}");
        // With ad tracking limited, the service stores lat=true in appnext_base and runs no
        // operation.
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        handle(apps);
        assertTrue(app.getSharedPreferences("appnext_base", Context.MODE_PRIVATE).getBoolean("lat", false));
        assertEquals(Collections.emptyList(), logs("OperationManager"));

        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 0);
        // Traced: the apps "collect" operation runs on the first call and is skipped on the
        // second, while the "monitoring" operation runs both times and the non-JSON config runs
        // nothing, giving the three log lines below.
        handle(apps);
        handle(apps);
        Intent monitoring = new Intent().putExtra("action", "screen")
                .putExtra("config_data_obj", "{\"key\":\"mon\",\"type\":\"monitoring\",\"update_mode\":\"interval\"}");
        handle(monitoring);
        handle(monitoring);
        handle(new Intent().putExtra("config_data_obj", "not json"));
        assertEquals(Arrays.asList("run apps (collect)", "run screen (monitoring)", "run screen (monitoring)"),
                logs("OperationManager"));
    }

    @Test
    public void jobServiceFinishesItsJobAndStopsItselfWhenPresageIsDisabled() {
        SMJobService service = Robolectric.buildService(SMJobService.class).create().get();
        // Only the job id (7) and an empty extras bundle are set.
        JobParameters params = new JobParameters(null, null, 7, new PersistableBundle(), null, null, 0,
                false, false, false, null, null, null);
        // onStartJob returning true means the work goes on after it returns; after idling, the job
        // is finished, and onStopJob returning false asks for no reschedule.
        assertTrue(service.onStartJob(params));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(service.onStopJob(params));

        // With Presage disabled, the new service stops itself on create and refuses the job.
        DexBridge.setSDKEnabled("io.presage", false);
        SMJobService disabled = Robolectric.buildService(SMJobService.class).create().get();
        assertTrue(shadowOf(disabled).isStoppedBySelf());
        assertFalse(disabled.onStartJob(params));
    }
}

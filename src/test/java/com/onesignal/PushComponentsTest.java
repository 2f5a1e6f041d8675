/*
 * Robolectric tests for the push components. The first covers a job that shows an incoming push as
 * a notification and, after boot, the chain of kickoff job, restore service and redisplay. Others
 * cover the receiver and activity that forward an opened notification's data to the app activity,
 * the sync service and job, and the DexBridge switch that, when off, makes the jobs, services and
 * activity do nothing. The work runs on the SDK's own threads, so the tests poll with await rather
 * than only idling the looper.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;

import com.safedk.android.internal.DexBridge;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PushComponentsTest {
    private Application app;
    private NotificationManager notifications;
    private JobScheduler jobs;
    private PersistableBundle push;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        jobs = app.getSystemService(JobScheduler.class);
        push = new PersistableBundle();
        push.putString("title", "Match");
        push.putString("alert", "Your turn");
    }

    @After
    public void tearDown() {
        // Re-enables the SDK after each test, so the disabled state set in the last test doesn't
        // carry over to the others.
        DexBridge.setSDKEnabled("com.onesignal", true);
    }

    private static JobParameters job(int id, PersistableBundle extras) {
        // Only the job id and extras are set; every other constructor argument is null, zero or
        // false.
        return new JobParameters(null, null, id, extras, null, null, 0, false, false, false, null, null, null);
    }

    /** Waits for the work that the push SDK runs on its worker threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks every 5 ms and fails the test once 10 seconds pass without the condition holding.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    private String shownText() {
        // Reads the body text of the first active notification; callers make sure one is showing.
        return String.valueOf(notifications.getActiveNotifications()[0].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushIsShownAndAfterABootRestoredByTheJobs() throws Exception {
        GcmIntentJobService gcm = Robolectric.buildService(GcmIntentJobService.class).create().get();
        // True means the job keeps working after onStartJob returns, so the test then waits until
        // the job reports it finished.
        assertTrue(gcm.onStartJob(job(1, push)));
        await(() -> shadowOf(gcm).getIsJobFinished());
        assertEquals("Your turn", shownText());
        // The notification's content intent opens NotificationOpenedActivity and carries the push
        // fields, here the title.
        Intent open = shadowOf(notifications.getActiveNotifications()[0].getNotification().contentIntent).getSavedIntent();
        assertEquals(NotificationOpenedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Match", open.getStringExtra("title"));

        // Clearing the notification first shows that the later one comes from the restore path.
        notifications.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The boot broadcast leaves a pending job for RestoreKickoffJobService, which is run here
        // with its scheduled id and extras, as the scheduler would.
        JobInfo kickoff = jobs.getAllPendingJobs().get(0);
        assertEquals(RestoreKickoffJobService.class.getName(), kickoff.getService().getClassName());
        RestoreKickoffJobService restore = Robolectric.buildService(RestoreKickoffJobService.class).create().get();
        assertTrue(restore.onStartJob(job(kickoff.getId(), kickoff.getExtras())));
        await(() -> shadowOf(restore).getIsJobFinished());
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(RestoreJobService.class.getName(), work.getComponent().getClassName());
        // Start id 7 lets the wait below tell that the service stopped itself for this very start.
        RestoreJobService restoreWork = Robolectric.buildService(RestoreJobService.class, work).create().startCommand(0, 7).get();
        await(() -> shadowOf(restoreWork).getStopSelfId() == 7);
        assertEquals("Your turn", shownText());
    }

    @Test
    public void anOpenedNotificationHandsItsDataToTheAppFromTheReceiverAndTheActivity() {
        Intent opened = new Intent(app, NotificationOpenedReceiver.class).putExtra("alert", "Your turn");
        // After idle, the receiver has launched AppActivity with the opened intent's alert extra.
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), launched.getComponent().getClassName());
        assertEquals("Your turn", launched.getStringExtra("alert"));

        // Given the same intent, the activity also forwards the alert and then finishes.
        NotificationOpenedActivity activity = Robolectric.buildActivity(NotificationOpenedActivity.class, opened).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Your turn", shadowOf(app).getNextStartedActivity().getStringExtra("alert"));
    }

    @Test
    public void theSyncRunsForTheServiceOrJobThatAskedAndThenLetsItFinish() throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // START_STICKY asks to be restarted; the service stops itself once the sync is done and
        // leaves a last-sync time in shared preferences.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(app.getSharedPreferences(at.SYNC, 0).contains(at.LAST_SYNC_TIME));

        SyncJobService syncJob = Robolectric.buildService(SyncJobService.class).create().get();
        assertTrue(syncJob.onStartJob(job(2, push)));
        await(() -> shadowOf(syncJob).getIsJobFinished());
        // False from onStopJob asks the scheduler not to reschedule the sync job.
        assertFalse(syncJob.onStopJob(job(2, push)));
    }

    @Test
    public void withThePushSdkDisabledNothingRunsAndTheServicesStopThemselves() {
        // With the SDK off, the boot broadcast schedules nothing, and each job service returns
        // false, meaning no work stays pending.
        DexBridge.setSDKEnabled("com.onesignal", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertFalse(Robolectric.buildService(GcmIntentJobService.class).create().get().onStartJob(job(1, push)));
        assertFalse(Robolectric.buildService(RestoreKickoffJobService.class).create().get().onStartJob(job(1, push)));
        assertFalse(Robolectric.buildService(SyncJobService.class).create().get().onStartJob(job(2, push)));
        assertEquals(0, notifications.getActiveNotifications().length);

        SyncService sync = Robolectric.buildService(SyncService.class).create().get();
        // Disabled, the sync service returns 0 instead of START_STICKY, stops itself at once and
        // returns no binder; RestoreJobService stops itself just from being created.
        assertEquals(0, sync.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(sync).isStoppedBySelf());
        assertNull(sync.onBind(new Intent()));
        assertTrue(shadowOf(Robolectric.buildService(RestoreJobService.class).create().get()).isStoppedBySelf());

        Intent opened = new Intent().putExtra("alert", "Your turn");
        // Even when disabled, the activity still finishes, but it starts nothing.
        assertTrue(Robolectric.buildActivity(NotificationOpenedActivity.class, opened).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

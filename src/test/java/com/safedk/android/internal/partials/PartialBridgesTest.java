/*
 * Tests the per-SDK bridge wrappers under Robolectric. Each test calls an SDK-specific bridge
 * (AMR…, Chartboost…, Branch…) and checks that the real Android call goes through while that SDK
 * is allowed. It then turns off one SDK name with a static switch such as
 * FilesBridge.setFilesEnabled and checks that only that SDK's bridge refuses the call, returns an
 * empty value or drops it. Other SDKs' bridges keep working. The network, thread and video tests
 * also read records the bridges keep (NetworkBridge.monitored, ThreadBridge.reports,
 * CreativeInfoManager.loaded) to confirm each call is noted under its SDK name.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartialBridgesTest {
    /**
     * SDK name the AMR bridges record under, as the monitored entry "prinerel.sdk <url>" checked
     * below shows.
     */
    private static final String AMR = "prinerel.sdk";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The enable switches are static, so a name left disabled could carry into a later test in the
     * same run; every name a test here disables is in this list.
     */
    @After
    public void allowAll() {
        for (String sdk : Arrays.asList(AMR, "com.chartboost", "io.branch", "org.coco2dx", "com.garleno.ai.sdk")) {
            FilesBridge.setFilesEnabled(sdk, true);
            NetworkBridge.setNetworkEnabled(sdk, true);
            CameraBridge.setCameraEnabled(sdk, true);
            AccelerometerBridge.setAccelerometerEnabled(sdk, true);
            NotificationsBridge.setNotificationsEnabled(sdk, true);
            PackagemanagerBridge.setPackageManagerEnabled(sdk, true);
        }
    }

    @Test
    public void filesPassWhileAllowedAndAreMissingOrRefusedForTheDeniedSdkOnly() throws Exception {
        // Three bytes are written through AMR's bridge while it is allowed, so the existence check
        // below must see the file.
        FileOutputStream out = AMRFilesBridge.contextOpenFileOutput(app, "ad.bin", 0);
        AMRFilesBridge.fileOutputStreamWrite(out, new byte[] {1, 2, 3});
        File file = app.getFileStreamPath("ad.bin");
        assertTrue(AMRFilesBridge.fileExists(file));

        // Denial reaches streams opened before it: the old stream's write fails with IOException,
        // and opening a new stream fails with FileNotFoundException.
        FilesBridge.setFilesEnabled(AMR, false);
        assertFalse(AMRFilesBridge.fileExists(file));
        assertThrows(FileNotFoundException.class, () -> AMRFilesBridge.contextOpenFileOutput(app, "ad.bin", 0));
        assertThrows(IOException.class, () -> AMRFilesBridge.fileOutputStreamWrite(out, new byte[] {4}));
        out.close();
        // Chartboost is still allowed and sees the real length of 3, showing the switch applies
        // per SDK name.
        assertEquals(3, ChartboostFilesBridge.fileLength(file));

        FilesBridge.setFilesEnabled("com.chartboost", false);
        // A denied length reads as 0 and the listing as empty, but the delete returning false
        // leaves the file in place, which the last line confirms.
        assertEquals(0, ChartboostFilesBridge.fileLength(file));
        assertEquals(0, ChartboostFilesBridge.fileList(file.getParentFile()).length);
        assertFalse(ChartboostFilesBridge.fileDelete(file));
        assertTrue(file.exists());
    }

    @Test
    public void networkPassesAndIsMonitoredWhileAllowedAndIsRefusedOnceDenied() throws Exception {
        // Port 0 lets the system choose a free port, read back for the URL; every request gets
        // status 200 and the 2-byte body "ad".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("ad".getBytes());
            }
        });
        server.start();
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ad");
        try {
            HttpURLConnection connection = (HttpURLConnection) AMRNetworkBridge.urlOpenConnection(url);
            assertEquals(200, AMRNetworkBridge.httpUrlConnectionGetResponseCode(connection));
            InputStream in = AMRNetworkBridge.urlConnectionGetInputStream(connection);
            assertEquals('a', in.read());
            // While the stream is open, NetworkBridge.b maps the connection to the stream the
            // bridge returned; the disconnect bridge removes that entry.
            assertSame(in, NetworkBridge.b.get(connection));
            AMRNetworkBridge.httpUrlConnectionDisconnect(connection);
            assertFalse(NetworkBridge.b.containsKey(connection));
            assertTrue(NetworkBridge.monitored.contains(AMR + " " + url));
            // The bridges that read the connection's connected flag record each request once.
            HttpURLConnection admuing = (HttpURLConnection) url.openConnection();
            assertEquals(200, AdMuingNetworkBridge.httpUrlConnectionGetResponseCode(admuing));
            AdMuingNetworkBridge.urlConnectionGetInputStream(admuing).close();
            assertEquals(1, Collections.frequency(NetworkBridge.monitored, "com.admuing " + url));
            HttpURLConnection garleno = (HttpURLConnection) GarleNoNetworkBridge.urlOpenConnection(url);
            assertEquals(200, GarleNoNetworkBridge.httpUrlConnectionGetResponseCode(garleno));
            GarleNoNetworkBridge.urlConnectionGetInputStream(garleno).close();
            // A second GarleNo connection writes a body before reading the code; two connections
            // give two records even though each passed through several bridged calls.
            HttpURLConnection post = (HttpURLConnection) GarleNoNetworkBridge.urlOpenConnection(url);
            post.setDoOutput(true);
            GarleNoNetworkBridge.urlConnectionGetOutputStream(post).write('x');
            assertEquals(200, GarleNoNetworkBridge.httpUrlConnectionGetResponseCode(post));
            assertEquals(2, Collections.frequency(NetworkBridge.monitored, "com.garleno.ai.sdk " + url));
        } finally {
            // Runs even when an assertion fails, so the server's port is released.
            server.stop(0);
        }
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        WebView webView = new WebView(app);
        // Allowed Branch passes the URL to the WebView unchanged.
        BranchNetworkBridge.webviewLoadUrl(webView, "https://ads.example/page");
        assertEquals("https://ads.example/page", shadowOf(webView).getLastLoadedUrl());

        NetworkBridge.setNetworkEnabled(AMR, false);
        // Once AMR is denied, opening a connection throws, the active network reads as null, and
        // even a real NetworkInfo reports not connected.
        assertThrows(IOException.class, () -> AMRNetworkBridge.urlOpenConnection(url));
        assertNull(AMRNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity));
        assertFalse(AMRNetworkBridge.networkInfoIsConnected(connectivity.getActiveNetworkInfo()));
        AMRNetworkBridge.webviewLoadData(webView, "<p>ad</p>", "text/html", "UTF-8");
        // Denied loadData is dropped, so the shadow records no data.
        assertNull(shadowOf(webView).getLastLoadData());
        // Branch is still allowed and gets real Wi-Fi info, so the denial stays with AMR.
        assertNotNull(BranchNetworkBridge.connectivityManagerGetNetworkInfo(connectivity, ConnectivityManager.TYPE_WIFI));
    }

    @Test
    public void threadsAndTasksAlwaysRunAndAreReportedForTheirSdk() throws Exception {
        List<String> ran = new ArrayList<>();
        Thread thread = new Thread(() -> ran.add("thread"));
        AMRThreadBridge.threadStart(thread);
        // Join before asserting, so "thread" is already in the list when the order is checked.
        thread.join();
        AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                return ran.add("task " + params[0]);
            }
        };
        // Runnable::run makes the executor run doInBackground on the calling thread, so "task one"
        // (params[0] is "one") is added before the next line.
        BranchThreadBridge.asyncTaskExecuteOnExecutor(task, Runnable::run, "one");
        assertEquals(Arrays.asList("thread", "task one"), ran);
        // Reports pair the SDK name with the name of the thread that made the bridged call (this
        // test thread), not the started thread.
        String caller = Thread.currentThread().getName();
        assertTrue(ThreadBridge.reports.containsAll(Arrays.asList(AMR + " " + caller, "io.branch " + caller)));
    }

    @Test
    public void cameraIntentsAreDroppedOnceDeniedWhileOtherIntentsStillStart() {
        // setup() takes the activity through create, start and resume, so started intents are
        // recorded by its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        AMRCameraBridge.activityStartActivity(activity, capture);
        assertSame(capture, shadowOf(activity).getNextStartedActivity());

        CameraBridge.setCameraEnabled(AMR, false);
        CameraBridge.setCameraEnabled("io.branch", false);
        // Both denied SDKs drop the capture intent, whether it goes through startActivity or
        // startActivityForResult; a null next activity shows neither reached the activity.
        AMRCameraBridge.activityStartActivity(activity, capture);
        BranchCameraBridge.activityStartActivityForResult(activity, capture, 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example"));
        // A non-camera VIEW intent still starts for the denied AMR, so only camera intents are
        // filtered.
        AMRCameraBridge.activityStartActivity(activity, view);
        assertSame(view, shadowOf(activity).getNextStartedActivity());
        // Cocos2D was not denied, so its capture request goes through with request code 7.
        Cocos2DCameraBridge.activityStartActivityForResult(activity, capture, 7);
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theAccelerometerIsRefusedOnceDeniedWhileOtherSensorsStillRegister() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // ShadowSensor builds sensors of a given type, since the test environment has none.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        SensorEventListener listener = new SensorEventListener() {
            public void onSensorChanged(SensorEvent event) { }
            public void onAccuracyChanged(Sensor sensor, int accuracy) { }
        };
        assertTrue(Cocos2DAccelerometerBridge.sensorManagerRegisterListener(sensors, listener, accelerometer, SensorManager.SENSOR_DELAY_GAME));
        assertTrue(shadowOf(sensors).hasListener(listener, accelerometer));
        // Unregistered so the later listener checks start from nothing.
        sensors.unregisterListener(listener);

        AccelerometerBridge.setAccelerometerEnabled("org.coco2dx", false);
        // Once denied, accelerometer registration returns false and leaves no listener, while a
        // gyroscope registration right after returns true and registers.
        assertFalse(Cocos2DAccelerometerBridge.sensorManagerRegisterListener(sensors, listener, accelerometer, SensorManager.SENSOR_DELAY_GAME));
        assertFalse(shadowOf(sensors).hasListener(listener));
        assertTrue(Cocos2DAccelerometerBridge.sensorManagerRegisterListener(sensors, listener, gyroscope, SensorManager.SENSOR_DELAY_GAME));
        assertTrue(shadowOf(sensors).hasListener(listener, gyroscope));
    }

    @Test
    public void notificationsAreNeitherPostedNorCancelledOnceDenied() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(app, "ads").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Allowed, notification 1 is posted as the same object.
        Cocos2DNotificationsBridge.notificationManagerNotify(notifications, 1, notification);
        assertSame(notification, shadowOf(notifications).getNotification(1));

        NotificationsBridge.setNotificationsEnabled("org.coco2dx", false);
        // After denial, posting id 2 and cancelling id 1 are both dropped, so only the earlier
        // notification 1 remains.
        Cocos2DNotificationsBridge.notificationManagerNotify(notifications, 2, notification);
        Cocos2DNotificationsBridge.notificationManagerCancel(notifications, 1);
        assertEquals(1, shadowOf(notifications).size());
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void installedApplicationsAreListedWhileAllowedAndEmptyOnceDenied() {
        // While allowed, the list includes the app's own package.
        assertTrue(GarleNoPackagemanagerBridge.packageManagerGetInstalledApplications(app.getPackageManager(), 0).stream()
                .anyMatch(info -> info.packageName.equals(app.getPackageName())));

        PackagemanagerBridge.setPackageManagerEnabled("com.garleno.ai.sdk", false);
        // The denied GarleNo bridge gets an empty list, while AppNext, never denied, still gets
        // the real one.
        assertTrue(GarleNoPackagemanagerBridge.packageManagerGetInstalledApplications(app.getPackageManager(), 0).isEmpty());
        assertFalse(AppNextPackagemanagerBridge.packageManagerGetInstalledApplications(app.getPackageManager(), 0).isEmpty());
    }

    @Test
    public void aVideoStartsAndIsNotedForItsSdk() {
        VideoView video = new VideoView(app);
        // Playback starts (shadow state START), and the view is recorded as "prinerel.sdk video in
        // <view>".
        AMRVideoBridge.VideoViewPlay(video);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertTrue(CreativeInfoManager.loaded.contains(AMR + " video in " + video));
    }
}

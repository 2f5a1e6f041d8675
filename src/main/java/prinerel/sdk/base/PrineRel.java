package prinerel.sdk.base;

import prinerel.sdk.R;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.model.PrineRelConfiguration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * The mediation SDK: started by the game with its activity and the settings resource, it starts
 * the networks, relays the activity lifecycle to them and holds the user data they read.
 */
public class PrineRel {
    private static final PrineRel instance = new PrineRel();

    private final PrineRelConfiguration mConfiguration = new PrineRelConfiguration();
    private Context mContext;
    /**
     * Weak, so the SDK never keeps a finished activity alive; getActivity can return null.
     */
    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private Application mApplication;
    private PrineRelAppLifecycle mAppLifecycle;
    private String mUserId;
    private int mAge;
    /**
     * -1 means unknown, as getGender documents.
     */
    private int mGender = -1;

    public static PrineRel getInstance() {
        return instance;
    }

    /** Starts with the settings that ship in the settings resource (res/raw/prinerel_settings.json). */
    public void init(Activity activity) {
        JSONObject settings = new JSONObject();
        // try-with-resources closes the raw resource even when reading fails.
        try (InputStream in = activity.getResources().openRawResource(R.raw.prinerel_settings)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            settings = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // On a read or parse failure, the start goes on with the empty settings.
            PrineRelLog.log("Settings not read: " + e);
        }
        init(activity, settings);
    }

    /**
     * Starts with the given settings: the location is started, the networks of an earlier start are
     * forgotten, the lifecycle relay is registered and the networks that start at once are initialized.
     */
    public void init(Activity activity, JSONObject settings) {
        // The application context is held so the SDK can keep it without keeping the activity.
        mContext = activity.getApplicationContext();
        mActivity = new WeakReference<>(activity);
        PrineRelLocation.start(mContext);
        mConfiguration.load(settings);
        PrineRelAdNetworkManager manager = PrineRelAdNetworkManager.getInstance();
        // Cleared before the networks below are made, so a second init makes fresh adapters
        // instead of reusing the earlier ones.
        manager.reset();
        if (mApplication != null) {
            // Without this, a second init would relay every lifecycle event twice.
            mApplication.unregisterActivityLifecycleCallbacks(mAppLifecycle);
        }
        mApplication = activity.getApplication();
        mAppLifecycle = new PrineRelAppLifecycle(new LifecycleRelay());
        mApplication.registerActivityLifecycleCallbacks(mAppLifecycle);
        for (String network : mConfiguration.getAdNetworks()) {
            PrineRelAdNetworkInitInterface adapter = manager.createInitAdapter(network);
            // Networks not started here are initialized on first use through getInitAdapter.
            if (adapter != null && adapter.isInitializeOnStart()) {
                adapter.initializeOnce(network);
            }
        }
    }

    public PrineRelConfiguration getConfiguration() {
        return mConfiguration;
    }

    public String[] getInitId(String network) {
        return mConfiguration.getAdNetworkMeta(network).InitIds;
    }

    public Context getContext() {
        return mContext;
    }

    /** The game's activity the SDK was started with, or the newest one of its class. */
    public Activity getActivity() {
        return mActivity.get();
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /** The user's age in years; 0 when unknown. */
    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        mAge = age;
    }

    /** Whether the user's age is known and under 13 (a child under COPPA). */
    public boolean isUserChild() {
        // e.g. age 12 gives true, 13 gives false, and 0 (unknown) gives false.
        return mAge > 0 && mAge < 13;
    }

    /** 0 male, 1 female, -1 unknown. */
    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    /** Relays the activity lifecycle to the networks that asked for it. */
    private class LifecycleRelay implements PrineRelAppLifecycle.Listener {
        @Override
        public void onActivityResumed(Activity activity) {
            Activity host = mActivity.get();
            // A recreated activity of the same class, after a configuration change say, replaces
            // the held one. Activities of other classes never do.
            if (host != null && host.getClass() == activity.getClass()) {
                mActivity = new WeakReference<>(activity);
            }
            // The list is a copy taken under the manager's lock, so adapters made during the relay
            // don't disturb this loop.
            for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getLifecycleAdapters()) {
                adapter.onResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getLifecycleAdapters()) {
                adapter.onPause(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getLifecycleAdapters()) {
                adapter.onStart(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getLifecycleAdapters()) {
                adapter.onStop(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getLifecycleAdapters()) {
                adapter.onDestroy(activity);
            }
        }
    }
}

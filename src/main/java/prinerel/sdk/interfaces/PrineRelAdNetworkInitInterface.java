package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts one ad network with its init ids, once, and tells the full-screen adapters that wait for
 * it whether that worked. The core relays the activity lifecycle to it.
 */
public abstract class PrineRelAdNetworkInitInterface {
    /** Set once the network reports its initialization finished successfully. */
    public boolean isInitAdNetworkCompletedSuccessfully;

    private boolean isInitialized;
    private boolean isInitFailed;
    private final List<PrineRelInitializationListener> initListeners = new ArrayList<>();

    private final boolean initializeOnStart;
    private final int initIdCount;
    private final int minApiLevel;
    private final boolean relayLifecycle;
    private final String[] supportedAdTypes;

    /**
     * @param initializeOnStart started as soon as the core is, rather than at first use
     * @param initIdCount the number of init ids the network needs
     * @param minApiLevel the lowest Android API level the network runs on
     * @param relayLifecycle whether the activity lifecycle is relayed to it
     * @param supportedAdTypes the zone types it serves; none named means all
     */
    public PrineRelAdNetworkInitInterface(boolean initializeOnStart, int initIdCount, int minApiLevel, boolean relayLifecycle, String... supportedAdTypes) {
        this.initializeOnStart = initializeOnStart;
        this.initIdCount = initIdCount;
        this.minApiLevel = minApiLevel;
        this.relayLifecycle = relayLifecycle;
        this.supportedAdTypes = supportedAdTypes;
    }

    /**
     * The subclass starts the network here, calls setAsInitialized, and reports the outcome
     * through sendSuccessToInitListeners or sendFailToInitListeners.
     */
    public abstract void initialize(Activity activity, String[] initIds);

    public String getAdapterVersion() {
        return "";
    }

    public String getMinSdkVersion() {
        return "";
    }

    /**
     * Initializes the network unless that was done already; a network whose init ids are missing
     * or that can't run on this Android version fails instead.
     */
    public void initializeOnce(String network) {
        // A failure is final: later calls neither retry nor notify again.
        if (isInitialized || isInitFailed) {
            return;
        }
        String[] initIds = PrineRel.getInstance().getInitId(network);
        // Only non-empty ids count, wherever they stand: with initIdCount 2, ids {"a", ""} give 1
        // and the network fails.
        int present = 0;
        for (String initId : initIds) {
            if (initId != null && !initId.isEmpty()) {
                present++;
            }
        }
        if (present < initIdCount || Build.VERSION.SDK_INT < minApiLevel) {
            sendFailToInitListeners();
            return;
        }
        // isInitialized isn't set here, so calls before the subclass sets it start the network
        // again.
        initialize(PrineRel.getInstance().getActivity(), initIds);
    }

    public boolean isInitializeOnStart() {
        return initializeOnStart;
    }

    public boolean isRelayLifecycle() {
        return relayLifecycle;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public boolean supportsAdType(String adType) {
        // A network built with no types, or a null array, serves every zone type.
        return supportedAdTypes == null || supportedAdTypes.length == 0 || Arrays.asList(supportedAdTypes).contains(adType);
    }

    /** Marks the initialization as started, so that it isn't started again. */
    protected void setAsInitialized() {
        isInitialized = true;
    }

    /**
     * The listener hears the outcome: at once when it is known already, otherwise when the network
     * reports it.
     */
    public void setInitListener(PrineRelInitializationListener listener) {
        if (isInitFailed) {
            listener.onError("initialization failed");
        } else if (isInitAdNetworkCompletedSuccessfully) {
            listener.onInitialized();
        } else {
            // Waits for the next send; each send empties the list, so a listener hears once.
            initListeners.add(listener);
        }
    }

    /**
     * This doesn't set isInitAdNetworkCompletedSuccessfully; only once the subclass sets it are
     * later listeners answered at once instead of queued.
     */
    protected void sendSuccessToInitListeners() {
        // Copied and cleared first, so a listener that registers again from its callback waits for
        // a later outcome and the loop isn't changed while it runs.
        List<PrineRelInitializationListener> listeners = new ArrayList<>(initListeners);
        initListeners.clear();
        for (PrineRelInitializationListener listener : listeners) {
            listener.onInitialized();
        }
    }

    protected void sendFailToInitListeners() {
        isInitFailed = true;
        List<PrineRelInitializationListener> listeners = new ArrayList<>(initListeners);
        initListeners.clear();
        for (PrineRelInitializationListener listener : listeners) {
            listener.onError("initialization failed");
        }
    }

    /** Only the lifecycle of the activity the core was started with (or a new one of its class) is relayed. */
    protected boolean ignoreInLifeCycle(Activity activity) {
        Activity host = PrineRel.getInstance().getActivity();
        // Compares classes, not instances, so a recreated host activity is still relayed; no host
        // means nothing is.
        return host == null || host.getClass() != activity.getClass();
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public boolean onBackPressed(Activity activity) {
        return false;
    }
}

/*
 * Five of the seven activity lifecycle events are passed on to the Listener given at construction:
 * started, resumed, paused, stopped and destroyed. Created and save-instance-state events are
 * timed but reach empty bodies. Each overridden callback is only a wrapper, and the matching
 * safedk_ method holds what the event actually does. To change an event's behavior, edit the
 * safedk_ body and leave the wrapper's enable check and measurement as they are.
 */
package prinerel.sdk.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Relays activity lifecycle events to a Listener. Each callback does nothing unless DexBridge
 * reports "prinerel.sdk" as enabled at the moment of the call, and each forwarded call is timed by
 * StartTimeStats.
 */
@TargetApi(14)
public class PrineRelAppLifecycle implements Application.ActivityLifecycleCallbacks {
	/**
	 * Has no method for creation or saved state, so those two events never reach an
	 * implementation. Each method gets the same Activity that the lifecycle callback received.
	 */
	public static interface Listener {
		void onActivityDestroyed(Activity activity);

		void onActivityPaused(Activity activity);

		void onActivityResumed(Activity activity);

		void onActivityStarted(Activity activity);

		void onActivityStopped(Activity activity);
	}

	/**
	 * Set even when the SDK is disabled at construction, so that the callbacks reach it once the
	 * SDK is enabled later.
	 */
	Listener listener;

	// The measurement starts only when the SDK is enabled; the listener is attached either way.
	private PrineRelAppLifecycle(Listener listener, StartTimeStats startTimeStats) {
		// Logs first, then starts a measurement under "prinerel.sdk" only if the SDK is enabled.
		// The matching stopMeasure runs in the public constructor after this one returns.
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;-><init>(Ladmost/sdk/base/PrineRelAppLifecycle$Listener;)V");
		DexBridge.startMeasureIfSDKEnabled("prinerel.sdk|Ladmost/sdk/base/PrineRelAppLifecycle;-><init>(Ladmost/sdk/base/PrineRelAppLifecycle$Listener;)V");
		// Stored without a check. It must be non-null before any enabled destroyed, paused,
		// resumed, started or stopped event arrives, because the forwarding bodies call it
		// directly.
		this.listener = listener;
	}

	/**
	 * Delegating to the private constructor opens the timing, and the stopMeasure below closes it
	 * with the same method key. The measured span therefore covers the listener assignment.
	 */
	public PrineRelAppLifecycle(Listener listener) {
		this(listener, StartTimeStats.getInstance());
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;-><init>(Ladmost/sdk/base/PrineRelAppLifecycle$Listener;)V");
		StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;-><init>(Ladmost/sdk/base/PrineRelAppLifecycle$Listener;)V");
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
		// The enabled flag is read on every event rather than cached, so enabling or disabling the
		// SDK takes effect from the next callback. While it is disabled, only the log line runs.
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			// startMeasure takes the SDK name plus a method key, while stopMeasure takes only that
			// key. Keep the two key strings identical when editing any wrapper.
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
			// The created body is empty, so when the SDK is enabled this event costs only a timed
			// no-op.
			safedk_AdMostAppLifecycle_onActivityCreated_d78328f5908857c165a2d02b414142b6(activity, bundle);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityDestroyed(Landroid/app/Activity;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityDestroyed(Landroid/app/Activity;)V");
			// There is no try/finally here. If the listener throws, stopMeasure on the next line
			// is skipped and the exception reaches the caller of the lifecycle callback.
			safedk_AdMostAppLifecycle_onActivityDestroyed_b612ebb2774f3273b26a0b94063aad59(activity);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityDestroyed(Landroid/app/Activity;)V");
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityPaused(Landroid/app/Activity;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityPaused(Landroid/app/Activity;)V");
			// Same shape as the other wrappers: check, start, forward to
			// listener.onActivityPaused, stop.
			safedk_AdMostAppLifecycle_onActivityPaused_09ec3fd553f1b8d7072bd0811663779d(activity);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityPaused(Landroid/app/Activity;)V");
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityResumed(Landroid/app/Activity;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityResumed(Landroid/app/Activity;)V");
			safedk_AdMostAppLifecycle_onActivityResumed_702c7badf97e5f8751bc8926dfcd9c94(activity);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityResumed(Landroid/app/Activity;)V");
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
			// As with creation, the saved-state body is empty, so the bundle is neither read nor
			// written.
			safedk_AdMostAppLifecycle_onActivitySaveInstanceState_4439da4aaa701fc4db7c322fe26e9942(activity, bundle);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStarted(Landroid/app/Activity;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStarted(Landroid/app/Activity;)V");
			// Forwards to listener.onActivityStarted only after the enable check has passed.
			safedk_AdMostAppLifecycle_onActivityStarted_8b06adddaddb7ad4c50f951c37e20cd2(activity);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStarted(Landroid/app/Activity;)V");
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStopped(Landroid/app/Activity;)V");
		if (DexBridge.isSDKEnabled("prinerel.sdk")) {
			StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStopped(Landroid/app/Activity;)V");
			safedk_AdMostAppLifecycle_onActivityStopped_871458d4e778156f310f2a246c5bcb94(activity);
			StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelAppLifecycle;->onActivityStopped(Landroid/app/Activity;)V");
		}
	}

	// Actual callback bodies, run by the measured callbacks above.
	public void safedk_AdMostAppLifecycle_onActivityCreated_d78328f5908857c165a2d02b414142b6(Activity activity, Bundle bundle) {
	}

	/**
	 * These bodies are public, so a direct call skips both the DexBridge check and the timing the
	 * wrappers add.
	 */
	public void safedk_AdMostAppLifecycle_onActivityDestroyed_b612ebb2774f3273b26a0b94063aad59(Activity activity) {
		listener.onActivityDestroyed(activity);
	}

	public void safedk_AdMostAppLifecycle_onActivityPaused_09ec3fd553f1b8d7072bd0811663779d(Activity activity) {
		listener.onActivityPaused(activity);
	}

	public void safedk_AdMostAppLifecycle_onActivityResumed_702c7badf97e5f8751bc8926dfcd9c94(Activity activity) {
		listener.onActivityResumed(activity);
	}

	public void safedk_AdMostAppLifecycle_onActivitySaveInstanceState_4439da4aaa701fc4db7c322fe26e9942(Activity activity, Bundle bundle) {
	}

	public void safedk_AdMostAppLifecycle_onActivityStarted_8b06adddaddb7ad4c50f951c37e20cd2(Activity activity) {
		listener.onActivityStarted(activity);
	}

	public void safedk_AdMostAppLifecycle_onActivityStopped_871458d4e778156f310f2a246c5bcb94(Activity activity) {
		// Stopped events go straight to the listener with no filtering by activity.
		listener.onActivityStopped(activity);
	}

}

/*
 * Initializes MoPub rewarded video support for PrineRel and forwards activity lifecycle events to
 * MoPub. Each lifecycle hook skips activities for which ignoreInLifeCycle returns true. Back
 * presses are forwarded for every activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;

public class PrineRelMopubInitAdapter extends PrineRelAdNetworkInitInterface {

	public PrineRelMopubInitAdapter() {
		super(true, 0, 16, true);
	}

	@Override
	public void initialize(Activity activity, String[] ids) {
		// The adapter is marked as initialized before MoPub's rewarded video setup runs.
		setAsInitialized();
		MoPubRewardedVideos.initializeRewardedVideo(activity);
	}

	@Override
	public String getVersion() {
		return "4.20.0";
	}

	@Override
	public void onStart(Activity activity) {
		if (!ignoreInLifeCycle(activity))
			MoPub.onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		if (!ignoreInLifeCycle(activity))
			MoPub.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		if (!ignoreInLifeCycle(activity))
			MoPub.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		if (!ignoreInLifeCycle(activity))
			MoPub.onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		if (!ignoreInLifeCycle(activity))
			MoPub.onDestroy(activity);
	}

	@Override
	public boolean onBackPressed(Activity activity) {
		MoPub.onBackPressed(activity);
		// Returns true after forwarding, whether or not MoPub handled the press.
		return true;
	}

}

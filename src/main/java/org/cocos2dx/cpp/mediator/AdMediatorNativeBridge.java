/*
 * Exposes static entry points, called from native code, that forward ad and offerwall requests to
 * the current activity and report results as booleans. Each ad method finds the mediator through
 * CheckAndGetAdMediator, which walks from the ActivityHolder singleton to its activity and returns
 * null at the first missing link, so callers get false instead of an exception. Offerwall methods
 * skip the mediator and post their work to the activity's UI thread. The native methods at the end
 * are implemented in the native library, so ad and offerwall events can be passed back to the
 * native side.
 */
package org.cocos2dx.cpp.mediator;

import ha.AdMediator;

import org.cocos2dx.cpp.ActivityHolder;
import org.cocos2dx.cpp.AppActivity;

public class AdMediatorNativeBridge
{
	/**
	 * Get ad mediator from activity if available
	 * @return ad mediator if it exists, null otherwise
	 */
	public static AdMediator CheckAndGetAdMediator()
	{
		// Each lookup is repeated on every call rather than cached, so a replaced or cleared
		// activity is picked up immediately.
		ActivityHolder holder = ActivityHolder.getInstance();
		if (holder == null) return null;

		AppActivity activity = holder.activity;
		if (activity == null) return null;

		return activity.getAdMediator();
	}

	/**
	 * Initialize ad mediator
	 */
	public static boolean Initialize()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null) return false;

		// Initialize does not check isInitialized, so calling it again forwards a second
		// initialize call to the mediator.
		adMediator.initialize(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean LaunchTestSuite()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		// Unlike Initialize, SetUserId and SetUserConsent, this and every later ad method also
		// return false until the mediator reports it is initialized.
		if (adMediator == null || !adMediator.isInitialized()) return false;

		adMediator.launchTestSuite(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean SetUserId(String userId)
	{
		// Only a mediator is required here, so the user id can be set before Initialize runs.
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null) return false;

		adMediator.setUserId(userId);
		return true;
	}

	public static boolean SetUserConsent(boolean consented)
	{
		// Like SetUserId, consent can be passed on before the mediator is initialized.
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null) return false;

		adMediator.setUserConsent(consented);
		return true;
	}

	public static boolean CheckInterstitialAvailable()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		// A false result here also covers a missing or uninitialized mediator, so it cannot be
		// told apart from no interstitial being ready.
		if (adMediator == null || !adMediator.isInitialized()) return false;

		return adMediator.isInterstitialAvailable();
	}

	public static boolean PreloadInterstitial()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null || !adMediator.isInitialized()) return false;

		adMediator.preloadInterstitial(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean ShowInterstitial()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null || !adMediator.isInitialized()) return false;

		// True only means the request reached the mediator; whether the ad showed is reported
		// later through the native callbacks below.
		adMediator.showInterstitial(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean CheckRewardedAdAvailable()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null || !adMediator.isInitialized()) return false;

		return adMediator.isRewardedAdAvailable();
	}

	public static boolean PreloadRewardedAd()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null || !adMediator.isInitialized()) return false;

		adMediator.preloadRewardedAd(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean ShowRewardedAd()
	{
		AdMediator adMediator = CheckAndGetAdMediator();
		if (adMediator == null || !adMediator.isInitialized()) return false;

		adMediator.showRewardedAd(ActivityHolder.getInstance().activity);
		return true;
	}

	public static boolean CheckOfferwallRewards()
	{
		final AppActivity activity = ActivityHolder.getInstance().activity;
		if (activity == null) return false;
		// The runnable is queued for the UI thread, or run at once if already on it, and true is
		// returned without waiting for checkRewards.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// getOfferwall is resolved when the runnable runs, not when it is posted.
				activity.getOfferwall().checkRewards();
			}
		});
		return true;
	}

	public static boolean InitOfferwall()
	{
		return true;
	}

	public static boolean LoadOfferwall()
	{
		final AppActivity activity = ActivityHolder.getInstance().activity;
		if (activity == null) return false;
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.getOfferwall().load();
			}
		});
		return true;
	}

	public static boolean ShowOfferwall()
	{
		final AppActivity activity = ActivityHolder.getInstance().activity;
		if (activity == null) return false;
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.getOfferwall().show();
			}
		});
		return true;
	}

	public static native void OnInterstitialLoaded(String adUnitId);
	public static native void OnInterstitialFailedToLoad(String error);
	public static native void OnInterstitialFailedToShow(String adUnitId, String error);
	public static native void OnInterstitialOpened(String adUnitId);
	public static native void OnInterstitialClosed(String adUnitId);
	public static native void OnRewardedAdLoaded(String adUnitId);
	public static native void OnRewardedAdFailedToLoad();
	public static native void OnRewardedAdFailedToShow(String adUnitId, String error);
	public static native void OnRewardedAdOpened(String adUnitId);
	public static native void OnRewardedAdCompleted(String adUnitId);
	public static native void OnAdRewarded(String rewardName);

	public static native void OnOfferwallIsAvailable(String offerwallId);
	public static native void OnOfferwallIsUnavailable(String offerwallId);
	public static native void OnOfferwallOpened(String offerwallId);
	/**
	 * The credit flags and the earned credit count are passed as separate arguments, along with
	 * the offerwall id.
	 */
	public static native void OnOfferwallClosed(boolean hasEarnedCredits, boolean hasPendingCredits, int earnedCredits, String offerwallId);
}

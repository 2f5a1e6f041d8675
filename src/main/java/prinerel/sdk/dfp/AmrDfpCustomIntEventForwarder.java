/*
 * Wraps one CustomEventInterstitialListener and maps each PrineRel ad event to one of its
 * callbacks. Click maps to onAdClicked, dismiss to onAdClosed, fail to onAdFailedToLoad, ready to
 * onAdLoaded and shown to onAdOpened. Completion has no counterpart. Network names and the item
 * index are discarded. Each callback goes through a static safedk_ helper that receives the
 * listener as an argument, logs the call and times it with StartTimeStats.
 */
package prinerel.sdk.dfp;

import prinerel.sdk.listener.PrineRelAdListener;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Translates PrineRel interstitial events into Google Mobile Ads custom-event callbacks. Each event
 * is delivered only while "com.google.ads" is enabled; otherwise it is dropped silently.
 */
public class AmrDfpCustomIntEventForwarder implements PrineRelAdListener {

	/**
	 * Assigned only in the constructor and never replaced, so every event from this forwarder goes
	 * to the listener supplied then. A null value fails only when an enabled helper calls it.
	 */
	private CustomEventInterstitialListener mInterstitialListener;

	public AmrDfpCustomIntEventForwarder(CustomEventInterstitialListener interstitialListener) {
		mInterstitialListener = interstitialListener;
	}

	@Override
	public void onClicked(String network) {
		safedk_CustomEventInterstitialListener_onAdClicked_d697410a4ca994e874c9eb67f8b1ece4(mInterstitialListener);
	}

	@Override
	public void onDismiss(String network) {
		safedk_CustomEventInterstitialListener_onAdClosed_bd5d6612a802652e346da6ff4a689eb4(mInterstitialListener);
	}

	@Override
	public void onFail(int errorCode) {
		// errorCode is ignored, and every failure is reported with the same code.
		safedk_CustomEventInterstitialListener_onAdFailedToLoad_35a20903711ff0ef9d0b8e660f5ce96d(mInterstitialListener, 3);/// no fill
	}

	@Override
	public void onReady(String network, int itemIndex) {
		// Drops network and itemIndex, so the receiver learns only that an ad loaded, not which
		// one.
		safedk_CustomEventInterstitialListener_onAdLoaded_a256b126f88224d49bd171cf29e5498e(mInterstitialListener);
	}

	@Override
	public void onShown(String network) {
		safedk_CustomEventInterstitialListener_onAdOpened_c74f0d46747df00d31bb1dddce272577(mInterstitialListener);
	}

	/**
	 * No interstitial callback matches completion, so the event is ignored whatever the SDK state.
	 */
	@Override
	public void onComplete(String network) {
	}

	/**
	 * These helpers are static and hold no state. The listener argument, not the field, decides
	 * who is called. The log line runs even when "com.google.ads" is disabled.
	 */
	public static void safedk_CustomEventInterstitialListener_onAdClicked_d697410a4ca994e874c9eb67f8b1ece4(CustomEventInterstitialListener customEventInterstitialListener) {
		Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClicked()V");
		// Checked on every call. When it returns false the event is lost, with no queuing or later
		// replay.
		if (DexBridge.isSDKEnabled("com.google.ads")) {
			StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClicked()V");
			// If the listener throws, stopMeasure is skipped and the exception propagates to
			// whoever fired onClicked.
			customEventInterstitialListener.onAdClicked();
			StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClicked()V");
		}
	}

	public static void safedk_CustomEventInterstitialListener_onAdClosed_bd5d6612a802652e346da6ff4a689eb4(CustomEventInterstitialListener customEventInterstitialListener) {
		Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClosed()V");
		if (DexBridge.isSDKEnabled("com.google.ads")) {
			StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClosed()V");
			customEventInterstitialListener.onAdClosed();
			StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdClosed()V");
		}
	}

	public static void safedk_CustomEventInterstitialListener_onAdFailedToLoad_35a20903711ff0ef9d0b8e660f5ce96d(CustomEventInterstitialListener customEventInterstitialListener, int errorCode) {
		Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdFailedToLoad(I)V");
		if (DexBridge.isSDKEnabled("com.google.ads")) {
			StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdFailedToLoad(I)V");
			// This helper passes its errorCode through unchanged. Only onFail fixes the value, so
			// another caller could report a different code.
			customEventInterstitialListener.onAdFailedToLoad(errorCode);
			StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdFailedToLoad(I)V");
		}
	}

	public static void safedk_CustomEventInterstitialListener_onAdLoaded_a256b126f88224d49bd171cf29e5498e(CustomEventInterstitialListener customEventInterstitialListener) {
		Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdLoaded()V");
		if (DexBridge.isSDKEnabled("com.google.ads")) {
			StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdLoaded()V");
			// Loaded is reported only while the check above holds. A ready event that arrives
			// while the SDK is disabled is never delivered later.
			customEventInterstitialListener.onAdLoaded();
			StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdLoaded()V");
		}
	}

	public static void safedk_CustomEventInterstitialListener_onAdOpened_c74f0d46747df00d31bb1dddce272577(CustomEventInterstitialListener customEventInterstitialListener) {
		Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdOpened()V");
		if (DexBridge.isSDKEnabled("com.google.ads")) {
			StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdOpened()V");
			// Same order as the other helpers: log, enable check, start timing, call the listener,
			// stop timing.
			customEventInterstitialListener.onAdOpened();
			StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/mediation/customevent/CustomEventInterstitialListener;->onAdOpened()V");
		}
	}
}

/*
 * Listens for the first load of an AdMob banner and passes the result to the owning adapter. On
 * failure it reports the error code. On success it swaps in a second listener that reports opens
 * as clicks, pauses the view, stores it as the adapter's ad and signals readiness. The two static
 * helpers run their AdView call only while DexBridge reports the Google Ads SDK as enabled, and
 * time each call between a StartTimeStats start and stop measure.
 */
package prinerel.sdk.networkadapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class PrineRelAdmobBannerAdapter$1
  extends AdListener
{
  final PrineRelAdmobBannerAdapter adapter;
  final AdView adView;

  PrineRelAdmobBannerAdapter$1(PrineRelAdmobBannerAdapter adapter, AdView adView)
  {
    this.adapter = adapter;
    this.adView = adView;
  }
  
  public void onAdFailedToLoad(int errorCode)
  {
    // The integer error code from the Ads SDK is forwarded unchanged, with a fixed label naming
    // the callback.
    adapter.onAmrFail(adapter.mBannerResponseItem, errorCode, "onAdFailedToLoad");
  }
  
  public void onAdLoaded()
  {
    AdListener openListener = new AdListener()
    {
      public void onAdLoaded()
      {
        // The base call only runs while the Google Ads SDK is enabled
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
          return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        super.onAdLoaded();
        stats.stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
      }

      public void onAdOpened()
      {
        adapter.onAmrClick();
      }
    };
    // The listener is replaced before the view is stored, so later callbacks on this view go to
    // the open-handling listener instead of back into this load handler; when the SDK is disabled
    // the swap is skipped.
    setAdViewListener(adView, openListener);
    pauseAdView(adView);
    adapter.mAd = adView;
    adapter.onAmrReady();
  }

  public static void pauseAdView(AdView adView)
  {
    Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->pause()V");
    if (!DexBridge.isSDKEnabled("com.google.ads")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->pause()V");
    adView.pause();
    stats.stopMeasure("Lcom/google/android/gms/ads/AdView;->pause()V");
  }

  public static void setAdViewListener(AdView adView, AdListener listener)
  {
    Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
    if (!DexBridge.isSDKEnabled("com.google.ads")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.ads",
        "Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
    adView.setAdListener(listener);
    stats.stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
  }
}

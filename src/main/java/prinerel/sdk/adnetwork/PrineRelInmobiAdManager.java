/*
 * Routes the events of one InMobi interstitial into a PrineRelFullScreenInterface.
 * setFullScreenInterface must come first, because every callback calls that interface directly.
 * getInterstitialAd creates the ad with the shared listener, and destroy clears all three
 * references.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Links one InMobi interstitial to an PrineRel full-screen interface by turning InMobi callbacks
 * into onAmr calls.
 */
public class PrineRelInmobiAdManager {
    /**
     * Set through setFullScreenInterface, and dereferenced without a null check by every callback
     * that reports an event.
     */
    private PrineRelFullScreenInterface mFullScreenInterface;
    private InMobiInterstitial.InterstitialAdListener2 mInmobiAdListener;
    private InMobiInterstitial mInterstitialAd;

    public void setFullScreenInterface(PrineRelFullScreenInterface prinerelFullScreenInterface) {
        mFullScreenInterface = prinerelFullScreenInterface;
    }

    /**
     * The listener is created once and returned again on later calls, so every interstitial from
     * getInterstitialAd shares it.
     */
    public InMobiInterstitial.InterstitialAdListener2 getAdListener() {
        if (mInmobiAdListener != null)
            return mInmobiAdListener;

        mInmobiAdListener = new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdLoadSucceeded(final InMobiInterstitial ad) {
                // A load counts as ready only if isReady() is also true; otherwise it reports
                // failure and mAd1 keeps its previous value.
                if(ad.isReady()){
                    mFullScreenInterface.mAd1 = ad;
                    mFullScreenInterface.onAmrReady();
                }else{
                    mFullScreenInterface.onAmrFail();
                }
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                PrineRelLog.log("INMOBI fail reason : " + status.getMessage());
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdReceived(InMobiInterstitial interstitialAd) {

            }

            // A completed reward action becomes onAmrComplete, and a display failure becomes
            // onAmrFail even after a successful load.
            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                mFullScreenInterface.onAmrComplete();
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                mFullScreenInterface.onAmrClick();
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitialAd) {
                mFullScreenInterface.onAmrDismiss();
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial interstitialAd) {

            }
        };
        return mInmobiAdListener;
    }

    /**
     * Each call builds a new interstitial and replaces the stored one; the listener is reused, not
     * rebuilt.
     */
    public InMobiInterstitial getInterstitialAd(Activity adnActivity, long accountId) {
        mInterstitialAd = new InMobiInterstitial(adnActivity, accountId, getAdListener());
        return mInterstitialAd;
    }

    /**
     * After destroy, setFullScreenInterface must be called again before reuse; the next
     * getAdListener call builds a new listener.
     */
    public void destroy() {
        mFullScreenInterface = null;
        mInmobiAdListener = null;
        mInterstitialAd = null;
    }
}

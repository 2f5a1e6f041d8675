/*
 * Wraps the mediation SDK's interstitial and rewarded zones for the game. initialize must run
 * first, because PrineRel.init loads the configuration that zone() reads each zone from on every
 * call. Preload and show hand each zone its fixed listener. The zone keeps it as its current
 * listener, so every later event of that zone becomes a native bridge call. Availability is the
 * zone's ready flag: load sets it once a network is ready, and show clears it as soon as a show
 * starts.
 */
package ha;

import android.app.Activity;

import org.cocos2dx.cpp.mediator.AdMediatorNativeBridge;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelZone;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelAdListener;

/**
 * The game's interstitial and rewarded ads, served by the mediation SDK's zones of those ids; each
 * event reaches the C++ game through AdMediatorNativeBridge's native callbacks, with the zone id as
 * the ad unit id.
 */
public class AdMediator {
    public static final String INTERSTITIAL_ZONE = "interstitial";
    public static final String REWARDED_ZONE = "rewarded";

    /**
     * Set only by initialize and never cleared here; it does not tell whether any network finished
     * starting.
     */
    private boolean initialized;

    public void initialize(Activity activity) {
        PrineRel.getInstance().init(activity);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setUserId(String userId) {
        PrineRel.getInstance().setUserId(userId);
    }

    /** Consent is what the networks read as permission for personalised ads. */
    public void setUserConsent(boolean consented) {
        PrineRel.getInstance().getConfiguration().setShowPersonalizedAd(consented);
    }

    /** Logs each configured network's init state and its adapter's versions. */
    public void launchTestSuite(Activity activity) {
        // getInitAdapter makes and initializes each network's init adapter on first use, so this
        // loop can start networks that were not started at launch.
        for (String network : PrineRel.getInstance().getConfiguration().getAdNetworks()) {
            PrineRelAdNetworkInitInterface adapter = PrineRelAdNetworkManager.getInstance().getInitAdapter(network);
            if (adapter == null) {
                PrineRelLog.log("Test suite: " + network + " has no init adapter");
            } else {
                PrineRelLog.log("Test suite: " + network + " initialized " + adapter.isInitAdNetworkCompletedSuccessfully
                        + ", adapter version " + adapter.getAdapterVersion() + ", min SDK version " + adapter.getMinSdkVersion());
            }
        }
    }

    private static PrineRelZone zone(String zoneId) {
        return PrineRel.getInstance().getConfiguration().getZone(zoneId);
    }

    public boolean isInterstitialAvailable() {
        // True only between the zone's onReady and the start of a show, so an ad that is showing
        // no longer counts as available.
        return zone(INTERSTITIAL_ZONE).isLoaded();
    }

    public void preloadInterstitial(Activity activity) {
        // A load while the zone is loading or showing is ignored. A ready ad that is safe for
        // cache is reported ready again at once; any other ready ad is destroyed and the waterfall
        // restarts from the first item.
        zone(INTERSTITIAL_ZONE).load(interstitialListener);
    }

    public void showInterstitial(Activity activity) {
        // With no ready ad, the zone reports a failure to show with the message "not loaded",
        // which reaches the game as OnInterstitialFailedToShow.
        zone(INTERSTITIAL_ZONE).show(interstitialListener);
    }

    public boolean isRewardedAdAvailable() {
        return zone(REWARDED_ZONE).isLoaded();
    }

    public void preloadRewardedAd(Activity activity) {
        zone(REWARDED_ZONE).load(rewardedListener);
    }

    public void showRewardedAd(Activity activity) {
        zone(REWARDED_ZONE).show(rewardedListener);
    }

    private final PrineRelAdListener interstitialListener = new PrineRelAdListener() {
        @Override
        public void onReady(String network, int itemIndex) {
            AdMediatorNativeBridge.OnInterstitialLoaded(INTERSTITIAL_ZONE);
        }

        @Override
        public void onFail(int errorCode) {
            // The game receives the error code as text rather than the zone id: when no item
            // filled, ERROR_NO_FILL 3 arrives as "3".
            AdMediatorNativeBridge.OnInterstitialFailedToLoad(String.valueOf(errorCode));
        }

        @Override
        public void onShown(String network) {
            AdMediatorNativeBridge.OnInterstitialOpened(INTERSTITIAL_ZONE);
        }

        @Override
        public void onClicked(String network) {
        }

        @Override
        public void onDismiss(String network) {
            // The zone has already released and destroyed the adapter by now, so a preload can
            // follow at once.
            AdMediatorNativeBridge.OnInterstitialClosed(INTERSTITIAL_ZONE);
        }

        @Override
        public void onComplete(String network) {
        }

        @Override
        public void onFailToShow(String network, String message) {
            AdMediatorNativeBridge.OnInterstitialFailedToShow(INTERSTITIAL_ZONE, message);
        }
    };

    /** The rewarded zone's id is also the name of the reward it gives. */
    private final PrineRelAdListener rewardedListener = new PrineRelAdListener() {
        @Override
        public void onReady(String network, int itemIndex) {
            AdMediatorNativeBridge.OnRewardedAdLoaded(REWARDED_ZONE);
        }

        @Override
        public void onFail(int errorCode) {
            AdMediatorNativeBridge.OnRewardedAdFailedToLoad();
        }

        @Override
        public void onShown(String network) {
            AdMediatorNativeBridge.OnRewardedAdOpened(REWARDED_ZONE);
        }

        @Override
        public void onClicked(String network) {
        }

        @Override
        public void onDismiss(String network) {
        }

        @Override
        public void onComplete(String network) {
            // Completion is reported first and the reward second, both under the zone id.
            AdMediatorNativeBridge.OnRewardedAdCompleted(REWARDED_ZONE);
            AdMediatorNativeBridge.OnAdRewarded(REWARDED_ZONE);
        }

        @Override
        public void onFailToShow(String network, String message) {
            AdMediatorNativeBridge.OnRewardedAdFailedToShow(REWARDED_ZONE, message);
        }
    };
}

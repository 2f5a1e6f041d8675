package ha;

import org.cocos2dx.cpp.mediator.AdMediatorNativeBridge;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelZone;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

/**
 * The game's offerwall, served by the mediation SDK's zone of that id. On close the game hears that
 * credits may be pending; checking the rewards collects them from the networks (while an offerwall
 * is loaded or showing, that waits for its close), and each hand-over reaches the game as a close
 * with the credits earned.
 */
public class Offerwall {
    public static final String OFFERWALL_ZONE = "offerwall";

    /** Null until the mediation SDK is started with its settings. */
    private static PrineRelZone zone() {
        return PrineRel.getInstance().getConfiguration().getZone(OFFERWALL_ZONE);
    }

    public void load() {
        // zone() is looked up on each call. Without settings it is null, and the game hears the
        // offerwall is unavailable.
        if (zone() == null) {
            AdMediatorNativeBridge.OnOfferwallIsUnavailable(OFFERWALL_ZONE);
        } else {
            zone().load(listener);
        }
    }

    public void show() {
        // Before the SDK has settings, a show does nothing and the game hears nothing.
        if (zone() != null) {
            zone().show(listener);
        }
    }

    public void checkRewards() {
        // The zone skips the spend while it holds an ad, so a check during loading or showing
        // collects nothing until the close.
        if (zone() != null) {
            zone().spendVirtualCurrency(credits);
        }
    }

    private final PrineRelAdListener listener = new PrineRelAdListener() {
        @Override
        public void onReady(String network, int itemIndex) {
            AdMediatorNativeBridge.OnOfferwallIsAvailable(OFFERWALL_ZONE);
        }

        @Override
        public void onFail(int errorCode) {
            AdMediatorNativeBridge.OnOfferwallIsUnavailable(OFFERWALL_ZONE);
        }

        @Override
        public void onShown(String network) {
            AdMediatorNativeBridge.OnOfferwallOpened(OFFERWALL_ZONE);
        }

        @Override
        public void onClicked(String network) {
        }

        @Override
        public void onDismiss(String network) {
            // This first close carries no credits and flags that credits may be pending. The
            // amounts follow from the spend.
            AdMediatorNativeBridge.OnOfferwallClosed(false, true, 0, OFFERWALL_ZONE);
            // PrineRelZone releases the ad before calling onDismiss, so this spend isn't skipped.
            checkRewards();
        }

        @Override
        public void onComplete(String network) {
        }

        @Override
        public void onFailToShow(String network, String message) {
            AdMediatorNativeBridge.OnOfferwallIsUnavailable(OFFERWALL_ZONE);
        }
    };

    private final PrineRelVirtualCurrencyListener credits = new PrineRelVirtualCurrencyListener() {
        @Override
        public void onSuccess(String network, String currency, int amount) {
            // Each network that hands over credits gives its own close. A zero amount still
            // arrives, marked as not rewarded.
            AdMediatorNativeBridge.OnOfferwallClosed(amount > 0, false, amount, OFFERWALL_ZONE);
        }

        @Override
        public void onError(String network, String message) {
            // A failed collection is only logged; the game gets no close for it.
            PrineRelLog.log("Offerwall credits of " + network + " not collected: " + message);
        }
    };
}

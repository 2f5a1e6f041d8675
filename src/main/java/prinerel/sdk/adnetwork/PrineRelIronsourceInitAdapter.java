/*
 * Initializes IronSource with the user GUID, age and gender from PrineRel, forwards activity
 * resume and pause, and queries offerwall credits on request. Init success is signalled to
 * listeners by a main-thread task three seconds after IronSource.init, not by an IronSource
 * callback. Until then isInitAdNetworkCompletedSuccessfully stays false, and the full screen
 * adapter's loadVideo consults that flag. The static adOfferwallListener links the two adapters:
 * spendVirtualCurrency installs its own offerwall listener and passes show failures and closes on
 * to whatever the full screen adapter last stored there.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class PrineRelIronsourceInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {

    /** The full screen adapter's offerwall listener of its last loadOfferwall. */
    static OfferwallListener adOfferwallListener;

    public PrineRelIronsourceInitAdapter() {
        super(true, 1, 11, true);
    }

    @Override
    public void initialize(Activity activity, String[] appKeys) {
        // Marked initialized before init runs, while isInitAdNetworkCompletedSuccessfully stays false until the delayed
        // task below.
        setAsInitialized();
        // The IronSource user id is the GUID kept in PrineRelPreferences.
        IronSource.setUserId(PrineRelPreferences.getInstance().getGUID());

        // Age is sent only when positive; zero or a negative value leaves IronSource without an
        // age.
        if (PrineRel.getInstance().getAge() > 0)
            IronSource.setAge(PrineRel.getInstance().getAge());

        // Gender code 0 maps to male and 1 to female; any other code leaves the gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                IronSource.setGender("male");
                break;
            case 1:
                IronSource.setGender("female");
                break;
        }
        // Only the first app key is used, so appKeys needs at least one element or this throws
        // ArrayIndexOutOfBoundsException.
        IronSource.init(activity, appKeys[0]);
        // Init completion is reported after a fixed delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the listeners are notified, so a listener that checks it
                // during the notification already sees completion.
                isInitAdNetworkCompletedSuccessfully = true;
                sendSuccessToInitListeners();
            }
        }, 3000);
    }

    @Override
    public void onResume(Activity activity) {
        // IronSource gets the resume only when ignoreInLifeCycle returns false for this activity;
        // the same rule applies to pause.
        if (!ignoreInLifeCycle(activity)) {
            IronSource.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            IronSource.onPause(activity);
        }
    }

    @Override
    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {
        // This replaces the offerwall listener set by the full screen adapter's loadOfferwall; the
        // ad's show failure and close are handed on to that one.
        IronSource.removeOfferwallListener();
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallAvailable(boolean available) {
            }

            @Override
            public void onOfferwallOpened() {
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                // The spend listener hears the error first, then the full screen adapter's
                // listener gets the same failure if one was stored.
                listener.onError("IRONSOURCE", ironSourceError.toString());
                if (adOfferwallListener != null)
                    adOfferwallListener.onOfferwallShowFailed(ironSourceError);
            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Only positive credits call onSuccess. For example, credits 0 produces no
                // callback at all, so the listener is not told that nothing was earned.
                if (credits > 0) {
                    listener.onSuccess("IRONSOURCE", "", credits);
                }
                // Returns true whether or not any credits were reported.
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                listener.onError("IRONSOURCE", ironSourceError.toString());
            }

            @Override
            public void onOfferwallClosed() {
                // Closing the offerwall reaches the full screen adapter as a dismiss only if that
                // adapter has stored its listener.
                if (adOfferwallListener != null)
                    adOfferwallListener.onOfferwallClosed();
            }
        });
        // The result arrives in the offerwall listener set above.
        IronSource.getOfferwallCredits();
    }
}

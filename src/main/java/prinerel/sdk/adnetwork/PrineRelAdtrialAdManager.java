/*
 * Routes the AdTrial SDK's single close callback to whichever full-screen adapter was registered
 * last. The listener is built once and cached, so the instance passed to AdTrial at init keeps
 * working when setFullScreenInterface changes the target.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.adtrial.sdk.AdTrialListener;

public class PrineRelAdtrialAdManager {

    private AdTrialListener mAdTrialListener;

    private PrineRelFullScreenInterface mFullScreenInterface;

    public void setFullScreenInterface(PrineRelFullScreenInterface fullScreenInterface) {
        mFullScreenInterface = fullScreenInterface;
    }

    public AdTrialListener getAdTrialListener() {
        // Returning the cached instance keeps one listener for the life of the manager.
        if (mAdTrialListener != null) return mAdTrialListener;
        mAdTrialListener = new AdTrialListener() {
            @Override
            public void onAdClosed(int result) {
                // After destroy clears the target, close events are dropped.
                if (mFullScreenInterface == null) return;
                // Three result codes are handled and any other value is ignored. The third reports
                // completion and then dismissal, in that order.
                if (result == -2147418112) {
                    mFullScreenInterface.onAmrFail();
                } else if (result == -2147418111) {
                    mFullScreenInterface.onAmrDismiss();
                } else if (result == -2147418110) {
                    mFullScreenInterface.onAmrComplete();
                    mFullScreenInterface.onAmrDismiss();
                }
            }
        };
        return mAdTrialListener;
    }


    public void destroy() {
        // Only the target is cleared, so the cached listener stays valid for later registrations.
        mFullScreenInterface = null;
    }
}

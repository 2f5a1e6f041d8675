/*
 * Wraps LeadBolt AppTracker modules as both interstitial and rewarded video; the video methods
 * delegate to the interstitial ones, so both share one module listener and one placement. A load
 * reports ready only when AppTracker already holds a cached ad for AdSpaceId. Otherwise it starts
 * caching and fails at once, so a later load can succeed. A close that carries the reward flag
 * reports dismiss and then complete.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

public class PrineRelLeadBoltFullScreenAdapter extends PrineRelFullScreenInterface {


    public PrineRelLeadBoltFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = true;
    }

    @Override
    protected void loadInterstitial() {
        // The module listener is set globally on AppTracker, so each load replaces the listener of
        // any earlier adapter instance.
        AppTracker.setModuleListener(new AppModuleListener() {
            @Override
            public void onModuleFailed(String placement, String error, boolean isCache) {
                onAmrFail();
            }

            @Override
            public void onModuleLoaded(String placement) {
            }

            @Override
            public void onModuleClosed(String placement, boolean reward) {
                // Dismiss is reported before complete, so a rewarded close reaches the base class
                // as a dismiss followed by a complete.
                onAmrDismiss();
                if (reward) {
                    onAmrComplete();
                }
            }

            @Override
            public void onModuleClicked(String placement) {
                onAmrClick();
            }

            @Override
            public void onModuleCached(String placement) {
            }
        });
        if (AppTracker.isAdReady(mBannerResponseItem.AdSpaceId)) {
            onAmrReady();
        } else {
            // Start caching for a later request, but fail this one
            AppTracker.loadModuleToCache(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);
            onAmrFail();
        }
    }

    @Override
    protected void showInterstitial() {
        // Shows through loadModule with the activity held by mActivity, without checking readiness
        // first.
        AppTracker.loadModule(mActivity.get(), mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void destroyInterstitial() {
    }

    @Override
    protected void loadVideo() {
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
    }
}

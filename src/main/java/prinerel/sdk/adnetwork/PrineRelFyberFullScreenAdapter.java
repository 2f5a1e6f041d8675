/*
 * Loads Fyber interstitial, rewarded video and offerwall ads and shows all three through one
 * route. Each load method asks a Fyber requester for the placement in
 * mBannerResponseItem.AdSpaceId and stores the returned Intent in mAd1 before signalling ready.
 * Showing wraps that Intent in an Intent for PrineRelFyberActivity. PrineRelFyberObservable then
 * carries the activity's numeric events back to onAmrComplete and onAmrDismiss. A load must
 * succeed before a show, because show reads mAd1 as an Intent.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelFyberObservable;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelFyberActivity;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.content.Intent;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;

import java.util.Observable;
import java.util.Observer;

/**
 * Adapter that loads Fyber interstitial, rewarded video and offerwall ads, storing the ad Intent
 * in mAd1 and showing it through PrineRelFyberActivity.
 */
public class PrineRelFyberFullScreenAdapter extends PrineRelFullScreenInterface {
    /**
     * Sets isSingleton to true and isSingletonForIntAndRewardedBoth to false;
     * PrineRelFullScreenInterface decides what these flags change.
     */
    public PrineRelFyberFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {

        // Both "no ad available" and a request error end in onAmrFail, so callers cannot tell a
        // no-fill from a failure; mActivity must still hold an activity, or get() returns null and
        // the request throws.
        InterstitialRequester.create(new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        })
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .request(mActivity.get().getApplicationContext());

    }

    @Override
    protected void showInterstitial() {
        // The observer is added before the activity starts, so no event the activity posts is
        // missed; it removes itself only on 164, so a 162 alone leaves it registered, and each
        // show adds a fresh observer.
        Observer observer = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // action codes posted by PrineRelFyberActivity: 162 completes, 164 dismisses
                int type = (int) arg;
                if (type == 162) {
                    onAmrComplete();
                } else if (type == 164) {
                    onAmrDismiss();
                    PrineRelFyberObservable.getInstance().deleteObserver(this);
                }
            }
        };
        PrineRelFyberObservable.getInstance().addObserver(observer);

        // The wrapper Intent is built and started from PrineRel's current activity, not from
        // mActivity, so that activity must be available at show time.
        Intent intent = new Intent(PrineRel.getInstance().getActivity(), PrineRelFyberActivity.class);
        // The activity receives the Fyber Intent under the extra key "intent"; that key must match
        // what PrineRelFyberActivity reads.
        intent.putExtra("intent", (Intent) mAd1);
        PrineRel.getInstance().getActivity().startActivity(intent);
    }

    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void loadVideo() {

        // Same callback mapping as the interstitial, but through the rewarded-video requester with
        // notifyUserOnCompletion(false); completion reaches onAmrComplete only via the observer's
        // 162 event.
        RewardedVideoRequester.create(new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        })
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .notifyUserOnCompletion(false)
                .request(mActivity.get().getApplicationContext());

    }

    @Override
    protected void showVideo() {
        // A rewarded video is also held as an Intent in mAd1, so it shares the interstitial's
        // activity and observer path unchanged.
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {

    }

    @Override
    protected void loadOfferwall() {
        // Offerwall requests pass closeOnRedirect(false) and otherwise map results exactly as the
        // other two loaders do.
        OfferWallRequester.create(new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        })
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .closeOnRedirect(false)
                .request(mActivity.get().getApplicationContext());

    }

    @Override
    protected void showOfferwall() {
        // The offerwall reuses the interstitial display path, including the observer that turns
        // 162 and 164 into complete and dismiss.
        showInterstitial();
    }

}

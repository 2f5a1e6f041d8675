/*
 * Loads and shows Smaato interstitial and rewarded video ads for a PrineRel zone. Each load builds
 * the ad on mActivity and registers a listener. Ready stores the ad in mAd1 and calls onAmrReady,
 * a failed load calls onAmrFail, and close calls onAmrDismiss; video completion also calls
 * onAmrComplete. The request is configured with the first "SMAATO" init id, the zone's AdSpaceId
 * and targeting from getSmaatoUserSettings. The show and destroy methods cast mAd1 to the type the
 * matching load stored, so they must follow that load's ready callback.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;

public class PrineRelSmaatoFullScreenAdapter extends PrineRelFullScreenInterface {
    public PrineRelSmaatoFullScreenAdapter(PrineRelBannerResponseItem reponseItem) {
        super(reponseItem);
    }

    /**
     * Follows the same targeting rules as the banner adapter. Coordinates are sent only with a
     * found location, age only above zero, and gender only for codes 0 and 1.
     */
    private UserSettings getSmaatoUserSettings() {
        UserSettings userSettings = new UserSettings();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            userSettings.setLatitude(PrineRelLocation.getInstance().location().getLatitude());
            userSettings.setLongitude(PrineRelLocation.getInstance().location().getLongitude());
        }

        if (PrineRel.getInstance().getAge() > 0)
            userSettings.setAge(PrineRel.getInstance().getAge());

        // gender: 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {
            case 0: {
                userSettings.setUserGender(UserSettings.Gender.MALE);
                break;
            }
            case 1: {
                userSettings.setUserGender(UserSettings.Gender.FEMALE);
                break;
            }
            default:
                break;
        }
        return userSettings;
    }

    @Override
    public void loadVideo() {
        // A non-numeric id makes Long.parseLong throw NumberFormatException when the settings are
        // filled below.
        String publisherId = prinerel.sdk.base.PrineRel.getInstance().getInitId("SMAATO")[0];
        final RewardedVideo ad = new RewardedVideo(mActivity.get());
        ad.setRewardedVideoListener(new RewardedVideoListener() {

            // Show, landing-page, start and quartile events are not forwarded; only close,
            // failure, completion and readiness reach the base class.
            @Override
            public void onWillShow() {

            }

            @Override
            public void onWillOpenLandingPage() {

            }

            @Override
            public void onWillClose() {
                onAmrDismiss();
            }

            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onFirstQuartileCompleted() {

            }

            @Override
            public void onSecondQuartileCompleted() {

            }

            @Override
            public void onThirdQuartileCompleted() {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is reported separately from onWillClose, so a finished video produces
                // onAmrComplete and, on close, onAmrDismiss.
                onAmrComplete();
            }

            @Override
            public void onReadyToShow() {
                // mAd1 is assigned only when the video is ready to show, which is what showVideo
                // and destroyVideo cast.
                mAd1 = ad;
                onAmrReady();
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        ad.disableAutoClose(true);
        ad.asyncLoadNewBanner();
    }

    @Override
    protected void loadInterstitial() {
        String publisherId = prinerel.sdk.base.PrineRel.getInstance().getInitId("SMAATO")[0];
        final Interstitial ad = new Interstitial(mActivity.get());
        ad.setInterstitialAdListener(new InterstitialAdListener() {

            @Override
            public void onWillShow() {

            }

            @Override
            public void onWillOpenLandingPage() {

            }

            @Override
            public void onWillClose() {
                onAmrDismiss();
            }

            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }

            @Override
            public void onReadyToShow() {
                // mAd1 now holds an Interstitial, so only showInterstitial and destroyInterstitial
                // may use it until the next load.
                mAd1 = ad;
                onAmrReady();
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        ad.asyncLoadNewBanner();
    }

    /**
     * Throws ClassCastException if mAd1 was last set by loadInterstitial rather than loadVideo.
     */
    @Override
    public void showVideo() {
        ((RewardedVideo) mAd1).show();
    }

    @Override
    protected void showInterstitial() {
        ((Interstitial) mAd1).show();
    }

    /**
     * Ends the interstitial stored by loadInterstitial's ready callback.
     */
    @Override
    protected void destroyInterstitial() {
        ((Interstitial) mAd1).destroy();
    }

    @Override
    protected void destroyVideo() {
        ((RewardedVideo) mAd1).destroy();
    }

}

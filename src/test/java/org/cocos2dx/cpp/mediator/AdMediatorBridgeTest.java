/*
 * Drives AdMediatorNativeBridge's static calls in the order the game makes them, and checks both
 * their boolean returns and the callbacks recorded in Game.received. Each test starts from a
 * freshly set up AppActivity whose startup work has run and whose recorded callbacks have been
 * cleared. It then drives the bridge, idling the main looper after each step so posted callbacks
 * arrive before the next call. The identifiers in the callbacks are the zone names interstitial,
 * rewarded and offerwall, not network names.
 */
package org.cocos2dx.cpp.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.cpp.ActivityHolder;
import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Game;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import prinerel.sdk.base.PrineRel;

/** Drives the ad bridge as the C++ game does, with the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class AdMediatorBridgeTest {
    private AppActivity activity;

    /**
     * Idling runs whatever the activity's setup posted to the main looper, and clearing
     * Game.received afterwards keeps anything it reported out of each test's expected list.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        Game.received.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsBeforeInitializeReturnFalseButUserDataIsTaken() {
        assertFalse(AdMediatorNativeBridge.CheckInterstitialAvailable());
        assertFalse(AdMediatorNativeBridge.PreloadInterstitial());
        assertFalse(AdMediatorNativeBridge.ShowRewardedAd());
        assertFalse(AdMediatorNativeBridge.LaunchTestSuite());
        assertTrue(AdMediatorNativeBridge.SetUserId("player-1"));
        assertTrue(AdMediatorNativeBridge.SetUserConsent(true));
        assertTrue(PrineRel.getInstance().getConfiguration().showPersonalizedAd());
        assertEquals(Arrays.asList(), Game.received);
    }

    @Test
    public void offerwallCallsReturnFalseWhileNoActivityIsHeld() {
        // Clearing the held activity makes all three offerwall calls return false.
        ActivityHolder.getInstance().activity = null;
        assertFalse(AdMediatorNativeBridge.CheckOfferwallRewards());
        assertFalse(AdMediatorNativeBridge.LoadOfferwall());
        assertFalse(AdMediatorNativeBridge.ShowOfferwall());
    }

    @Test
    public void anInterstitialIsPreloadedThenShown() {
        assertTrue(AdMediatorNativeBridge.Initialize());
        assertTrue(AdMediatorNativeBridge.PreloadInterstitial());
        idle();
        assertTrue(AdMediatorNativeBridge.CheckInterstitialAvailable());
        // Showing consumes the loaded ad, so availability reads false until another preload.
        AdMediatorNativeBridge.ShowInterstitial();
        idle();
        assertFalse(AdMediatorNativeBridge.CheckInterstitialAvailable());
        assertEquals(Arrays.asList("OnInterstitialLoaded(interstitial)", "OnInterstitialOpened(interstitial)",
                "OnInterstitialClosed(interstitial)"), Game.received);
    }

    @Test
    public void aRewardedAdCompletesAndRewards() {
        AdMediatorNativeBridge.Initialize();
        AdMediatorNativeBridge.PreloadRewardedAd();
        idle();
        assertTrue(AdMediatorNativeBridge.CheckRewardedAdAvailable());
        AdMediatorNativeBridge.ShowRewardedAd();
        idle();
        assertEquals(Arrays.asList("OnRewardedAdLoaded(rewarded)", "OnRewardedAdOpened(rewarded)",
                "OnRewardedAdCompleted(rewarded)", "OnAdRewarded(rewarded)"), Game.received);
    }

    @Test
    public void zonesWhoseItemsAllFailReportFailedToLoad() throws Exception {
        AdMediatorNativeBridge.Initialize();
        // Re-initialising PrineRel after Initialize swaps in zones with the names the bridge uses,
        // and all of their items fail. Both preloads therefore end in failure reports, and the
        // show, made without idling afterwards, is refused at once with not loaded.
        PrineRel.getInstance().init(activity, new JSONObject("{networks: {MOPUB: {initIds: ['']}}, zones: {"
                + "interstitial: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: 'a'}, {network: 'NONE', adSpaceId: 'b'}]},"
                + "rewarded: {type: 'fullscreen_video', items: [{network: 'MOPUB', adSpaceId: 'c'}]}}}"));
        AdMediatorNativeBridge.PreloadInterstitial();
        AdMediatorNativeBridge.PreloadRewardedAd();
        idle();
        AdMediatorNativeBridge.ShowInterstitial();
        assertEquals(Arrays.asList("OnInterstitialFailedToLoad(3)", "OnRewardedAdFailedToLoad()",
                "OnInterstitialFailedToShow(interstitial, not loaded)"), Game.received);
    }

    @Test
    public void aShowBeforeAnyLoadFailsToShowAndALaterPreloadShows() {
        AdMediatorNativeBridge.Initialize();
        // Shows made before any load fail at once: not loaded for the interstitial and the
        // rewarded ad, unavailable for the offerwall. A later preload still loads and shows
        // normally.
        AdMediatorNativeBridge.ShowInterstitial();
        AdMediatorNativeBridge.ShowRewardedAd();
        AdMediatorNativeBridge.ShowOfferwall();
        idle();
        AdMediatorNativeBridge.PreloadInterstitial();
        idle();
        AdMediatorNativeBridge.ShowInterstitial();
        idle();
        assertEquals(Arrays.asList("OnInterstitialFailedToShow(interstitial, not loaded)",
                "OnRewardedAdFailedToShow(rewarded, not loaded)", "OnOfferwallIsUnavailable(offerwall)",
                "OnInterstitialLoaded(interstitial)", "OnInterstitialOpened(interstitial)",
                "OnInterstitialClosed(interstitial)"), Game.received);
    }

    @Test
    public void aRewardsCheckBetweenLoadAndShowLeavesTheOfferwallClosingAndHandsOverCredits() {
        AdMediatorNativeBridge.Initialize();
        AdMediatorNativeBridge.LoadOfferwall();
        idle();
        // Credits granted before the rewards check are not reported by the check itself. After the
        // offerwall opens, its close is reported first with nothing earned and credits pending,
        // then a second close hands over the 40. The next load and show close with nothing earned
        // again.
        IronSource.creditOfferwall(40);
        AdMediatorNativeBridge.CheckOfferwallRewards();
        idle();
        AdMediatorNativeBridge.ShowOfferwall();
        idle();
        AdMediatorNativeBridge.LoadOfferwall();
        idle();
        AdMediatorNativeBridge.ShowOfferwall();
        idle();
        assertEquals(Arrays.asList("OnOfferwallIsAvailable(offerwall)", "OnOfferwallOpened(offerwall)",
                "OnOfferwallClosed(false, true, 0, offerwall)", "OnOfferwallClosed(true, false, 40, offerwall)",
                "OnOfferwallIsAvailable(offerwall)", "OnOfferwallOpened(offerwall)",
                "OnOfferwallClosed(false, true, 0, offerwall)"), Game.received);
    }
}

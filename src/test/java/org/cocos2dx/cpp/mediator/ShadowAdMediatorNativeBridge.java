/*
 * Replaces each static native callback of AdMediatorNativeBridge with a method that hands
 * Game.receive the callback's name, followed by its arguments in parentheses separated by a comma
 * and a space. The strings match character for character those AdMediatorBridgeTest expects in
 * Game.received, so a format changed here means those expectations must change too. No method
 * returns a value.
 */
package org.cocos2dx.cpp.mediator;

import org.cocos2dx.cpp.Game;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The C++ game's end of the ad bridge's native callbacks: records each call it receives.
 */
@Implements(AdMediatorNativeBridge.class)
public class ShadowAdMediatorNativeBridge {
    @Implementation
    protected static void OnInterstitialLoaded(String adUnitId) {
        Game.receive("OnInterstitialLoaded(" + adUnitId + ")");
    }

    /**
     * The error string is passed through unformatted; in AdMediatorBridgeTest it reads 3 when
     * every interstitial item fails.
     */
    @Implementation
    protected static void OnInterstitialFailedToLoad(String error) {
        Game.receive("OnInterstitialFailedToLoad(" + error + ")");
    }

    @Implementation
    protected static void OnInterstitialFailedToShow(String adUnitId, String error) {
        Game.receive("OnInterstitialFailedToShow(" + adUnitId + ", " + error + ")");
    }

    @Implementation
    protected static void OnInterstitialOpened(String adUnitId) {
        Game.receive("OnInterstitialOpened(" + adUnitId + ")");
    }

    @Implementation
    protected static void OnInterstitialClosed(String adUnitId) {
        Game.receive("OnInterstitialClosed(" + adUnitId + ")");
    }

    @Implementation
    protected static void OnRewardedAdLoaded(String adUnitId) {
        Game.receive("OnRewardedAdLoaded(" + adUnitId + ")");
    }

    /**
     * Takes no argument, so the game learns of a failed rewarded load only as the bare text
     * OnRewardedAdFailedToLoad(), with no zone name or error.
     */
    @Implementation
    protected static void OnRewardedAdFailedToLoad() {
        Game.receive("OnRewardedAdFailedToLoad()");
    }

    @Implementation
    protected static void OnRewardedAdFailedToShow(String adUnitId, String error) {
        Game.receive("OnRewardedAdFailedToShow(" + adUnitId + ", " + error + ")");
    }

    @Implementation
    protected static void OnRewardedAdOpened(String adUnitId) {
        Game.receive("OnRewardedAdOpened(" + adUnitId + ")");
    }

    @Implementation
    protected static void OnRewardedAdCompleted(String adUnitId) {
        Game.receive("OnRewardedAdCompleted(" + adUnitId + ")");
    }

    @Implementation
    protected static void OnAdRewarded(String rewardName) {
        Game.receive("OnAdRewarded(" + rewardName + ")");
    }

    @Implementation
    protected static void OnOfferwallIsAvailable(String offerwallId) {
        Game.receive("OnOfferwallIsAvailable(" + offerwallId + ")");
    }

    @Implementation
    protected static void OnOfferwallIsUnavailable(String offerwallId) {
        Game.receive("OnOfferwallIsUnavailable(" + offerwallId + ")");
    }

    @Implementation
    protected static void OnOfferwallOpened(String offerwallId) {
        Game.receive("OnOfferwallOpened(" + offerwallId + ")");
    }

    /**
     * Arguments keep the signature's order, so a close with nothing earned yet but credits pending
     * reads OnOfferwallClosed(false, true, 0, offerwall).
     */
    @Implementation
    protected static void OnOfferwallClosed(boolean hasEarnedCredits, boolean hasPendingCredits, int earnedCredits, String offerwallId) {
        Game.receive("OnOfferwallClosed(" + hasEarnedCredits + ", " + hasPendingCredits + ", " + earnedCredits + ", " + offerwallId + ")");
    }
}

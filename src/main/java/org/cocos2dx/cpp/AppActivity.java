/*
 * The game's activity registers itself in ActivityHolder on create for the bridges, and clears
 * that entry on destroy. Any notification payload, from the launching intent or a later one, is
 * handed to the game. It also tracks whether it is in the foreground. Each instance owns its own
 * AdMediator and Offerwall.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ha.AdMediator;
import ha.Offerwall;

/**
 * The game's activity. The C++ game receives its hand-offs through the static native methods.
 */
public class AppActivity extends Activity {
    public boolean mIsInForegroundMode;
    private final AdMediator adMediator = new AdMediator();
    private final Offerwall offerwall = new Offerwall();

    public AdMediator getAdMediator() {
        return adMediator;
    }

    public Offerwall getOfferwall() {
        return offerwall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHolder.getInstance().activity = this;
        handPushToGame(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent);
        handPushToGame(intent);
    }

    /** A notification opened the game: its payload ("pushjson") goes to the game as opened from it. */
    private void handPushToGame(Intent intent) {
        String pushJson = intent == null ? null : intent.getStringExtra("pushjson");
        if (pushJson != null) {
            pushNotificationReceived(pushJson, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsInForegroundMode = true;
    }

    @Override
    protected void onPause() {
        mIsInForegroundMode = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the holder only while it still points here, so a newer instance that registered
        // in its onCreate stays registered when an older one is destroyed.
        if (ActivityHolder.getInstance().activity == this) {
            ActivityHolder.getInstance().activity = null;
        }
        super.onDestroy();
    }

    public static native void adjustInfoAvailable(String info);

    public static native void pushNotificationReceived(String json, boolean fromNotification);

    public static native void connectedToFacebook(boolean connected, String token, String userId, String name, String extra);

    public static native void reportGAIEvent(String category, String action, String label);
}

/*
 * Robolectric tests that drive the appwall ad through load, show and close in its own activity,
 * and the AdMob rewarded adapter through initialize, load and show. Every callback is added to one
 * events list. The main looper is idled by hand, so each test can assert what has been delivered
 * and what has not been delivered yet.
 */
package com.norlanex.mdt.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.norlanex.mdt.sdk.ad.appwallad.AppwallActivity;
import com.norlanex.mdt.sdk.ad.appwallad.AppwallAd;
import com.norlanex.mdt.sdk.ad.appwallad.AppwallAdListener;
import com.norlanex.mdt.sdk.ad.videoad.adapter.AdmobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The bundled appwall ad with its activity, and the AdMob rewarded video adapter, driven as AdMob drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppwallAndAdmobTest {
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<String>();

    private void record(String event) {
        // Callbacks that arrive off the main thread get a suffix, so each exact-list assertion
        // also proves the callback came on the UI thread.
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + " off the UI thread");
    }

    private static void idle() {
        // Runs everything posted to the paused main looper; the ad callbacks below reach the
        // listeners only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppwallAd appwall() {
        AppwallAd ad = new AppwallAd(host, "wall");
        ad.setListener(new AppwallAdListener() {
            @Override
            public void onADReady() {
                record("ready");
            }

            @Override
            public void onADFail(String code) {
                record("fail " + code);
            }

            @Override
            public void onADClose() {
                record("close");
            }
        });
        return ad;
    }

    @Test
    public void appwallLoadsShowsInItsActivityAndCloses() {
        AppwallAd ad = appwall();
        ad.loadAd(host);
        idle();
        assertTrue(ad.isReady());
        ad.show(host);
        // Showing starts AppwallActivity from the host; its intent is then replayed into a real
        // activity here.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AppwallActivity.class.getName(), opened.getComponent().getClassName());
        Activity wall = Robolectric.buildActivity(AppwallActivity.class, opened).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the last child of the wall's root finishes the activity at once, but close
        // reaches the listener only after the next idle.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(wall.isFinishing());
        assertEquals(Collections.singletonList("ready"), events);
        idle();
        assertEquals(Arrays.asList("ready", "close"), events);
        // After closing, the ad is no longer ready, so another show needs a new load.
        assertFalse(ad.isReady());
    }

    @Test
    public void appwallFailsWithoutContextOrEventAndBeforeReady() {
        AppwallAd ad = appwall();
        // Four calls are made before any idle: a show before loading, a load with no context, a
        // load with the host, and a show right after it. Nothing is reported until the looper
        // runs, and then three failures arrive ahead of ready.
        ad.show(host);
        ad.loadAd(null);
        ad.loadAd(host);
        ad.show(host);
        assertEquals(Collections.emptyList(), events);
        idle();
        assertEquals(Arrays.asList("fail 2002", "fail 2008", "fail 2007", "ready"), events);

        // Started without the intent that show builds, the wall activity finishes straight away.
        Activity unopened = Robolectric.buildActivity(AppwallActivity.class).setup().get();
        assertTrue(unopened.isFinishing());
    }

    private final MediationAdRequest request = new MediationAdRequest() {
    };

    private final MediationRewardedVideoAdListener admob = new MediationRewardedVideoAdListener() {
        @Override
        public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) {
            record("initialized");
        }

        @Override
        public void onInitializationFailed(MediationRewardedVideoAdAdapter adapter, int errorCode) {
            record("init failed " + errorCode);
        }

        @Override
        public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) {
            record("loaded");
        }

        @Override
        public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) {
            record("load failed " + errorCode);
        }

        @Override
        public void onAdOpened(MediationRewardedVideoAdAdapter adapter) {
            record("opened");
        }

        @Override
        public void onAdClicked(MediationRewardedVideoAdAdapter adapter) {
            record("clicked");
        }

        @Override
        public void onAdClosed(MediationRewardedVideoAdAdapter adapter) {
            record("closed");
        }

        @Override
        public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem) {
            record("rewarded " + rewardItem.getAmount() + " " + rewardItem.getType());
        }
    };

    private static Bundle serverParameters(String appKey, String placementId) {
        Bundle parameters = new Bundle();
        parameters.putString(AdmobAdapter.KEY_APP_ID, appKey);
        parameters.putString(AdmobAdapter.KEY_PLACEMENT_ID, placementId);
        return parameters;
    }

    @Test
    public void admobAdapterLoadsAndShowsThePlacementOfItsServerParameters() {
        AdmobAdapter adapter = new AdmobAdapter();
        adapter.initialize(host, request, "user", admob, new Bundle(), serverParameters("app", "video"));
        // Initialization is asynchronous: the adapter counts as initialized only after the main
        // looper runs.
        assertFalse(adapter.isInitialized());
        idle();
        assertTrue(adapter.isInitialized());
        adapter.loadAd(request, new Bundle(), new Bundle());
        idle();
        adapter.showVideo();
        idle();
        // The listener sees the whole rewarded flow in this order, with the reward amount and type
        // the adapter supplies.
        assertEquals(Arrays.asList("initialized", "loaded", "opened", "rewarded 1 video", "closed"), events);
    }

    @Test
    public void admobAdapterInitializationFailsWithoutAppKeyOrActivity() {
        // The first adapter gets null server parameters and the second gets the application
        // instead of an activity. Both report init failure only after idle, in call order.
        new AdmobAdapter().initialize(host, request, "user", admob, new Bundle(), null);
        new AdmobAdapter().initialize(host.getApplication(), request, "user", admob, new Bundle(), serverParameters("app", "video"));
        idle();
        assertEquals(Arrays.asList("init failed " + AdmobAdapter.APP_KEY_NULL, "init failed " + AdmobAdapter.CONTENT_TYPE_ERROR), events);
    }
}

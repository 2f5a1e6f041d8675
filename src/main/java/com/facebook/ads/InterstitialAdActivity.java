/*
 * Wraps AudienceNetworkActivity so that its construction is timed and its touch events are
 * reported. A static helper starts a StartTimeStats measurement before super() runs, since a
 * constructor can't run statements before super(). The private constructor stops it afterwards.
 */
package com.facebook.ads;

import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Deprecated
public class InterstitialAdActivity extends AudienceNetworkActivity {

    public InterstitialAdActivity() {
        this(beginInitMeasure());
    }

    private InterstitialAdActivity(StartTimeStats stats) {
        super();
        // Stopping here, after super() returns, makes the measured span include the superclass
        // constructor.
        stats.stopMeasure("Lcom/facebook/ads/InterstitialAdActivity;-><init>()V");
    }

    // Runs the SafeDK bookkeeping that has to happen before the superclass constructor.
    private static StartTimeStats beginInitMeasure() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/InterstitialAdActivity;-><init>()V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/InterstitialAdActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/InterstitialAdActivity;-><init>()V");
        return stats;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DexBridge.isSDKEnabled("com.facebook.ads");
        // Each touch is reported before normal dispatch.
        DetectTouchUtils.activityOnTouch(ev);
        // The report leaves the return value unchanged.
        return super.dispatchTouchEvent(ev);
    }
}

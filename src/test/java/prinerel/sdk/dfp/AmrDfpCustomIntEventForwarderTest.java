/*
 * Checks that AmrDfpCustomIntEventForwarder, handed to a zone as its listener, turns zone events
 * into CustomEventInterstitialListener calls, which heard records as short strings. The test loads
 * and shows a MOPUB zone that serves, then loads one whose only item fails. Finally it checks that
 * nothing is forwarded while the com.google.ads SDK is disabled.
 */
package prinerel.sdk.dfp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.safedk.android.internal.DexBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.model.PrineRelConfiguration;

@RunWith(RobolectricTestRunner.class)
public class AmrDfpCustomIntEventForwarderTest {
    private final List<String> heard = new ArrayList<>();
    private final AmrDfpCustomIntEventForwarder forwarder = new AmrDfpCustomIntEventForwarder(new CustomEventInterstitialListener() {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdFailedToLoad(int errorCode) { heard.add("failed " + errorCode); }
        public void onAdOpened() { heard.add("opened"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdClosed() { heard.add("closed"); }
    });

    @Test
    public void aZonesEventsReachTheCustomEventListenerWhileGoogleAdsIsEnabled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrineRel.getInstance().init(activity, new JSONObject("{networks: {MOPUB: {initIds: ['mopub-init']}}, zones: {"
                + "empty: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: ''}]},"
                + "int: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: 'mopub-int'}]}}}"));
        PrineRelConfiguration configuration = PrineRel.getInstance().getConfiguration();
        configuration.getZone("int").load(forwarder);
        shadowOf(Looper.getMainLooper()).idle();
        configuration.getZone("int").show();
        // The click is fed to the forwarder directly, so it lands between opened and the closed
        // that arrives when the looper idles.
        forwarder.onClicked("MOPUB");
        shadowOf(Looper.getMainLooper()).idle();
        // The empty zone's failure arrives as onAdFailedToLoad with code 3.
        configuration.getZone("empty").load(forwarder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "closed", "failed 3"), heard);

        // With the SDK disabled, onReady adds nothing, so heard stays at five entries; the flag is
        // re-enabled before the assertion.
        DexBridge.setSDKEnabled("com.google.ads", false);
        forwarder.onReady("MOPUB", 0);
        DexBridge.setSDKEnabled("com.google.ads", true);
        assertEquals(5, heard.size());
    }
}

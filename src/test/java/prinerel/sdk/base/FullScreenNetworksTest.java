/*
 * Runs each listed full-screen network through a zone named z, where the network is item 0 and a
 * MOPUB item is item 1. It checks the events the zone reports through MediationCoreTest.Events. A
 * network that serves must be ready at index 0, then shown and dismissed, with completion before
 * dismissal in rewarded zones. Given the failing ids each test passes, the network must fall
 * through so that MOPUB is ready at index 1. Each loadAndShow call builds a fresh AppActivity and
 * re-initialises the shared PrineRel.
 */
package prinerel.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

/** Each full-screen network joined in the waterfall: load, show and close through its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenNetworksTest {
    private static final String INTERSTITIAL = "fullscreen_banner";
    private static final String REWARDED = "fullscreen_video";

    /**
     * Starts the core with the network (its init id as given) first in a zone of the type and MoPub
     * after it, loads the zone and shows what got ready; returns what the zone reported.
     */
    private static List<String> loadAndShow(String network, String initId, String adSpaceId, String type) throws Exception {
        // Idling once after load lets the waterfall settle before show. Idling once after show
        // delivers the shown and dismiss events, and completion for rewarded zones.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        PrineRel.getInstance().init(activity, new JSONObject("{networks: {" + network + ": {initIds: ['" + initId + "']},"
                + " MOPUB: {initIds: ['mopub-init']}}, zones: {z: {type: '" + type + "', items: [{network: '" + network
                + "', adSpaceId: '" + adSpaceId + "'}, {network: 'MOPUB', adSpaceId: 'mopub-unit'}]}}}"));
        MediationCoreTest.Events events = new MediationCoreTest.Events();
        PrineRelZone zone = PrineRel.getInstance().getConfiguration().getZone("z");
        zone.load(events);
        shadowOf(Looper.getMainLooper()).idle();
        zone.show();
        shadowOf(Looper.getMainLooper()).idle();
        return events.list;
    }

    private static void assertServes(String network, String initId, boolean rewarded) throws Exception {
        assertEquals(Arrays.asList("ready " + network + " 0", "shown " + network, "dismiss " + network),
                loadAndShow(network, initId, "placement", INTERSTITIAL));
        // Only networks passed with rewarded true are also checked in a fullscreen_video zone, so
        // FRECORP and VERIZON are checked as interstitials only.
        if (rewarded) {
            assertEquals(Arrays.asList("ready " + network + " 0", "shown " + network, "complete " + network, "dismiss " + network),
                    loadAndShow(network, initId, "placement", REWARDED));
        }
    }

    private static void assertFallsThrough(String network, String initId, String adSpaceId) throws Exception {
        // Index 1 in the ready event shows that item 0 failed and MOPUB took over.
        assertEquals(Arrays.asList("ready MOPUB 1", "shown MOPUB", "dismiss MOPUB"), loadAndShow(network, initId, adSpaceId, INTERSTITIAL));
    }

    @Test
    public void adtiming() throws Exception {
        assertServes("ADTIMING", "app-key", true);
        assertFallsThrough("ADTIMING", "", "placement");
    }

    @Test
    public void appnext() throws Exception {
        assertServes("APPNEXT", "true", true);
        assertFallsThrough("APPNEXT", "true", "");
    }

    @Test
    public void frecorp() throws Exception {
        assertServes("FRECORP", "app-id", false);
        assertFallsThrough("FRECORP", "app-id", "");
    }

    @Test
    public void hyprmx() throws Exception {
        assertServes("HYPRMX", "distributor-id", true);
        assertFallsThrough("HYPRMX", "", "placement");
    }

    @Test
    public void verizon() throws Exception {
        assertServes("VERIZON", "site-id", false);
        assertFallsThrough("VERIZON", "site-id", "");
    }

    @Test
    public void verizonDestroyedWhileLoading() throws Exception {
        // The adapter is made directly from the network manager without initialising PrineRel,
        // loaded with a null listener and destroyed straight away; the test passes if neither call
        // throws.
        PrineRelBannerResponseItem item = new PrineRelBannerResponseItem("VERIZON", "placement");
        PrineRelFullScreenInterface adapter = PrineRelAdNetworkManager.getInstance().createFullScreenAdapter(item);
        adapter.load(new PrineRelZone("z", INTERSTITIAL, Arrays.asList(item)), INTERSTITIAL, null);
        adapter.destroy();
    }
}

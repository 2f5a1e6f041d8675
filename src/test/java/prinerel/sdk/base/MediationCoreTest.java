/*
 * Tests PrineRelZone's waterfall, shows and offerwall credits, and the forwarding of the game
 * activity's lifecycle to network init adapters, all through the shared PrineRel started from JSON
 * settings. Events records every listener call as a short string, so each test can compare the
 * whole ordered sequence a zone reported. The MOPUB settings define two interstitial zones that
 * share one ad unit, plus a rewarded zone. start builds an AppActivity before calling init, and
 * idle runs work posted to the main looper.
 */
package prinerel.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.internal.DexBridge;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

@RunWith(RobolectricTestRunner.class)
public class MediationCoreTest {
    /** Records what a zone reports, in order. */
    static class Events implements PrineRelAdListener, PrineRelVirtualCurrencyListener {
        /**
         * Failure-to-show and credit-error messages are dropped, and so is the currency name, so
         * only the network and amount appear in the recorded text.
         */
        final List<String> list = new ArrayList<>();

        public void onReady(String network, int itemIndex) { list.add("ready " + network + " " + itemIndex); }
        public void onFail(int errorCode) { list.add("fail " + errorCode); }
        public void onShown(String network) { list.add("shown " + network); }
        public void onClicked(String network) { list.add("clicked " + network); }
        public void onDismiss(String network) { list.add("dismiss " + network); }
        public void onComplete(String network) { list.add("complete " + network); }
        public void onFailToShow(String network, String message) { list.add("failToShow " + network); }
        public void onSuccess(String network, String currency, int amount) { list.add("credits " + network + " " + amount); }
        public void onError(String network, String message) { list.add("creditsError " + network); }
    }

    private final Events events = new Events();

    private static AppActivity start(String settings) throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        PrineRel.getInstance().init(activity, new JSONObject(settings));
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Zone int puts an item that fails ahead of the mopub-int unit, which int2 also uses; rv is
     * the only rewarded zone.
     */
    private static final String MOPUB = "{networks: {MOPUB: {initIds: ['mopub-init']}}, zones: {"
            + "int: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: ''}, {network: 'MOPUB', adSpaceId: 'mopub-int'}]},"
            + "int2: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: 'mopub-int'}]},"
            + "rv: {type: 'fullscreen_video', items: [{network: 'MOPUB', adSpaceId: 'mopub-rv'}]}}}";

    @Test
    public void aFailedItemHandsOnToTheNextAndTheReadyOneIsShown() throws Exception {
        start(MOPUB);
        PrineRelZone zone = PrineRel.getInstance().getConfiguration().getZone("int");
        zone.load(events);
        idle();
        assertEquals(Arrays.asList("ready MOPUB 1"), events.list);
        assertTrue(zone.isLoaded());

        // MoPub holds one interstitial at a time: another zone's MoPub item falls through meanwhile.
        Events other = new Events();
        // The refusal is reported without the looper being idled first, since no idle precedes
        // this check.
        PrineRel.getInstance().getConfiguration().getZone("int2").load(other);
        assertEquals(Arrays.asList("fail " + PrineRelZone.ERROR_NO_FILL), other.list);

        zone.show();
        idle();
        assertEquals(Arrays.asList("ready MOPUB 1", "shown MOPUB", "dismiss MOPUB"), events.list);
    }

    @Test
    public void theRewardedZoneReportsCompletionBeforeDismiss() throws Exception {
        start(MOPUB);
        PrineRelZone zone = PrineRel.getInstance().getConfiguration().getZone("rv");
        zone.load(events);
        idle();
        zone.show();
        idle();
        assertEquals(Arrays.asList("ready MOPUB 0", "shown MOPUB", "complete MOPUB", "dismiss MOPUB"), events.list);
    }

    @Test
    public void theOfferwallShowsAndHandsOverTheCreditsEarned() throws Exception {
        start("{networks: {IRONSOURCE: {initIds: ['is-key']}}, zones: {ow: {type: 'offerwall', items: [{network: 'IRONSOURCE', adSpaceId: 'DefaultOfferWall'}]}}}");
        PrineRelZone zone = PrineRel.getInstance().getConfiguration().getZone("ow");
        zone.load(events);
        // Load and show run back to back without idling, and the offerwall is dismissed before any
        // credit is granted.
        zone.show();
        idle();
        IronSource.creditOfferwall(25);
        // The first spend hands over the 25 credited and the second reports nothing, so credits
        // are handed over once.
        zone.spendVirtualCurrency(events);
        idle();
        zone.spendVirtualCurrency(events);
        idle();
        assertEquals(Arrays.asList("ready IRONSOURCE 0", "shown IRONSOURCE", "dismiss IRONSOURCE", "credits IRONSOURCE 25"), events.list);
    }

    @Test
    public void creditsAskedOfTheInitAdapterWhileAnOfferwallIsReadyLeaveItsCloseReported() throws Exception {
        start("{networks: {IRONSOURCE: {initIds: ['is-key']}}, zones: {ow: {type: 'offerwall', items: [{network: 'IRONSOURCE', adSpaceId: 'DefaultOfferWall'}]}}}");
        PrineRelZone zone = PrineRel.getInstance().getConfiguration().getZone("ow");
        zone.load(events);
        // Asking the init adapter for credits before the show does not suppress the offerwall's
        // dismiss; the 25 credits arrive after shown and before dismiss.
        IronSource.creditOfferwall(25);
        ((PrineRelOfferwallSpendInterface) PrineRelAdNetworkManager.getInstance().getInitAdapter("IRONSOURCE")).spendVirtualCurrency(events);
        zone.show();
        idle();
        assertEquals(Arrays.asList("ready IRONSOURCE 0", "shown IRONSOURCE", "credits IRONSOURCE 25", "dismiss IRONSOURCE"), events.list);
    }

    @Test
    public void aNetworkWhoseInitFailsFailsTheLoadWaitingForIt() throws Exception {
        // With this init id MOPUB's initialisation fails, and the load waiting on it fails with
        // ERROR_NO_FILL after the looper idles.
        start("{networks: {MOPUB: {initIds: ['']}}, zones: {int: {type: 'fullscreen_banner', items: [{network: 'MOPUB', adSpaceId: 'mopub-int'}]}}}");
        PrineRel.getInstance().getConfiguration().getZone("int").load(events);
        idle();
        assertEquals(Arrays.asList("fail " + PrineRelZone.ERROR_NO_FILL), events.list);
    }

    @Test
    public void theGameActivitysLifecycleReachesTheInitAdaptersAndOtherActivitiesDoNot() throws Exception {
        AppActivity activity = start(MOPUB);
        // Clearing the log first means the count below only includes onResume calls logged after
        // startup.
        ShadowLog.clear();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        // A plain Activity's resume and pause do not reach MoPub, while setting up another
        // AppActivity logs exactly one MoPub onResume.
        other.pause();
        assertEquals(0, mopubResumes());
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, mopubResumes());
    }

    @Test
    public void theLifecycleReachesTheInitAdaptersWhenTheSdkIsEnabledOnlyAfterTheStart() throws Exception {
        // The SDK is disabled during init and re-enabled in the finally block, and a later
        // AppActivity still has its resume forwarded. The finally also keeps the disabled state
        // from leaking into other tests.
        DexBridge.setSDKEnabled("prinerel.sdk", false);
        try {
            start(MOPUB);
        } finally {
            DexBridge.setSDKEnabled("prinerel.sdk", true);
        }
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, mopubResumes());
    }

    /**
     * Counts log entries under the SafeDK tag whose message contains the MoPub onResume method
     * signature.
     */
    private static int mopubResumes() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SafeDK")) {
            if (item.msg.contains("Lcom/mopub/common/MoPub;->onResume")) {
                count++;
            }
        }
        return count;
    }
}

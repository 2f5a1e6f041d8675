/*
 * Tests the house ad screens: InterstitialAd in its script, image, native and cross-promo modes,
 * BannerAd, and PrineRelCloseOverviewActivity. They run against a local HTTP server that serves an
 * image strip and records every requested path. Each interstitial is launched through start, which
 * registers the listener before building the activity from an intent carrying mode, network and
 * data. heard collects the clicks and dismissals the listener receives, and the image and banner
 * tests poll with waitFor until the animation is set and the impression path has been served.
 */
package prinerel.sdk.housead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import prinerel.sdk.R;
import prinerel.sdk.base.PrineRelCloseOverviewActivity;
import prinerel.sdk.listener.PrineRelAdListenerForNetworkAdapter;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    private HttpServer server;
    /**
     * Synchronized because the server's handler adds to it on the server's thread while the test
     * thread reads it in waitFor.
     */
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private final List<String> heard = new ArrayList<>();
    /**
     * Only clicks and dismissals are recorded. A dismiss from these screens carries no network
     * name, so the expected text is dismiss followed by a space.
     */
    private final PrineRelAdListenerForNetworkAdapter listener = new PrineRelAdListenerForNetworkAdapter() {
        public void onClicked(String network) { heard.add("clicked " + network); }
        public void onDismiss(String network) { heard.add("dismiss " + network); }
    };

    /** Serves a 30x10 strip of three coloured 10x10 frames at /strip.png, and an empty 200 elsewhere. */
    @Before
    public void serve() throws Exception {
        BufferedImage strip = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 10; y++) {
                // x / 10 picks the colour by column band: columns 0-9 red, 10-19 green, 20-29
                // blue, so frame 2 is the blue one, 10 pixels wide.
                strip.setRGB(x, y, new Color[] {Color.RED, Color.GREEN, Color.BLUE}[x / 10].getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(strip, "png", png);
        // Port 0 lets the system choose a free port, and url reads the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            served.add(path);
            byte[] body = path.equals("/strip.png") ? png.toByteArray() : new byte[0];
            // For an empty body the length -1 tells HttpServer that no body follows, which is how
            // paths such as /imp and /land answer.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Lets the main looper's clock follow real time until done (Volley answers on its own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about five seconds. Each round sleeps in real time and
        // moves the looper clock by the same amount so that posted results get delivered. The
        // final assert fails the test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private InterstitialAd start(int mode, String data) {
        // Setting the static view to null and installing the listener first means the screen
        // reports to this test's listener.
        InterstitialAd.setView(null, listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialAd.class)
                .putExtra("MODE", mode).putExtra("NETWORK", "HOUSE").putExtra("DATA", data);
        return Robolectric.buildActivity(InterstitialAd.class, intent).setup().get();
    }

    private static void assertOpened(Activity activity, String link) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }

    private static void assertFrames(ImageView view) {
        AnimationDrawable animation = (AnimationDrawable) view.getDrawable();
        assertEquals(3, animation.getNumberOfFrames());
        // With FrameSize 3, the 30-pixel strip splits into three frames, each 10 pixels wide.
        assertEquals(10, ((BitmapDrawable) animation.getFrame(2)).getBitmap().getWidth());
        assertTrue(animation.isRunning());
    }

    @Test
    public void scriptShowsItsCloseControlWhenLoadedAndClosesWhenTheCountdownEnds() {
        InterstitialAd ad = start(InterstitialAd.ADSERVER_INTERSTITIAL_MODE_SCRIPT,
                "{Script: '<b>Play now</b>', TSArc: {TSArcDuration: 2}}");
        WebView web = ad.findViewById(R.id.webView1);
        ImageButton close = ad.findViewById(R.id.amr_ad_close);
        TextView closeText = ad.findViewById(R.id.amr_ad_close_text);
        // Script data is loaded with the script at the end, and the close control stays hidden
        // until the page finishes.
        assertTrue(shadowOf(web).getLastLoadData().data.endsWith("<b>Play now</b>"));
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_progress).getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        // TSArcDuration 2 starts a countdown on the close text that steps once per second of
        // looper time; clicking before it reaches X reports nothing.
        assertEquals("2", closeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", closeText.getText().toString());
        close.performClick();
        assertEquals(Collections.emptyList(), heard);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("X", closeText.getText().toString());
        // Once the text shows X, a click dismisses and finishes the screen.
        close.performClick();
        assertEquals(Arrays.asList("dismiss "), heard);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void imageShowsTheStripFramesTracksAndOpensItsLinkOnClick() throws Exception {
        InterstitialAd ad = start(InterstitialAd.ADSERVER_INTERSTITIAL_MODE_IMAGE, "{FrameSize: 3, DisplayTime: 100, ClickType: 1,"
                + " Link: '" + url("/land") + "', Image: '" + url("/strip.png") + "', ThirdPartyImp: '" + url("/imp") + "'}");
        ImageView image = ad.findViewById(R.id.ad_image);
        // Image mode has no countdown, so the close text is X from the start.
        assertEquals("X", ((TextView) ad.findViewById(R.id.amr_ad_close_text)).getText().toString());
        waitFor(() -> image.getDrawable() instanceof AnimationDrawable && served.contains("/imp"));
        assertFrames(image);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_progress).getVisibility());

        image.performClick();
        // The click reports the network given in the intent, HOUSE, then opens the link with
        // ACTION_VIEW.
        assertEquals(Arrays.asList("clicked HOUSE"), heard);
        assertOpened(ad, url("/land"));
        ad.findViewById(R.id.amr_ad_close).performClick();
        assertEquals(Arrays.asList("clicked HOUSE", "dismiss "), heard);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void nativeHostsTheGivenViewWhoseCloseControlCloses() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageButton close = new ImageButton(RuntimeEnvironment.getApplication());
        close.setId(R.id.amr_ad_close);
        view.addView(close);
        InterstitialAd.setView(view, listener);
        // Mode 2 hosts the view passed to setView as the container's first child; this intent
        // carries no network or data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialAd.class).putExtra("MODE", 2);
        InterstitialAd ad = Robolectric.buildActivity(InterstitialAd.class, intent).setup().get();
        assertSame(view, ((ViewGroup) ad.findViewById(R.id.amr_container_view)).getChildAt(0));

        close.performClick();
        assertEquals(Arrays.asList("dismiss "), heard);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void crossPromoPageReportsClicksOpensLinksOutsideAndCloses() {
        String html = "<html><body><a href='" + url("/land") + "'>Play</a></body></html>";
        InterstitialAd ad = start(InterstitialAd.ADSERVER_INTERSTITIAL_MODE_CP, html);
        WebView web = ad.findViewById(R.id.webView1);
        assertEquals(html, shadowOf(web).getLastLoadData().data);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_progress).getVisibility());

        // The page reaches the screen through the JavaScript interface named AMRClient, and
        // calling its methods directly acts as the page's script would.
        InterstitialAd.WebAppInterface page = (InterstitialAd.WebAppInterface) shadowOf(web).getJavascriptInterface("AMRClient");
        page.adClicked();
        // The page's link is handled outside the WebView: shouldOverrideUrlLoading returns true
        // and the link opens in a viewing activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url("/land")));
        assertOpened(ad, url("/land"));
        page.adClosed();
        assertEquals(Arrays.asList("clicked HOUSE", "dismiss "), heard);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void screensThatCloseThemselves() {
        // Mode -1 with no data finishes the screen during setup and still reports a dismiss.
        assertTrue(start(-1, null).isFinishing());
        assertEquals(Arrays.asList("dismiss "), heard);

        ActivityController<PrineRelCloseOverviewActivity> overview =
                Robolectric.buildActivity(PrineRelCloseOverviewActivity.class).create().start();
        assertFalse(overview.get().isFinishing());
        // The overview screen stays open through create and start, and finishes itself once
        // resumed.
        assertTrue(overview.resume().get().isFinishing());
    }

    @Test
    public void bannerShowsTheStripFramesTracksAndOpensItsLinkOnClick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAd banner = new BannerAd(host);
        List<View> clicked = new ArrayList<>();
        // The click callback receives the banner view itself, and the link is started from the
        // host activity.
        banner.setAd(new org.json.JSONObject("{FrameSize: 3, DisplayTime: 100, Link: '" + url("/land") + "',"
                + " Image: '" + url("/strip.png") + "', ThirdPartyImp: '" + url("/imp") + "'}"), clicked::add);
        waitFor(() -> banner.getDrawable() instanceof AnimationDrawable && served.contains("/imp"));
        assertFrames(banner);

        banner.performClick();
        assertEquals(Arrays.asList(banner), clicked);
        assertOpened(host, url("/land"));
    }
}

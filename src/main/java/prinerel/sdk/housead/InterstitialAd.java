/*
 * Shows a full-screen interstitial ad in one of four forms, chosen by the "MODE" int extra. Script
 * mode renders the "Script" field of the JSON "DATA" extra in a WebView. Image mode loads a sprite
 * strip through Volley and animates it. Native mode shows a View handed over earlier through the
 * static setView. CP mode loads "DATA" as raw HTML. setView must run before the activity starts,
 * because the View and the listener live in static fields; the back key, the close buttons and the
 * page's JavaScript adClosed call all end in exit(), which sends onDismiss, clears those statics
 * and finishes.
 */
package prinerel.sdk.housead;

import prinerel.sdk.R;
import prinerel.sdk.base.PrineRelGenericRequest;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.listener.PrineRelAdListenerForNetworkAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AMRCameraBridge;
import com.safedk.android.internal.partials.AMRNetworkBridge;
import com.safedk.android.utils.Logger;

import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * Reads its input from the intent extras "MODE", "NETWORK" and "DATA", plus the statics set
 * through setView; SafeDK timing and logging calls wrap most entry points.
 */
public class InterstitialAd extends Activity {
    /**
     * Values of the "MODE" extra that onCreate dispatches on; any other value matches none of its
     * branches, so no content view is set.
     */
    public static final int ADSERVER_INTERSTITIAL_MODE_SCRIPT = 0;
    public static final int ADSERVER_INTERSTITIAL_MODE_IMAGE = 1;
    public static final int ADSERVER_INTERSTITIAL_MODE_NATIVE = 2;
    public static final int ADSERVER_INTERSTITIAL_MODE_CP = 3;

    /**
     * Method signatures passed as calledMethod to startAdActivity, which only writes them to the
     * debug log.
     */
    private static final String CONTEXT_START_ACTIVITY = "Landroid/content/Context;->startActivity(Landroid/content/Intent;)V";
    private static final String ACTIVITY_START_ACTIVITY = "Ladmost/sdk/housead/InterstitialAd;->startActivity(Landroid/content/Intent;)V";

    /**
     * Static so that setView can hand these over before any instance exists; every instance shares
     * them until destroyAd() nulls them.
     */
    private static View interstitialView;
    private static PrineRelAdListenerForNetworkAdapter prineRelAdListener;

    private ImageView interstitialImageView;
    /**
     * Taken from the "NETWORK" extra and passed to onClicked; a missing extra leaves it null,
     * which prinerelAdServerBannerClicked sends as "".
     */
    private String interstitialNetwork = "";

    private InterstitialAd(StartTimeStats stats) {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/InterstitialAd;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("prinerel.sdk|Ladmost/sdk/housead/InterstitialAd;-><init>()V");
    }

    /**
     * The chained private constructor starts the SafeDK timing for <init> and this one stops it,
     * so each instantiation records one start/stop pair.
     */
    public InterstitialAd() {
        this(StartTimeStats.getInstance());
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/InterstitialAd;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/InterstitialAd;-><init>()V");
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void adClosed() {
            // Called on the WebView's bridge thread; the close runs on the UI thread like back.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }

        /**
         * Only reports the click to the listener; opening a target is left to the page's own
         * navigation, which shouldOverrideUrlLoading handles.
         */
        @JavascriptInterface
        public void adClicked() {
            prinerelAdServerBannerClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/InterstitialAd;->onCreate(Landroid/os/Bundle;)V");
        // Even on this early exit super.onCreate must run before finish(), because an Activity
        // that skips it throws when created.
        if(!DexBridge.isSDKEnabled("prinerel.sdk")){
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/InterstitialAd;->onCreate(Landroid/os/Bundle;)V");

        super.onCreate(savedInstanceState);

        // Must come before setContentView, which each show* method calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // -1 is the default for a missing "MODE" extra.
        int interstitialMode = safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(getIntent(), "MODE", -1);
        interstitialNetwork = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), "NETWORK");

        // exit() finishes the activity and clears the statics; -1 matches none of the branches
        // below, so no content is set afterwards.
        if (interstitialMode == -1) {
            exit();
        }

        if (interstitialMode == ADSERVER_INTERSTITIAL_MODE_SCRIPT) {
            showScriptInterstitial();
        } else if (interstitialMode == ADSERVER_INTERSTITIAL_MODE_IMAGE) {
            showImageInterstitial();
        } else if (interstitialMode == ADSERVER_INTERSTITIAL_MODE_NATIVE) {
            showNativeInterstitial();
        } else if (interstitialMode == ADSERVER_INTERSTITIAL_MODE_CP) {
            showCPInterstitial();
        }

        stats.stopMeasure("Ladmost/sdk/housead/InterstitialAd;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DexBridge.isSDKEnabled("prinerel.sdk");
        // Each touch is handed to DetectTouchUtils.activityOnTouch before normal dispatch to the
        // views.
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exit() instead of the default finish, so the listener still gets
        // onDismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        // Returns false for every key and does not call super.onKeyDown, so no key is consumed or
        // handled by the default here.
        return false;
    }

    /**
     * Must be called before the activity is started: native mode shows this View, and every mode
     * reports clicks and dismissal to this listener.
     */
    public static void setView(View _interstitialView, PrineRelAdListenerForNetworkAdapter _prineRelAdListener) {
        interstitialView = _interstitialView;
        prineRelAdListener = _prineRelAdListener;
    }

    /**
     * Nulls the statics so they no longer reference the ad View or the listener after the activity
     * closes.
     */
    private void destroyAd() {
        interstitialView = null;
        prineRelAdListener = null;
    }

    /**
     * onDismiss fires before the statics are cleared, because destroyAd() nulls the listener that
     * would receive it.
     */
    private void exit() {
        if (prineRelAdListener != null) {
            prineRelAdListener.onDismiss("");
        }
        destroyAd();
        finish();
    }

    /**
     * Sends onClicked only if a listener is set, with a null network name mapped to "".
     */
    private void prinerelAdServerBannerClicked() {
        if (prineRelAdListener != null) {
            prineRelAdListener.onClicked(interstitialNetwork == null ? "" : interstitialNetwork);
        }
    }

    // Starts an ad click target through the SafeDK click tracking bridge
    private static void startAdActivity(Context context, Intent intent, String calledMethod) {
        Logger.d("SafeDK-Special|SafeDK: Call> " + calledMethod);
        // A null intent is dropped silently; calledMethod is used only for the log line above.
        if (intent == null) {
            return;
        }
        // Click detection runs on the intent before it is launched, so each launched target is
        // recorded first.
        BrandSafetyUtils.detectAdClick(intent, "prinerel.sdk");
        AMRCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * When the Volley SDK is disabled this returns DexBridge.generateEmptyObject's result instead
     * of reading the container; otherwise the read is timed. The image listener calls it twice,
     * once to test and once to use.
     */
    private static Bitmap getBitmap(ImageLoader.ImageContainer container) {
        Logger.d("Volley|SafeDK: Call> Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");
        if (!DexBridge.isSDKEnabled("com.android.volley")) {
            return (Bitmap) DexBridge.generateEmptyObject("Landroid/graphics/Bitmap;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.volley",
                "Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");
        Bitmap bitmap = container.getBitmap();
        stats.stopMeasure("Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");
        return bitmap;
    }

    /**
     * Returns null without calling loader.get when the Volley SDK is disabled, so the listener is
     * never registered and the image path never hides ad_progress.
     */
    public static ImageLoader.ImageContainer safedk_ImageLoader_get_f7d0b30272da9c6b24cba3f1ea84ddde(ImageLoader loader,
            String url, ImageLoader.ImageListener listener) {
        Logger.d("Volley|SafeDK: Call> Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");
        if (!DexBridge.isSDKEnabled("com.android.volley")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.volley",
                "Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");
        ImageLoader.ImageContainer container = loader.get(url, listener);
        stats.stopMeasure("Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");
        return container;
    }

    /**
     * A null intent yields 0 rather than defaultValue; otherwise this is a plain getIntExtra.
     */
    public static int safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(Intent intent, String name, int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }

    /**
     * A null intent yields DexBridge.generateEmptyObject's result; otherwise getStringExtra, which
     * gives null for a missing extra.
     */
    public static String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /**
     * CP mode loads "DATA" as a whole HTML page; on an exception the trace is printed and the
     * activity stays open, unlike script mode.
     */
    private void showCPInterstitial() {
        try {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            String data = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), "DATA");
            setContentView(prinerel.sdk.R.layout.prinerel_interstitial_cp);

            WebView wv = (WebView) findViewById(prinerel.sdk.R.id.webView1);
            WebSettings ws = wv.getSettings();
            // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache;
            // JavaScript and DOM storage are on so the ad page can run its scripts and use local
            // storage.
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setJavaScriptEnabled(true);
            wv.getSettings().setDomStorageEnabled(true);

            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url == null) return false;

                    if (url.startsWith("http")) {
                        startAdActivity(view.getContext(),
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)), CONTEXT_START_ACTIVITY);
                        return true;
                    }

                    // An "sms" link becomes an ACTION_SENDTO intent on the parsed URI.
                    if (url.startsWith("sms")) {
                        Uri uri = Uri.parse(url);
                        String body = "";
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        // Takes everything after the last "body="; with no "body=" the body stays
                        // empty, e.g. "sms:123" gives "".
                        if (url.contains("body="))
                            body = url.substring(url.lastIndexOf("body=") + 5);
                        intent.putExtra("sms_body", body);
                        startAdActivity(view.getContext(), intent, CONTEXT_START_ACTIVITY);
                        return true;
                    }

                    return false;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // Each resource URL the page loads is reported to CreativeInfoManager.
                    CreativeInfoManager.onResourceLoaded("prinerel.sdk",url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/InterstitialAd$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                    AMRNetworkBridge.webViewOnPageFinished(view, url);
                    StartTimeStats.getInstance().startMeasure("prinerel.sdk","Ladmost/sdk/housead/InterstitialAd$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                    // CP mode only hides the spinner here; unlike script mode it does not call
                    // prepareCloseButton.
                    ProgressBar progress = (ProgressBar) InterstitialAd.this.findViewById(R.id.ad_progress);
                    progress.setVisibility(View.GONE);
                    StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/InterstitialAd$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // The default response is passed through
                    // CreativeInfoManager.onWebViewResponse, and whatever that returns is used for
                    // the request.
                    return CreativeInfoManager.onWebViewResponse("prinerel.sdk", url, super.shouldInterceptRequest(view, url));
                }
            });

            wv.addJavascriptInterface(new WebAppInterface(this), "AMRClient");
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            // A transparent background lets the layout behind the page show through.
            wv.setBackgroundColor(Color.TRANSPARENT);
            // Loaded through AMRNetworkBridge with a null encoding; the page content is exactly
            // the "DATA" string.
            AMRNetworkBridge.webviewLoadData(wv, data, "text/html", null);

            // Only ACTION_MOVE is consumed, so the page cannot be scrolled or dragged, while
            // DOWN/UP taps still reach the WebView and links keep working.
            wv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return (event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Native mode puts the View given to setView into amr_container_view and wires that View's own
     * amr_ad_close child to exit(). addView throws IllegalStateException if the View already has a
     * parent; that exception, like any other here, is caught and closes the activity.
     */
    private void showNativeInterstitial() {
        setContentView(prinerel.sdk.R.layout.prinerel_full_screen_container);

        try {
            RelativeLayout amrContainer = (RelativeLayout) findViewById(prinerel.sdk.R.id.amr_container_view);
            if (interstitialView != null)
                amrContainer.addView(interstitialView);

            interstitialView.findViewById(prinerel.sdk.R.id.amr_ad_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            exit();
        }

    }

    /**
     * Script mode expects "DATA" to be JSON with a required "Script" string and optional "TSArc"
     * and "ThirdPartyImp"; any exception in the outer try closes the activity.
     */
    private void showScriptInterstitial() {

        try {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A missing "DATA" extra or invalid JSON throws here and is caught below, which
            // closes the activity through exit().
            JSONObject jsonData = new JSONObject(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), "DATA"));
            // getString throws when "Script" is absent, which also ends in exit().
            String script = jsonData.getString("Script");
            setContentView(prinerel.sdk.R.layout.prinerel_interstitial_tag);

            WebView wv = (WebView) findViewById(prinerel.sdk.R.id.webView1);
            WebSettings ws = wv.getSettings();
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setJavaScriptEnabled(true);
            wv.getSettings().setDomStorageEnabled(true);

            // Same link handling as CP mode; the difference is in onPageFinished, which starts the
            // close-button countdown.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url == null) return false;

                    if (url.startsWith("http")) {
                        startAdActivity(view.getContext(),
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)), CONTEXT_START_ACTIVITY);
                        return true;
                    }

                    if (url.startsWith("sms")) {
                        Uri uri = Uri.parse(url);
                        String body = "";
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        if (url.contains("body="))
                            body = url.substring(url.lastIndexOf("body=") + 5);
                        intent.putExtra("sms_body", body);
                        startAdActivity(view.getContext(), intent, CONTEXT_START_ACTIVITY);
                        return true;
                    }

                    return false;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                    CreativeInfoManager.onResourceLoaded("prinerel.sdk",url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/InterstitialAd$4;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                    AMRNetworkBridge.webViewOnPageFinished(view, url);
                    StartTimeStats.getInstance().startMeasure("prinerel.sdk","Ladmost/sdk/housead/InterstitialAd$4;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                    ProgressBar progress = (ProgressBar) InterstitialAd.this.findViewById(R.id.ad_progress);
                    progress.setVisibility(View.GONE);
                    // The close countdown starts only after the page has loaded, so load time does
                    // not count against TSArcDuration.
                    prepareCloseButton(jsonData);
                    StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/InterstitialAd$4;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return CreativeInfoManager.onWebViewResponse("prinerel.sdk", url, super.shouldInterceptRequest(view, url));
                }
            });

            wv.addJavascriptInterface(new WebAppInterface(this), "AMRClient");
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            wv.setBackgroundColor(Color.TRANSPARENT);
            // The prepended style removes the default body margin and padding, so the script's
            // content reaches the WebView edges.
            AMRNetworkBridge.webviewLoadData(wv,
                    "<head><style>body{margin:0;padding:0;}</style></head>" + script, "text/html", null);

            wv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return (event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });

            // The nested try keeps a failure here from reaching the outer catch, which would close
            // an ad that has already loaded. The tracker object is built at setup time, before the
            // page finishes loading.
            try {
                //ThirdPartyImp
                if (jsonData.has("ThirdPartyImp")) {
                    new PrineRelGenericRequest(PrineRelGenericRequest.RequestType.PRINEREL_TRACKER, jsonData.getString("ThirdPartyImp"), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            exit();
        }

    }

    /**
     * Treats the bitmap as a horizontal strip of equal frames. A 1200x300 strip with frames 4
     * gives frameWidth 300, with frames cut at x 0, 300, 600 and 900. Integer division drops any
     * remainder: 1000 wide over 3 frames gives 333 and leaves the last pixel column unused. The
     * callers only pass frames > 0, so the division cannot be by zero.
     */
    private void startAnimation(Bitmap bitmap, int frames, int duration) {
        try {
            float deviceScalingFactor = getResources().getDisplayMetrics().density;

            int frameWidth = bitmap.getWidth() / frames;
            int frameHeight = bitmap.getHeight();

            // Minimum size is the frame size in pixels times density, so a 300 px frame at density
            // 2.0 asks for 600.
            interstitialImageView.setMinimumWidth((int) (frameWidth * deviceScalingFactor));
            interstitialImageView.setMinimumHeight((int) (frameHeight * deviceScalingFactor));

            AnimationDrawable animation = new AnimationDrawable();
            // setOneShot(false) loops the frames forever; each frame is shown for duration
            // milliseconds.
            animation.setOneShot(false);


            for (int i = 0; i < frames; i++)
            {
                Bitmap frame = Bitmap.createBitmap(bitmap, i * frameWidth, 0, frameWidth, frameHeight);
                animation.addFrame(new BitmapDrawable(getResources(), frame), duration);
            }

            interstitialImageView.setImageDrawable(animation);
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows amr_ad_close with its label. With a timeout of 0 the label is "X" and a click closes
     * at once; otherwise the label counts down once a second and the button gets its click
     * listener only when the count ends.
     */
    private void prepareCloseButton(JSONObject jsonData) {

            final Handler handler;
            long timeout = 0;

            // Countdown in seconds before the close button becomes active
            JSONObject tsArc;
            // A missing "TSArc", a non-object "TSArc" (getJSONObject throws) or a missing
            // "TSArcDuration" all give timeout 0.
            if (jsonData.has("TSArc")) {
                try {
                    tsArc = jsonData.getJSONObject("TSArc");
                    timeout = tsArc.optInt("TSArcDuration", 0);
                } catch (Exception e) {
                    timeout = 0;
                }
            }

            final ImageButton button = (ImageButton) findViewById(prinerel.sdk.R.id.amr_ad_close);
            final TextView buttonText = (TextView) findViewById(prinerel.sdk.R.id.amr_ad_close_text);
            button.setVisibility(View.VISIBLE);
            buttonText.setVisibility(View.VISIBLE);
            buttonText.setText(timeout == 0 ? "X" : "" + timeout);
            // Before the countdown ends no click listener is set on the button, so taps do
            // nothing.
            if (timeout == 0) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exit();
                    }
                });
            }

            final long countdownSeconds = timeout;
            handler = new Handler();
            // The runnable is posted even when timeout is 0. Trace for 3: the label shows "3",
            // then "2" at 1 s, "1" at 2 s, and at 3 s "0" is replaced by "X" and the listener is
            // set. For 0 the first run goes to -1 and sets "X" and the listener again. A negative
            // TSArcDuration such as -2 shows "-2" and becomes "X" after 1 s.
            handler.postDelayed(new Runnable() {

                private long innerTime = countdownSeconds;

                @Override
                public void run() {
                    innerTime--;
                    buttonText.setText("" + innerTime);
                    if (innerTime > 0)
                        handler.postDelayed(this, 1000);
                    else {
                        buttonText.setText("X");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exit();
                            }
                        });
                    }
                }
            }, 1000);

    }

    /**
     * Image mode reads "FrameSize", "DisplayTime", "Link" and "Image" (all required) from the
     * "DATA" JSON. The close button is prepared first, so its countdown runs while the image
     * loads. Any exception here only prints a trace and leaves the activity open.
     */
    private void showImageInterstitial() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(prinerel.sdk.R.layout.prinerel_interstitial);

        interstitialImageView = (ImageView) findViewById(prinerel.sdk.R.id.ad_image);

        try {
            final JSONObject jsonData = new JSONObject(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), "DATA"));
            prepareCloseButton(jsonData);
            final int frames = jsonData.getInt("FrameSize");
            final int duration = jsonData.getInt("DisplayTime");
            final String link = jsonData.getString("Link");
            String image = jsonData.getString("Image");
            // With FrameSize 0 or less no image is requested and no click listener is set; only
            // the ThirdPartyImp tracker below still runs.
            if(frames>0){
                safedk_ImageLoader_get_f7d0b30272da9c6b24cba3f1ea84ddde(PrinerelImageLoader.getInstance().getImageLoader(), image,
                    new ImageLoader.ImageListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }

                        @Override
                        public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                            Handler handler = new Handler();
                            //start animation on UI thread
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressBar progress = (ProgressBar)InterstitialAd.this.findViewById(R.id.ad_progress);
                                    progress.setVisibility(View.GONE);
                                    ImageButton button = (ImageButton)InterstitialAd.this.findViewById(prinerel.sdk.R.id.amr_ad_close);
                                    button.setVisibility(View.VISIBLE);
                                    if (response != null && getBitmap(response) != null) {
                                        startAnimation(getBitmap(response), frames, duration);
                                    }
                                }
                            });
                        }
                    }
                );   

                // An empty link makes a tap do nothing. ClickType 1 or 2 opens the link with
                // ACTION_VIEW, and 3 dials "tel:" plus the link, so "123" gives "tel:123". Any
                // other ClickType still reports the click but opens nothing.
                interstitialImageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (link.length() > 0) {
                            if (jsonData.has("ClickType")) {
                                try {
                                    prinerelAdServerBannerClicked();
                                    int clickType = jsonData.getInt("ClickType");
                                    if (clickType == 1)
                                        startAdActivity(InterstitialAd.this, new Intent("android.intent.action.VIEW", Uri.parse(link)), ACTIVITY_START_ACTIVITY);
                                    else if (clickType == 2)
                                        startAdActivity(InterstitialAd.this, new Intent("android.intent.action.VIEW", Uri.parse(link)), ACTIVITY_START_ACTIVITY);
                                    else if (clickType == 3)
                                        startAdActivity(InterstitialAd.this, new Intent("android.intent.action.DIAL", Uri.parse("tel:" + link)), ACTIVITY_START_ACTIVITY);
                                    else if (clickType == 4) {
                                        // Link "123|Hello" gives address "123" and body "Hello". A
                                        // link without "|" makes the second nextToken throw
                                        // NoSuchElementException, which is caught after the click
                                        // has already been reported.
                                        StringTokenizer tokens = new StringTokenizer(link, "|");
                                        Intent sendIntent = new Intent("android.intent.action.VIEW");
                                        sendIntent.setData(Uri.parse("smsto:"));
                                        sendIntent.setType("vnd.android-dir/mms-sms");
                                        sendIntent.putExtra("address", tokens.nextToken());
                                        sendIntent.putExtra("sms_body", tokens.nextToken());
                                        startAdActivity(InterstitialAd.this, sendIntent, ACTIVITY_START_ACTIVITY);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                // Without "ClickType" the click is reported and the link opened.
                                prinerelAdServerBannerClicked();
                                startAdActivity(InterstitialAd.this, new Intent("android.intent.action.VIEW", Uri.parse(link)), ACTIVITY_START_ACTIVITY);
                            }
                        }
                    }
                });

            }
            // The tracker is sent whether or not an image was requested, and its failure is kept
            // from the outer catch.
            try {
                //ThirdPartyImp
                if (jsonData.has("ThirdPartyImp")) {
                    new PrineRelGenericRequest(PrineRelGenericRequest.RequestType.PRINEREL_TRACKER, jsonData.getString("ThirdPartyImp"), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

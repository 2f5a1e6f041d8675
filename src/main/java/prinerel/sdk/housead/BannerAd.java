/*
 * Shows a house-ad banner as a looping animation cut from one horizontal strip bitmap that Volley
 * fetches. setAd reads the banner JSON and requests the image; the response is posted through a
 * Handler to startAnimation, which slices the strip into FrameSize equal-width frames shown
 * DisplayTime ms each. A click runs the caller's listener and then opens Link. Every public entry
 * point returns early when DexBridge reports "prinerel.sdk" disabled, and otherwise wraps its work
 * in StartTimeStats start/stop measures. The animation field is shared by the start, pause, resume
 * and destroy paths.
 */
package prinerel.sdk.housead;

import prinerel.sdk.base.PrineRelGenericRequest;
import prinerel.sdk.base.PrinerelImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AMRCameraBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

public class BannerAd extends ImageView {

    public BannerAd(Context context) {
        // beforeConstruct runs inside the super(...) argument because Java allows no statement
        // before super; it starts the measure that the constructor body's stopMeasure then closes.
        super(beforeConstruct(context, "Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;)V");
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(beforeConstruct(context, "Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
        StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public BannerAd(Context context, AttributeSet attrs, int defStyle) {
        super(beforeConstruct(context, "Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"), attrs, defStyle);
        StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/housead/BannerAd;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // SafeDK hooks that have to run before the super constructor
    private static Context beforeConstruct(Context context, String signature) {
        Logger.d("AMR|SafeDK: Execution> " + signature);
        Logger.d("AMR|SafeDK: Execution> " + signature);
        DexBridge.startMeasureIfSDKEnabled("prinerel.sdk|" + signature);
        // The context is returned unchanged so the call can sit directly in the super argument
        // list.
        return context;
    }

    /**
     * Null until an animation is first built and again after destroy; pause, resume and destroy
     * all null-check it.
     */
    private AnimationDrawable animation;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view measures to 0x0 and takes no layout space; otherwise
        // normal ImageView sizing applies.
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void startAnimationInternal(Bitmap bitmap, int frameCount, int frameDuration) {
        try {
            // Example: a 960x100 strip with frameCount 4 gives 240-pixel frames, and at density
            // 2.0 a minimum size of 480x200.
            float pixelScale = getContext().getResources().getDisplayMetrics().density;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Integer division drops leftover columns, so a 1000-wide strip with 3 frames uses
            // frames 333 wide and ignores the last column. A frameCount of 0 would throw
            // ArithmeticException, which the catch below absorbs.
            int framePixelWidth = bitmapWidth / frameCount;
            setMinimumWidth((int) (framePixelWidth * pixelScale));
            setMinimumHeight((int) (bitmapHeight * pixelScale));

            animation = new AnimationDrawable();
            // Not one-shot, so the frames loop until pause or destroy stops them.
            animation.setOneShot(false);

            for (int i = 0; i < frameCount; i++) {
                // Frame i is cut starting at x = framePixelWidth * i at full height; with 240-wide
                // frames, frame 2 covers x 480 to 719.
                BitmapDrawable frame = new BitmapDrawable(getContext().getResources(),
                        Bitmap.createBitmap(bitmap, framePixelWidth * i, 0,
                                framePixelWidth, bitmapHeight));

                // frameDuration is DisplayTime as it is: milliseconds per frame, which
                // AnimationDrawable expects.
                animation.addFrame(frame, frameDuration);
            }
            setImageDrawable(animation);
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnimation(Bitmap bitmap, int frameCount, int frameDuration) {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/BannerAd;->startAnimation(Landroid/graphics/Bitmap;II)V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/BannerAd;->startAnimation(Landroid/graphics/Bitmap;II)V");
        // The measure brackets only the real work, which runs after the enabled check.
        startAnimationInternal(bitmap, frameCount, frameDuration);
        stats.stopMeasure("Ladmost/sdk/housead/BannerAd;->startAnimation(Landroid/graphics/Bitmap;II)V");
    }

    public void destroy() {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/BannerAd;->destroy()V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/BannerAd;->destroy()V");
        safedk_BannerAd_destroy_1d6d84d21ebe772b6bbebf2bc5190f95();
        stats.stopMeasure("Ladmost/sdk/housead/BannerAd;->destroy()V");
    }

    public void safedk_BannerAd_destroy_1d6d84d21ebe772b6bbebf2bc5190f95() {
        // The drawable is cleared from the view before the animation is stopped and dropped, so
        // later pause or resume calls do nothing until a new ad is set.
        setImageDrawable(null);

        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    public void pause() {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/BannerAd;->pause()V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/BannerAd;->pause()V");
        safedk_BannerAd_pause_d753247790d075f67903b708f9217592();
        stats.stopMeasure("Ladmost/sdk/housead/BannerAd;->pause()V");
    }

    public void safedk_BannerAd_pause_d753247790d075f67903b708f9217592() {
        // Only stops playback; the frames are kept so resume can start them again.
        if (animation != null) {
            animation.stop();
        }
    }

    public void resume() {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/BannerAd;->resume()V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/BannerAd;->resume()V");
        safedk_BannerAd_resume_cdb77935755cf219abbf33a70c447b7e();
        stats.stopMeasure("Ladmost/sdk/housead/BannerAd;->resume()V");
    }

    public void safedk_BannerAd_resume_cdb77935755cf219abbf33a70c447b7e() {
        if (animation != null) {
            animation.start();
        }
    }

    // Reads FrameSize, DisplayTime, Link and Image, plus the optional ThirdPartyImp tracker
    public void setAd(JSONObject banner, View.OnClickListener clickListener) {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/housead/BannerAd;->setAd(Lorg/json/JSONObject;Landroid/view/View$OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("prinerel.sdk", "Ladmost/sdk/housead/BannerAd;->setAd(Lorg/json/JSONObject;Landroid/view/View$OnClickListener;)V");
        safedk_BannerAd_setAd_d5cb5c1022544ff2fe16589677cb09fd(banner, clickListener);
        stats.stopMeasure("Ladmost/sdk/housead/BannerAd;->setAd(Lorg/json/JSONObject;Landroid/view/View$OnClickListener;)V");
    }

    public void safedk_BannerAd_setAd_d5cb5c1022544ff2fe16589677cb09fd(JSONObject banner, final View.OnClickListener clickListener) {
        try {
            // A missing or mistyped key throws JSONException into the outer catch, so nothing is
            // set up, not even tracking.
            final int frameSize = banner.getInt("FrameSize");
            final int displayTime = banner.getInt("DisplayTime");
            final String link = banner.getString("Link");
            String remoteImage = banner.getString("Image");
            // With FrameSize 0 or below, no image is loaded and no click handler is set, but the
            // ThirdPartyImp tracker is still handled.
            if (frameSize > 0) {
                // If Volley is disabled, the helper returns null without requesting, so the
                // listener is never called and the banner stays empty.
                safedk_ImageLoader_get_f7d0b30272da9c6b24cba3f1ea84ddde(PrinerelImageLoader.getInstance().getImageLoader(),
                        remoteImage, new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                                // Posting defers building the animation to a later message on the
                                // looper of the thread delivering the response.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Volley's ImageLoader may call onResponse first with
                                        // isImmediate true and no bitmap when the image is not
                                        // cached; this check skips that call and waits for the one
                                        // carrying the bitmap.
                                        if (response != null && getBitmap(response) != null) {
                                            startAnimation(getBitmap(response), frameSize, displayTime);
                                        }
                                    }
                                });
                            }
                        }
                );

                // Replaces any click listener set by an earlier setAd call.
                setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // The caller's listener runs first; the link is opened only when it is
                        // non-empty.
                        clickListener.onClick(v);
                        if (link.length() > 0) {
                            startAdActivity(getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        }
                    }
                });
            }

            // Tracking
            try {
                // Has its own catch so that a tracker failure is reported on its own.
                if (banner.has("ThirdPartyImp")) {
                    // The request object is built here and not kept.
                    new PrineRelGenericRequest<>(PrineRelGenericRequest.RequestType.PRINEREL_TRACKER, banner.getString("ThirdPartyImp"), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps ImageLoader.get with a measure. It returns null and sends no request when
     * "com.android.volley" is disabled.
     */
    public static ImageLoader.ImageContainer safedk_ImageLoader_get_f7d0b30272da9c6b24cba3f1ea84ddde(ImageLoader imageLoader, String requestUrl, ImageLoader.ImageListener imageListener) {
        Logger.d("Volley|SafeDK: Call> Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");

        if (!DexBridge.isSDKEnabled("com.android.volley")) {
            return null;
        }

        StartTimeStats.getInstance().startMeasure("com.android.volley", "Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");

        ImageLoader.ImageContainer result = imageLoader.get(requestUrl, imageListener);

        StartTimeStats.getInstance().stopMeasure("Lcom/android/volley/toolbox/ImageLoader;->get(Ljava/lang/String;Lcom/android/volley/toolbox/ImageLoader$ImageListener;)Lcom/android/volley/toolbox/ImageLoader$ImageContainer;");
        return result;
    }

    /**
     * When Volley is disabled this returns whatever DexBridge.generateEmptyObject produces instead
     * of reading the container.
     */
    private static Bitmap getBitmap(ImageLoader.ImageContainer imageContainer) {
        Logger.d("Volley|SafeDK: Call> Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");

        if (!DexBridge.isSDKEnabled("com.android.volley")) {
            return (Bitmap) DexBridge.generateEmptyObject("Landroid/graphics/Bitmap;");
        }

        StartTimeStats.getInstance().startMeasure("com.android.volley", "Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");

        Bitmap result = imageContainer.getBitmap();

        StartTimeStats.getInstance().stopMeasure("Lcom/android/volley/toolbox/ImageLoader$ImageContainer;->getBitmap()Landroid/graphics/Bitmap;");
        return result;
    }

    private static void startAdActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        // A null intent opens nothing and reports no click.
        if (intent == null)
				return;

        // The click is reported before the activity starts, using the same "prinerel.sdk" key as
        // the enabled checks.
        BrandSafetyUtils.detectAdClick(intent, "prinerel.sdk");
        // The view's own context is used, so the viewer is launched from whatever context the
        // banner was created with.
        AMRCameraBridge.activityStartActivity(context, intent);
    }
}

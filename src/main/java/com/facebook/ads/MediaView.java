/*
 * Shows one native ad's media by keeping three child renderers (image, carousel and video) that
 * each constructor creates and adds hidden, then revealing one of them when setNativeAd binds an
 * ad. Most entry points are SafeDK wrappers: they log, time the call with StartTimeStats, and
 * delegate to an ...Internal method only when DexBridge reports the SDK enabled; otherwise they do
 * nothing or return a fallback. Renderers must be installed before an ad is bound, because
 * hasNativeAd then makes each renderer setter throw. After construction, addViewBlocked makes
 * outside addView calls have no effect, and only addViewInternal lowers it briefly. A
 * MediaViewListener reaches the video renderer as an adapted callback object.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.e;
import com.facebook.ads.internal.n.a_2;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.o.d;
import com.facebook.ads.internal.p.f;
import com.facebook.ads.internal.s.a.j;
import com.facebook.ads.internal.s.a.y;
import com.facebook.ads.internal.view.c.b_2;
import com.facebook.ads.internal.view.k;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A view that displays the media (carousel, video or cover image) of a native ad.
 */
public class MediaView extends f {
    private static final String TAG = "MediaView";
    /**
     * Only initPlaceholderColor assigns this, and the static block calls it just when the SDK is
     * enabled; otherwise it keeps the int default of 0. initRenderersInternal passes it to y.a
     * together with this view.
     */
    private static int placeholderColor;

    static {
        // The class initializer logs first. Then, only if DexBridge reports the SDK enabled, it
        // times the placeholder color setup between startMeasure and stopMeasure on the shared
        // StartTimeStats instance.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats init = StartTimeStats.getInstance();
            init.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;-><clinit>()V");
            initPlaceholderColor();
            init.stopMeasure("Lcom/facebook/ads/MediaView;-><clinit>()V");
        }
    }

    /**
     * Set by setNativeAdInternal to the view it chose to show: the carousel renderer, the video
     * renderer's video view, or the image renderer's body image view. It is null until the first
     * ad is bound, and it is left unchanged when an ad matches none of the three branches.
     */
    private View contentsView;
    private b_2 imageRenderer;
    private com.facebook.ads.internal.view.hscroll.b_2 carouselRenderer;
    private MediaViewVideoRenderer videoRenderer;
    /**
     * True when the installed video renderer is not a DefaultMediaViewVideoRenderer. It is
     * recomputed by each setVideoRendererInternal and passed to nativeAd.g().b in the video branch
     * of setNativeAdInternal.
     */
    private boolean customVideoRenderer;

    /**
     * While true and the SDK is enabled, every addView overload ignores its child. It is false
     * during the first constructor steps so the image and carousel renderers can attach. Both
     * addViewInternalUnchecked and initRenderersInternal set it to true.
     */
    private boolean addViewBlocked;
    /**
     * Raised by setNativeAdInternal and never lowered here, so once any ad has been bound, each
     * renderer setter throws IllegalStateException.
     */
    private boolean hasNativeAd;
    /**
     * Kept for reference only. The callbacks registered on the video renderer capture the listener
     * that was passed at registration time and do not read this field.
     */
    @Nullable
    private MediaViewListener listener;

    /**
     * Public constructors cannot run statements before this(...), so logExecution is evaluated as
     * an argument: it logs first and supplies the StartTimeStats whose stopMeasure the private
     * constructor calls. The extra parameter also keeps each private signature distinct from the
     * public ones, e.g. (Context, AttributeSet, StartTimeStats) versus (Context, AttributeSet,
     * int).
     */
    public MediaView(Context context) {
        this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V"));
    }

    /**
     * Default constructor required for inflating from XML.
     */
    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    /**
     * The four-argument super constructor that this chain reaches exists from API 21, hence the
     * annotation.
     */
    @TargetApi(21)
    public MediaView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle, defStyleRes, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
    }

    /**
     * Each private constructor uses the same order: super constructor, the three renderers built
     * from the same attributes, then initRenderers. That setup runs only when
     * startMeasureIfSDKEnabled returns true, so a disabled SDK leaves all renderer fields null.
     * stopMeasure runs in either case.
     */
    private MediaView(Context context, AttributeSet attrs, int defStyle, int defStyleRes, StartTimeStats startTimeStats) {
        super(context, attrs, defStyle, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            // Order matters here. The image and carousel setters attach through the overridden
            // addView while addViewBlocked is still false. setVideoRenderer then attaches through
            // addViewInternal, which leaves the flag true. initRenderers sets it true once more.
            setImageRenderer(new b_2(context, attrs, defStyle, defStyleRes));
            setCarouselRenderer(new com.facebook.ads.internal.view.hscroll.b_2(context, attrs, defStyle));
            setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attrs, defStyle, defStyleRes));
            initRenderers();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    private MediaView(Context context, AttributeSet attrs, int defStyle, StartTimeStats startTimeStats) {
        super(context, attrs, defStyle);

        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            setImageRenderer(new b_2(context, attrs, defStyle));
            setCarouselRenderer(new com.facebook.ads.internal.view.hscroll.b_2(context, attrs, defStyle));
            setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attrs, defStyle));
            initRenderers();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private MediaView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            setImageRenderer(new b_2(context, attrs));
            setCarouselRenderer(new com.facebook.ads.internal.view.hscroll.b_2(context, attrs));
            setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attrs));
            initRenderers();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MediaView(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V")) {
            setImageRenderer(new b_2(context));
            setCarouselRenderer(new com.facebook.ads.internal.view.hscroll.b_2(context));
            setVideoRenderer(new DefaultMediaViewVideoRenderer(context));
            initRenderers();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Logs a constructor call and returns the timing stats; usable as an argument to this(...).
     */
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Package-level accessor used by the listener's volume callback. With the SDK disabled it
     * returns the object from DexBridge.generateEmptyObject instead of reading the field.
     */
    static MediaViewVideoRenderer getVideoRenderer(MediaView mediaView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats getVideoRendererTask = StartTimeStats.getInstance();
            getVideoRendererTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
            MediaViewVideoRenderer result = getVideoRendererInternal(mediaView);
            getVideoRendererTask.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
            return result;
        }
        return (MediaViewVideoRenderer) DexBridge.generateEmptyObject("Lcom/facebook/ads/MediaViewVideoRenderer;");
    }

    /**
     * Reads the field directly, with no enablement check or timing.
     */
    static MediaViewVideoRenderer getVideoRendererInternal(MediaView mediaView) {
        return mediaView.videoRenderer;
    }

    /**
     * Sets the current image renderer for this component.
     * Must be invoked before the NativeAd is set, otherwise it will throw an exception.
     */
    private void setImageRenderer(b_2 imageRenderer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats setImageRendererTask = StartTimeStats.getInstance();
            setImageRendererTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
            setImageRendererInternal(imageRenderer);
            setImageRendererTask.stopMeasure("Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
        }
    }

    /**
     * Replaces any earlier image renderer: the old one is removed, and the new one is hidden and
     * laid out to fill this view, centred. The addView call dispatches to the overridden method,
     * so it only attaches the child while addViewBlocked is false, which holds just during
     * construction.
     */
    private void setImageRendererInternal(b_2 imageRenderer) {
        if (hasNativeAd) {
            throw new IllegalStateException("Image renderer must be set before nativeAd.");
        }

        if (this.imageRenderer != null) {
            removeView(this.imageRenderer);
        }

        // Every renderer starts hidden; setNativeAdInternal later decides which one becomes
        // visible.
        imageRenderer.setVisibility(GONE);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (imageRenderer != null) {
            addView(imageRenderer, layoutParams);
        }

        this.imageRenderer = imageRenderer;
    }

    /**
     * Sets the current carousel renderer for this component.
     * Must be invoked before the NativeAd is set, otherwise it will throw an exception.
     */
    private void setCarouselRenderer(com.facebook.ads.internal.view.hscroll.b_2 carouselRenderer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setCarouselRenderer(Lcom/facebook/ads/internal/view/hscroll/b;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats setCarouselRendererTask = StartTimeStats.getInstance();
            setCarouselRendererTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->setCarouselRenderer(Lcom/facebook/ads/internal/view/hscroll/b;)V");
            setCarouselRendererInternal(carouselRenderer);
            setCarouselRendererTask.stopMeasure("Lcom/facebook/ads/MediaView;->setCarouselRenderer(Lcom/facebook/ads/internal/view/hscroll/b;)V");
        }
    }

    /**
     * Follows the same remove-then-attach steps as the image setter, and the attach again depends
     * on addViewBlocked being false. Before the carousel is hidden and attached, it also gets
     * child spacing and vertical padding.
     */
    private void setCarouselRendererInternal(com.facebook.ads.internal.view.hscroll.b_2 carouselRenderer) {
        if (hasNativeAd) {
            throw new IllegalStateException("Carousel renderer must be set before nativeAd.");
        }

        if (this.carouselRenderer != null) {
            removeView(this.carouselRenderer);
        }

        final int CHILD_SPACING_DP = 4;
        final int CONTAINER_MARGIN_DP = 12;

        // Both sizes are the constants scaled by y.b and rounded to whole pixels. With y.b at 2.0,
        // spacing is round(4 × 2.0) = 8 and top and bottom padding are round(12 × 2.0) = 24 each;
        // left and right padding stay 0.
        int childSpacing = Math.round(CHILD_SPACING_DP * y.b);
        int containerMargin = Math.round(CONTAINER_MARGIN_DP * y.b);
        carouselRenderer.setChildSpacing(childSpacing);
        carouselRenderer.setPadding(0, containerMargin, 0, containerMargin);

        carouselRenderer.setVisibility(GONE);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (carouselRenderer != null) {
            addView(carouselRenderer, layoutParams);
        }

        this.carouselRenderer = carouselRenderer;
    }

    /**
     * Finishes setting up this view and its renderers, then blocks further external addView calls.
     */
    private void initRenderers() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats initRenderersTask = StartTimeStats.getInstance();
            initRenderersTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a()V");
            initRenderersInternal();
            initRenderersTask.stopMeasure("Lcom/facebook/ads/MediaView;->a()V");
        }
    }

    /**
     * Gives y.a this view and the placeholder color, passes this view and each of the three
     * renderers with j.n to j.a, and finally blocks outside addView calls. Because every
     * constructor runs this last, children added afterwards are dropped unless they go through
     * addViewInternal.
     */
    private void initRenderersInternal() {
        y.a((View) this, placeholderColor);

        j.a(this, j.n);
        j.a(imageRenderer, j.n);
        j.a(videoRenderer, j.n);
        j.a(carouselRenderer, j.n);

        addViewBlocked = true;
    }

    private boolean hasVideo(NativeAd nativeAd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAd;)Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats hasVideoTask = StartTimeStats.getInstance();
            hasVideoTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAd;)Z");
            boolean result = hasVideoInternal(nativeAd);
            hasVideoTask.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAd;)Z");
            return result;
        }
        return false;
    }

    /**
     * An ad counts as video only on API 14 or newer and only when nativeAd.a() is neither null nor
     * empty, since TextUtils.isEmpty treats both as empty.
     */
    private boolean hasVideoInternal(NativeAd nativeAd) {
        return Build.VERSION.SDK_INT >= 14
                && !TextUtils.isEmpty(nativeAd.a());
    }

    private boolean hasCarouselImages(NativeAd nativeAd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->b(Lcom/facebook/ads/NativeAd;)Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats hasCarouselImagesTask = StartTimeStats.getInstance();
            hasCarouselImagesTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->b(Lcom/facebook/ads/NativeAd;)Z");
            boolean result = hasCarouselImagesInternal(nativeAd);
            hasCarouselImagesTask.stopMeasure("Lcom/facebook/ads/MediaView;->b(Lcom/facebook/ads/NativeAd;)Z");
            return result;
        }
        return false;
    }

    /**
     * Requires nativeAd.e() to be non-null and every element in it to have a cover image; one
     * element without a cover image rules out the carousel. An empty collection passes, because
     * the loop never runs and true is returned. e() is called twice: once for the null check and
     * once for the loop.
     */
    private boolean hasCarouselImagesInternal(NativeAd nativeAd) {
        if (nativeAd.e() == null) {
            return false;
        }

        for (NativeAd childAd : nativeAd.e()) {
            if (childAd.getAdCoverImage() == null) {
                return false;
            }
        }

        return true;
    }

    static void initPlaceholderColor() {
        // Color.argb takes alpha first, so 0x33 gives a partly transparent color rather than an
        // opaque one.
        placeholderColor = Color.argb(0x33, 0x91, 0x96, 0xA5);
    }

    /**
     * Timed wrapper that lets this class attach a child past the addViewBlocked guard;
     * setVideoRendererInternal relies on it. With the SDK disabled it adds nothing.
     */
    @VisibleForTesting
    void addViewInternal(View view, ViewGroup.LayoutParams layoutParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewInternalTask = StartTimeStats.getInstance();
            addViewInternalTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
            addViewInternalUnchecked(view, layoutParams);
            addViewInternalTask.stopMeasure("Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        }
    }

    @VisibleForTesting
    void addViewInternalUnchecked(View view, ViewGroup.LayoutParams layoutParams) {
        // The flag is lowered only for this one call and raised afterwards, so it ends true even
        // if it was false before, as it is during construction. A null view is skipped but still
        // leaves the flag raised. There is no try/finally, so an exception from addView leaves the
        // flag false.
        addViewBlocked = false;
        if (view != null) {
            // This goes through the overridden addView, which with the SDK enabled reaches
            // addViewWhenAllowed and so sees the lowered flag.
            addView(view, layoutParams);
        }
        addViewBlocked = true;
    }

    /**
     * All five addView overrides share one shape. When enabled, they log, time and route to the
     * matching addViewWhenAllowed overload, which honours addViewBlocked. When disabled, they call
     * the superclass method directly, with no blocking.
     */
    @Override
    public void addView(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewTask = StartTimeStats.getInstance();
            addViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
            addViewWhenAllowed(child);
            addViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewTask = StartTimeStats.getInstance();
            addViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
            addViewWhenAllowed(child, index);
            addViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewTask = StartTimeStats.getInstance();
            addViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
            addViewWhenAllowed(child, width, height);
            addViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewTask = StartTimeStats.getInstance();
            addViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
            addViewWhenAllowed(child, index, layoutParams);
            addViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        } else {
            super.addView(child, index, layoutParams);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams layoutParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats addViewTask = StartTimeStats.getInstance();
            addViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
            addViewWhenAllowed(child, layoutParams);
            addViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        } else {
            super.addView(child, layoutParams);
        }
    }

    /**
     * Calls through to super.addView when not blocked. No effect if view is null.
     */
    public void addViewWhenAllowed(View view, ViewGroup.LayoutParams layoutParams) {
        // Although these overloads are public, calling them directly does not get past
        // addViewBlocked; only addViewInternalUnchecked lowers the flag.
        if (!addViewBlocked && view != null) {
            super.addView(view, layoutParams);
        }
    }

    /**
     * Calls through to super.addView when not blocked. No effect if view is null.
     */
    public void addViewWhenAllowed(View view, int index) {
        if (!addViewBlocked && view != null) {
            super.addView(view, index);
        }
    }

    /**
     * Calls through to super.addView when not blocked. No effect if view is null.
     */
    public void addViewWhenAllowed(View view, int index, ViewGroup.LayoutParams layoutParams) {
        if (!addViewBlocked && view != null) {
            super.addView(view, index, layoutParams);
        }
    }

    /**
     * Calls through to super.addView when not blocked. No effect if view is null.
     */
    public void addViewWhenAllowed(View view, int width, int height) {
        if (!addViewBlocked && view != null) {
            super.addView(view, width, height);
        }
    }

    /**
     * Calls through to super.addView when not blocked. No effect if view is null.
     */
    public void addViewWhenAllowed(View view) {
        if (!addViewBlocked && view != null) {
            super.addView(view);
        }
    }

    @Override
    public void bringChildToFront(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats bringChildToFrontTask = StartTimeStats.getInstance();
            bringChildToFrontTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
            bringChildToFrontInternal(child);
            bringChildToFrontTask.stopMeasure("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        } else {
            super.bringChildToFront(child);
        }
    }

    /**
     * Any other child, including null or a view that is not a child at all, is ignored without
     * error. setNativeAdInternal uses this method to raise the chosen renderer above the other
     * two.
     */
    public void bringChildToFrontInternal(View child) {
        // Only allow the three renderers to be moved to front
        if (child == carouselRenderer
                || child == videoRenderer
                || child == imageRenderer) {
            super.bringChildToFront(child);
        }
    }

    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->destroy()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats destroyTask = StartTimeStats.getInstance();
            destroyTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->destroy()V");
            destroyInternal();
            destroyTask.stopMeasure("Lcom/facebook/ads/MediaView;->destroy()V");
        }
    }

    /**
     * Touches only the video renderer: it calls pause(false) and then destroy. The image and
     * carousel renderers, the listener and contentsView are left in place. This public method has
     * no enablement check of its own and dereferences videoRenderer directly.
     */
    public void destroyInternal() {
        videoRenderer.pause(false);
        videoRenderer.destroy();
    }

    /**
     * Returns the view that currently shows the ad's contents.
     */
    @Override
    protected View getAdContentsView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats getAdContentsViewTask = StartTimeStats.getInstance();
            getAdContentsViewTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
            View result = getAdContentsViewInternal();
            getAdContentsViewTask.stopMeasure("Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
            return result;
        }
        // The disabled path returns a new blank View on the application context rather than null.
        // The enabled path can still return null before any ad is bound.
        return new View(SafeDK.getInstance().getApplicationContext());
    }

    protected View getAdContentsViewInternal() {
        return contentsView;
    }

    /**
     * Returns the ad event manager for this view's context.
     */
    protected c getAdEventManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats getAdEventManagerTask = StartTimeStats.getInstance();
            getAdEventManagerTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
            c result = getAdEventManagerInternal();
            getAdEventManagerTask.stopMeasure("Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
            return result;
        }
        // The disabled path returns null. setVideoRendererInternal forwards whatever comes back to
        // setAdEventManager without checking it.
        return null;
    }

    protected c getAdEventManagerInternal() {
        // Calls d.a with this view's context on every call; nothing is cached in this class.
        return d.a(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view measures to 0 by 0 and takes no space; otherwise the
        // superclass measures it normally.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the current listener to this component.
     */
    public void setListener(MediaViewListener listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats setListenerTask = StartTimeStats.getInstance();
            setListenerTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
            setListenerInternal(listener);
            setListenerTask.stopMeasure("Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        }
    }

    public void setListenerInternal(MediaViewListener listener) {
        // Assigning to a final local lets the anonymous callbacks capture the listener as passed.
        // A later setListener therefore installs a new callback object instead of changing this
        // one.
        final MediaViewListener mediaViewListener = this.listener = listener;
        if (listener == null) {
            // A null listener clears the renderer's callback, so no listener method fires
            // afterwards.
            videoRenderer.setListener(null);
            return;
        }

        // Each of the eight callbacks forwards to one MediaViewListener method, with this view as
        // the source. a() also reads the volume through the static getVideoRenderer accessor, so
        // the value comes from whichever renderer is installed when the callback fires.
        videoRenderer.setListener(new k() {
            @Override
            public void a() {
                mediaViewListener.onVolumeChange(
                        MediaView.this,
                        getVideoRenderer(MediaView.this).getVolume());
            }

            @Override
            public void b() {
                mediaViewListener.onPause(MediaView.this);
            }

            @Override
            public void c() {
                mediaViewListener.onPlay(MediaView.this);
            }

            @Override
            public void d() {
                mediaViewListener.onFullscreenBackground(MediaView.this);
            }

            @Override
            public void e() {
                mediaViewListener.onFullscreenForeground(MediaView.this);
            }

            @Override
            public void f() {
                mediaViewListener.onExitFullscreen(MediaView.this);
            }

            @Override
            public void g() {
                mediaViewListener.onEnterFullscreen(MediaView.this);
            }

            @Override
            public void h() {
                mediaViewListener.onComplete(MediaView.this);
            }
        });
    }

    /**
     * Sets the native ad whose media this view shows.
     */
    void setNativeAd(NativeAd nativeAd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats setNativeAdTask = StartTimeStats.getInstance();
            setNativeAdTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
            setNativeAdInternal(nativeAd);
            setNativeAdTask.stopMeasure("Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        }
    }

    /**
     * Picks one renderer in priority order: the carousel when hasCarouselImages holds, else video
     * when hasVideo holds, else the image renderer when the ad has a cover image. An ad with valid
     * carousel children and a video therefore shows the carousel. If none match, the flag and
     * nativeAd.a(this) still take effect, but no renderer is revealed and contentsView keeps its
     * previous value.
     */
    void setNativeAdInternal(final NativeAd nativeAd) {
        // Mark NativeAd as set
        hasNativeAd = true;

        // Relate the renderer with the ad
        nativeAd.a(this);

        if (hasCarouselImages(nativeAd)) {
            contentsView = carouselRenderer;

            // Each branch hides the two renderers it does not use, so a view rebound to a
            // different ad never shows two at once. Here the image renderer receives a(null, null)
            // and the video renderer receives a().
            imageRenderer.setVisibility(GONE);
            imageRenderer.a(null, null);
            videoRenderer.setVisibility(GONE);
            videoRenderer.a();

            // This passes the override's check because it is one of the three renderers. The
            // carousel restarts at position 0 for every bound ad.
            bringChildToFront(carouselRenderer);
            carouselRenderer.setCurrentPosition(0);
            // The adapter takes the carousel renderer and nativeAd.g().E(). Its callback calls
            // nativeAd.g().a(true, true); the image branch makes the same call with a variable
            // first argument.
            e carouselAdapter =
                    new e(
                            carouselRenderer,
                            nativeAd.g().E());
            carouselAdapter.a(new e.a_2() {
                @Override
                public void a() {
                    nativeAd.g().a(true, true);
                }
            });
            carouselRenderer.setAdapter(carouselAdapter);

            carouselRenderer.setVisibility(VISIBLE);

        } else if (hasVideo(nativeAd)) {
            // Tell the ad whether a custom video renderer is attached
            nativeAd.g().b(customVideoRenderer);

            // Unlike the carousel branch, the contents view is the renderer's inner video view
            // rather than the renderer itself.
            contentsView = videoRenderer.getVideoView();

            imageRenderer.setVisibility(GONE);
            imageRenderer.a(null, null);
            carouselRenderer.setVisibility(GONE);
            carouselRenderer.setAdapter(null);

            bringChildToFront(videoRenderer);

            // The ad is handed to the video renderer before the renderer becomes visible.
            videoRenderer.setNativeAd(nativeAd);
            videoRenderer.setVisibility(VISIBLE);

        } else if (nativeAd.getAdCoverImage() != null) {
            // The contents view is the renderer's body image view, not the image renderer itself.
            contentsView = imageRenderer.getBodyImageView();

            videoRenderer.setVisibility(GONE);
            videoRenderer.a();
            carouselRenderer.setVisibility(GONE);
            carouselRenderer.setAdapter(null);

            bringChildToFront(imageRenderer);

            imageRenderer.setVisibility(VISIBLE);

            com.facebook.ads.internal.view.c.e imageAdListener =
                    new com.facebook.ads.internal.view.c.e() {
                        // The boolean reported through this callback is forwarded as the first
                        // argument, with true always as the second.
                        @Override
                        public void a(boolean inAdCache) {
                            nativeAd.g().a(inAdCache, true);
                        }
                    };
            // The chain built on imageRenderer receives height then width, in that order, both 0
            // if this view has not been laid out yet. It then receives a_2.f of the context, the
            // callback above, and finally nativeAd.g().j().a().
            new com.facebook.ads.internal.view.c.d(imageRenderer)
                    .a(getHeight(), getWidth())
                    .a(a_2.f(getContext()))
                    .a(imageAdListener)
                    .a(nativeAd.g().j().a());
        }
    }

    // Sets the current video renderer for this component.

    public void setVideoRenderer(MediaViewVideoRenderer videoRenderer) {
        // Being public, this lets an app install its own renderer, which makes customVideoRenderer
        // true. With the SDK disabled the call has no effect.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats setVideoRendererTask = StartTimeStats.getInstance();
            setVideoRendererTask.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
            setVideoRendererInternal(videoRenderer);
            setVideoRendererTask.stopMeasure("Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        }
    }

    // Sets the current video renderer for this component.
    // Must be invoked before the NativeAd is set, otherwise it will throw an exception.

    public void setVideoRendererInternal(MediaViewVideoRenderer videoRenderer) {
        if (hasNativeAd) {
            throw new IllegalStateException("Video renderer must be set before nativeAd.");
        }

        // The previous renderer is detached and destroyed before the new one is attached, so only
        // one video renderer is a child at a time. On the constructor's first call the field is
        // still null, so nothing is destroyed.
        if (this.videoRenderer != null) {
            removeView(this.videoRenderer);
            this.videoRenderer.destroy();
        }

        // The event manager is looked up from the context each time a renderer is installed.
        videoRenderer.setAdEventManager(getAdEventManager());

        videoRenderer.setVisibility(GONE);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // addViewInternal gets past addViewBlocked, so a video renderer can still be swapped after
        // construction. The image and carousel setters instead depend on the flag still being
        // false.
        addViewInternal(videoRenderer, layoutParams);

        this.videoRenderer = videoRenderer;
        // Subclasses of DefaultMediaViewVideoRenderer also count as not custom, because instanceof
        // matches them too.
        this.customVideoRenderer = !((this.videoRenderer instanceof DefaultMediaViewVideoRenderer));
    }
}

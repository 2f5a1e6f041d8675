/*
 * A banner view whose constructors, adapter lookup, layout measuring and eCPM request are wrapped
 * with Logger output and StartTimeStats timing, and which hides or bypasses its work when
 * DexBridge reports the "com.appnext" SDK disabled. Each public constructor passes the result of
 * logExecution to a private constructor that takes one extra StartTimeStats parameter. That
 * private constructor calls beginInitMeasure inside its super(...) call, so logging and the
 * measurement start before BaseBannerView's constructor runs. The public constructor then stops
 * the measurement after the whole chain returns. getBannerAdapter and getECPM start and stop a
 * measurement on the shared StartTimeStats instance around their Internal counterparts.
 */
package com.appnext.banners;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.appnext.core.callbacks.OnECPMLoaded;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BannerView extends BaseBannerView {

    public BannerView(Context context) {
        // logExecution runs as an argument to this(...), which is the only place code can run
        // before the constructor chain, so the log line precedes construction.
        this(context, logExecution("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;)V"));
        // The stop key matches the start key that beginInitMeasure builds, minus its
        // "com.appnext|" prefix, so the measured span covers the whole superclass construction.
        StartTimeStats.getInstance().stopMeasure("Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;)V");
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, logExecution("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The annotation limits callers to API level 21 and higher; this constructor forwards
     * defStyleRes to the four-argument super form.
     */
    @RequiresApi(api = 21)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, logExecution("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * The StartTimeStats parameter is never read; it only gives this overload a signature distinct
     * from the public one.
     */
    private BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
        super(beginInitMeasure(context,
                "AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
                "com.appnext|Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
                attrs, defStyleAttr, defStyleRes);
    }

    private BannerView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(beginInitMeasure(context,
                "AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "com.appnext|Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attrs, defStyleAttr);
    }

    private BannerView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(beginInitMeasure(context,
                "AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.appnext|Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    private BannerView(Context context, StartTimeStats stats) {
        super(beginInitMeasure(context,
                "AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;)V",
                "com.appnext|Lcom/appnext/banners/BannerView;-><init>(Landroid/content/Context;)V"));
    }

    // Logs the constructor call before delegating to the measuring constructor
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs and starts the SafeDK measurement before the super constructor runs
    private static Context beginInitMeasure(Context context, String message, String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    @Override
    protected BannerAdapter getBannerAdapter() {
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;->getBannerAdapter()Lcom/appnext/banners/e;");
        // When the SDK is disabled, the method returns null instead of creating an adapter, so
        // callers must handle a null adapter.
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/banners/BannerView;->getBannerAdapter()Lcom/appnext/banners/e;");
        BannerAdapter adapter = getBannerAdapterInternal();
        // If getBannerAdapterInternal throws, this stopMeasure is skipped and the measurement
        // stays open.
        instance.stopMeasure("Lcom/appnext/banners/BannerView;->getBannerAdapter()Lcom/appnext/banners/e;");
        return adapter;
    }

    /**
     * The adapter is created lazily in the inherited field on the first call, and later calls
     * return that same instance; this method does no logging or timing.
     */
    protected BannerAdapter getBannerAdapterInternal() {
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapterImpl();
        }
        return bannerAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            // When disabled, the view reports a size of zero by zero, so it takes no layout space.
            // setMeasuredDimension still satisfies onMeasure's contract to set a size before
            // returning.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void getECPM(BannerAdRequest adRequest, OnECPMLoaded ecpmListener) {
        Logger.d("AppNext|SafeDK: Execution> Lcom/appnext/banners/BannerView;->getECPM(Lcom/appnext/banners/BannerAdRequest;Lcom/appnext/core/callbacks/OnECPMLoaded;)V");
        if (!DexBridge.isSDKEnabled("com.appnext")) {
            // When disabled, the request still reaches the base implementation, just without the
            // timing around it.
            super.getECPM(adRequest, ecpmListener);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.appnext",
                "Lcom/appnext/banners/BannerView;->getECPM(Lcom/appnext/banners/BannerAdRequest;Lcom/appnext/core/callbacks/OnECPMLoaded;)V");
        getECPMInternal(adRequest, ecpmListener);
        instance.stopMeasure("Lcom/appnext/banners/BannerView;->getECPM(Lcom/appnext/banners/BannerAdRequest;Lcom/appnext/core/callbacks/OnECPMLoaded;)V");
    }

    /**
     * It calls the base getECPM directly, so it skips the SDK check, the logging and the
     * measurement.
     */
    public void getECPMInternal(BannerAdRequest adRequest, OnECPMLoaded ecpmListener) {
        super.getECPM(adRequest, ecpmListener);
    }
}

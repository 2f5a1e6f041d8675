/*
 * A content provider used as a startup hook: when the platform creates it, onCreate initialises
 * the Facebook SDK if needed and then starts codeless activity tracking and logs a
 * codeless-initialised event. Each overridden provider method first logs its own signature. It
 * then returns a fallback when DexBridge reports the "com.facebook" SDK disabled, or otherwise
 * runs a matching safedk_-prefixed body between StartTimeStats start and stop calls. The
 * data-access bodies do nothing and report zero rows or null. Codeless setup is reached either
 * directly from onCreate or, after SDK initialisation completes, through the static
 * runSetupCodeless.
 */
package com.facebook.marketing.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.marketing.CodelessActivityLifecycleTracker;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class MarketingInitProvider extends ContentProvider {
    /**
     * Assigned first in the static block and outside the enabled check, so the catch in the
     * onCreate body always has a tag, even when the SDK is disabled.
     */
    private static final String TAG;

    static {
        TAG = "MarketingInitProvider";
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;-><clinit>()V");
        // When the SDK is disabled, only the tag assignment and the log line run, because the
        // empty initialiser body is skipped along with its timing.
        if (DexBridge.isSDKEnabled("com.facebook")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook",
                    "Lcom/facebook/marketing/internal/MarketingInitProvider;-><clinit>()V");
            safedk_MarketingInitProvider_clinit_ca8941a234c195935455de2b0c47e3c3();
            instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;-><clinit>()V");
        }
    }

    /**
     * Chaining to the private constructor starts a measurement only when the SDK is enabled, while
     * the stopMeasure here is called unconditionally. The signature log line is therefore written
     * twice for each construction.
     */
    public MarketingInitProvider() {
        this(StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;-><init>()V");
    }

    // The stats argument only separates this constructor from the public one.
    private MarketingInitProvider(StartTimeStats stats) {
        super();
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;-><init>()V");
        // The single argument joins the SDK key and the constructor signature with a bar, unlike
        // the two-argument startMeasure calls elsewhere.
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/marketing/internal/MarketingInitProvider;-><init>()V");
    }

    /**
     * Static entry point called from the initialise callback in onCreate. Its enabled check and
     * timing wrap setupCodeless, which checks and times again, so a single callback produces two
     * nested measurements.
     */
    static void runSetupCodeless(MarketingInitProvider provider) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->access$000(Lcom/facebook/marketing/internal/MarketingInitProvider;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->access$000(Lcom/facebook/marketing/internal/MarketingInitProvider;)V");
        safedk_MarketingInitProvider_access$000_4bec76dfabf4bb0f62701a30369f6581(provider);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->access$000(Lcom/facebook/marketing/internal/MarketingInitProvider;)V");
    }

    /**
     * Body that runs only after runSetupCodeless has confirmed the SDK is enabled and started its
     * measurement.
     */
    static void safedk_MarketingInitProvider_access$000_4bec76dfabf4bb0f62701a30369f6581(MarketingInitProvider provider) {
        provider.setupCodeless();
    }

    /**
     * Empty body, since the class initialiser has no work beyond the tag and the logging.
     */
    static void safedk_MarketingInitProvider_clinit_ca8941a234c195935455de2b0c47e3c3() {}

    /**
     * Requires FacebookSdk to be initialised, because both steps read the application context and
     * application id from it. Tracking starts before the initialisation event is logged. If the
     * stored context is not an Application, the cast throws ClassCastException.
     */
    private void safedk_MarketingInitProvider_setupCodeless_97d6bcf3409fbac09c6163ba7b6f5934() {
        CodelessActivityLifecycleTracker.startTracking((Application) FacebookSdk.getApplicationContext(),
                FacebookSdk.getApplicationId());
        new MarketingLogger((Application) FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationId())
                .logCodelessInitialized();
    }

    private void setupCodeless() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->setupCodeless()V");
        // When disabled, codeless setup is skipped entirely, so tracking never starts.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->setupCodeless()V");
        safedk_MarketingInitProvider_setupCodeless_97d6bcf3409fbac09c6163ba7b6f5934();
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->setupCodeless()V");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        // When disabled, zero rows are reported, which matches the enabled body.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = safedk_MarketingInitProvider_delete_94584d6e0029a7f87901dc88ae97b5f1(uri, selection, selectionArgs);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }

    @Override
    public String getType(Uri uri) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // When disabled, the value comes from DexBridge.generateEmptyObject for the String
            // type rather than from the body, which returns null.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        String type = safedk_MarketingInitProvider_getType_d898fdbf763cf01d588c7352318e0788(uri);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // When disabled, the fallback Uri comes from DexBridge rather than from the body,
            // which returns null.
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        Uri inserted = safedk_MarketingInitProvider_insert_2dd7a8385cf6719b5a631a18a0ae30cb(uri, values);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        return inserted;
    }

    @Override
    public boolean onCreate() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->onCreate()Z");
        // Runs before the enabled check, so DexBridge sees every provider creation, including
        // those where the SDK is disabled.
        DexBridge.providerOnCreateBefore(this);
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // Both paths report false, since the enabled body also always returns false.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook", "Lcom/facebook/marketing/internal/MarketingInitProvider;->onCreate()Z");
        boolean result = safedk_MarketingInitProvider_onCreate_7004b44746afc996d14e60a7d7b45c9e();
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->onCreate()Z");
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // When disabled, the fallback Cursor comes from DexBridge, while the enabled body
            // returns null.
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        Cursor cursor = safedk_MarketingInitProvider_query_4f5b9042949a5e07c98cb2c5c1c1cc49(uri, projection, selection, selectionArgs, sortOrder);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return cursor;
    }

    /**
     * The provider exposes no data. Delete and update report 0 rows, and getType, insert and query
     * return null, so any client call through a resolver gets an empty answer.
     */
    public int safedk_MarketingInitProvider_delete_94584d6e0029a7f87901dc88ae97b5f1(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String safedk_MarketingInitProvider_getType_d898fdbf763cf01d588c7352318e0788(Uri uri) {
        return null;
    }

    public Uri safedk_MarketingInitProvider_insert_2dd7a8385cf6719b5a631a18a0ae30cb(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Runs inside onCreate's measurement whenever the SDK is enabled.
     */
    public boolean safedk_MarketingInitProvider_onCreate_7004b44746afc996d14e60a7d7b45c9e() {
        try {
            // If the SDK is not yet initialised, it is initialised with this provider's context,
            // and codeless setup is deferred to the callback so it never runs against an
            // uninitialised SDK. Otherwise setup runs at once.
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getContext(), new FacebookSdk.InitializeCallback() {
                    @Override
                    public void onInitialized() {
                        // MarketingInitProvider.this refers to the enclosing provider, because the
                        // anonymous callback has no access to it through "this".
                        runSetupCodeless(MarketingInitProvider.this);
                    }
                });
            } else {
                setupCodeless();
            }
        } catch (Exception e) {
            Log.i(TAG, "Failed to auto initialize the Marketing SDK", e);
        }
        // False is returned whether setup succeeded, failed or was deferred.
        return false;
    }

    public Cursor safedk_MarketingInitProvider_query_4f5b9042949a5e07c98cb2c5c1c1cc49(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Reports zero rows updated, and the arguments are ignored.
     */
    public int safedk_MarketingInitProvider_update_fd508087e2a3b68bc223456497eb3f40(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/internal/MarketingInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        // When disabled, zero is returned without timing, which matches the enabled result.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/internal/MarketingInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = safedk_MarketingInitProvider_update_fd508087e2a3b68bc223456497eb3f40(uri, values, selection, selectionArgs);
        instance.stopMeasure("Lcom/facebook/marketing/internal/MarketingInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }
}

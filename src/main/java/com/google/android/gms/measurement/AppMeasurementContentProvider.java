/*
 * A content provider whose callbacks each log the call with Logger.d and then check
 * DexBridge.isSDKEnabled for the analytics key. Only when that check passes does a callback run
 * its matching safedk_ body, between StartTimeStats startMeasure and stopMeasure calls keyed by
 * the method's signature string. When the check fails, query, getType and insert return whatever
 * DexBridge.generateEmptyObject builds for their return type, delete and update return 0, onCreate
 * returns false, and attachInfo returns without calling the superclass. The enabled bodies do
 * little: onCreate passes the context to zzfj.zza, the data methods return null or 0, and
 * attachInfo rejects one fixed authority.
 */
package com.google.android.gms.measurement;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.measurement.internal.zzfj;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Marked deprecated, so direct references in code draw compiler warnings; the platform still
 * creates it through the public no-argument constructor.
 */
@Deprecated
public class AppMeasurementContentProvider extends ContentProvider {
    /**
     * The stats parameter lets the public constructor run logExecution inside its this(...) call,
     * because Java requires that call to be the constructor's first statement.
     */
    private AppMeasurementContentProvider(StartTimeStats stats) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
        // The provider is constructed the same way whether or not the SDK is enabled.
        DexBridge.startMeasureIfSDKEnabled("com.google.firebase.analytics|Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
    }

    /**
     * Logging happens in the argument expression because nothing may precede this(...). The later
     * stopMeasure closes the span keyed by the same signature that the private constructor passed
     * to startMeasureIfSDKEnabled.
     */
    public AppMeasurementContentProvider() {
        this(logExecution("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
    }

    @Override
    public boolean onCreate() {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        // This hook runs before the enabled check, so it is reached on every onCreate, including
        // when the SDK is disabled.
        DexBridge.providerOnCreateBefore(this);
        // When disabled, the provider reports false and skips the zzfj initialisation entirely.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return false;
        }
        // startMeasure takes the SDK key plus the signature, while stopMeasure takes only the
        // signature. Both must use the same signature text or the span is not matched.
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        // The result is held in a local so the timing span can be stopped before returning.
        // Returning the call directly would leave stopMeasure unreachable.
        boolean safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e = safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        return safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e;
    }

    /**
     * Hands the provider's context and a null second argument to zzfj.zza, then returns false
     * whatever that call did.
     */
    public boolean safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e() {
        zzfj.zza(getContext(), null);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        // The descriptor string names the return type, so generateEmptyObject can build a value of
        // that type instead of running the query body.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        Cursor safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba = safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba(uri, projection, selection, selectionArgs, sortOrder);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba;
    }

    /**
     * Every enabled query yields null rather than a cursor, so callers must handle a null result.
     */
    public Cursor safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        // Uses the same disabled path as query, with the String descriptor.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        String safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a = safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a(uri);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        return safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a;
    }

    /**
     * No MIME type is reported for any URI when enabled.
     */
    public String safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        // Uses the same disabled path as query, with the Uri descriptor.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        Uri safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5 = safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5(uri, contentValues);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        return safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5;
    }

    /**
     * No row URI is produced, so an insert always reports no new row when enabled.
     */
    public Uri safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        // Returns 0 rows when disabled, the same count the enabled body returns, so callers see 0
        // either way.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        int safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646 = safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646(uri, selection, selectionArgs);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        return safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646;
    }

    /**
     * Reports 0 rows deleted for any URI or selection.
     */
    public int safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        // Returns 0 rows when disabled, the same count the enabled body returns.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        int safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb = safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb(uri, contentValues, selection, selectionArgs);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        return safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb;
    }

    /**
     * Reports 0 rows updated for any arguments.
     */
    public int safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo providerInfo) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
        // Returning here skips super.attachInfo, so a disabled provider does not get its context
        // and provider info attached through this call.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
        safedk_AppMeasurementContentProvider_attachInfo_3f3730834e26e19461fa43440afdc24f(context, providerInfo);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
    }

    public void safedk_AppMeasurementContentProvider_attachInfo_3f3730834e26e19461fa43440afdc24f(Context context, ProviderInfo providerInfo) {
        // The superclass attach runs first, so the framework has already stored the context and
        // info when the authority check throws.
        super.attachInfo(context, providerInfo);
        // Putting the constant on the left means a null authority compares as false instead of
        // throwing a NullPointerException. Only this exact authority string triggers the
        // IllegalStateException.
        if ("com.google.android.gms.measurement.google_measurement_service".equals(providerInfo.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
    }

    // Logs the constructor call before delegating and hands over the timing stats.
    private static StartTimeStats logExecution(String executionLog) {
        Logger.d(executionLog);
        // Returns the shared StartTimeStats instance, the same one the public constructor later
        // uses for stopMeasure.
        return StartTimeStats.getInstance();
    }
}

/*
 * Sets up the application process: it runs the base class setup, builds an object of type g, sets
 * five long values and a listener on it, passes it to e.a, and starts Branch unless a saved
 * preference says otherwise. The listener turns the six string fields of an f into one
 * "{split}"-delimited string for AppActivity and stores one of them in AttributionHolder. Every
 * call into com.adjust and io.branch code goes through a static wrapper. Each wrapper logs the
 * call, skips it when DexBridge reports that SDK disabled, and otherwise brackets it with
 * StartTimeStats startMeasure and stopMeasure under the same signature string.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.adjust.sdk.ag;
import com.adjust.sdk.e;
import com.adjust.sdk.f;
import com.adjust.sdk.g;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends MultiDexApplication {

    /**
     * Each call wrapper logs the call, returns without running it when DexBridge reports
     * com.adjust disabled, and otherwise times the single call between startMeasure and
     * stopMeasure keyed by the same signature string.
     */
    public static void safedk_e_a_9ddc32f9f18e37902cc4750aa8e7fd0a(g config) {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/e;->a(Lcom/adjust/sdk/g;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/e;->a(Lcom/adjust/sdk/g;)V");
        e.a(config);
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/e;->a(Lcom/adjust/sdk/g;)V");
    }

    public static void safedk_g_a_be5d5fe05ec9f42f0e942a797bbc033d(g config, ag listener) {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/g;->a(Lcom/adjust/sdk/ag;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/g;->a(Lcom/adjust/sdk/ag;)V");
        config.a(listener);
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/g;->a(Lcom/adjust/sdk/ag;)V");
    }

    public static void safedk_g_a_f752ed18d68359b171a350add4baa081(g config, long part1, long part2, long part3, long part4, long part5) {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/g;->a(JJJJJ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/g;->a(JJJJJ)V");
        config.a(part1, part2, part3, part4, part5);
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/g;->a(JJJJJ)V");
    }

    /**
     * Returns null when com.adjust is disabled; onCreate passes that null on, but each later
     * wrapper checks the same flag before touching the object, so with the flag unchanged the null
     * is never dereferenced.
     */
    public static g safedk_g_init_2a916e28610559f283dfe065b14b1495(Context context, String token, String environment) {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/g;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/g;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V");
        g config = new g(context, token, environment);
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/g;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V");
        return config;
    }

    /**
     * Field getters follow the same pattern, but when com.adjust is disabled they return whatever
     * DexBridge.generateEmptyObject builds for a String instead of reading the field; the
     * listener's null-or-empty test then decides whether that becomes "-".
     */
    public static String safedk_getField_String_a_40d192bfc3241b9e79b7e6326976bc78(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->a:Ljava/lang/String;");
        String value = info.a;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->a:Ljava/lang/String;");
        return value;
    }

    public static String safedk_getField_String_b_1cabacde45212d91b7aa47a6eb3a50ee(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->b:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->b:Ljava/lang/String;");
        String value = info.b;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->b:Ljava/lang/String;");
        return value;
    }

    public static String safedk_getField_String_c_4e7874ee4085e0e8c858a3c337687f8f(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->c:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->c:Ljava/lang/String;");
        String value = info.c;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->c:Ljava/lang/String;");
        return value;
    }

    public static String safedk_getField_String_d_2181237db1c974fec4a70d70815f4a82(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->d:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->d:Ljava/lang/String;");
        String value = info.d;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->d:Ljava/lang/String;");
        return value;
    }

    public static String safedk_getField_String_e_4f1aee0bf65c38caa77cbdf774e525af(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->e:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->e:Ljava/lang/String;");
        String value = info.e;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->e:Ljava/lang/String;");
        return value;
    }

    public static String safedk_getField_String_h_4d3cf5d12405cb221b237c8ad74e9879(f info) {
        Logger.d("Adjust|SafeDK: Field> Lcom/adjust/sdk/f;->h:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/adjust/sdk/f;->h:Ljava/lang/String;");
        String value = info.h;
        StartTimeStats.getInstance().stopMeasure("Lcom/adjust/sdk/f;->h:Ljava/lang/String;");
        return value;
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lorg/cocos2dx/cpp/MyApplication;->onCreate()V");
        // DexBridge receives the application before any of the app's own setup runs, including the
        // base class onCreate.
        DexBridge.appClassOnCreateBefore(this);
        safedk_MyApplication_onCreate_e5e93b929ee24c5611b3de94529cc03f(this);
        // Marks the application launch phase over only after the whole body, Adjust and Branch
        // setup included, has returned.
        StartTimeStats.getInstance().setLaunching(false, StartTimeStats.LaunchStatus.Application);
    }

    public static void safedk_MyApplication_onCreate_e5e93b929ee24c5611b3de94529cc03f(MyApplication application) {
        application.super$onCreate();
        // Builds the object with the application as context, the token string and "production";
        // the five long values and the listener are set on it before it is handed to e.a at the
        // end.
        g config = safedk_g_init_2a916e28610559f283dfe065b14b1495(application, "YOUR_ADJUST_APP_TOKEN", "production");
        // Adjust app secret (placeholder values)
        safedk_g_a_f752ed18d68359b171a350add4baa081(config, 0L, 0L, 0L, 0L, 0L);
        safedk_g_a_be5d5fe05ec9f42f0e942a797bbc033d(config, new ag() {
            @Override
            public void a(f info) {
                String fieldH;
                String fieldB;
                String fieldC;
                String fieldD;
                // Each of the six fields becomes "-" when info is null or the field is null or
                // empty, and is otherwise kept as is; the getter is called up to three times per
                // field, so each read is logged and timed separately.
                if (info == null || safedk_getField_String_h_4d3cf5d12405cb221b237c8ad74e9879(info) == null || safedk_getField_String_h_4d3cf5d12405cb221b237c8ad74e9879(info).isEmpty()) {
                    fieldH = "-";
                } else {
                    fieldH = safedk_getField_String_h_4d3cf5d12405cb221b237c8ad74e9879(info);
                }
                if (info == null || safedk_getField_String_b_1cabacde45212d91b7aa47a6eb3a50ee(info) == null || safedk_getField_String_b_1cabacde45212d91b7aa47a6eb3a50ee(info).isEmpty()) {
                    fieldB = "-";
                } else {
                    fieldB = safedk_getField_String_b_1cabacde45212d91b7aa47a6eb3a50ee(info);
                }
                if (info == null || safedk_getField_String_c_4e7874ee4085e0e8c858a3c337687f8f(info) == null || safedk_getField_String_c_4e7874ee4085e0e8c858a3c337687f8f(info).isEmpty()) {
                    fieldC = "-";
                } else {
                    fieldC = safedk_getField_String_c_4e7874ee4085e0e8c858a3c337687f8f(info);
                }
                if (info == null || safedk_getField_String_d_2181237db1c974fec4a70d70815f4a82(info) == null || safedk_getField_String_d_2181237db1c974fec4a70d70815f4a82(info).isEmpty()) {
                    fieldD = "-";
                } else {
                    fieldD = safedk_getField_String_d_2181237db1c974fec4a70d70815f4a82(info);
                }
                // Joins the fields in the fixed order h, b, c, d, e, a with "{split}", so readers
                // depend on position, not letter order; for example h = "Organic", b empty and the
                // rest null gives "Organic{split}-{split}-{split}-{split}-{split}-".
                AppActivity.adjustInfoAvailable(fieldH + "{split}" + fieldB + "{split}" + fieldC + "{split}" + fieldD + "{split}" + ((info == null || safedk_getField_String_e_4f1aee0bf65c38caa77cbdf774e525af(info) == null || safedk_getField_String_e_4f1aee0bf65c38caa77cbdf774e525af(info).isEmpty()) ? "-" : safedk_getField_String_e_4f1aee0bf65c38caa77cbdf774e525af(info)) + "{split}" + ((info == null || safedk_getField_String_a_40d192bfc3241b9e79b7e6326976bc78(info) == null || safedk_getField_String_a_40d192bfc3241b9e79b7e6326976bc78(info).isEmpty()) ? "-" : safedk_getField_String_a_40d192bfc3241b9e79b7e6326976bc78(info)));
                // Stores fieldH after the "-" substitution, so the holder receives "-" rather than
                // null when no value is present.
                AttributionHolder.getInstance().setAttribution(fieldH);
            }
        });
        safedk_e_a_9ddc32f9f18e37902cc4750aa8e7fd0a(config);
        // With no stored value the default false makes shouldStart true, so Branch starts on a
        // fresh install; once "savedBranchURL" is true in the "HB2" preferences, this launch skips
        // it. The flag lives on a shared singleton, so other code can read the decision.
        BranchStartFlag.getInstance().shouldStart = !application.getSharedPreferences("HB2", Context.MODE_PRIVATE).getBoolean("savedBranchURL", false);
        if (BranchStartFlag.getInstance().shouldStart) {
            // The returned instance is discarded, so the call is made only for its effect; the
            // wrapper returns null when io.branch is disabled.
            safedk_c_c_77146bdbe500b698cf339dd276c981fc(application);
        }
    }

    /**
     * A static method cannot call super, so this private helper lets the static onCreate body run
     * the superclass onCreate on this instance.
     */
    private void super$onCreate() {
        super.onCreate();
    }

    /**
     * Same gate and timing as the Adjust wrappers, but keyed on io.branch; returns null when that
     * SDK is disabled.
     */
    public static io.branch.referral.c safedk_c_c_77146bdbe500b698cf339dd276c981fc(Context context) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/c;->c(Landroid/content/Context;)Lio/branch/referral/c;");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("io.branch", "Lio/branch/referral/c;->c(Landroid/content/Context;)Lio/branch/referral/c;");
        io.branch.referral.c branch = io.branch.referral.c.c(context);
        StartTimeStats.getInstance().stopMeasure("Lio/branch/referral/c;->c(Landroid/content/Context;)Lio/branch/referral/c;");
        return branch;
    }
}

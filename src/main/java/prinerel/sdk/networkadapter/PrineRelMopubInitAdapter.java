/*
 * Registers MoPub as an ad network with the surrounding SDK and drives its setup. When the class
 * loads, a static block builds the list of supported ad types from which MoPub classes are
 * present, and each constructor hands that list to the superclass. initialize marks the adapter
 * initialized, builds an SdkConfiguration from the first id and starts MoPub; MoPub's completion
 * callback then applies consent, sets the success flag and notifies init listeners. Activity
 * lifecycle events are forwarded to MoPub. Every MoPub call goes through a static wrapper that
 * logs it, runs it only when DexBridge reports "com.mopub" enabled, and times it with
 * StartTimeStats.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrineRelMopubInitAdapter extends PrineRelAdNetworkInitInterface {
    /**
     * Set by checkMopubConsent and read again by the consent dialog listener when the dialog
     * finishes loading. It is null if the wrapper returned null, for example when "com.mopub" is
     * disabled.
     */
    PersonalInfoManager mPersonalInfoManager;

    /**
     * Stays null until the static block runs initSupportedAdTypes, and stays null if that block
     * skips it. Constructors read whatever value it holds at that moment.
     */
    static String[] supportedAdTypes = null;

    /**
     * "banner_banner" is always added first; the other types depend on which MoPub classes can be
     * found at runtime. Example: if only MoPubInterstitial is present, the result is
     * ["banner_banner", "fullscreen_banner"]. If all three are present, it holds five entries in
     * the order they are added.
     */
    static void initSupportedAdTypes() {
        List<String> list = new ArrayList<>();
        list.add("banner_banner");

        // Each class check adds its types independently, so any mix of the optional types can
        // appear.
        if (PrineRelUtil.isClassAvailable("com.mopub.mobileads.MoPubInterstitial"))
            list.add("fullscreen_banner");

        if (PrineRelUtil.isClassAvailable("com.mopub.mobileads.MoPubRewardedVideos")) {
            list.add("fullscreen_video");
        }

        if (PrineRelUtil.isClassAvailable("com.mopub.nativeads.MoPubNative")) {
            list.add("fullscreen_native");
            list.add("banner_native");
        }

        // Removes any empty-string or null entries before the list becomes the array given to the
        // superclass.
        list.removeAll(Arrays.asList("", null));

        // The array is sized to the list, so its length equals the number of types added.
        supportedAdTypes = list.toArray(new String[list.size()]);
    }

    public PrineRelMopubInitAdapter() {
        // Passes the static array by reference as it stands now. It is null if the static block
        // did not fill it.
        super(true, 1, 16, true, supportedAdTypes);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {

        // Marked initialized before MoPub has started. Success is reported only later, from the
        // SDK listener.
        setAsInitialized();
        // initIds[0] is the ad unit id; an empty initIds array throws here. If "com.mopub" is
        // disabled, the builder wrapper returns null and the build wrapper is handed null; if that
        // wrapper is also disabled it returns null without touching it.
        SdkConfiguration sdkConfiguration = sdkConfigurationBuilderBuild(sdkConfigurationBuilderInit(initIds[0]));
        // Completion arrives through the listener. If "com.mopub" is disabled, the wrapper does
        // nothing, so the listener never fires and the success flag and init listeners are never
        // touched.
        mopubInitializeSdk(activity, sdkConfiguration, initSdkListener());
    }

    /**
     * The returned listener runs three steps in order: apply consent, set
     * isInitAdNetworkCompletedSuccessfully, then notify init listeners. Any consent dialog load it
     * starts finishes after listeners have already been told of success.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                checkMopubConsent();
                isInitAdNetworkCompletedSuccessfully = true;
                sendSuccessToInitListeners();
            }
        };
    }

    @Override
    public void onStart(Activity activity) {
        // Each lifecycle method forwards to MoPub only when ignoreInLifeCycle returns false for
        // this activity.
        if (!ignoreInLifeCycle(activity)) {
            mopubOnStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            mopubOnResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            mopubOnPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            mopubOnStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            mopubOnDestroy(activity);
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        mopubOnBackPressed(activity);
        // Returns true whether MoPub was called or skipped.
        return true;
    }

    @Override
    public String getAdapterVersion() {
        // A constant string, independent of the MoPub SDK at runtime.
        return ".a5";
    }

    @Override
    public String getMinSdkVersion() {
        // A constant string returned as is.
        return "1.7.6";
    }

    /**
     * Does nothing if no manager is available. When the MOPUB network meta has ShowConsentWindow
     * set, it loads the dialog only if MoPub says one should show; in that branch consent is never
     * granted or revoked here. Otherwise consent follows the configuration: granted if
     * showPersonalizedAd is true, revoked if it is false.
     */
    private void checkMopubConsent() {
        mPersonalInfoManager = mopubGetPersonalInformationManager();
        if (mPersonalInfoManager != null) {
            if (PrineRel.getInstance().getConfiguration().getAdNetworkMeta("MOPUB").ShowConsentWindow) {
                // The wrapper returns false when "com.mopub" is disabled, so no dialog is loaded
                // in that case.
                if (personalInfoManagerShouldShowConsentDialog(mPersonalInfoManager)) {
                    personalInfoManagerLoadConsentDialog(mPersonalInfoManager, initDialogLoadListener());
                }
            } else {
                if (PrineRel.getInstance().getConfiguration().showPersonalizedAd()) {
                    personalInfoManagerGrantConsent(mPersonalInfoManager);
                } else {
                    personalInfoManagerRevokeConsent(mPersonalInfoManager);
                }
            }
        }
    }

    private ConsentDialogListener initDialogLoadListener() {
        return new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoaded() {
                // Reads the field at callback time rather than capturing the manager, so it uses
                // whatever checkMopubConsent last stored.
                if (mPersonalInfoManager != null) {
                    mopubShowConsentDialog(mPersonalInfoManager);
                }
            }

            // Returns MoPub's showConsentDialog result, or false when "com.mopub" is disabled. The
            // caller above discards the return value.
            public boolean mopubShowConsentDialog(PersonalInfoManager personalInfoManager)
            {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->showConsentDialog()Z");
                if (DexBridge.isSDKEnabled("com.mopub")) {
                    StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->showConsentDialog()Z");
                    boolean result = personalInfoManager.showConsentDialog();
                    StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->showConsentDialog()Z");
                    return result;
                }
                return false;
            }

            // A failed load is ignored: there is no retry, and consent is neither granted nor
            // revoked.
            @Override
            public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {

            }
        };
    }

    // SafeDK-measured wrappers around MoPub calls; each is skipped when the SDK is disabled
    public static PersonalInfoManager mopubGetPersonalInformationManager()
    {
        // The log line is written before the enabled check, so calls skipped while disabled are
        // still logged. The other wrappers follow the same pattern.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
            // Each enabled wrapper brackets the single MoPub call with startMeasure and
            // stopMeasure, keyed by the same descriptor string.
            PersonalInfoManager result = com.mopub.common.MoPub.getPersonalInformationManager();
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
            return result;
        }
        // Callers must handle null, as checkMopubConsent does before using the manager.
        return null;
    }

     public static void mopubInitializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
            // configuration may be null here when the builder wrappers were skipped.
            com.mopub.common.MoPub.initializeSdk(context, configuration, listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
        
        }
    }

    public static void mopubOnBackPressed(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
            // Called regardless of ignoreInLifeCycle, since onBackPressed does not check it.
            com.mopub.common.MoPub.onBackPressed(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
        
        }
    }

    public static void mopubOnDestroy(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
            // Reached only through onDestroy after the ignoreInLifeCycle check.
            com.mopub.common.MoPub.onDestroy(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
        
        }
    }

    public static void mopubOnPause(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
            // Reached only through onPause after the ignoreInLifeCycle check.
            com.mopub.common.MoPub.onPause(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
        
        }
    }

    public static void mopubOnResume(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
            // Reached only through onResume after the ignoreInLifeCycle check.
            com.mopub.common.MoPub.onResume(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
        
        }
    }

    public static void mopubOnStart(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
            // Reached only through onStart after the ignoreInLifeCycle check.
            com.mopub.common.MoPub.onStart(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
        
        }
    }

    public static void mopubOnStop(Activity activity)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
            // Reached only through onStop after the ignoreInLifeCycle check.
            com.mopub.common.MoPub.onStop(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
        
        }
    }

    public static void personalInfoManagerGrantConsent(PersonalInfoManager personalInfoManager)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
            // No null check on the manager; the only caller shown checks it first.
            personalInfoManager.grantConsent();
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
        
        }
    }

    public static void personalInfoManagerLoadConsentDialog(PersonalInfoManager personalInfoManager, ConsentDialogListener listener)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->loadConsentDialog(Lcom/mopub/common/privacy/ConsentDialogListener;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->loadConsentDialog(Lcom/mopub/common/privacy/ConsentDialogListener;)V");
            // The listener's callbacks decide whether the dialog is shown after loading.
            personalInfoManager.loadConsentDialog(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->loadConsentDialog(Lcom/mopub/common/privacy/ConsentDialogListener;)V");
        
        }
    }

    public static void personalInfoManagerRevokeConsent(PersonalInfoManager personalInfoManager)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
            // Used when the configuration disallows personalized ads and no consent window is
            // requested.
            personalInfoManager.revokeConsent();
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
        
        }
    }

    public static boolean personalInfoManagerShouldShowConsentDialog(PersonalInfoManager personalInfoManager)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->shouldShowConsentDialog()Z");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->shouldShowConsentDialog()Z");
            // The true or false result decides whether checkMopubConsent loads the dialog.
            boolean result = personalInfoManager.shouldShowConsentDialog();
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->shouldShowConsentDialog()Z");
            return result;
        }
        return false;
    }

     public static SdkConfiguration sdkConfigurationBuilderBuild(SdkConfiguration.Builder builder)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
            // builder is dereferenced only on the enabled path.
            SdkConfiguration result = builder.build();
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
            return result;
        }
        return null;
    }

    public static SdkConfiguration.Builder sdkConfigurationBuilderInit(String adUnitId)
    {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
            // adUnitId comes from initIds[0] in initialize.
            SdkConfiguration.Builder result = new SdkConfiguration.Builder(adUnitId);
            StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
            return result;
        }
        return null;
    }

    static {
        // Static setup of supported ad types runs only when DexBridge reports "prinerel.sdk"
        // enabled; otherwise supportedAdTypes stays null and every constructor passes null to the
        // superclass.
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/networkadapter/PrineRelMopubInitAdapter;-><clinit>()V");
        // Gated on "prinerel.sdk", not "com.mopub", so ad-type discovery can run even while MoPub
        // calls are disabled.
        if (DexBridge.isSDKEnabled("prinerel.sdk")) {
            StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/networkadapter/PrineRelMopubInitAdapter;-><clinit>()V");
            initSupportedAdTypes();
            StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/networkadapter/PrineRelMopubInitAdapter;-><clinit>()V");
        
        }
    }
}

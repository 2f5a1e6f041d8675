/*
 * Initializes the Flurry agent. It first marks the adapter as initialized, then passes the app
 * version, the location when one is known, and gender and age from the SDK singleton. It then
 * builds the agent with the first init id as the API key. Build failures are caught: the
 * duplicate-key message is logged, and any other exception prints its stack trace.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryGender;

public class PrineRelFlurryInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelFlurryInitAdapter() {
        super(true, 1, 16);

    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // Marking the adapter as initialized comes first, so it stays marked even if the build
        // below throws.
        setAsInitialized();
        FlurryAgent.setVersionName(PrineRelUtil.appVersion(activity));
        // Location is set only when the location service has started and has found a position.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            Float lat = Float.valueOf(PrineRelLocation.getInstance().latitude());
            Float lng = Float.valueOf(PrineRelLocation.getInstance().longitude());
            FlurryAgent.setLocation(lat, lng);
        }

        // Gender code 0 maps to male and 1 to female; any other value sets no gender.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                FlurryAgent.setGender(FlurryGender.MALE.getCode());
                break;
            case 1:
                FlurryAgent.setGender(FlurryGender.FEMALE.getCode());
                break;
        }
        // Age is passed only when it is positive, so 0 means unknown.
        if (PrineRel.getInstance().getAge() > 0)
            FlurryAgent.setAge(PrineRel.getInstance().getAge());
        try {

            // initIds[0] is read inside the try, so an empty array ends up in the catch and only
            // prints a stack trace.
            new FlurryAgent
                    .Builder()
                    .withLogEnabled(true)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {
                            // do nothing
                        }
                    })
                    .build(activity, initIds[0]);

        } catch (Exception e) {
            // A repeated build with a second API key is told apart by its exception message and
            // logged instead of printed.
            if (e.getMessage() != null && e.getMessage().contains("Only one API key per application is supported!"))
                PrineRelLog.log("FLURRY initialization failed - reason : Only one API key per application is supported!");
            else
                e.printStackTrace();
        }
    }

    @Override
    public String getVersion() {
        // The version is read from the Flurry agent at run time rather than hard-coded.
        return FlurryAgent.getReleaseVersion();
    }
}

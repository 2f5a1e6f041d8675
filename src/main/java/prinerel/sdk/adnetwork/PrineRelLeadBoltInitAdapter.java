/*
 * Starts a LeadBolt AppTracker session with auto caching, passes an age range and a gender from
 * PrineRel, and forwards resume, pause and destroy unless ignoreInLifeCycle says to skip the
 * activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.apptracker.android.track.AppTracker;

public class PrineRelLeadBoltInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelLeadBoltInitAdapter() {
        super(true, 1, 9);
    }

    @Override
    public void initialize(Activity activity, String[] appKeys) {
        setAsInitialized();
        // Only the first app key is used, so appKeys needs at least one element.
        AppTracker.startSession(activity, appKeys[0], AppTracker.ENABLE_AUTO_CACHE);

        int age = PrineRel.getInstance().getAge();
        // Age is bucketed into ranges. For example, 20 gives "18-25" and 46 gives "46+", while 12
        // and below, including 0 for unknown, set no range.
        if (age > 12 && age < 18) {
            AppTracker.setAgeRange("13-17");
        } else if (age > 17 && age < 26) {
            AppTracker.setAgeRange("18-25");
        } else if (age > 25 && age < 36) {
            AppTracker.setAgeRange("26-35");
        } else if (age > 35 && age < 46) {
            AppTracker.setAgeRange("36-45");
        } else if (age > 45) {
            AppTracker.setAgeRange("46+");
        }
        // Gender code 0 maps to Male and 1 to Female; any other code leaves the gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                AppTracker.setGender("Male");
                break;

            case 1:
                AppTracker.setGender("Female");
                break;
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            AppTracker.resume(activity.getApplicationContext());
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            AppTracker.pause(activity.getApplicationContext());
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            // Destroying the activity also destroys the AppTracker module, unless the activity is
            // skipped by ignoreInLifeCycle.
            AppTracker.destroyModule();
        }
    }

    @Override
    public String getVersion() {
        return "3.1";
    }
}

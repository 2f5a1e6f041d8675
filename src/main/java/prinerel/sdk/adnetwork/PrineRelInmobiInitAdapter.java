/*
 * Pushes PrineRel's targeting data into the InMobi SDK: interests, the location when one was
 * found, gender and age, and then starts the SDK with the account id. The adapter marks itself
 * initialized before any of these calls.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.inmobi.sdk.InMobiSdk;

public class PrineRelInmobiInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelInmobiInitAdapter() {
        super(true, 1, 15);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initialize(final Activity activity, final String[] initIds) {
        setAsInitialized();
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.setInterests(PrineRel.getInstance().getInterests());
        // Location is sent only when location tracking has started and has found a position.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            InMobiSdk.setLocation(PrineRelLocation.getInstance().location());
        }
        // Gender code 0 maps to male and 1 to female; any other value leaves the gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                InMobiSdk.setGender(InMobiSdk.Gender.MALE);
                break;
            case 1:
                InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
                break;
            default:
                break;
        }
        // Age is sent only when it is positive, so 0 or a negative value is skipped.
        if (PrineRel.getInstance().getAge() > 0) {
            InMobiSdk.setAge(PrineRel.getInstance().getAge());
        }
        // initIds[0] must hold the account id, and an empty array throws.
        InMobiSdk.init(activity, initIds[0]);
    }

    @Override
    public String getVersion() {
        return InMobiSdk.getVersion();
    }
}

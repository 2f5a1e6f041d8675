/*
 * Starts Glispa (Avocarrot SDK) by passing PrineRel's user gender and age to the SDK as targeting
 * data.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.mediation.Gender;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PrineRelGlispaInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelGlispaInitAdapter() {
        super(true, 0, 14, true);
    }

    @Override
    public void initialize(Activity activity, String[] initParams) {
        setAsInitialized();

        // Gender 0 maps to MALE and 1 to FEMALE; any other value leaves the SDK's gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                Avocarrot.setUserGender(Gender.MALE);
                break;
            case 1:
                Avocarrot.setUserGender(Gender.FEMALE);
                break;
            default:
                break;
        }

        // Age 0 or below sets no birthday; otherwise age 30, for example, gives a birth year 30
        // less than the current year.
        if (PrineRel.getInstance().getAge() > 0) {
            int birthYear = Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge();

            // we don't care about month & day so set them to January the 1st
            Avocarrot.setUserBirthday(new GregorianCalendar(birthYear, Calendar.JANUARY, 1).getTime());
        }
    }

    @Override
    public String getVersion() {
        // Reports the Avocarrot SDK's own version string.
        return Avocarrot.sdkVersion();
    }
}

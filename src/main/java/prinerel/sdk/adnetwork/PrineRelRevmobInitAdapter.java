/*
 * Starts Revmob and passes it the user profile held by PrineRel. initialize marks the adapter
 * initialized, calls Rm.init with the first init id, then maps the gender code. It also sorts the
 * age into one of Revmob's fixed ranges and wraps the interests string in a list.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import java.util.ArrayList;

import rm.com.android.sdk.Rm;

public class PrineRelRevmobInitAdapter extends PrineRelAdNetworkInitInterface {
	
	public PrineRelRevmobInitAdapter() {
		super(true, 1, 14);
	}

	@Override
	public void initialize(Activity activity, String[] initIds) {
		// Marked initialized before Rm.init runs, so the flag is set even if Rm.init throws.
		setAsInitialized();
        Rm.init(activity, initIds[0]);
        // Code 0 maps to male and 1 to female; any other code leaves the gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                Rm.setUserGender(Rm.RMUserGender.MALE);
                break;
            case 1:
                Rm.setUserGender(Rm.RMUserGender.FEMALE);
                break;
        }

        // Ages 13 to 17, 18 to 25, 26 to 35 and 36 to 45 map to those ranges, and anything above
        // 45 maps to 46 to 55 (age 60 is sent as 46 to 55). An age of 12 or less sets no range.
        if (PrineRel.getInstance().getAge() > 12 && PrineRel.getInstance().getAge() < 18) {
            Rm.setUserAgeRangeMin(13);
            Rm.setUserAgeRangeMax(17);
        } else if (PrineRel.getInstance().getAge() > 17 && PrineRel.getInstance().getAge() < 26) {
            Rm.setUserAgeRangeMin(18);
            Rm.setUserAgeRangeMax(25);
        } else if (PrineRel.getInstance().getAge() > 25 && PrineRel.getInstance().getAge() < 36) {
            Rm.setUserAgeRangeMin(26);
            Rm.setUserAgeRangeMax(35);
        } else if (PrineRel.getInstance().getAge() > 35 && PrineRel.getInstance().getAge() < 46) {
            Rm.setUserAgeRangeMin(36);
            Rm.setUserAgeRangeMax(45);
        } else if (PrineRel.getInstance().getAge() > 45) {
            Rm.setUserAgeRangeMin(46);
            Rm.setUserAgeRangeMax(55);
        }

        if (PrineRel.getInstance().getInterests() != null) {
            ArrayList<String> array = new ArrayList<>();
            // The whole interests string becomes a single list element and is not split.
            array.add(PrineRel.getInstance().getInterests());
            Rm.setUserInterests(array);
        }

	}
}

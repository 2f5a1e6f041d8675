/*
 * Initializes the display.io Controller once with the first init id, turning off its location
 * permission request and reporting the gender held by PrineRel. The adapter is marked initialized
 * before the check, so if the Controller is already initialized, this call leaves it untouched.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import io.display.sdk.Controller;

public class PrineRelDisplayIOInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelDisplayIOInitAdapter() {
        super(true, 1, 9);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        setAsInitialized();
        if(!Controller.getInstance().isInitialized()){
            Controller.getInstance().init(PrineRel.getInstance().getContext(), initIds[0]);
            Controller.getInstance().setGeoPermRequestEnabled(false);
            try {
                // Gender 0 reports male and 1 reports female; any other value reports nothing. Any
                // exception is printed rather than stopping initialization.
                switch (PrineRel.getInstance().getGender()) {
                    case 0:
                        Controller.getInstance().reportGender("male",null);
                        break;
                    case 1:
                        Controller.getInstance().reportGender("female",null);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getVersion() {
        return "1.5.2";
    }
}

/*
 * Presents a Pollfish survey through the PrineRel full-screen interface. loadInterstitial builds
 * user properties from PrineRel's gender and age and configures PollFish in custom mode with the
 * first POLLFISH init id. It registers listeners that map survey received, not available,
 * completed and closed onto onAmrReady, onAmrFail, onAmrComplete and onAmrDismiss, then calls
 * initWith. showInterstitial only calls PollFish.show.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.main.PollFish;

import java.util.Calendar;

public class PrineRelPollfishFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelPollfishFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }


    @Override
    public void loadInterstitial() {
        UserProperties userProperties = new UserProperties();

        // Gender codes sent are "2" for PrineRel gender 0 and "1" for gender 1. Other values send no
        // gender.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userProperties.setGender("2");
                break;
            case 1:
                userProperties.setGender("1");
                break;
            default:
                break;
        }

        // Only positive ages are sent. The year of birth is the current calendar year minus the
        // age, without regard to whether the birthday has passed, so an age of 30 gives the
        // current year minus 30 as a decimal string.
        if(PrineRel.getInstance().getAge()>0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            year = year - PrineRel.getInstance().getAge();
            userProperties.setYearOfBirth("" + year);
        }
        PollFish.ParamsBuilder paramsBuilder = new PollFish.ParamsBuilder(PrineRel.getInstance().getInitId("POLLFISH")[0])
                .userProperties(userProperties)
                .customMode(true)
                .pollfishSurveyReceivedListener(new PollfishSurveyReceivedListener() {
                    @Override
                    public void onPollfishSurveyReceived(boolean playful, int surveyPrice) {
                        // Any received survey counts as ready; the playful flag and price are not
                        // used.
                        onAmrReady();
                    }
                })
                .pollfishSurveyNotAvailableListener(new PollfishSurveyNotAvailableListener() {
                    @Override
                    public void onPollfishSurveyNotAvailable() {
                        onAmrFail();
                    }
                })
                .pollfishSurveyCompletedListener(new PollfishSurveyCompletedListener() {
                    @Override
                    public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice) {
                        // Completion reports onAmrComplete, separately from the dismiss sent when
                        // the survey closes.
                        onAmrComplete();
                    }
                })
                .pollfishClosedListener(new PollfishClosedListener() {
                    @Override
                    public void onPollfishClosed() {
                        onAmrDismiss();
                    }
                });

        // The user id is passed as the request UUID only when it is neither empty nor "notSet".
        if (!PrineRel.getInstance().getUserId().equals("")) {
            if(!PrineRel.getInstance().getUserId().equals("notSet")) {
                paramsBuilder.requestUUID(PrineRel.getInstance().getUserId());
            }
        }

        PollFish.initWith(mActivity.get(), paramsBuilder.build());
    }

    @Override
    public void showInterstitial() {
        PollFish.show();
    }

}

/*
 * Initializes the com.millennialmedia SDK when MMSDK is not yet initialized. It sets the log
 * level, initializes with the application, passes PrineRel's age, gender and interests as
 * UserData, and sets the site id from the first init id. Any exception is printed and swallowed.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.millennialmedia.AppInfo;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class PrineRelNexageInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelNexageInitAdapter() {
        super(true, 0, 16);
    }

    @Override
    public void initialize(Activity act, String[] initIds) {

        boolean sdkInitialized = MMSDK.isInitialized();

        try {
            // When MMSDK already reports initialized, everything is skipped and setAsInitialized
            // is not called.
            if (!sdkInitialized) {
                MMLog.setLogLevel(2);

                MMSDK.initialize(act.getApplication());
                UserData user = new UserData();
                // An age of zero or less is not sent.
                if (PrineRel.getInstance().getAge() > 0)
                    user.setAge(PrineRel.getInstance().getAge());
                // Gender 0 maps to MALE and 1 to FEMALE; other values leave gender unset.
                switch (PrineRel.getInstance().getGender()) {
                    case 0:
                        user.setGender(UserData.Gender.MALE);
                        break;
                    case 1:
                        user.setGender(UserData.Gender.FEMALE);
                        break;
                    default:
                        break;
                }
                if (PrineRel.getInstance().getInterests() != null)
                    user.setKeywords(PrineRel.getInstance().getInterests());
                MMSDK.setUserData(user);

                // setAsInitialized is reached only when hasInitIds for the "NEXTAGE" key is true;
                // otherwise MMSDK is initialized but this adapter is not marked.
                if (PrineRelUtil.hasInitIds("NEXTAGE")) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setSiteId(initIds[0]);
                    MMSDK.setAppInfo(appInfo);
                    setAsInitialized();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

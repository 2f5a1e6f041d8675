package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.smaato.soma.SOMA;

public class PrineRelSmaatoInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelSmaatoInitAdapter(){
        super(true, 1, 16);
    }

    @Override
    public String getVersion() {
        return "7.2.1";
    }

    @Override
    public void initialize(Activity activity, String[] initInfo) {
        // SOMA gets the Application rather than the Activity; the ids are read from PrineRel at each
        // load instead of from initInfo.
        setAsInitialized();
        SOMA.init(activity.getApplication());
    }

}

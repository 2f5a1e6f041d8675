package com.norlanex.mdt.sdk.ad.appwallad;

import android.app.Activity;
import android.os.Bundle;

import com.norlanex.mdt.sdk.shell.EventLoader;
import com.adt.utils.DebugLog;

/**
 * Host activity whose behaviour comes entirely from an event object loaded at runtime; if loading
 * fails, the activity finishes.
 */
public class AppwallActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        IAppwallActivityEvent appwallActivityEvent = null;
        try {
            appwallActivityEvent = EventLoader.loadAppwallActivityEvent(this);
        } catch (Throwable e) {
            DebugLog.log(e.toString());
        }

        // A null result covers both a thrown load error and a loader returning null.
        if (appwallActivityEvent == null) {
            DebugLog.log("load error finish");
            finish();
        } else {
            appwallActivityEvent.onCreate(this);
        }
    }
    
}

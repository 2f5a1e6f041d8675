/*
 * Receives the AppwallActivity once its post-create step has loaded this event.
 */
package com.norlanex.mdt.sdk.ad.appwallad;

import android.app.Activity;

public interface IAppwallActivityEvent {
    public void onCreate(Activity activity);
}

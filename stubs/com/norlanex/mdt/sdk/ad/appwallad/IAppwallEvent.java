/*
 * Stand-in for the Adtiming ad SDK's appwall event, the runtime-loaded part behind AppwallAd.
 */
package com.norlanex.mdt.sdk.ad.appwallad;

import android.content.Context;

public interface IAppwallEvent {
    void load(Context context);

    boolean isReady();

    void show(Context context);

    void destroy();
}

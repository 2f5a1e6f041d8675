/*
 * Stand-in for the Adtiming ad SDK's common ad interface.
 */
package com.norlanex.mdt.sdk.ad;

import android.content.Context;

public interface Ad {
    void loadAd(Context context);

    void destroy(Context context);
}

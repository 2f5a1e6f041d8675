/*
 * Stand-in for the attribution SDK's (Adjust) configuration, under the obfuscated names the app
 * calls: app token, environment, app secret and the attribution listener.
 */
package com.adjust.sdk;

import android.content.Context;

public class g {
    final Context context;
    final String appToken;
    final String environment;
    long[] appSecret;
    ag attributionListener;

    public g(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void a(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[] {secretId, info1, info2, info3, info4};
    }

    public void a(ag listener) {
        attributionListener = listener;
    }
}

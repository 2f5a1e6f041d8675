/*
 * Stand-in for the deep-linking SDK's (Branch) instance, under the obfuscated name the app calls:
 * one instance, made for the application context it is first asked with.
 */
package io.branch.referral;

import android.content.Context;

public class c {
    private static c instance;

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static synchronized c c(Context context) {
        if (instance == null) {
            instance = new c(context.getApplicationContext());
        }
        return instance;
    }
}

/*
 * Stand-in for the push SDK's (OneSignal) bundle adapter over a Bundle.
 */
package com.onesignal;

import android.os.Bundle;

class BundleCompatBundle extends BundleCompat {
    BundleCompatBundle(Bundle bundle) {
        super(bundle);
    }
}

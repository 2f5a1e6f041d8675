/*
 * Stand-in for the push SDK's (OneSignal) bundle adapter: one way to read a received push's data,
 * whether it came as a Bundle or as a job's PersistableBundle.
 */
package com.onesignal;

import android.os.BaseBundle;

abstract class BundleCompat {
    final BaseBundle bundle;

    BundleCompat(BaseBundle bundle) {
        this.bundle = bundle;
    }
}

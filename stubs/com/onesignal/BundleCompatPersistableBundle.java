/*
 * Stand-in for the push SDK's (OneSignal) bundle adapter over a job's PersistableBundle.
 */
package com.onesignal;

import android.os.PersistableBundle;

class BundleCompatPersistableBundle extends BundleCompat {
    BundleCompatPersistableBundle(PersistableBundle bundle) {
        super(bundle);
    }
}

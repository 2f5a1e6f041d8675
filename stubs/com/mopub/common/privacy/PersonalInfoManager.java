/*
 * Stand-in for the MoPub ad SDK's consent manager: keeps the user's consent (unknown until granted
 * or revoked); its consent dialog loads on the main looper and shows once loaded.
 */
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

public class PersonalInfoManager {
    private Boolean consent;
    private boolean dialogLoaded;

    public boolean shouldShowConsentDialog() {
        return consent == null;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialogLoaded = true;
                listener.onConsentDialogLoaded();
            }
        });
    }

    public boolean showConsentDialog() {
        // Puts nothing on screen, unlike the real manager's consent dialog.
        boolean shown = dialogLoaded;
        dialogLoaded = false;
        return shown;
    }

    public void grantConsent() {
        consent = true;
    }

    public void revokeConsent() {
        consent = false;
    }
}

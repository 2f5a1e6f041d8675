package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed-application query runs only when package manager access is enabled for
 * "com.garleno.ai.sdk".
 */
public class GarleNoPackagemanagerBridge {

    private static final String TAG = "GarleNoPackagemanager";

    /**
     * Extract the list of installed applications if package manager access is enabled for the SDK
     *
     * @param packageManager The application's package manager
     * @param flags          Flags passed-in for the requested operation
     * @return Installed applications, or an empty list if access is disabled
     */
    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager packageManager, int flags) {
        Logger.d(TAG + "|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/" +
                "GarleNoPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if (PackagemanagerBridge.isPackageManagerEnabled("com.garleno.ai.sdk")) {
            return packageManager.getInstalledApplications(flags);
        }
        // Denied access returns a new empty list, never null or an exception, so callers can
        // iterate without a check.
        return new ArrayList<>();
    }

}

/*
 * Returns the installed-application list to the com.appnext SDK only when PackagemanagerBridge
 * allows package-manager access for it; otherwise the SDK sees no apps.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppNextPackagemanagerBridge {


     public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager packageManager, int flags) {
        Logger.d("AppNextPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/AppNextPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
         if (PackagemanagerBridge.isPackageManagerEnabled("com.appnext")) {
            return packageManager.getInstalledApplications(flags);
        } else {
             // A new empty mutable list is returned, so a disabled caller can still iterate over
             // the result or add to it without special handling.
             return new ArrayList<>();
        }
    }
}

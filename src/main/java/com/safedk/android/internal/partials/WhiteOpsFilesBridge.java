/*
 * Returns a file's length only when file access is allowed for one fixed package key, and 0 when
 * denied, as for a missing file.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;

public class WhiteOpsFilesBridge {

    public static long fileLength(File file) {
        Logger.d("WhiteOpsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/WhiteOpsFilesBridge;->fileLength(Ljava/io/File;)J");
        if (!FilesBridge.isFilesEnabled("com.whiteops.sdk")) {
            return 0;
        }
        return file.length();
    }
}

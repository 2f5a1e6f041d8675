/*
 * Wraps file calls made by prinerel.sdk. Each call logs, then asks FilesBridge whether file access
 * is enabled for that package. When it is, the call goes to the real File, Context or stream. When
 * it is not, the caller gets an answer shaped like the normal "unavailable" result of that call.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File calls from prinerel.sdk pass through only while its file access is enabled.
 */
public class AMRFilesBridge {

    public static boolean fileExists(File targetInstance) {
        Logger.d("AMRFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AMRFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("prinerel.sdk")) {
            return targetInstance.exists();
        } else {
            // A denied check reports the file as missing, so the caller behaves as if there is
            // nothing to read.
            return false;
        }
    }

    public static FileOutputStream contextOpenFileOutput(Context targetInstance, String name, int mode) throws FileNotFoundException {
        Logger.d("AMRFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AMRFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("prinerel.sdk")) {
            return targetInstance.openFileOutput(name, mode);
        } else {
            // Denial uses the same exception type openFileOutput declares, so the caller's
            // existing handler for a missing file covers it.
            throw new FileNotFoundException();
        }
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AMRFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AMRFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (FilesBridge.isFilesEnabled("prinerel.sdk")) {
            targetInstance.write(buffer);
        } else {
            // Denial is a bare IOException with no message, and none of the buffer is written.
            throw new IOException();
        }
    }

}

/*
 * Gates file calls made by com.loopj.android.http. Each method logs, then asks
 * FilesBridge.isFilesEnabled for that package. When access is enabled, the call goes to the real
 * File or FileOutputStream. When it is not, the method returns the value the real call gives on
 * failure, or throws the exception type it declares. Because each denied answer matches a failure,
 * a caller that creates a file, checks it, writes to it and renames it sees a consistent "cannot"
 * at every step instead of a partial success.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AsynchronousHttpClientFilesBridge {
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            // Denial is a bare IOException, the same type createTempFile declares, so no temporary
            // file is created.
            throw new IOException();
        }
    }

    public static boolean fileCanWrite(File targetInstance) {
            Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
            if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
                return targetInstance.canWrite();
            } else {
                // Denied, the file is reported as not writable.
                return false;
            }
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return targetInstance.delete();
        } else {
            // Denied, this reports a failed delete, and the file stays on disk.
            return false;
        }
    }

    public static boolean fileExists(File targetInstance) {
            Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileExists(Ljava/io/File;)Z");
            if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
                return targetInstance.exists();
            } else {
                // Denied, existence reads as false even when the file is present.
                return false;
            }
    }

    public static long fileLength(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return targetInstance.length();
        } else {
            // Zero matches what File.length returns for a missing file, so a denied caller sees an
            // empty or absent file.
            return 0;
        }
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return targetInstance.mkdirs();
        } else {
            // Denied, no directories are created. A later fileExists check through this bridge
            // also answers false.
            return false;
        }
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return targetInstance.renameTo(newPath);
        } else {
            // Denied, the rename is reported as failed, and both paths are left unchanged.
            return false;
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            return new FileOutputStream(file, append);
        } else {
            // Denial uses the exception type the FileOutputStream constructor declares, and the
            // file is not opened or created.
            throw new FileNotFoundException();
        }
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer, int offset, int count) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            targetInstance.write(buffer, offset, count);
        } else {
            // Denied, none of the count bytes starting at offset are written.
            throw new IOException();
        }
    }


}

/*
 * Gates file calls under the "com.facebook.ads" key: each wrapper logs, asks
 * FilesBridge.isFilesEnabled, and runs the real Context, File, stream or RandomAccessFile call
 * only when that check passes. Blocked boolean, string, length and listing queries return false,
 * an empty string, zero or an empty array. Blocked opens and writes throw FileNotFoundException or
 * IOException, the checked types the real calls declare. Besides opening streams, the gate covers
 * Context private-file opens, file creation, timestamps and single writes on a stream that is
 * already open. The class keeps no state.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Partial hooking Facebook Audience Network Files access
 */
@SuppressWarnings({"unused"})
public class FacebookAudienceNetworkFilesBridge {

    // filePath is a name in the app's private files directory, as Context.openFileInput expects; a
    // blocked call throws before the context is used, so the caller sees the same exception as for
    // a missing file.
    public static FileInputStream contextOpenFileInput(Context context, String filePath) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return context.openFileInput(filePath);
        } else {
            throw new FileNotFoundException();
        }
    }

    // fileMode is forwarded as is, for example Context.MODE_PRIVATE or MODE_APPEND; when blocked,
    // no file is created or truncated.
    public static FileOutputStream contextOpenFileOutput(Context context, String filePath, int fileMode) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return context.openFileOutput(filePath, fileMode);
        } else {
            throw new FileNotFoundException();
        }
    }

    // Blocked creation throws IOException instead of returning false, so callers see an I/O error
    // rather than the false that means the file already exists.
    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.createNewFile();
        } else {
            throw new IOException();
        }
    }

    // A blocked delete returns false and leaves the file in place, the same signal File.delete
    // gives for a failed delete.
    public static boolean fileDelete(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.delete();
        } else {
            return false;
        }
    }

    // Blocked calls report false even for a file that is present on disk.
    public static boolean fileExists(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.exists();
        } else {
            return false;
        }
    }

    public static String fileGetName(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.getName();
        } else {
            // Empty string, not null, when blocked, for both fileGetName and fileGetPath.
            return new String();
        }
    }

    public static String fileGetPath(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.getPath();
        } else {
            return new String();
        }
    }

    // Zero when blocked, the same value File.length gives for a missing file.
    public static long fileLength(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileLength(Ljava/io/File;)J");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.length();
        } else {
            return 0;
        }
    }

    // When the gate passes, File.listFiles may return null for a non-directory; only the blocked
    // branch guarantees an empty, non-null array.
    public static File[] fileListFiles(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.listFiles();
        } else {
            return new File[0];
        }
    }

    // When blocked, no directory or missing parent is created and false is returned.
    public static boolean fileMkdirs(File file) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    // A blocked rename leaves both files untouched and returns false.
    public static boolean fileRenameTo(File origFile, File destFile) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return origFile.renameTo(destFile);
        } else {
            return false;
        }
    }

    // time is passed unchanged in milliseconds since the epoch; a negative value makes
    // File.setLastModified throw IllegalArgumentException, but only on the path where the gate
    // passes.
    public static boolean fileSetLastModified(File file, long time) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return file.setLastModified(time);
        } else {
            return false;
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    // String overload of the File version above; the path is not resolved or checked before the
    // gate.
    public static FileInputStream fileInputStreamCtor(String file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    // Opens with truncation, as new FileOutputStream(file) does; the blocked branch throws before
    // the file is created or emptied.
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    // Gated per write: a stream opened while the gate passed can still have this write refused if
    // the gate later fails, and the stream stays open, so the caller still owns closing it.
    public static void fileOutputStreamWrite(FileOutputStream fileOutputStream, byte[] data) throws IOException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            fileOutputStream.write(data);
        } else {
            throw new IOException();
        }
    }

    // mode is forwarded unchecked; the blocked branch throws before mode is validated.
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

    // No gate here: after logging, the Writer is always wrapped.
    public static PrintWriter printWriterCtor(Writer writer) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        return new PrintWriter(writer);
    }
}

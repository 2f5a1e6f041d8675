/*
 * Wraps java.io.File, file stream and Context file calls so that each one runs only when
 * FilesBridge.isFilesEnabled allows file access for this class's fixed package key. Every method
 * logs its own JVM-style signature, then checks the gate, then either delegates to the real call
 * or returns a denial value. Calls that open or create a file throw a message-less
 * FileNotFoundException or IOException when denied. Queries and mutations return false, 0, an
 * empty string or an empty array instead. No state is kept here, so the gate is checked again on
 * every call.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Holds only static wrappers. For an instance method, the receiver comes first as a parameter,
 * followed by the same arguments the wrapped call takes.
 */
public class FacebookFilesBridge {

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        // The log line is written before the gate, so denied calls are logged too.
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Denial throws the same checked type the real constructor declares, so a caller's
            // existing catch for a missing file also handles a blocked open.
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(String filename) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        // The path string is passed through unchanged and resolved against the working directory,
        // exactly as the real constructor does.
        return new FileInputStream(filename);
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static FileInputStream contextOpenFileInput(Context context, String name) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        // The gate runs before openFileInput resolves name inside the app's private files
        // directory, so a denied call never touches disk.
        return context.openFileInput(name);
    }

    public static FileOutputStream contextOpenFileOutput(Context context, String name, int mode) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        // The mode flags are passed through unchanged. The denial above happens before any file is
        // created or truncated.
        return context.openFileOutput(name, mode);
    }

    public static boolean contextDeleteFile(Context context, String name) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A denied delete reports false, the same as a real delete that failed, and the file
            // is left in place.
            return false;
        }
        return context.deleteFile(name);
    }

    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A denied createNewFile throws a bare IOException, matching the checked exception the
            // real method declares, rather than returning false.
            throw new IOException();
        }
        return file.createNewFile();
    }

    public static boolean fileDelete(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return false;
        }
        return file.delete();
    }

    public static boolean fileExists(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // This answers false even for a file that exists, so code branching on it takes the
            // missing-file path.
            return false;
        }
        return file.exists();
    }

    public static String fileGetName(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Denial gives an empty string rather than null. For example, a denied call on new
            // File("/data/x.json") returns a zero-length name instead of "x.json".
            return new String();
        }
        return file.getName();
    }

    public static String fileGetPath(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A pure path query that touches no disk is still gated. A denied call returns an
            // empty path, not the path the File was built with.
            return new String();
        }
        return file.getPath();
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return false;
        }
        return file.mkdirs();
    }

    public static long fileLength(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileLength(Ljava/io/File;)J");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A denied call reports 0, the same value File.length gives for a missing file, so a
            // 4096-byte file reads as empty.
            return 0;
        }
        return file.length();
    }

    public static File[] fileListFiles(File file) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A denied call returns a zero-length array. On the allowed path, listFiles returns
            // null when file is not a directory or cannot be read, so callers must still handle
            // null.
            return new File[0];
        }
        return file.listFiles();
    }

    public static File[] fileListFiles(File file, FilenameFilter filter) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return new File[0];
        }
        // The filter is invoked only on this allowed path and never runs when access is denied.
        return file.listFiles(filter);
    }

    public static boolean fileRenameTo(File file, File dest) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A false result from either a denial or a failed rename leaves both the source and
            // dest paths unchanged.
            return false;
        }
        return file.renameTo(dest);
    }

    public static boolean fileSetLastModified(File file, long time) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return false;
        }
        // time is passed through unchecked, and the real call throws IllegalArgumentException for
        // a negative value. A denied call returns false and leaves the timestamp unchanged.
        return file.setLastModified(time);
    }
}

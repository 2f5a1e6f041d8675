/*
 * Gates the file operations routed through it behind FilesBridge.isFilesEnabled for one fixed
 * package key, with the same log-then-check-then-delegate shape in every method. Openers,
 * temp-file creation and stream writes throw FileNotFoundException or IOException when denied.
 * Methods returning a value answer false, 0, an empty string or an empty array instead. Besides
 * java.io.File and Context calls, it also wraps FileOutputStream.write. Because the gate is
 * checked again on each call, a stream opened while access was allowed is checked once more at
 * every write.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TapJoyFilesBridge {
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // Denial throws before the FileOutputStream constructor runs, so an existing file is
            // not truncated.
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static FileOutputStream contextOpenFileOutput(Context context, String name, int mode) throws FileNotFoundException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            throw new FileNotFoundException();
        }
        // mode reaches openFileOutput unchanged. A denied call throws without creating the file in
        // the private files directory.
        return context.openFileOutput(name, mode);
    }

    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // Denial throws before any file is created. When allowed, a null directory makes
            // createTempFile use the default temporary-file directory, and a prefix shorter than
            // three characters makes it throw IllegalArgumentException.
            throw new IOException();
        }
        return File.createTempFile(prefix, suffix, directory);
    }

    public static boolean contextDeleteFile(Context context, String name) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // A denied delete returns false, the same result as deleting a name that does not
            // exist.
            return false;
        }
        return context.deleteFile(name);
    }

    public static boolean fileDelete(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            return false;
        }
        // Unlike a denial, a real delete of a non-empty directory also returns false, so the
        // result alone does not tell the two apart.
        return file.delete();
    }

    public static boolean fileExists(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // This reports false for an existing file when denied, so callers see it as absent.
            return false;
        }
        return file.exists();
    }

    public static String fileGetName(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // Denial returns an empty string, never null, even though this query needs no disk
            // access.
            return new String();
        }
        return file.getName();
    }

    public static String fileGetPath(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            return new String();
        }
        // A denied call returns an empty string rather than the path the File holds.
        return file.getPath();
    }


    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // Both inputStream overloads deny with FileNotFoundException, which callers already
            // expect from the real constructor.
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(String filename) throws FileNotFoundException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            throw new FileNotFoundException();
        }
        // The string path is resolved exactly as the FileInputStream(String) constructor does.
        return new FileInputStream(filename);
    }

    public static long fileLength(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileLength(Ljava/io/File;)J");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // Denial returns 0, so for example a 2048-byte file reads as empty.
            return 0;
        }
        return file.length();
    }

    public static File[] fileListFiles(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // A denied call returns an empty array, but the allowed path can return null for a
            // non-directory or an unreadable one.
            return new File[0];
        }
        return file.listFiles();
    }

    public static boolean fileMkdir(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            return false;
        }
        // mkdir creates a single level. When allowed, it returns false if the parent is missing,
        // whereas fileMkdirs below also creates the missing parents.
        return file.mkdir();
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            return false;
        }
        // This returns false both when denied and when the directory already exists.
        return file.mkdirs();
    }

    public static void fileOutputStreamWrite(FileOutputStream fos, byte[] buffer, int offset, int count) throws IOException {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            // The gate is checked before each write, so a denial mid-stream leaves earlier chunks
            // on disk. For example, if three 1024-byte writes are made and the third is denied,
            // 2048 bytes remain.
            throw new IOException();
        }
        // offset and count are passed through unchanged. The real write throws
        // IndexOutOfBoundsException when offset plus count exceeds buffer.length.
        fos.write(buffer, offset, count);
    }

    public static boolean fileRenameTo(File file, File dest) {
        Logger.d("TapJoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapJoyFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.tapjoy")) {
            return false;
        }
        // When denied, dest is never touched and the source keeps its name.
        return file.renameTo(dest);
    }
}

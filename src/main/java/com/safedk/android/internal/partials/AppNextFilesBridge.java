/*
 * Gates java.io file operations made by the com.appnext SDK on FilesBridge.isFilesEnabled. Each
 * wrapper logs, and when file access is off it skips the file system and returns the value a
 * failed call would give. That means false for boolean calls, an empty array for listFiles, an
 * empty string for getPath, and FileNotFoundException for stream constructors. As a result,
 * callers take their usual failure or not-found path. printWriterCtor is the one wrapper with no
 * check.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Writer;

public class AppNextFilesBridge {

    public static boolean fileRenameTo(File file, File dest) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.renameTo(dest);
        } else {
            // False is what renameTo itself returns on failure, so the caller sees an ordinary
            // failed rename.
            return false;
        }
    }

    public static File[] fileListFiles(File file) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.listFiles();
        } else {
            // An empty array is returned, not null, so a disabled caller's loop over the result
            // simply visits nothing.
            return new File[0];
        }
    }

    public static PrintWriter printWriterCtor(Writer out) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        // Wrapping a Writer opens no file, so this wrapper only logs and has no access check.
        return new PrintWriter(out);
    }

    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return new FileOutputStream(path);
        } else {
            // The exception is thrown without a message, the same type a missing or unopenable
            // path would raise.
            throw new FileNotFoundException();
        }
    }

    public static String fileGetPath(File file) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.getPath();
        } else {
            // A disabled caller gets an empty path string instead of the file's path.
            return new String();
        }
    }

    public static boolean fileSetLastModified(File file, long time) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.setLastModified(time);
        } else {
            // False reads as a failed timestamp update, just as setLastModified reports one.
            return false;
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return new FileInputStream(file);
        } else {
            // As with the path-based constructor, denial is shown as a file that cannot be opened.
            throw new FileNotFoundException();
        }
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.mkdirs();
        } else {
            // False tells the caller that the directories were not created.
            return false;
        }
    }

    public static boolean fileDelete(File file) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.delete();
        } else {
            // False reads as a failed delete, so the file stays in place.
            return false;
        }
    }

    public static boolean fileExists(File file) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.appnext")) {
            return file.exists();
        } else {
            // False makes a disabled caller treat every file as absent.
            return false;
        }
    }
}

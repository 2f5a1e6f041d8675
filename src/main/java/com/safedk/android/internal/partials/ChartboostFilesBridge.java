/*
 * Wraps java.io file operations so each one first asks FilesBridge.isFilesEnabled with the
 * "com.chartboost" key, and runs the real File, stream or RandomAccessFile call unchanged only
 * when that check passes. When the check fails, query methods return a neutral value (false, an
 * empty string, zero or an empty array) and constructor wrappers throw FileNotFoundException, so
 * callers take their ordinary failure path instead of touching the file. Every wrapper logs a
 * debug line naming itself before the check. The class holds no state, and each call evaluates the
 * gate again, so two calls on the same File can give different results.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Partial hooking Chartboost Files access
 */
@SuppressWarnings({"unused"})
public class ChartboostFilesBridge {

    // Returns false when the gate is closed, and the caller cannot tell that apart from a file
    // that exists but is unreadable.
    public static boolean fileCanRead(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileCanRead(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.canRead();
        } else {
            return false;
        }
    }

    public static boolean fileCanWrite(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileCanWrite(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.canWrite();
        } else {
            return false;
        }
    }

    // A blocked delete reports false, the same value File.delete gives when the file is missing or
    // cannot be removed, so callers treat it as an ordinary failed delete and the file stays on
    // disk.
    public static boolean fileDelete(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.delete();
        } else {
            return false;
        }
    }

    public static boolean fileExists(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.exists();
        } else {
            return false;
        }
    }

    public static String fileGetName(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.getName();
        } else {
            // Falls back to a new empty string, not null, so code that calls methods on the
            // returned name keeps running; fileGetPath does the same.
            return new String();
        }
    }

    public static String fileGetPath(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.getPath();
        } else {
            return new String();
        }
    }

    public static long fileLength(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileLength(Ljava/io/File;)J");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.length();
        } else {
            return 0;
        }
    }

    public static String[] fileList(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            // When the gate passes this returns whatever File.list gives, which is null if the
            // path is not a directory or an I/O error occurs; only the blocked branch guarantees a
            // non-null, zero-length array.
            return file.list();
        } else {
            return new String[0];
        }
    }

    // Same contract as fileList but with File objects: the real call can return null, while the
    // blocked branch returns an empty array.
    public static File[] fileListFiles(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.listFiles();
        } else {
            return new File[0];
        }
    }

    public static boolean fileMkdir(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.mkdir();
        } else {
            return false;
        }
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    // The gate is checked once for both paths; a blocked rename leaves origFile and destFile
    // untouched and returns false.
    public static boolean fileRenameTo(File origFile, File destFile) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return origFile.renameTo(destFile);
        } else {
            return false;
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return new FileInputStream(file);
        } else {
            // Throwing the checked FileNotFoundException that the real constructor declares means
            // callers need no new handling; the exception carries no message, so logs show no
            // path.
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    // append is passed straight through once the gate passes: true writes at the end of the file,
    // and false truncates it.
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return new FileReader(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    // mode is forwarded unchecked, so an invalid mode still raises IllegalArgumentException from
    // RandomAccessFile when the gate passes; when blocked, FileNotFoundException is thrown before
    // mode is looked at.
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        if (FilesBridge.isFilesEnabled("com.chartboost")) {
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

    // Unlike the other wrappers this one has no gate: after logging it always wraps the given
    // Writer.
    public static PrintWriter printWriterCtor(Writer writer) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        return new PrintWriter(writer);
    }
}

/*
 * Stands in for java.io file calls made under one SDK key. Each method logs the call, and all but
 * printWriterCtor first check FilesBridge.isFilesEnabled for that key. A closed gate turns queries
 * into plain defaults (false, 0, an empty string or an empty array). It makes creating, opening,
 * reading and writing throw FileNotFoundException or IOException, so callers take their existing
 * error paths. With the gate open the real call runs unchanged, except that the single-argument
 * FileOutputStream constructor and fileInputStreamGetFD also pass their stream to
 * CreativeInfoManager.a.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

public class MintegralFilesBridge {

    public static boolean fileCanRead(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        // A closed gate reports unreadable, the same answer a missing or protected file would
        // give, so callers cannot tell the two cases apart.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.canRead() : false;
    }
    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            // createNewFile already reports trouble with IOException, so a closed gate reuses that
            // type, with no message.
            throw new IOException();
        }
        return file.createNewFile();
    }

    public static boolean fileDelete(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // false is also what delete returns when deletion fails, so a blocked call looks like an
        // ordinary failure.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.delete() : false;
    }

    public static boolean fileExists(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileExists(Ljava/io/File;)Z");
        // A closed gate makes every file look absent, whatever is actually on disk.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.exists() : false;
    }

    public static String fileGetName(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // new String() gives an empty string rather than null, so callers can use the result
        // without a null check.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.getName() : new String();
    }

    public static String fileGetPath(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.getPath() : new String();
    }

    public static long fileLength(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileLength(Ljava/io/File;)J");
        // A blocked call reports 0, the same length File.length reports for a file that does not
        // exist.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.length() : 0;
    }

    public static String[] fileList(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        // A blocked call gives an empty array, but with the gate open File.list returns null for a
        // path that is not a directory, so callers may still see null.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.list() : new String[0];
    }

    public static File[] fileListFiles(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // Same empty-array default as fileList, and null is still possible when the gate is open.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.listFiles() : new File [0];
    }

    public static File[] fileListFiles(File file, FileFilter filter) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FileFilter;)[Ljava/io/File;");
        // When blocked, the filter is never consulted and an empty array is returned.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.listFiles(filter) : new File [0];
    }

    public static boolean fileMkdir(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        // false matches mkdir's own result when the directory cannot be created or already exists.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.mkdir() : false;
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        // With the gate open, mkdirs may create some parent directories and still return false if
        // a later step fails.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.mkdirs() : false;
    }

    public static boolean fileRenameTo(File file, File newPath) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // A blocked rename reports failure and leaves both paths untouched.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.renameTo(newPath) : false;
    }

    public static boolean fileSetLastModified(File file, long time) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
        // time is passed through as given; File.setLastModified itself rejects a negative value
        // with IllegalArgumentException.
        return FilesBridge.isFilesEnabled("com.mintegral.msdk") ? file.setLastModified(time) : false;
    }

    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            // FileNotFoundException matches the checked exception the FileReader constructor
            // itself declares, so callers need no new handling.
            throw new FileNotFoundException();
        }
        return new FileReader(file);
    }

    public static FileReader fileReaderCtor(String path) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileReaderCtor(Ljava/lang/String;)Ljava/io/FileReader;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new FileNotFoundException();
        }
        // Same gate as the File overload; the path string is resolved only when the gate is open.
        return new FileReader(path);
    }

    public static FileWriter fileWriterCtor(File file) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            // A blocked call throws IOException, which FileWriter's constructor already declares.
            throw new IOException();
        }
        return new FileWriter(file);
    }

    public static PrintWriter printWriterCtor(Writer writer) {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // No gate check here: wrapping an existing Writer opens nothing new, so this only logs and
        // constructs.
        return new PrintWriter(writer);
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new FileNotFoundException();
        }

        // The real stream is created first, so a missing or unwritable file still throws from the
        // constructor. The path and stream then go to CreativeInfoManager.a, and its result is
        // returned in place of the raw stream.
        FileOutputStream fos = new FileOutputStream(file);
        return CreativeInfoManager.a("com.mintegral.msdk", file.getPath(), fos);
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new FileNotFoundException();
        }
        // append keeps existing content when true and truncates the file when false.
        return new FileOutputStream(file, append);
    }

    public static void fileOutputStreamWrite(FileOutputStream fileOutputStream, byte[] bytes, int offset, int length) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            // The gate is checked again on every write, so a stream opened while allowed starts
            // throwing once the gate closes.
            throw new IOException();
        }
        fileOutputStream.write(bytes, offset, length);
    }

    public static void fileOutputStreamWrite(FileOutputStream fileOutputStream, byte[] bytes) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new IOException();
        }
        // Same per-call gate as the offset overload; this one writes the whole array.
        fileOutputStream.write(bytes);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new FileNotFoundException();
        }
        // A blocked call throws before any descriptor is opened.
        return new FileInputStream(file);
    }

    public static FileDescriptor fileInputStreamGetFD(FileInputStream fileInputStream) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileInputStreamGetFD(Ljava/io/FileInputStream;)Ljava/io/FileDescriptor;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            // This throws FileNotFoundException even though the stream is already open; that type
            // is a subclass of the declared IOException.
            throw new FileNotFoundException();
        }

        FileDescriptor fileDescriptor = fileInputStream.getFD();
        // The descriptor is obtained first, then reported together with its stream, and only then
        // returned.
        CreativeInfoManager.a("com.mintegral.msdk", fileInputStream, fileDescriptor);

        return fileDescriptor;
    }


    public static int fileInputStreamRead(FileInputStream fileInputStream, byte[] buffer) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new IOException();
        }
        // Each read checks the gate, so a closed gate ends a read loop with IOException rather
        // than -1.
        return fileInputStream.read(buffer);
    }

    public static int fileInputStreamAvailable(FileInputStream fileInputStream) throws IOException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->fileInputStreamAvailable(Ljava/io/FileInputStream;)I");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new IOException();
        }
        // Blocked calls throw instead of returning 0, so callers cannot mistake a closed gate for
        // an empty stream.
        return fileInputStream.available();
    }

    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("MintegralFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MintegralFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.mintegral.msdk")) {
            throw new FileNotFoundException();
        }
        // mode is passed through as given; RandomAccessFile rejects an invalid mode itself with
        // IllegalArgumentException.
        return new RandomAccessFile(file, mode);
    }
}

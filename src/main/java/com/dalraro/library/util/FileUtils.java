/*
 * Null-tolerant File helpers, stream copying and reading, and loading a JSON asset through
 * JsonConverter into a requested type.
 */
package com.dalraro.library.util;

import android.content.res.AssetManager;
import android.net.Uri;

import com.dalraro.library.JsonConverter;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class FileUtils {

    public static String getFileName(String path) {
        // Returns the text after the last '/', so "a/b.txt" gives "b.txt". A path with no '/'
        // gives null, and one ending in '/' gives an empty name.
        int pos = path.lastIndexOf("/");
        String name = null;
        if (pos != -1) {
            name = path.substring(pos + 1);
        }
        return name;
    }

    public static File newFile(String path) {
        return new File(path);
    }

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(newFile(path));
    }

    /**
     * A null or missing directory yields false through exists.
     */
    public static boolean isExistingDirectory(File directory) {
        if (exists(directory)) {
            return directory.isDirectory();
        } else {
            return false;
        }
    }

    public static boolean isExistingFile(File file) {
        if (exists(file)) {
            return file.isFile();
        } else {
            return false;
        }
    }

    public static boolean mkdirs(File directory) {
        if (directory != null && !exists(directory)) {
            // Returns false for a null directory or one that already exists, not only on failure.
            return directory.mkdirs();
        } else {
            return false;
        }
    }

    public static boolean exists(File file) {
        return file != null ? file.exists() : false;
    }

    public static File getChildFile(File parentDirectory, String fileName) {
        return new File(parentDirectory, fileName);
    }

    public static Uri getChildUri(File parentDirectory, String fileName) {
        return Uri.fromFile(getChildFile(parentDirectory, fileName));
    }

    public static File[] listFiles(File parentDirectory) {
        // Returns null for a missing path or a non-directory, and File.listFiles may itself return
        // null, so callers must check.
        if (exists(parentDirectory) && isExistingDirectory(parentDirectory)) {
            return parentDirectory.listFiles();
        } else {
            return null;
        }
    }

    /**
     * Reports true when there is nothing to delete, including a null file.
     */
    public static boolean deleteFile(File file) {
        if (exists(file)) {
            return file.delete();
        }
        return true;
    }

    public static boolean createFile(File file) throws IOException {
        if (exists(file)) {
            return true;
        } else {
            // Missing parent directories are created first and the result ignored; a bare name has
            // no parent and mkdirs(null) returns false. A null file gets past exists and throws
            // NullPointerException here.
            mkdirs(file.getParentFile());
            return file.createNewFile();
        }
    }

    /**
     * 读取assets中的Json文件
     */
    public static <T> T readAssetJson(String jsonFileName, Type cls) {
        InputStream in = null;
        try {
            // I/O failures are printed and yield null, while errors from JSON parsing are not
            // caught. The stream is closed either way.
            AssetManager assetManager = AppContext.getAssets();
            in = assetManager.open(jsonFileName);
            String result = readString(in);

            return JsonConverter.getInstance().fromJson(result, cls);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        return null;
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until end of stream; neither stream is closed or flushed here.
        byte[] buffer = new byte[8192];
        int length;

        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }

    public static String readString(InputStream in) throws IOException {
        // 先读取全部字节再解码，避免多字节字符被缓冲区截断
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);

        // Decodes with the platform default charset.
        return new String(out.toByteArray());
    }

    public static void closeQuietly(Closeable closeable) {
        // A failed close is printed, not thrown.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

package io.dcloud.app.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Checks and sizes of a local file before it is uploaded or decoded.
 */
public class FileCompressor {

    /**
     * True for an existing regular file.
     */
    public static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * The size in bytes, 0 for a missing file.
     */
    public static long getFileLength(File file) {
        return isValidFile(file) ? file.length() : 0;
    }

    /**
     * The size as text with two decimals in the largest fitting unit, e.g. 1536 bytes gives
     * "1.50KB" and 5242880 bytes gives "5.00MB".
     */
    public static String formatFileSize(File file) {
        long size = getFileLength(file);
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The file path behind a picked URI, or null; see FileUtils.getPath.
     */
    public static String getFilePath(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }
}

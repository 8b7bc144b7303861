package io.dcloud.H5D1FB38E.utils;

import android.os.Environment;

import java.io.File;

/**
 * The storage root the app keeps its video files under, and deleting a file by path.
 */
public class FileUtils2 {

    /**
     * The external storage root, e.g. "/storage/emulated/0".
     */
    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Deletes the file at path; false when it does not exist or cannot be deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}

package io.dcloud.H5D1FB38E.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that hands a downloaded file to an app able to view it.
 */
public class FileOpenUtils {

    /**
     * An ACTION_VIEW intent for the file at filePath, typed by the MIME type of fileName's
     * extension (e.g. "a.docx" gives application/vnd.openxmlformats-officedocument...). Returns
     * null when the extension is missing or has no known MIME type.
     */
    public static Intent createOpenFileIntent(String fileName, String filePath) {
        if (fileName == null || filePath == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
        return intent;
    }
}

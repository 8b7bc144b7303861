/*
 * Queues an APK download with the system DownloadManager and stores the returned download id in
 * the app's default shared preferences under DOWNLOAD_ID_KEY, where other code can look the
 * download up later. enqueueDownload returns without doing anything when the API level is too low,
 * external storage is not mounted, or the URL is rejected.
 */
package io.dcloud.app.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

public class ApkDownloader {

    /**
     * Each queued download overwrites this entry, so only the id of the most recent download is
     * kept.
     */
    public static final String DOWNLOAD_ID_KEY = "download_apk_id";

    public static void enqueueDownload(Context context, String url, String title, String description, String fileName) {
        if (isDownloadManagerSupported() && isExternalStorageMounted()) {
            DownloadManager.Request request;
            try {
                // DownloadManager.Request throws for URIs that are not http or https, and the
                // method then returns without queuing anything.
                request = new DownloadManager.Request(Uri.parse(url));
            } catch (Exception e) { // illegal url for example
                return;
            }
            request.setTitle(title);
            request.setDescription(description);

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            request.setMimeType("application/vnd.android.package-archive");
            // allowScanningByMediaScanner and setNotificationVisibility exist only from API level
            // 11.
            if (Build.VERSION.SDK_INT >= 11) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long id = dm.enqueue(request);

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putLong(ApkDownloader.DOWNLOAD_ID_KEY, id)
                    .apply();
        }
    }

    private static boolean isDownloadManagerSupported() {
        // DownloadManager was introduced in API level 9.
        return Build.VERSION.SDK_INT >= 9;
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}

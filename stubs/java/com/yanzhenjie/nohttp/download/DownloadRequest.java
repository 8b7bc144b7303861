/*
 * Stand-in for the NoHttp library (not served by any registry): downloads a URL into
 * folder/fileName, writing to "fileName.nohttp" first and renaming it when complete.
 */
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRequest extends BasicRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String folder;
    private final String fileName;
    private final boolean deleteOld;

    /**
     * range (resume a partial download) is accepted and ignored: every download starts from byte 0.
     * With deleteOld false an existing file is reported as finished without downloading.
     */
    public DownloadRequest(String url, RequestMethod method, String folder, String fileName, boolean range, boolean deleteOld) {
        super(url, method);
        this.folder = folder;
        this.fileName = fileName;
        this.deleteOld = deleteOld;
    }

    /** Runs on a worker thread; every callback is posted to the main thread. */
    void download(int what, SimpleDownloadListener listener) {
        File target = new File(folder, fileName);
        if (target.exists()) {
            if (!deleteOld) {
                MAIN.post(() -> listener.onFinish(what, target.getAbsolutePath()));
                return;
            }
            target.delete();
        }
        File temp = new File(folder, fileName + ".nohttp");
        HttpURLConnection conn = null;
        try {
            if (isCanceled()) {
                MAIN.post(() -> listener.onCancel(what));
                return;
            }
            conn = connect();
            int code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("Download failed with response code " + code + ": " + url());
            }
            Headers headers = new Headers(conn.getHeaderFields());
            long allCount = Math.max(conn.getContentLength(), 0);
            MAIN.post(() -> listener.onStart(what, false, 0, headers, allCount));
            new File(folder).mkdirs();
            long start = SystemClock.elapsedRealtime();
            long count = 0;
            int lastProgress = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (isCanceled()) {
                        MAIN.post(() -> listener.onCancel(what));
                        return;
                    }
                    out.write(buffer, 0, n);
                    count += n;
                    int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long fileCount = count;
                        long speed = count * 1000 / Math.max(SystemClock.elapsedRealtime() - start, 1);
                        MAIN.post(() -> listener.onProgress(what, progress, fileCount, speed));
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            MAIN.post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } catch (Exception e) {
            Exception error = translate(e);
            MAIN.post(() -> listener.onDownloadError(what, error));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

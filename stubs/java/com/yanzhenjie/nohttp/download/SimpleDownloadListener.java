/* Stand-in for the NoHttp library (not served by any registry): download callbacks, run on the main thread; override what is needed. */
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public abstract class SimpleDownloadListener {

    public void onDownloadError(int what, Exception exception) {
    }

    /** isResume and rangeSize are always false and 0 (downloads start from byte 0); allCount is 0 when unknown. */
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    /** progress in percent, fileCount the bytes written so far, speed in bytes per second. */
    public void onProgress(int what, int progress, long fileCount, long speed) {
    }

    public void onFinish(int what, String filePath) {
    }

    public void onCancel(int what) {
    }
}

/* Stand-in for the NoHttp library (not served by any registry): a fixed number of worker threads running downloads. */
package com.yanzhenjie.nohttp.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {
    private final ExecutorService executor;

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public void add(int what, DownloadRequest request, SimpleDownloadListener listener) {
        executor.execute(() -> request.download(what, listener));
    }

    /** Drops the downloads still waiting; the worker threads end. */
    public void stop() {
        executor.shutdownNow();
    }
}

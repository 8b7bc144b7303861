/* Stand-in for the NoHttp library (not served by any registry): runs requests on a shared pool of worker threads. */
package com.yanzhenjie.nohttp.rest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum AsyncRequestExecutor {
    INSTANCE;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public <T> void execute(int what, Request<T> request, OnResponseListener<T> listener) {
        executor.execute(new RequestTask<>(what, request, listener));
    }
}

/* Stand-in for the NoHttp library (not served by any registry): runs requests on a shared pool of worker threads. */
package com.yanzhenjie.nohttp.rest;

import java.util.concurrent.Executors;

public enum AsyncRequestExecutor {
    INSTANCE;

    private final RequestQueue queue = new RequestQueue(Executors.newCachedThreadPool());

    public <T> void execute(int what, Request<T> request, OnResponseListener<T> listener) {
        queue.add(what, request, listener);
    }

    /** Cancels the running requests whose cancel sign is this object. */
    public void cancelBySign(Object sign) {
        queue.cancelBySign(sign);
    }
}

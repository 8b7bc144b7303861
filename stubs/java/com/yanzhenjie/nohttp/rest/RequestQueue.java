/* Stand-in for the NoHttp library (not served by any registry): a fixed number of worker threads running queued requests. */
package com.yanzhenjie.nohttp.rest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor;
    /** Requests added and not yet finished. */
    private final Set<Request<?>> requests = Collections.synchronizedSet(new HashSet<Request<?>>());

    public RequestQueue(int threadPoolSize) {
        this(Executors.newFixedThreadPool(threadPoolSize));
    }

    RequestQueue(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        requests.add(request);
        RequestTask<T> task = new RequestTask<>(what, request, listener);
        executor.execute(() -> {
            try {
                task.run();
            } finally {
                requests.remove(request);
            }
        });
    }

    /** Cancels the queued and running requests whose cancel sign is this object. */
    public void cancelBySign(Object sign) {
        synchronized (requests) {
            for (Request<?> request : requests) {
                if (request.getCancelSign() == sign) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (requests) {
            for (Request<?> request : requests) {
                request.cancel();
            }
        }
    }

    /** Drops the requests still waiting; the worker threads end. */
    public void stop() {
        executor.shutdownNow();
    }
}

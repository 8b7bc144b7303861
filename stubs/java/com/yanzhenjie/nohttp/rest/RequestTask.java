/* Stand-in for the NoHttp library (not served by any registry): runs one request and posts its callbacks to the main thread. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

final class RequestTask<T> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int what;
    private final Request<T> request;
    private final OnResponseListener<T> listener;

    RequestTask(int what, Request<T> request, OnResponseListener<T> listener) {
        this.what = what;
        this.request = request;
        this.listener = listener;
    }

    /** onStart, then onSucceed or onFailed (left out once the request is cancelled), then onFinish. */
    @Override
    public void run() {
        if (request.isCanceled()) {
            return;
        }
        MAIN.post(() -> listener.onStart(what));
        Response<T> response = request.execute();
        if (!request.isCanceled()) {
            MAIN.post(() -> {
                if (response.getException() == null) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
            });
        }
        MAIN.post(() -> listener.onFinish(what));
    }
}

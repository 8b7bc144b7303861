/* Stand-in for the NoHttp library (not served by any registry): request callbacks, run on the main thread. */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** The server answered, whatever the status code. */
    void onSucceed(int what, Response<T> response);

    /** No answer; response.getException() says why. */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}

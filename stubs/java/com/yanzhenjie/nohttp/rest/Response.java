/* Stand-in for the NoHttp library (not served by any registry): the outcome of one request. */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;
    private final Exception exception;

    Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    /** The parsed body (also for 4xx/5xx responses); null when the request failed. */
    public T get() {
        return result;
    }

    /** The HTTP status code; 0 when the request failed. */
    public int responseCode() {
        return responseCode;
    }

    /** Null when the server answered. */
    public Exception getException() {
        return exception;
    }
}

/* Stand-in for the NoHttp library (not served by any registry): reported when a socket connect or read timed out. */
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}

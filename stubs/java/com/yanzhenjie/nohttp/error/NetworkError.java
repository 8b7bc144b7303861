/* Stand-in for the NoHttp library (not served by any registry): reported when no network connection is available. */
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}

/* Stand-in for the NoHttp library (not served by any registry): reported when the URL is malformed. */
package com.yanzhenjie.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }
}

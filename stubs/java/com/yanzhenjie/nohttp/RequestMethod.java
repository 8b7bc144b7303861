/* Stand-in for the NoHttp library (not served by any registry): the HTTP methods the app uses. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}

/* Stand-in for the NoHttp library (not served by any registry): reported when the cache holds no entry for the request. */
package com.yanzhenjie.nohttp.error;

public class NotFoundCacheError extends Exception {
}

/* Stand-in for the NoHttp library (not served by any registry): how a request uses the response cache. */
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    /** Network only; the cache is neither read nor written. */
    ONLY_REQUEST_NETWORK,
    /** Network first, saving 2xx responses; on a failed request the cached response is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
    /** A cached response is used when there is one; otherwise network, saving 2xx responses. */
    NONE_CACHE_REQUEST_NETWORK
}

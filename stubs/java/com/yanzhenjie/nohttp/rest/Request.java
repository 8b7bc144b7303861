/* Stand-in for the NoHttp library (not served by any registry): a request whose body is parsed into T. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.cache.CacheEntity;
import com.yanzhenjie.nohttp.cache.DiskCacheStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class Request<T> extends BasicRequest {
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
    private String cacheKey;

    Request(String url, RequestMethod method) {
        super(url, method);
    }

    /** The key the response is cached under; the URL when not set. */
    public void setCacheKey(String key) {
        cacheKey = key;
    }

    public void setCacheMode(CacheMode mode) {
        cacheMode = mode;
    }

    abstract T parseResponse(String contentType, byte[] body) throws Exception;

    /** Runs the request on the calling thread, going through the cache as the cache mode says. */
    Response<T> execute() {
        DiskCacheStore cache = cacheMode == CacheMode.ONLY_REQUEST_NETWORK ? null : cacheStore();
        String key = cacheKey != null ? cacheKey : url();
        if (cache != null && cacheMode == CacheMode.NONE_CACHE_REQUEST_NETWORK) {
            CacheEntity entity = cache.get(key);
            if (entity != null) {
                return fromCache(entity);
            }
        }
        try {
            HttpURLConnection conn = connect();
            try {
                int code = conn.getResponseCode();
                String contentType = conn.getContentType();
                byte[] body = readBody(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
                T result = parseResponse(contentType, body);
                if (cache != null && code / 100 == 2) {
                    cache.replace(key, new CacheEntity(code, contentType == null ? "" : contentType, body));
                }
                return new Response<>(code, result, null);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            if (cache != null && cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                CacheEntity entity = cache.get(key);
                if (entity != null) {
                    return fromCache(entity);
                }
            }
            return new Response<>(0, null, translate(e));
        }
    }

    private Response<T> fromCache(CacheEntity entity) {
        try {
            return new Response<>(entity.responseCode, parseResponse(entity.contentType, entity.data), null);
        } catch (Exception e) {
            return new Response<>(0, null, e);
        }
    }

    private static byte[] readBody(InputStream stream) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (stream != null) {
            try (InputStream in = stream) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
        }
        return body.toByteArray();
    }
}

/* Stand-in for the NoHttp library (not served by any registry): settings applied to every request. */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DiskCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import java.util.ArrayList;
import java.util.List;

public class InitializationConfig {
    final Context context;
    final int connectionTimeout;
    final int readTimeout;
    final DiskCacheStore cacheStore;
    final DBCookieStore cookieStore;
    final List<String[]> headers;
    final int retry;

    private InitializationConfig(Builder b) {
        context = b.context;
        connectionTimeout = b.connectionTimeout;
        readTimeout = b.readTimeout;
        cacheStore = b.cacheStore;
        cookieStore = b.cookieStore;
        headers = b.headers;
        retry = b.retry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int connectionTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private DiskCacheStore cacheStore;
        private DBCookieStore cookieStore;
        private final List<String[]> headers = new ArrayList<>();
        private int retry;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Milliseconds. */
        public Builder connectionTimeout(int timeout) {
            connectionTimeout = timeout;
            return this;
        }

        /** Milliseconds. */
        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder cacheStore(DiskCacheStore store) {
            cacheStore = store;
            return this;
        }

        public Builder cookieStore(DBCookieStore store) {
            cookieStore = store;
            return this;
        }

        /** Accepted and ignored: requests always use HttpURLConnection. */
        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            return this;
        }

        /** Sent with every request. */
        public Builder addHeader(String key, String value) {
            headers.add(new String[]{key, value});
            return this;
        }

        /** Extra attempts after a failed connection. */
        public Builder retry(int count) {
            retry = count;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}

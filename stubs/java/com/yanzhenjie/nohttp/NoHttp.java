/* Stand-in for the NoHttp library (not served by any registry): entry point (configuration, queues, requests). */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class NoHttp {
    private static InitializationConfig config;

    public static void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    static InitializationConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("NoHttp.initialize(...) has not been called");
        }
        return config;
    }

    /** A queue running at most threadPoolSize requests at once. */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    /** A queue running at most three downloads at once. */
    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue(3);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }
}

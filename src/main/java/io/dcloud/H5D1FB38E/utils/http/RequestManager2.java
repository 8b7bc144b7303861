package io.dcloud.H5D1FB38E.utils.http;

import android.app.Activity;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.AsyncRequestExecutor;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * Process-wide holder of one NoHttp queue. The execute methods use NoHttp's shared async executor
 * instead of that queue.
 */
public class RequestManager2 {
    private static RequestManager2 instance;
    private RequestQueue queue;

    private RequestManager2() {
        // The queue runs up to 12 requests at once.
        queue = NoHttp.newRequestQueue(12);
    }

    /**
     * The whole method is synchronized, so the instance is created exactly once, on the first
     * call.
     */
    public static synchronized RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }


    private <T> void addRequest(Activity activity, int what, Request<T> request, ResponseCallback<T> callback) {
        queue.add(what, request, new SimpleResponseListener2<>(activity, request, callback));
    }


    private <T> void addRequestWithDialog(Activity activity, int what, Request<T> request, ResponseCallback<T> callback) {
        queue.add(what, request, new DialogResponseListener<>(activity, request, callback));
    }

    /**
     * Affects requests added to this queue and requests started on the shared executor.
     */
    public void cancelRequest(Object sign) {
        queue.cancelBySign(sign);
        AsyncRequestExecutor.INSTANCE.cancelBySign(sign);
    }

    public void cancelAll() {
        queue.cancelAll();
    }

    public void stopQueue() {
        queue.stop();
    }

    /**
     * 增加请求，不显示加载中界面
     * 使用AsyncRequestExecutor.INSTANCE.execute
     */
    public <T> void executeRequest(Activity activity, Object sign, int what, Request<T> request, ResponseCallback<T> callback) {
        // The sign groups requests so callers can cancel them together. Caching is off, so every
        // call goes to the network.
        request.setCancelSign(sign);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);// 不使用缓存模式
        // This uses the shared executor, not the queue field, so the queue size and stopQueue do
        // not apply here.
        AsyncRequestExecutor.INSTANCE.execute(what, request, new SimpleResponseListener2<T>(activity, request, callback));
    }

    /**
     * 增加请求 显示加载中界面
     * 使用AsyncRequestExecutor.INSTANCE.execute
     */
    public <T> void executeRequestWithDialog(Activity activity, Object sign, int what, Request<T> request, ResponseCallback<T> callback) {
        request.setCancelSign(sign);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);// 不使用缓存模式
        AsyncRequestExecutor.INSTANCE.execute(what, request, new DialogResponseListener<T>(activity, request, callback));
    }
}

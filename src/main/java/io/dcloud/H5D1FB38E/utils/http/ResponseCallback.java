package io.dcloud.H5D1FB38E.utils.http;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * Receives request results; onFailed may follow an onSucceed that threw.
 */
public interface ResponseCallback<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}

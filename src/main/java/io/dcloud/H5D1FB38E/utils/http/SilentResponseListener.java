package io.dcloud.H5D1FB38E.utils.http;

import android.app.Activity;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.NetworkUtils;
import io.dcloud.app.utils.ToastBuilder;

/**
 * Differs from SimpleResponseListener2 only in showing no toast for 5xx responses. Network and
 * parse failures still show toasts.
 */
public class SilentResponseListener<T> implements OnResponseListener<T> {
    private ResponseCallback<T> callback;
    private Request<?> request;
    private Activity activity;

    public SilentResponseListener(Activity activity, Request<?> request, ResponseCallback<T> callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSucceed(int what, Response<T> response) {

        // A 5xx response goes to onFailed and callback.onFailed without a toast.
        if (response.responseCode() >= 500) {
            onFailed(what, response);
            if (callback != null) {
                callback.onFailed(what, response);
            }
        } else {
            if (callback != null) {
                try {
                    callback.onSucceed(what, response);
                } catch (Exception e) {
                    // An exception thrown from callback.onSucceed is routed to onFailed and still
                    // shows a toast.
                    onFailed(what, response);
                    ToastBuilder.instance.showShortText("数据解析异常，请稍后再试").show();
                    LogUtils.d("捕获的异常==" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {

        // Runs before the exception check, so every failure advances the shared static hosts.
        cycleHosts();

        Exception exception = response.getException();

        // With no exception in the response, as on the 5xx path, callback.onFailed is not called
        // here.
        if (exception != null) {
            // Lost connectivity is checked first and wins over the exception type.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastBuilder.instance.showShortText("网络不可用，请检查网络或权限是否打开").show();
            } else if (exception instanceof NetworkError) {
                ToastBuilder.instance.showShortText(activity.getResources().getString(R.string.error_please_check_network)).show();
            } else if (exception instanceof TimeoutError) {
                ToastBuilder.instance.showShortText(activity.getResources().getString(R.string.error_timeout)).show();
            } else if (exception instanceof UnKnownHostError) {
                ToastBuilder.instance.showShortText(activity.getResources().getString(R.string.error_not_found_server)).show();
            } else if (exception instanceof URLError) {
                ToastBuilder.instance.showShortText(activity.getResources().getString(R.string.error_url_error)).show();
            } else if (exception instanceof NotFoundCacheError) {
                ToastBuilder.instance.showShortText(activity.getResources().getString(R.string.error_not_found_cache)).show();
            }

            LogUtils.d("错误：" + exception.getMessage());

            if (callback != null) {
                callback.onFailed(what, response);
            }
        }
    }

    private void cycleHosts() {//按顺序循环切换
        // Base URL cycles Alt→Reg2→Reg3→Alt; any other value resets to Alt. Host cycles
        // Reg4→Reg5→Reg6→Reg4. apiHostPort550 must be non-null.
        if (ApiUrls.baseUrlReg1Alt.equals(ApiUrls.baseUrlReg1)) {
            ApiUrls.baseUrlReg1 = ApiUrls.baseUrlReg2;
        } else if (ApiUrls.baseUrlReg2.equals(ApiUrls.baseUrlReg1)) {
            ApiUrls.baseUrlReg1 = ApiUrls.baseUrlReg3;
        } else {
            ApiUrls.baseUrlReg1 = ApiUrls.baseUrlReg1Alt;
        }
        if (ApiUrls.apiHostPort550.equals(ApiUrls.apiHostReg4)) {
            ApiUrls.apiHostPort550 = ApiUrls.apiHostReg5;
        } else if (ApiUrls.apiHostPort550.equals(ApiUrls.apiHostReg5)) {
            ApiUrls.apiHostPort550 = ApiUrls.apiHostReg6;
        } else {
            ApiUrls.apiHostPort550 = ApiUrls.apiHostReg4;
        }
    }
}

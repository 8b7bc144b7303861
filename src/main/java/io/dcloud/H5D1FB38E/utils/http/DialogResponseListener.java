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
import io.dcloud.app.view.dialog.LoadingDialog2;

/**
 * Shows LoadingDialog2 while a request runs and maps failures to toasts. Every failure advances
 * the fallback hosts.
 */
public class DialogResponseListener<T> implements OnResponseListener<T> {
    private ResponseCallback<T> callback;
    private Request<?> request;
    private LoadingDialog2 dialog;
    private Activity activity;

    public DialogResponseListener(Activity activity, Request<?> request, ResponseCallback<T> callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
        // The dialog is shown only for a live activity. Otherwise the dialog field stays null, but
        // onFinish still calls dismiss.
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog2.show(this.activity);
            dialog = LoadingDialog2.getInstance();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onFinish(int what) {
        // Runs after both success and failure, so the dialog closes either way.
        LoadingDialog2.dismiss(activity);
    }

    @Override
    public void onSucceed(int what, Response<T> response) {

        // Any 5xx response is treated as a failure: a toast shows, onFailed runs, and
        // callback.onFailed is called instead of callback.onSucceed.
        if (response.responseCode() >= 500) {
            ToastBuilder.instance.showShortText("服务器异常，请稍后再试").show();
            onFailed(what, response);
            if (callback != null) {
                callback.onFailed(what, response);
            }
        } else {
            if (callback != null) {
                try {
                    callback.onSucceed(what, response);
                } catch (Exception e) {
                    // An exception thrown from callback.onSucceed is routed to onFailed, so the
                    // callback may already have done part of its work.
                    onFailed(what, response);
                    ToastBuilder.instance.showShortText("数据解析异常，请稍后再试").show();
                    LogUtils.d("捕获的异常==" + e.getStackTrace());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {

        // Hosts rotate on every failure, including 5xx and parse errors. They are static, so every
        // listener type advances the same fields.
        cycleHosts();

        Exception exception = response.getException();

        // When the response carries no exception, as on the 5xx and parse paths, there is no toast
        // and callback.onFailed is not called here.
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
        // Reg4→Reg5→Reg6→Reg4. apiHostPort550 must be non-null because equals is called on it.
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

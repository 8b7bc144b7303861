/*
 * Verifies the stored phone number by SMS code before opening ForgetSettingPayPwdActivity. It
 * shows the number with its middle digits masked and requests a code for it. It then submits the
 * phone and the typed code. A successful code request starts a 60-second countdown on the request
 * button. The countdown is driven by a runnable that re-posts itself every second, and onDestroy
 * cancels it.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.TokenStore;
import io.dcloud.app.utils.ToastBuilder;

public class ForgetPayPwdActivity extends BaseActivity {

    @BindView(R.id.forgetpaypad_getyzm)
    TextView forgetpaypad_getyzm;
    @BindView(R.id.forgetpaypad_next)
    TextView forgetpaypad_next;
    @BindView(R.id.forgetpaypad_phone)
    TextView forgetpaypad_phone;
    @BindView(R.id.forgetpaypad_yzm)
    EditText forgetpaypad_yzm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String Tel;
    private String yzm_Code;
    /**
     * Seconds left in the countdown. It is reset to 60 when the countdown finishes, so the next
     * request starts from the full count.
     */
    private int time = 60;
    /**
     * Each tick decrements first, then displays. After a successful request the button reads 60s,
     * one second later 59s, and so on. At 0 the text is replaced by the retry label, time goes
     * back to 60 and the button becomes clickable again, with no further re-post.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            forgetpaypad_getyzm.setText(--time + "s");
            if (time > 0) {
                forgetpaypad_getyzm.postDelayed(runnable, 1000);
            } else {
                forgetpaypad_getyzm.setText("重新获取");
                time = 60;
                forgetpaypad_getyzm.setClickable(true);
            }
        }
    };

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forgetpaypwdactivity;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Shows the first three and last four characters with the rest masked, so 12345678901
        // becomes 123****8901. The substring calls expect at least seven characters.
        Tel = PreferenceStore.getInstance().getString("phone", "");
            String temphone = Tel.substring(0,3)+"****"+Tel.substring(7,Tel.length());
            forgetpaypad_phone.setText(temphone);

        forgetpaypad_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringRequest request = new StringRequest(new ApiUrls().authCodeListUrl,
                        RequestMethod.POST);
                request.add("Phone", Tel);
                request.add("Sign", "Android");
                // The token comes from TokenStore keyed by AppState.signKey. Both requests in this
                // activity use request id 1.
                request.add("Token", TokenStore.getToken(AppState.signKey));
                request(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // Only a body code of 200 starts the countdown. Any other code, like a
                        // network failure, shows the same failure toast and leaves the button
                        // clickable.
                        if (200 == BaseResponse.objectFromData(response.get()).getCode()) {
                            forgetpaypad_getyzm.setText(time + "s");
                            // Disabling clicks during the countdown blocks repeat requests until
                            // the runnable re-enables the button.
                            forgetpaypad_getyzm.setClickable(false);
                            forgetpaypad_getyzm.postDelayed(runnable, 1000);
                        } else {
                            ToastBuilder.instance.showShortText("获取失败，请稍后再试").show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("获取失败，请稍后再试").show();
                    }

                });
            }

        });

        forgetpaypad_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                yzm_Code = forgetpaypad_yzm.getText().toString().trim();
                // An empty or whitespace-only code is rejected locally and no request is sent.
                if (TextUtils.isEmpty(yzm_Code)) {
                    ToastBuilder.instance.showShortText("验证码不能为空").show();
                } else {
                    StringRequest request = new StringRequest(new ApiUrls().forgetPayPwdUrl, RequestMethod
                            .POST);
                    request.add("Phone", Tel);
                    request.add("Code", yzm_Code);
                    request(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            LogUtils.printJson(response.get());
                            Gson gson = new Gson();
                            // The reply is parsed with Gson into IsSettingPayPwdModel. A code of
                            // 200 opens the next screen and 201 reports a wrong code. Any other
                            // code, or a failed request, shows nothing.
                            IsSettingPayPwdModel model = gson.fromJson(response.get(), IsSettingPayPwdModel.class);
                            int code = model.getCode();
                            if (code == 200) {
                                startActivity(ForgetSettingPayPwdActivity.class);
                            } else if (code == 201) {
                                ToastBuilder.instance.showShortText("验证码错误").show();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {

                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the countdown stops updating the button once the activity is
        // destroyed.
        forgetpaypad_getyzm.removeCallbacks(runnable);
        super.onDestroy();
    }
}

/*
 * Runs the second page of the password reset: it checks that the new password was entered twice
 * and matches, then posts it together with the phone number and verification code read from the
 * first page's fields. A reply whose parameter equals "200" shows a success toast and closes the
 * reset activity; anything else shows a failure toast. The back button returns the shared pager to
 * the first page.
 */
package io.dcloud.app.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.RegisterSuccessModel;
import io.dcloud.app.ui.main.activity.ForgetPasswordActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

public class ForgetPasswordFragment2 extends BaseFragment {
    /**
     * Host activity cached in initView; it gives access to the pager and to the first page's
     * fields.
     */
    private ForgetPasswordActivity activity;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_rePassword)
    EditText et_rePassword;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgetpassword2;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be ForgetPasswordActivity.
        activity = (ForgetPasswordActivity) getActivity();
        tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first problem, in order empty password, empty repeat, then
                // mismatch, so "abc" and "abd" reach the mismatch toast.
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    ToastBuilder.instance.showShortText("密码不能为空").show();
                } else if (TextUtils.isEmpty(et_rePassword.getText().toString())) {
                    ToastBuilder.instance.showShortText("重复密码不能为空").show();
                } else if (!et_password.getText().toString().equals(et_rePassword.getText().toString())) {
                    ToastBuilder.instance.showShortText("密码不一致").show();
                } else {
                    StringRequest request = new StringRequest(new ApiUrls().usersEditUrl, RequestMethod.POST);
                    // Phone and verification code come from the first page's fields, so that page
                    // must still hold its views when this runs.
                    request.add("phone", activity.getFragment1().et_phone.getText().toString());
                    request.add("DLMM", et_password.getText().toString());
                    request.add("ls_identify", activity.getFragment1().et_security.getText().toString());
                    request(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            LogUtils.d(response.get());
                            // Success is judged by the string parameter, not a numeric code;
                            // "200".equals gives false rather than an exception when parameter is
                            // null.
                            if ("200".equals(RegisterSuccessModel.objectFromData(response.get()).getParameter())) {
                                ToastBuilder.instance.showShortText("找回密码成功").show();
                                getActivity().finish();
                            } else {
                                ToastBuilder.instance.showShortText("找回密码失败").show();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("请检查网络").show();

                        }
                    });
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getViewPager().setCurrentItem(0);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static ForgetPasswordFragment2 newInstance() {
        Bundle args = new Bundle();
        ForgetPasswordFragment2 fragment = new ForgetPasswordFragment2();
        fragment.setArguments(args);
        return fragment;
    }

}

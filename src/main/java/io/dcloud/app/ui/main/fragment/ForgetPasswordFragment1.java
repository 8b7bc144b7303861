/*
 * Runs the first page of a two-step password reset: the user enters a phone number and an
 * on-screen image captcha, requests a phone verification code, then submits that code for
 * checking. The captcha text is kept lowercased in captchaCode and replaced whenever the image is
 * tapped, a wrong captcha is entered, or the phone field reaches 11 characters. A successful code
 * request disables the request button for a 60-second countdown, and a successful check moves the
 * hosting ForgetPasswordActivity's pager to the second page, which later reads et_phone and
 * et_security from this fragment.
 */
package io.dcloud.app.ui.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.app.ui.main.activity.ForgetPasswordActivity;
import io.dcloud.H5D1FB38E.utils.PhoneUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.TokenStore;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.CaptchaManager;

public class ForgetPasswordFragment1 extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_security)
    EditText et_security;
    @BindView(R.id.tv_getSecurity)
    TextView tv_getSecurity;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Lowercased text of the captcha image currently shown; compared against the lowercased input
     * so letter case does not matter.
     */
    private String captchaCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgetpassword1;
    }

    @Override
    protected void initView() {
        // Image and code are read from CaptchaManager back to back and must stay paired, so every
        // refresh below sets both together.
        mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
        captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
        tv_getSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, phone present, phone format, then captcha, and the code
                // request is sent only when all pass.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastBuilder.instance.showShortText("手机号不能为空").show();
                } else {
                    //校验手机号是否正确
                    boolean validPhone = PhoneUtils.isPhoneNumber(et_phone.getText().toString());
                    if (!validPhone) {
                        ToastBuilder.instance.showShortText("请输入正确的手机号").show();
                    } else {
                        //校验验证码
                        if (mEtCode.getText() != null && captchaCode.equals(mEtCode.getText().toString().toLowerCase())) {
                            StringRequest request = new StringRequest(new ApiUrls().authCodeListUrl, RequestMethod.POST);
                            request.add("Phone", et_phone.getText().toString().trim());
                            request.add("Sign", "Android");
                            // Sign and Token go with the phone; the token is derived from the sign
                            // key by TokenStore.
                            request.add("Token", TokenStore.getToken(AppState.signKey));
                            request(1, request, new ResponseCallback<String>() {
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    BaseResponse baseResponse = BaseResponse.objectFromData(response.get());
                                    // Only code 200 starts the countdown; on any other code or a
                                    // network failure the button stays clickable so the user can
                                    // retry.
                                    if (200 == baseResponse.getCode()) {
                                        tv_getSecurity.setText(countdown + "s");
                                        // Made unclickable so a second request cannot be sent
                                        // while the countdown runs; the runnable restores it at 0.
                                        tv_getSecurity.setClickable(false);
                                        tv_getSecurity.postDelayed(countdownRunnable, 1000);
                                    } else {
                                        ToastBuilder.instance.showShortText("获取失败，请稍后再试").show();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {
                                    ToastBuilder.instance.showShortText("请检查网络").show();
                                }
                            });
                        } else {
                            // A wrong captcha replaces the image and clears the input, so each
                            // attempt needs the newly shown code.
                            mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
                            captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
                            mEtCode.setText("");
                            ToastBuilder.instance.showShortText("请输入正确的验证码").show();
                        }
                    }
                }
            }
        });

        tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checks that both fields are non-empty; whether the code is right is decided
                // by the server reply.
                if (validateInput()) {
                    StringRequest stringRequest = new StringRequest(new ApiUrls().verifyAuthCodeUrl, RequestMethod.POST);
                    stringRequest.add("phone", et_phone.getText().toString());
                    stringRequest.add("code", et_security.getText().toString());
                    request(2, stringRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            BaseStringMode baseAuthCodeModel = BaseStringMode.objectFromData(response.get());
                            // Moving to page index 1 assumes the host is ForgetPasswordActivity;
                            // the cast fails for any other host.
                            if (baseAuthCodeModel.getCode()==200) {
                                ((ForgetPasswordActivity) getActivity()).getViewPager().setCurrentItem(1);
                            } else {
                                ToastBuilder.instance.showShortText("验证码不正确").show();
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
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires whenever the text becomes exactly 11 characters, whether by typing the
                // 11th digit or deleting from 12 back to 11, and then shows a fresh captcha and
                // clears its input.
                if (charSequence.length() == 11) {
                    mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
                    captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
                    mEtCode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the image shows a new captcha and keeps captchaCode in step with it.
        mIvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
                captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
                mEtCode.setText("");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static ForgetPasswordFragment1 newInstance() {
        Bundle args = new Bundle();
        ForgetPasswordFragment1 fragment = new ForgetPasswordFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a toast for the first empty field, phone before verification code, and returns false;
     * returns true only when both have text.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastBuilder.instance.showShortText("手机号不能为空").show();
            return false;
        }

        if (TextUtils.isEmpty(et_security.getText().toString())) {
            ToastBuilder.instance.showShortText("手机验证码不能为空").show();
            return false;
        }

        return true;
    }

    /**
     * Seconds left before another code may be requested; reset to 60 when the countdown ends.
     */
    private int countdown = 60;

    /**
     * Decrements before displaying, so the button shows "60s" when started, "59s" a second later,
     * down to "0s"; at 0 it shows the retry text, resets to 60 and becomes clickable again.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            tv_getSecurity.setText((--countdown) + "s");
            if (countdown > 0) {
                tv_getSecurity.postDelayed(countdownRunnable, 1000);
            } else {
                tv_getSecurity.setText("重新获取");
                countdown = 60;
                tv_getSecurity.setClickable(true);
            }

        }
    };

    @Override
    public void onDestroyView() {
        // Removes a pending tick so the runnable does not update the button after the view is torn
        // down.
        if (countdownRunnable != null) {
            tv_getSecurity.removeCallbacks(countdownRunnable);
        }
        super.onDestroyView();
    }
}

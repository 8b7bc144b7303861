/*
 * Second step of setting a new payment password after it was forgotten: the new six-digit password
 * is entered a second time and must equal the first entry received in the "pwd" intent extra.
 * Typing drives a TextWatcher that enables the confirm button at six characters. Clicking the
 * button compares the entries, double-encrypts the password with EncryptUtils and posts it with
 * the saved user id to updatePayPwdUrl. A 200 reply finishes the forgot-password screens and
 * SafeSettingActivity through ActivityNavigator.SessionManager; other codes send the user back to
 * ForgetPayPwdActivity.
 */
package io.dcloud.app.ui.me.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class AgainForgetPayPwdActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setpaypwd_tv)
    TextView setpaypwd_tv;
    @BindView(R.id.again_paypswd_pet)
    PasswordInputView again_paypswd_pet;
    @BindView(R.id.settingsuccess_button)
    Button settingsuccess_button;


    /**
     * pwd is the first entry, fixed when initView runs; confirmPwd mirrors the current password
     * text and is rewritten on each edit.
     */
    String pwd, confirmPwd;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the change-password screens; initView replaces the heading with a prompt
        // to enter the new password again.
        return R.layout.settingpaypwdactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setpaypwd_tv.setText("再一次输入新密码");
        pwd = getIntent().getStringExtra("pwd");

        again_paypswd_pet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // confirmPwd is kept current even while it is shorter than six characters, but it
                // is only compared when the button is clicked.
                confirmPwd = again_paypswd_pet.getText().toString().trim();
                // Each time the length reaches 6, a new click listener replaces the old one; below
                // 6 the button is only disabled, not restyled.
                if (again_paypswd_pet.length() == 6) {
                    settingsuccess_button.setBackgroundResource(R.drawable.button_style_before);
                    settingsuccess_button.setTextColor(Color.parseColor("#FFFFFF"));
                    settingsuccess_button.setEnabled(true);
                    settingsuccess_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: with "654321" from the previous screen and "654321" typed
                            // here, the strings are equal and the request is sent; a difference of
                            // even one digit skips the request.
                            if (pwd.equals(confirmPwd)) {
                                // The password is encrypted, wrapped in "x" and "j", then encrypted again
                                final String encrypt = EncryptUtils.encrypt("x" + EncryptUtils.encrypt(confirmPwd) + "j");
                                StringRequest stringRequest = new StringRequest(new ApiUrls().updatePayPwdUrl, RequestMethod.POST);
                                stringRequest.add("UserId", PreferenceStore.getInstance().getString("user_id", ""));
                                stringRequest.add("Pwd", encrypt);
                                request(1, stringRequest, new ResponseCallback<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        LogUtils.d(response.get());
                                        IsSettingPayPwdModel isSettingPayPwdModel = new Gson().fromJson(response.get(), IsSettingPayPwdModel.class);
                                        // Success needs exactly code 200; then the forgot-password
                                        // screens, this one and the security settings screen are
                                        // all finished.
                                        if (isSettingPayPwdModel.getCode() == 200) {
                                            ToastBuilder.instance.showShortText("设置密码成功!").show();
                                            ActivityNavigator.SessionManager.finishActivity(ForgetPayPwdActivity.class);
                                            ActivityNavigator.SessionManager.finishActivity(ForgetSettingPayPwdActivity.class);
                                            ActivityNavigator.SessionManager.finishActivity(AgainForgetPayPwdActivity.class);
                                            ActivityNavigator.SessionManager.finishActivity(SafeSettingActivity.class);
                                        } else {
                                            ToastBuilder.instance.showShortText("设置密码失败!请重新设置").show();
                                            // Restarts the flow at ForgetPayPwdActivity while this
                                            // screen stays open.
                                            startActivity(ForgetPayPwdActivity.class);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                });

                            } else {
                                ToastBuilder.instance.showShortText("两次输入的密码不一致!").show();
                                // Setting empty text fires onTextChanged with length 0, which
                                // disables the button until six digits are typed again.
                                again_paypswd_pet.setText("");
                            }
                        }
                    });
                } else {
                    settingsuccess_button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}

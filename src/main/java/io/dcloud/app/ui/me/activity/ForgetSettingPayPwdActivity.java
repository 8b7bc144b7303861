/*
 * Collects a new six-digit payment password on the settingpaypwdactivity layout, with its own
 * prompt text and the success button hidden. As soon as six characters are entered, it opens
 * AgainForgetPayPwdActivity with the entry in the pwd extra and clears the input for a later
 * return.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class ForgetSettingPayPwdActivity extends BaseActivity {

    @BindView(R.id.again_paypswd_pet)
    PasswordInputView again_paypswd_pet;
    @BindView(R.id.setpaypwd_tv)
    TextView setpaypwd_tv;
    @BindView(R.id.settingsuccess_button)
    Button settingsuccess_button;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Trimmed text of the input, refreshed on every text change.
     */
    String password;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settingpaypwdactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);

        setpaypwd_tv.setText("请输入新密码");
        settingsuccess_button.setVisibility(View.GONE);

        again_paypswd_pet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = again_paypswd_pet.getText().toString().trim();
                // Fires when the sixth character arrives. The password is read before the clear
                // below, so the extra holds all six characters.
                if (again_paypswd_pet.length() == 6) {
                    Intent intent = new Intent(ForgetSettingPayPwdActivity.this, AgainForgetPayPwdActivity.class);
                    intent.putExtra("pwd", password);
                    startActivity(intent);
                    // Clearing re-enters onTextChanged with length 0, which does not launch again,
                    // and leaves the field empty if the user comes back to this screen.
                    again_paypswd_pet.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}

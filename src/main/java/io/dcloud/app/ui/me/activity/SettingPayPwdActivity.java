/*
 * First step of setting a payment password. It hides the confirm button and watches the
 * PasswordInputView. Once the field holds six characters, it passes the trimmed text as the "pwd"
 * extra to AgainSettingPayPwdActivity and clears the field. That way, coming back to this screen
 * starts with an empty input.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class SettingPayPwdActivity extends BaseActivity {
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settingpaypwdactivity;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.again_paypswd_pet)
    PasswordInputView again_paypswd_pet;
    @BindView(R.id.settingsuccess_button)
    Button settingsuccess_button;

    /**
     * The latest trimmed input, refreshed on every text change and sent on to the next screen.
     */
    String password;

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The confirm button is hidden during this step; moving on happens only through the text
        // watcher.
        settingsuccess_button.setVisibility(View.GONE);
        again_paypswd_pet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimmed before sending, while the length check below uses the field's untrimmed
                // length.
                password=again_paypswd_pet.getText().toString().trim();

                // Exactly six characters starts the next screen; with five or fewer nothing
                // happens.
                if(again_paypswd_pet.length()==6){
                    Intent intent=new Intent(SettingPayPwdActivity.this,AgainSettingPayPwdActivity.class);
                    intent.putExtra("pwd",password);
                    startActivity(intent);
                    //清空文本

                    again_paypswd_pet.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}

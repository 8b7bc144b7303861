/*
 * Takes the new six-digit payment password after the old one has been checked. The old password
 * arrives as the "password" extra. Each text change compares the trimmed entry with it, and a
 * match clears the field and shows a toast. Otherwise, six characters open
 * AgainChangePayPwdActivity with the entry as the "pwd" extra.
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
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class ChangeSettingPayPwdActivity extends BaseActivity{

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.again_paypswd_pet)
  PasswordInputView again_paypswd_pet;
  @BindView(R.id.settingsuccess_button)
  Button settingsuccess_button;
  private String oldPwd;

  String password ;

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

    settingsuccess_button.setVisibility(View.GONE);


     // Read once during setup. The watcher below compares against this value on every change.
     oldPwd = getIntent().getStringExtra("password");
    again_paypswd_pet.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        password = again_paypswd_pet.getText().toString().trim();
        // Checked before the length test, so an entry equal to the old password never reaches the
        // next screen.
        if (oldPwd.equals(password)) {
          again_paypswd_pet.getText().clear();
          ToastBuilder.instance.showShortText("新密码不能和旧密码一致").show();
        } else{
          // Only a full six-character entry moves on; shorter entries just wait for more input.
          if (again_paypswd_pet.length() ==6){

            Intent intent = new Intent(ChangeSettingPayPwdActivity.this, AgainChangePayPwdActivity.class);
            intent.putExtra("pwd", password);
            startActivity(intent);
            // Clearing after starting the next screen leaves the field empty if the user comes
            // back.
            again_paypswd_pet.getText().clear();
          }
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }
}

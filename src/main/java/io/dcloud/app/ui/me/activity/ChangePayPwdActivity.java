/*
 * Asks the user for the current six-digit payment password and checks it with the server before
 * the user can enter a new one. The payment-password layout is reused with its confirm button
 * hidden and a prompt asking for the old password. Every text change reads the field. Once the
 * field holds six characters, the entry is encrypted and posted with the stored user id. A JSON
 * reply with code 200 opens ChangeSettingPayPwdActivity with the plain password as the "password"
 * extra. Any other code shows an error toast, and the field is cleared in both cases.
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

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class ChangePayPwdActivity extends BaseActivity{


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.again_paypswd_pet)
  PasswordInputView again_paypswd_pet;
  @BindView(R.id.settingsuccess_button)
  Button settingsuccess_button;
  @BindView(R.id.setpaypwd_tv)
  TextView setpaypwd_tv;

  /**
   * Trimmed field text from the latest change. The success callback passes this field on, so its
   * value is read when the reply arrives, not when the request was sent.
   */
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

    setpaypwd_tv.setText("请输入旧密码确认身份");

    // Hidden because submission happens on its own when the sixth character is typed, not by
    // pressing a button.
    settingsuccess_button.setVisibility(View.GONE);

    again_paypswd_pet.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        password = again_paypswd_pet.getText().toString().trim();
        // The request fires on any change that leaves exactly six characters, for example typing
        // the sixth digit.
        if (again_paypswd_pet.length() ==6){
          // The plain password is encrypted, wrapped between the literals x and j, and encrypted
          // again. Only this result is sent as Pwd.
          String encrypt = EncryptUtils.encrypt("x" + EncryptUtils.encrypt(password) + "j");
          StringRequest request = new StringRequest(new ApiUrls().usePayPwdUrl, RequestMethod.POST);
          // The user id comes from the preference store under user_id and defaults to an empty
          // string when it is absent.
          request.add("UserId", PreferenceStore.getInstance().getString("user_id",""));
          request.add("Pwd",encrypt);
          request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
              Gson gson = new Gson();
              IsSettingPayPwdModel mSettingPayPwdModel = gson.fromJson(response.get(), IsSettingPayPwdModel.class);
              if (mSettingPayPwdModel.getCode() == 200 ){
                Intent intent = new Intent(ChangePayPwdActivity.this, ChangeSettingPayPwdActivity.class);
                intent.putExtra("password", password);
                startActivity(intent);
                // Clearing calls onTextChanged again, but with length 0 no new request is sent,
                // and the field is empty if the user comes back.
                again_paypswd_pet.setText("");
              }else{
                ToastBuilder.instance.showShortText("旧密码不正确，请重新输入!").show();
                again_paypswd_pet.setText("");
              }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
          });
        }
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    }
}

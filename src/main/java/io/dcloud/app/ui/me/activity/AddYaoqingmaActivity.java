/*
 * Lets the signed-in user attach a referrer by typing that person's phone number. A click on the
 * confirm button is the only entry point. onClick checks the input locally, then posts it with the
 * stored user id to the binding endpoint. The reply's ret_code decides which message is shown and
 * whether HaveActivity is opened. Both the user id and the user's own phone come from
 * PreferenceStore, so they are expected to be stored before this screen is used.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.AddTuijianrenModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.PhoneUtils;

public class AddYaoqingmaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by AddYaoqingmaActivity_ViewBinding from the ids in the annotations;
     * they are null before binding and again after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_yqm)
    EditText editText_addyqm;
    @BindView(R.id.querenbangding_btn)
    Button button;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.addyaoqingmaactivity;
    }

    @Override
    protected void initView() {
        // The toolbar only gets a back icon here; the confirm button is the single view routed to
        // onClick.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button's id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.querenbangding_btn:
                // Declared final because the response callback below reads it to pass the number
                // on to HaveActivity.
                final String phone = editText_addyqm.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastBuilder.instance.showShortText("请输入电话号码").show();
                    return;
                }
                // The number must pass PhoneUtils.isPhoneNumber; otherwise the final else branch
                // asks for a valid mobile number and no request is sent.
                PhoneUtils.init();
                boolean isPhone = PhoneUtils.isPhoneNumber(phone);
                if (isPhone) {
                    // Compares with the phone saved under "phone"; when nothing is stored the
                    // default is empty, and empty input was already rejected above, so this check
                    // cannot match then.
                    if (phone.equals(PreferenceStore.getInstance().getString("phone", ""))) {
                        ToastBuilder.instance.showShortText("不能绑定自己为自己的推荐人").show();
                        return;
                    }
                    StringRequest stringRequest = new StringRequest(new ApiUrls().bindingUrl, RequestMethod.POST);
                    stringRequest.add("userid", PreferenceStore.getInstance().getString("user_id", ""));
                    // The typed phone number itself goes in the firstInvitationcode field; no
                    // separate code is entered on this screen.
                    stringRequest.add("firstInvitationcode", phone);
                    request(1, stringRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            LogUtils.d(response.get());
                            AddTuijianrenModel addTuijianrenModel = new Gson().fromJson(response.get(), AddTuijianrenModel.class);
                            // Codes are compared as strings: "404" means the user already has a
                            // referrer, "1" that the number belongs to no member, and "2" that it
                            // is one of the user's own downline. Any other value, for example "0",
                            // reaches the success branch, which opens HaveActivity with the phone
                            // in the "phone" extra.
                            String retCode = addTuijianrenModel.getRet_code();
                            if (retCode.equals("404")) {
                                ToastBuilder.instance.showShortText("该会员已经绑定了推荐人").show();
                            } else if (retCode.equals("1")) {
                                ToastBuilder.instance.showShortText("该电话号码没有注册会员").show();
                            } else if (retCode.equals("2")) {
                                ToastBuilder.instance.showShortText("不能绑定自己的下级成为自己的推荐人").show();
                            } else {
                                ToastBuilder.instance.showShortText("补绑推荐人成功").show();
                                Intent intent = new Intent(AddYaoqingmaActivity.this, HaveActivity.class);
                                intent.putExtra("phone", phone);
                                AddYaoqingmaActivity.this.startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            // Shown for any failed request; nothing is retried, so the user has to
                            // press the button again.
                            ToastBuilder.instance.showShortText("绑定失败，请检查网络后重试").show();
                        }
                    });
                } else {
                    ToastBuilder.instance.showShortText("请输入正确的手机号").show();
                }
                break;
        }
    }
}

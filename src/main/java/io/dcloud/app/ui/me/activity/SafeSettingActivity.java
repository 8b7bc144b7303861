/*
 * Security-settings screen. It reads the stored phone in initView and treats an empty value as
 * logged out. When logged in, it posts the user id to ask whether a payment password exists, then
 * shows either the payment-password group or the set-password row. Clicks are routed by view id:
 * changing the password and adding an invite code need a login (otherwise a dialog offers one),
 * and the payment-password rows open their own screens. The logout button asks for confirmation in
 * a dialog, then clears stored session data and services before opening the login screen.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.CheckTuijianrenModel;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.CacheUtil;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.view.dialog.TouristDialog;
import io.rong.imkit.RongIM;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SafeSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.safesettingactivity;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.change_password)
    LinearLayout change_password;
    @BindView(R.id.add_yaoqingma)
    LinearLayout add_yaoqingma;
    @BindView(R.id.tuichulogin_button)
    Button tuichu_button;
    @BindView(R.id.PayPwd_linear)
    LinearLayout PayPwd_linear;
    @BindView(R.id.SettingPayPwd_linear)
    LinearLayout SettingPayPwd_linear;//未设置
    @BindView(R.id.ForgetPayPwd_linear)
    LinearLayout ForgetPayPwd_linear;//忘记密码
    @BindView(R.id.ChangePayPwd_linear)
    LinearLayout ChangePayPwd_linear;//变更支付密码

    /**
     * Holds the logout dialog so both of its buttons can dismiss it; it is assigned when the
     * dialog is shown, before either button can be tapped.
     */
    private AlertDialog alertDialog;
    /**
     * Login marker for this screen: an empty value means no user is logged in. It is assigned only
     * in initView, so a login made while this activity stays alive is not seen here.
     */
    private String phone;

    @Override
    protected void initView() {
        // The empty default makes a missing key count as logged out.
        phone = PreferenceStore.getInstance().getString("phone","");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        //点击事件集合
        change_password.setOnClickListener(this);
        tuichu_button.setOnClickListener(this);
        add_yaoqingma.setOnClickListener(this);
        SettingPayPwd_linear.setOnClickListener(this);
        ChangePayPwd_linear.setOnClickListener(this);
        ForgetPayPwd_linear.setOnClickListener(this);

        // When logged out no request is sent, so the payment-password rows keep the visibility set
        // in the layout.
        if(!TextUtils.isEmpty(phone)){
            isSettingPayPwd();//判断有没有设置支付密码
        }

    }
    //判断有没有设置支付密码
    private void isSettingPayPwd() {
        // Posts the stored user id under the key "UserId"; the success callback decides which
        // payment-password views are visible.
        StringRequest stringRequest = new StringRequest(new ApiUrls().isSetPayPwdUrl, RequestMethod.POST);
        stringRequest.add("UserId",PreferenceStore.getInstance().getString("user_id",""));
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson=new Gson();
                // Parses the whole body into the model and reads only its code.
                IsSettingPayPwdModel model=gson.fromJson(response.get(),IsSettingPayPwdModel.class);
                int code=model.getCode();
                // Code 200 means a payment password exists: the group holding its rows is shown
                // and the set-password row is hidden. Any other code, such as 404, does the
                // reverse.
                if(code==200){
                    PayPwd_linear.setVisibility(View.VISIBLE);
                    SettingPayPwd_linear.setVisibility(View.GONE);
                }else {
                    PayPwd_linear.setVisibility(View.GONE);
                    SettingPayPwd_linear.setVisibility(View.VISIBLE);
                }
            }

            // Failures are ignored, which leaves the visibility as the layout set it.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.change_password:  //修改密码
                // With no phone stored, the dialog's doTry runs the parent behaviour first and
                // then opens LoginActivity; this matches jumpLogin.
                if (TextUtils.isEmpty(phone)) {
                    //未登录
                    new TouristDialog(this) {
                        @Override
                        public void doTry() {
                            super.doTry();
                            SafeSettingActivity.this.startActivity(LoginActivity.class);
                        }
                    }.show();
                }else {
                    startActivity(ChangePasswordActivity.class);
                }

                break;
            case R.id.add_yaoqingma: //填写邀请码

                if(TextUtils.isEmpty(phone)){
                    //未登录
                    jumpLogin();
                }else{
                    // Asks for the user's binding list, posting the id under "user_id" rather than
                    // the "UserId" key used by isSettingPayPwd.
                    StringRequest stringRequest = new StringRequest(new ApiUrls().bindingListUrl , RequestMethod.POST);
                    stringRequest.add("user_id", PreferenceStore.getInstance().getString("user_id", ""));
                    request(1, stringRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            List<CheckTuijianrenModel> models = CheckTuijianrenModel.arrayCheckTuijianrenModelFromData(response.get());
                            // An empty list returns without opening any screen.
                            if (models.isEmpty()) {
                                return;
                            }
                            // Only the first entry is used. A code of "0" opens the screen for
                            // entering an invite code; any other value is passed as the "number"
                            // extra to HaveTuijianrenActivity.
                            String number = models.get(0).getFirst_Invitation_code();
                            if (number.equals("0")) {
                                startActivity(AddYaoqingmaActivity.class);
                            } else {
                                Intent intent = new Intent(SafeSettingActivity.this, HaveTuijianrenActivity.class);
                                intent.putExtra("number", number);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {

                        }
                    });
                }

                break;
            // These three payment-password rows open their screens without checking the phone.
            case R.id.SettingPayPwd_linear://设置支付密码
                startActivity(SettingPayPwdActivity.class);
                break;
            case R.id.ChangePayPwd_linear://变更支付密码
                startActivity(ChangePayPwdActivity.class);
                break;
            case R.id.ForgetPayPwd_linear://忘记支付密码
                startActivity(ForgetPayPwdActivity.class);
                break;
            case R.id.tuichulogin_button://退出登录
                // The logout prompt reuses the order_delete_dialog layout and overwrites its
                // message and confirm-button text.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                View view1 = LayoutInflater.from(this).inflate(R.layout.order_delete_dialog, null);
                Button cancleButton = view1.findViewById(R.id.order_Cancle);
                Button deleteButton = view1.findViewById(R.id.order_Delete);
                TextView text=view1.findViewById(R.id.toast_tv);
                text.setText("是否退出登录");
                deleteButton.setText("确定");
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Credentials live in the AppState.prefsName store, the bank choice in
                        // "bank" and the profile in the default store. Each key must be removed
                        // from its own store.
                        PreferenceStore.getInstance(App.getContext(), AppState.prefsName).remove("userName");
                        PreferenceStore.getInstance(App.getContext(), AppState.prefsName).remove("password");
                        PreferenceStore.getInstance(App.getContext(), "bank").remove("bank");
                        PreferenceStore.getInstance(App.getContext(), "bank").remove("bankNumber");
                        PreferenceStore.getInstance(App.getContext(), "bank").remove("username");
                        // The default store holds the profile and session keys, including
                        // "user_id" and "phone", which this screen reads.
                        PreferenceStore.getInstance().remove("user_id");
                        PreferenceStore.getInstance().remove("phone");
                        PreferenceStore.getInstance().remove("age");
                        PreferenceStore.getInstance().remove("sex");
                        PreferenceStore.getInstance().remove("picture");
                        PreferenceStore.getInstance().remove("full_name");
                        PreferenceStore.getInstance().remove("income");
                        PreferenceStore.getInstance().remove("first_code");
                        PreferenceStore.getInstance().remove("user_code");
                        PreferenceStore.getInstance().remove("interest");
                        PreferenceStore.getInstance().remove("pwd");
                        PreferenceStore.getInstance().remove("money");
                        PreferenceStore.getInstance().remove("token");
                        PreferenceStore.getInstance().remove("types");
                        // After the preferences are removed, the cache, launcher badge count,
                        // RongIM connection and session manager are cleared, and only then does
                        // the login screen open.
                        CacheUtil.clearCache();
                        ShortcutBadger.removeCount(App.getContext());
                        RongIM.getInstance().logout();
                        ActivityNavigator.SessionManager.clear();
                        startActivity(LoginActivity.class);
                        // Dismisses through the field stored when the dialog was shown.
                        alertDialog.dismiss();
                    }
                });

                cancleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialogBuilder.setView(view1);
                // show() returns the dialog it builds; keeping it lets both button listeners
                // dismiss it.
                alertDialog = alertDialogBuilder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the login-offer dialog for actions that need a user; doTry calls the parent behaviour
     * first and then opens LoginActivity.
     */
    private void jumpLogin() {
        //未登录
        new TouristDialog(this) {
            @Override
            public void doTry() {
                super.doTry();
                SafeSettingActivity.this.startActivity(LoginActivity.class);
            }
        }.show();
    }
}

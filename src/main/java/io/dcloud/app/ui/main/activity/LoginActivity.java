/*
 * Login screen. A valid phone and password are posted to the login endpoint. On code 200 the first
 * returned user record is saved field by field into preferences, the typed credentials are stored
 * RSA-encrypted, and only then is a Rong IM token requested with signed headers. The token is
 * saved and MainActivity started only after that second request succeeds, so a failure at either
 * step leaves the user here with a toast. The screen also links to password recovery, registration
 * and a guest mode, and opens with a dialog when launched with the flag extra set.
 */
package io.dcloud.app.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.LoginResponse;
import io.dcloud.H5D1FB38E.model.TokenModel;
import io.dcloud.H5D1FB38E.model.UserInfoModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.view.dialog.ExitDialog;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.CacheUtil;
import io.dcloud.H5D1FB38E.utils.PhoneUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.RsaKeyStoreHelper;
import io.dcloud.app.utils.Sha1Digest;
import io.dcloud.app.utils.ToastBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tourist)
    TextView tv_tourist;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        if(getIntent() != null){
            // A flag extra of true shows a dialog whose confirm button only dismisses it; a
            // missing extra defaults to false. The rest of the setup runs either way.
            boolean exit = getIntent().getBooleanExtra("flag",false);
            if(exit){
                ExitDialog dialog = new ExitDialog(this,"异地登录") {
                    @Override
                    public void onConfirm() {
                        dismissDialog();
                    }
                };
                dialog.showDialog();
            }
        }
        // The ARGB value has zero alpha, which makes the toolbar fully transparent, and the title
        // is set blank.
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        getmCustomTitleTextView().setText("");

        tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgetPasswordActivity.class);
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataCache.getInstance().setType("register");//注册时用来回调判断的
                startActivity(RegisterActivity7.class);
            }
        });
        tv_tourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guest mode calls CacheUtil.clearCache and then enters MainActivity without any
                // login request or token.
                CacheUtil.clearCache();
                startThenKill(MainActivity.class);
            }
        });

    }

    private void login(){
        // Nothing is sent unless validateInput passes. The raw field text is posted as phone and
        // user_password, and request id 1 marks this as the login call.
        if(validateInput()){
            ApiUrls apiUrls = new ApiUrls();
            StringRequest stringRequest = new StringRequest(apiUrls.loginListUrl, RequestMethod.POST);
            stringRequest.add("phone",et_phone.getText().toString());
            stringRequest.add("user_password",et_password.getText().toString());
            dialogRequest(1, stringRequest, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    LoginResponse loginResponse = LoginResponse.objectFromData(response.get());
                    // Only 200 counts as success. 400 is reported as a wrong phone or password,
                    // and any other code as a general failure.
                    if(200 == loginResponse.getCode()){
                        List<UserInfoModel> infoModels = new ArrayList<>();
                        // The first record is taken as the logged-in user; an empty data list
                        // would make every get(0) below throw IndexOutOfBoundsException.
                        infoModels.addAll(loginResponse.getData());

                        String phone = et_phone.getText().toString().trim();
                        String password = et_password.getText().toString().trim();

                        // The phone and password are trimmed and then encrypted with
                        // AppState.secretKey before being written to the named preference store
                        // further down, so those keys never hold the plain values.
                        String userName = RsaKeyStoreHelper.getInstance().encrypt(phone, AppState.secretKey);
                        String userPass = RsaKeyStoreHelper.getInstance().encrypt(password, AppState.secretKey);

                        PreferenceStore.getInstance().putString("user_id",infoModels.get(0).getUser_id());
                        PreferenceStore.getInstance().putString("phone",infoModels.get(0).getPhone());
                        PreferenceStore.getInstance().putString("age",infoModels.get(0).getUser_Age());
                        PreferenceStore.getInstance().putString("sex",infoModels.get(0).getUser_sex());
                        PreferenceStore.getInstance().putString("picture",infoModels.get(0).getLx_picture());
                        PreferenceStore.getInstance().putString("full_name",infoModels.get(0).getUser_full_name());
                        PreferenceStore.getInstance().putString("income",infoModels.get(0).getUser_Income_range());
                        PreferenceStore.getInstance().putString("first_code",infoModels.get(0).getFirst_Invitation_code());
                        PreferenceStore.getInstance().putString("user_code",infoModels.get(0).getUser_Invitation_code());
                        PreferenceStore.getInstance().putString("interest",infoModels.get(0).getAdvertising_interest());
                        PreferenceStore.getInstance().putString("money",infoModels.get(0).getMoney());
                        PreferenceStore.getInstance().putString("types",infoModels.get(0).getTypes());
                        // The password from the server record is encrypted the same way and kept
                        // under pwd in the default store, separate from the typed password.
                        String pwd = RsaKeyStoreHelper.getInstance().encrypt(infoModels.get(0).getUser_password(), AppState.secretKey);
                        PreferenceStore.getInstance().putString("pwd",pwd);

                        PreferenceStore.getInstance(App.getContext(), AppState.prefsName).putString("userName",userName);
                        PreferenceStore.getInstance(App.getContext(), AppState.prefsName).putString("password",userPass);

                        // The token request starts only after every put above has been called.
                        requestRongToken(infoModels.get(0));
                    }else if(400 == loginResponse.getCode()){
                        ToastBuilder.instance.showShortText("手机号或密码错误").show();
                    }else{
                        ToastBuilder.instance.showShortText("登录失败").show();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    ToastBuilder.instance.showShortText("请检查网络").show();
                }
            });
        }
    }

    /**
     * Builds the signed token request. The nonce is a random int from 0 to 999999999; for example,
     * Math.random() returning 0.25 gives 250000000. The timestamp is 14 digits in yyyyMMddHHmmss
     * form. The signature is the SHA-1 hex of the secret, nonce and timestamp joined in that
     * order, and it is sent in the headers with the app key.
     */
    private void requestRongToken(UserInfoModel infoModel){
        int num = (int)(Math.random()*1000000000);
        String APP_KEY = getResources().getString(R.string.rong_key);
        String APP_SECRET = getResources().getString(R.string.rong_secret);
        String nonce = Integer.toString(num);
        //先活动当前时间
        String timestamp = currentTimestamp();
        // 原始字符串
        String str = APP_SECRET+nonce+timestamp;
        // 获得原始字符串的sha1校验码
        String signature = new Sha1Digest().digestHex(str.getBytes());

        ApiUrls apiUrls = new ApiUrls();
        StringRequest request = new StringRequest(apiUrls.rongGetTokenUrl, RequestMethod.POST);
        // The IM identity is the user's phone, not user_id, and the portrait path is made absolute
        // by prefixing ApiUrls.ipHost.
        request.add("userId",infoModel.getPhone());
        request.add("name",infoModel.getUser_full_name());
        request.add("portraitUri",ApiUrls.ipHost + infoModel.getLx_picture());

        request.addHeader("App-Key",APP_KEY);
        request.addHeader("Nonce",nonce);
        request.addHeader("Timestamp",timestamp);
        request.addHeader("Signature",signature);
        dialogRequest(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Request id 2 marks this callback. The returned token is stored under token
                // before MainActivity is started.
                TokenModel tokenModel = TokenModel.objectFromData(response.get());
                PreferenceStore.getInstance().putString("token",tokenModel.getToken());
                startThenKill(MainActivity.class);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });

    }

    /**
     * 得到年月日时分秒的timestamp
     */
    private String currentTimestamp(){
        Date date = new Date();
        // The formatter uses the device's default time zone and locale, since neither is set on
        // it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * The checks run in order: empty phone, phone format, then empty password. The first failure
     * shows its own toast and returns false. The password is only checked for emptiness, so spaces
     * alone pass.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastBuilder.instance.showShortText("手机号不能为空").show();
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(et_phone.getText().toString())) {
            ToastBuilder.instance.showShortText("请输入正确的手机号").show();
            return false;
        }
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastBuilder.instance.showShortText("密码不能为空").show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityNavigator.SessionManager once it is destroyed,
        // whichever path closed it.
        ActivityNavigator.SessionManager.unregister(this);
    }



}

/*
 * Runs the launch screen: it loads saved flags and credentials, asks for runtime permissions, and
 * once the permission dialog finishes either routes straight to a guidance or login screen or logs
 * in again with the stored credentials. A successful login stores the returned profile fields in
 * preferences and then requests a token from a second endpoint with a signed request; only when
 * that token arrives does a visible countdown start that leads to the main screen. Each failure
 * along the way sends the user to the login or guidance screen instead. The fields read in
 * initView are shared by the permission callback and both network callbacks, so they must be
 * loaded before requestPermissions runs.
 */
package io.dcloud.app.ui.main.activity;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.LoginResponse;
import io.dcloud.H5D1FB38E.model.TokenModel;
import io.dcloud.H5D1FB38E.model.UserInfoModel;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.RsaKeyStoreHelper;
import io.dcloud.app.utils.Sha1Digest;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * True once the guidance screen has been seen, read from the "guidance_flag" preference; it
     * picks guidance or login when there is nothing to log in with or the login request fails.
     */
    private boolean guidanceShown;
    /**
     * Stored login name as saved in preferences; it is passed through decrypt before use, and an
     * empty value together with an empty password means no saved login.
     */
    private String userName;
    private String password;

    /**
     * Seconds left before moving on to the main screen; shown as "2s", then "1s", then "0s" one
     * second apart.
     */
    private int countdown = 2;
    /**
     * Set when the user taps the countdown text, so a tick that fires before the activity is gone
     * does not start the main screen a second time.
     */
    private boolean skipClicked;

    /**
     * No view object is built in code; the layout comes from getLayoutId.
     */
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));//透明状体栏
        // Preferences are read here, before the permission request, because the onFinish callback
        // reads guidanceShown, userName and password.
        PreferenceStore store = PreferenceStore.getInstance(App.getContext(), AppState.prefsName);
        guidanceShown = store.getBoolean("guidance_flag", false);
        userName = store.getString("userName", AppState.EMPTY_STRING);
        password = store.getString("password", AppState.EMPTY_STRING);
        requestPermissions();
    }

    /**
     * Decrypts the saved name and password with the app's secret key and posts them as "phone" and
     * "user_password" to the login endpoint under request id 1. Code 200 leads to the token
     * request; any other code shows a toast and opens login, and a transport failure opens
     * guidance or login depending on guidanceShown.
     */
    private void loginWithStoredCredentials() {
        String decryptedUserName = RsaKeyStoreHelper.getInstance().decrypt(userName, AppState.secretKey);
        String decryptedPassword = RsaKeyStoreHelper.getInstance().decrypt(password, AppState.secretKey);
        StringRequest stringRequest = new StringRequest(new ApiUrls().loginListUrl, RequestMethod.POST);
        stringRequest.add("phone", decryptedUserName);
        stringRequest.add("user_password", decryptedPassword);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LoginResponse loginResponse = LoginResponse.objectFromData(response.get());
                // Only code 200 counts as success; the profile is taken from the first entry of
                // the data list, so a 200 reply must carry at least one entry or get(0) throws.
                if (200 == loginResponse.getCode()) {
                    List<UserInfoModel> userInfoModels = new ArrayList<>();
                    userInfoModels.addAll(loginResponse.getData());
                    PreferenceStore.getInstance().putString("user_id", userInfoModels.get(0).getUser_id());
                    PreferenceStore.getInstance().putString("phone", userInfoModels.get(0).getPhone());
                    PreferenceStore.getInstance().putString("age", userInfoModels.get(0).getUser_Age());
                    PreferenceStore.getInstance().putString("sex", userInfoModels.get(0).getUser_sex());
                    PreferenceStore.getInstance().putString("picture", userInfoModels.get(0).getLx_picture());
                    PreferenceStore.getInstance().putString("full_name", userInfoModels.get(0).getUser_full_name());
                    PreferenceStore.getInstance().putString("income", userInfoModels.get(0).getUser_Income_range());
                    PreferenceStore.getInstance().putString("first_code", userInfoModels.get(0).getFirst_Invitation_code());
                    PreferenceStore.getInstance().putString("user_code", userInfoModels.get(0).getUser_Invitation_code());
                    PreferenceStore.getInstance().putString("interest", userInfoModels.get(0).getAdvertising_interest());
                    PreferenceStore.getInstance().putString("money", userInfoModels.get(0).getMoney());
                    PreferenceStore.getInstance().putString("types", userInfoModels.get(0).getTypes());
                    // The password returned by the server is encrypted again with the same key
                    // before saving, so the value under "pwd" is the encrypted form.
                    String encryptedPassword = RsaKeyStoreHelper.getInstance().encrypt(userInfoModels.get(0).getUser_password(), AppState.secretKey);
                    PreferenceStore.getInstance().putString("pwd", encryptedPassword);
                    // The success path continues only through the token request; the countdown and
                    // the main screen depend on it.
                    registerRongCloud(userInfoModels.get(0));
                } else {
                    ToastBuilder.instance.showShortText("登录失败").show();
                    SplashActivity.this.startThenKill(LoginActivity.class);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The transport failed, so there is no login result; a user who has not seen
                // guidance goes there, otherwise to the login screen.
                if (!guidanceShown) {
                    SplashActivity.this.startActivity(GuidanceActivity.class);
                    SplashActivity.this.finish();
                } else {
                    SplashActivity.this.startThenKill(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Requests a token for the logged-in user, sending the phone number as user id, the full name,
     * and the host joined with the picture path as the portrait address. The request is
     * authenticated by headers: the app key, a random nonce, a timestamp and a SHA-1 hex signature
     * over secret + nonce + timestamp, so the secret itself is not sent.
     */
    private void registerRongCloud(final UserInfoModel userInfoModel) {
        // Math.random() lies in [0, 1), so the nonce is 0 to 999,999,999; a draw of 0.25 gives
        // 250000000.
        int Nonce = (int) (Math.random() * 1000000000);
        String App_Key = getResources().getString(R.string.rong_key);
        String App_Secret = getResources().getString(R.string.rong_secret);
        String nonceString = Integer.toString(Nonce);
        String timeStampString = currentTimestamp();

        // The digest input is the secret, then the nonce, then the timestamp; with nonce "42" it
        // is the secret followed by "42" and the 14-digit timestamp, and changing the order or
        // format of any part changes the signature sent below.
        String toDigest = App_Secret + nonceString + timeStampString;
        String signature = new Sha1Digest().digestHex(toDigest.getBytes());

        StringRequest stringRequest = new StringRequest(new ApiUrls().rongGetTokenUrl, RequestMethod.POST);
        stringRequest.add("userId", userInfoModel.getPhone());
        stringRequest.add("name", userInfoModel.getUser_full_name());
        // The picture path is appended directly to the host string, with no separator added here.
        stringRequest.add("portraitUri", new ApiUrls().ipHost + userInfoModel.getLx_picture());
        stringRequest.addHeader("App-Key", App_Key);
        stringRequest.addHeader("Nonce", nonceString);
        stringRequest.addHeader("Timestamp", timeStampString);
        stringRequest.addHeader("Signature", signature);
        this.request(2, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The token is saved under "token" and only then is the countdown shown, with the
                // first tick posted one second later.
                TokenModel tokenModel = TokenModel.objectFromData(response.get());
                PreferenceStore.getInstance().putString("token", tokenModel.getToken());
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(countdown + "s");
                tvTime.postDelayed(countdownRunnable, 1000);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failing to get the token shows a network toast and goes to login, even though
                // the login itself succeeded.
                ToastBuilder.instance.showShortText("请检查网络").show();
                SplashActivity.this.startThenKill(LoginActivity.class);

            }
        });
    }

    /**
     * Formats the current local time as yyyyMMddHHmmss, a 14-digit string of year, month, day,
     * hour, minute and second, used both as the Timestamp header and inside the signature input.
     */
    private String currentTimestamp() {
        Date date = new Date();
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }

    /**
     * Each run decrements first and then shows the value, so from 2 it shows "1s" and reposts,
     * then "0s" and opens the main screen unless the skip tap already did.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            tvTime.setText((--countdown) + "s");
            if (countdown > 0) {
                tvTime.postDelayed(countdownRunnable, 1000);
            } else {
                if (!skipClicked) {
                    SplashActivity.this.startThenKill(MainActivity.class);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending countdown post so the runnable cannot start the main screen after the
        // activity is destroyed.
        if (countdownRunnable != null) {
            tvTime.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }

    /**
     * Tapping the countdown skips the wait; skipClicked stops the pending tick from starting the
     * main screen again.
     */
    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        skipClicked = true;
        startThenKill(MainActivity.class);
    }

    /**
     * Asks for the permission set via HiPermission; only onFinish drives navigation, while onClose
     * just logs and shows a location toast without moving on itself.
     */
    private void requestPermissions() {
        HiPermission.create(this)
                .checkMutiPermission(new PermissionCallback() {

                    @Override
                    public void onClose() {
                        Log.i("permission", "onClose");
                        ToastBuilder.instance.showShortText("定位失败，请打开定位").show();
                    }

                    @Override
                    public void onFinish() {
                        // Both saved values empty means no stored login: guidance first if not yet
                        // seen, else login. If either value is present a login is attempted, so a
                        // saved name with an empty password still goes to
                        // loginWithStoredCredentials.
                        if (userName.equals(AppState.EMPTY_STRING) && password.equals(AppState.EMPTY_STRING)) {
                            if (guidanceShown) {
                                startThenKill(LoginActivity.class);
                            } else {
                                startThenKill(GuidanceActivity.class);
                            }
                        } else {
                            loginWithStoredCredentials();
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i("permission", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i("permission", "onGuarantee");
                    }
                });
    }
}

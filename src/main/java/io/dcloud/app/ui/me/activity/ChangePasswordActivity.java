/*
 * Lets a signed-in user change the login password, using three fields for the old password and for
 * the new one twice, each with a tap target that toggles showing its text. The submit button
 * checks that the two new entries match and that no field is empty. It then posts the stored
 * user_id with the old and new passwords. The jieg value in the reply decides whether to clear the
 * old field, log the user out to the login screen, or just show a toast.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ActivityNavigator;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.old_pwd)
    EditText editText_old_pwd;
    @BindView(R.id.new_pwd)
    EditText editText_new_pwd;
    @BindView(R.id.new_pwd_again)
    EditText editText_new_pwd_again;
    @BindView(R.id.old_pwd_show)
    LinearLayout layout_old_pwd_show;
    @BindView(R.id.new_pwd_show)
    LinearLayout layout_new_pwd_show;
    @BindView(R.id.image_oldpwd)
    ImageView old_img;
    @BindView(R.id.image_newpwd)
    ImageView new_img;
    @BindView(R.id.image_newpwdagain)
    ImageView new_again_image;
    @BindView(R.id.change_ok_passwoed)
    Button button;
    @BindView(R.id.new_pwd_again_show)
    LinearLayout layout_new_pwd_again_show;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * One flag serves all three show toggles, so each tap flips it whichever field was tapped.
     * Example: tapping the old-password toggle sets it false and shows that field; tapping the
     * new-password toggle next takes the false branch, sets it true and masks the new field, which
     * was already masked.
     */
    private boolean pwdshow = true;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.changepasswordactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        layout_old_pwd_show.setOnClickListener(this);
        layout_new_pwd_show.setOnClickListener(this);
        layout_new_pwd_again_show.setOnClickListener(this);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.old_pwd_show:
                if (pwdshow == true) {
                    pwdshow = false;
                    old_img.setBackgroundResource(R.drawable.pwd_show);
                    // HideReturnsTransformationMethod shows the text in plain form, and
                    // PasswordTransformationMethod masks it again.
                    editText_old_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (pwdshow == false) {
                    pwdshow = true;
                    old_img.setBackgroundResource(R.drawable.pwd_onshow);
                    editText_old_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.new_pwd_show:
                if (pwdshow == true) {
                    pwdshow = false;
                    new_img.setBackgroundResource(R.drawable.pwd_show);
                    editText_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (pwdshow == false) {
                    pwdshow = true;
                    new_img.setBackgroundResource(R.drawable.pwd_onshow);
                    editText_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;
            case R.id.new_pwd_again_show:
                if (pwdshow == true) {
                    pwdshow = false;
                    new_again_image.setBackgroundResource(R.drawable.pwd_show);
                    editText_new_pwd_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (pwdshow == false) {
                    pwdshow = true;
                    new_again_image.setBackgroundResource(R.drawable.pwd_onshow);
                    editText_new_pwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.change_ok_passwoed:
                // The match check and the request use trimmed values, while the emptiness checks
                // below use the untrimmed text, so a field holding only spaces passes them and is
                // sent as an empty string.
                String oldPwd = editText_old_pwd.getText().toString().trim();
                String newPwd = editText_new_pwd.getText().toString().trim();
                String newPwdAgain = editText_new_pwd_again.getText().toString().trim();
                // Checks run in order: the match first, then the old, new and repeated entries for
                // emptiness; the first failure shows its toast and no request is sent.
                if (!newPwd.equals(newPwdAgain)) {
                    Toast.makeText(this, "两次密码输入不一致!", Toast.LENGTH_SHORT).show();
                } else {
                    if (editText_old_pwd.getText().toString().length() == 0) {
                        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    } else {
                        if (editText_new_pwd.getText().toString().length() == 0) {
                            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                        } else {
                            if (editText_new_pwd_again.getText().toString().length() == 0) {
                                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                            } else {
                                StringRequest request = new StringRequest(new ApiUrls().updateLoginPwdUrl, RequestMethod.POST);
                                request.add("user_id", PreferenceStore.getInstance().getString("user_id", ""));
                                request.add("old_login_pwd", oldPwd);
                                request.add("new_login_pwd", newPwd);
                                request(1, request, new ResponseCallback<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        StringExtractor extractor = new StringExtractor();
                                        // StringExtractor receives the raw response with the
                                        // jieg\":\" prefix and a closing quote as bounds, and the
                                        // branches below compare its result.
                                        String sub = extractor.extract(response.get(), "jieg\":\"", "\"");
                                        // Three values are handled; any other result matches no
                                        // branch and shows nothing.
                                        if (sub.equals("404")) {
                                            Toast.makeText(ChangePasswordActivity.this, "", Toast.LENGTH_SHORT).show();
                                            // Only the old-password field is cleared, and the new
                                            // entries stay.
                                            editText_old_pwd.getText().clear();
                                        } else if (sub.equals("")) {
                                            Toast.makeText(ChangePasswordActivity.this, "", Toast.LENGTH_SHORT).show();
                                            // The stored userName and password are removed from
                                            // the app preferences and the session is cleared
                                            // before the login screen is opened.
                                            PreferenceStore.getInstance(App.getContext(), AppState.prefsName).remove("userName");
                                            PreferenceStore.getInstance(App.getContext(), AppState.prefsName).remove("password");
                                            ActivityNavigator.SessionManager.clear();
                                            startActivity(LoginActivity.class);
                                        } else if (sub.equals("0")) {
                                            Toast.makeText(ChangePasswordActivity.this, "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                });

                            }
                        }
                    }
                }
                break;
        }
    }


}

/*
 * Entry screen with three routes, each wired to a bound TextView in initView: login, registration
 * and tourist access. Registration marks the shared register info with type "register" before
 * opening RegisterActivity7. Tourist access clears cached data and then moves to MainActivity.
 */
package io.dcloud.app.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.CacheUtil;

public class LoginAndRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_tourist)
    TextView tv_tourist;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_registerter;
    }

    @Override
    protected void initView() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is written to AppDataCache before the activity starts, so the register
                // screens find it already recorded.
                AppDataCache.getRegisterInfo().setType("register");
                startActivity(RegisterActivity7.class);
            }
        });

        tv_tourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cache clearing comes before the start call, so MainActivity opens only after the
                // wipe has run.
                CacheUtil.clearCache();
                startThenKill(MainActivity.class);
            }
        });
    }
}

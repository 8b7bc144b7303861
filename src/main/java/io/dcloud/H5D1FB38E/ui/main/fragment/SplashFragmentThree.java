package io.dcloud.H5D1FB38E.ui.main.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.ui.main.activity.LoginAndRegisterActivity;

/**
 * Last page of the first-run guidance in GuidanceActivity: a full-screen picture with the button
 * that leaves the guidance for the choice of login, registration or browsing as a tourist.
 */
public class SplashFragmentThree extends BaseFragment {

    @BindView(R.id.btn_start)
    Button btn_start;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash_three;
    }

    @Override
    protected void initView() {
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GuidanceActivity is finished, so back from the next screen does not return here.
                startThenKill(LoginAndRegisterActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {
    }
}

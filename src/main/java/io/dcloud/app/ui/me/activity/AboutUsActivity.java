package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.BuildConfig;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

/**
 * About screen opened from Me: the app name and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aboutus_version_tv)
    TextView version_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.aboutusactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("关于我们");
        version_tv.setText("版本 " + BuildConfig.VERSION_NAME);
    }
}

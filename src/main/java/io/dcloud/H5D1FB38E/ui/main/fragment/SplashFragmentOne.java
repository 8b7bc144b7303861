package io.dcloud.H5D1FB38E.ui.main.fragment;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;

/**
 * First page of the first-run guidance in GuidanceActivity: one full-screen picture.
 */
public class SplashFragmentOne extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash_one;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}

package io.dcloud.H5D1FB38E.ui.main.fragment;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;

/**
 * Second page of the first-run guidance in GuidanceActivity: one full-screen picture.
 */
public class SplashFragmentTwo extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash_two;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}

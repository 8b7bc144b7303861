/*
 * Empty activity shell: it supplies no layout view, a layout id of 0 and an initView that does
 * nothing.
 */
package io.dcloud.app.ui.home.activity;

import android.view.View;

import io.dcloud.app.base.BaseActivity;

public class RankActivity extends BaseActivity {

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}

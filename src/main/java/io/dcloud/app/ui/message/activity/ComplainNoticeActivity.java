/*
 * Shows the static complaint-notice screen: a layout with a back icon and title, with no data
 * loading or listeners of its own.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

/**
 * 投诉须知界面
 */
public class ComplainNoticeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.complain_noticea_ctivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("投诉须知");
    }
}

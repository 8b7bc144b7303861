/*
 * Opens the in-group mute management screen, setting only a back icon and a title on its toolbar.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class ShutUpListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shutup_list;
    }

    @Override
    protected void initView() {
        // The navigation icon is only drawn here; no click handling is attached in this method.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("群内禁言管理");

    }


}

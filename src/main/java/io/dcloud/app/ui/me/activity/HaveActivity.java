/*
 * Shows the "phone" extra from the launching intent in the shared havetjractivity layout, with a
 * back icon on the toolbar.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class HaveActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tuijianrenshow_tv)
    TextView tv;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.havetjractivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null and the text view shows nothing.
        tv.setText(intent.getStringExtra("phone"));
    }
}

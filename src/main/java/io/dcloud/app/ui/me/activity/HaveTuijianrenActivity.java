/*
 * Uses the same havetjractivity layout and view ids as HaveActivity, but fills the text view from
 * the "number" extra of the launching intent.
 */
package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class HaveTuijianrenActivity extends BaseActivity {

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
        // Reads "number" instead of "phone", so callers have to put the value under this key; a
        // missing key leaves the text empty.
        String number = intent.getStringExtra("number");
        tv.setText(number);
    }
}

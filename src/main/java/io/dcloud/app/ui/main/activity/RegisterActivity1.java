/*
 * Lets the user choose a sex by tapping one of two images. The choice is written to the shared
 * register info in AppDataCache, and RegisterActivity2 opens next.
 */
package io.dcloud.app.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class RegisterActivity1 extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.man)
    ImageView iv_man;
    @BindView(R.id.beauty)
    ImageView iv_woman;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register1;
    }

    @Override
    protected void initView() {
        // The toolbar gets a back icon, an empty custom title and a background with zero alpha
        // (#00000000), so only the icon shows over the layout.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        iv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sex is stored before the next activity starts, so it is set by the time
                // RegisterActivity2 is created.
                AppDataCache.getRegisterInfo().setSex("男");
                startActivity(RegisterActivity2.class);
            }
        });
        iv_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataCache.getRegisterInfo().setSex("女");
                startActivity(RegisterActivity2.class);
            }
        });
    }
}

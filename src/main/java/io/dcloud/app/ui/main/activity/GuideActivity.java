/*
 * Guide screen with a single next button; a click opens LoginActivity through the inherited
 * startActivity(Class) helper.
 */
package io.dcloud.app.ui.main.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class GuideActivity extends BaseActivity {



    @BindView(R.id.btn_next)
    Button btn;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });
    }

}

/*
 * Password-recovery screen that hosts two fragments in a pager with swiping turned off. Moving
 * between the two steps therefore has to be done in code, through the pager that getViewPager
 * returns. The fragment getters return null until initView has created the fragments.
 */
package io.dcloud.app.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.main.fragment.ForgetPasswordFragment1;
import io.dcloud.app.ui.main.fragment.ForgetPasswordFragment2;
import io.dcloud.H5D1FB38E.view.NoScrollViewPager;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ForgetPasswordFragment1 fragment1;
    private ForgetPasswordFragment2 fragment2;

    public ForgetPasswordFragment1 getFragment1() {
        return fragment1;
    }

    public ForgetPasswordFragment2 getFragment2() {
        return fragment2;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("找回密码");
        fragment1 = ForgetPasswordFragment1.newInstance();
        fragment2 = ForgetPasswordFragment2.newInstance();
        BaseFragment[] baseFragments = new BaseFragment[]{fragment1,fragment2};
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),baseFragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setNoScroll(true);
        // With two pages, an offscreen limit of 2 keeps both fragments alive, so the first step
        // stays in place while the second is showing.
        viewPager.setOffscreenPageLimit(2);
    }


}

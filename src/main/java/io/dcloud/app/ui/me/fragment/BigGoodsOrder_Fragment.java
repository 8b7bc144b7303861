/*
 * Hosts the four order tabs in a ViewPager with a PagerSlidingTabStrip above it. Each title pairs
 * by index with the fragment at the same position in initView's array, so the two must keep the
 * same order and length.
 */
package io.dcloud.app.ui.me.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.H5D1FB38E.view.PagerSlidingTabStrip;

public class BigGoodsOrder_Fragment extends BaseFragment {

    @BindView(R.id.tabs_biggoodsorder)
    PagerSlidingTabStrip tabStrip;

    @BindView(R.id.biggoodsorder_viewpager)
    ViewPager viewPager;

    private final String[] titles = {"全部", "待付款", "配送中", "已成交"};

    @Override
    protected int getLayoutId() {
        return R.layout.biggoodsorder_activity;
    }

    @Override
    protected void initView() {
        BaseFragment[] fragments = new BaseFragment[] {
                BigGoodsOrder_All.newInstance(),
                BigGoodsOrder_NoPay.newInstance(),
                BigGoodsOrder_Peisong.newInstance(),
                BigGoodsOrder_Payment.newInstance()
        };

        // Uses the child fragment manager because the tab fragments live inside this fragment.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);

        // Called after the pager has its adapter, so the strip can build its tabs from it.
        tabStrip.setViewPager(viewPager);

        // With four pages, a limit of 3 keeps every other tab's page alive while one is shown.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void loadData() {

    }
}

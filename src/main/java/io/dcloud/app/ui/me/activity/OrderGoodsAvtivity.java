/*
 * Shows the goods orders screen: a tab strip over a ViewPager whose four pages are order-list
 * fragments. Each page is paired by index with one of the four tab titles. initView builds the
 * fragment array, wraps it with the titles in a FragmentTabAdapter, sets that adapter on the pager
 * and then links the tab strip to the pager.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.me.fragment.GoodsOrder_All;
import io.dcloud.app.ui.me.fragment.GoodsOrder_NoPay;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Payment;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Peisong;
import io.dcloud.H5D1FB38E.view.PagerSlidingTabStrip;

public class OrderGoodsAvtivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs_goodsorder)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.goodsorder_viewpager)
    ViewPager viewPager;
    /**
     * Index i here labels mFragments[i] in initView, so both arrays must keep the same order and
     * length.
     */
    private final String[] titles = { "全部", "待付款", "配送中", "已成交" };
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goodsorderactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);//设置返回按钮
        // The order is All, NoPay, Peisong, Payment, matching titles 0 to 3.
        BaseFragment[] mFragments = { GoodsOrder_All.newInstance(), GoodsOrder_NoPay.newInstance() ,GoodsOrder_Peisong.newInstance() ,GoodsOrder_Payment.newInstance()};
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mAdapter);
        // Linked only after the pager has its adapter, so the strip is attached to a pager that
        // already holds its pages and titles.
        tabStrip.setViewPager(viewPager);
        // Keeps one page on each side of the current page alive while the user swipes.
        viewPager.setOffscreenPageLimit(1);

    }
}

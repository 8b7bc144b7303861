/*
 * Hosts four order-list fragments in a ViewPager with a tab strip above it, pairing each fragment
 * with the title at the same index.
 */
package io.dcloud.app.ui.me.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.H5D1FB38E.view.PagerSlidingTabStrip;

public class GoodsOrder_Fragment extends BaseFragment {

  private final String[] titles = {"全部", "待付款", "配送中", "已成交"};
  @BindView(R.id.tabs_goodsorder)
  PagerSlidingTabStrip tabStrip;
  @BindView(R.id.goodsorder_viewpager)
  ViewPager viewPager;

  @Override
  protected int getLayoutId() {
    return R.layout.goodsorderactivity;
  }
  @Override
  protected void initView() {
    // The order here must match titles: index 0 gets the first label, index 3 the last.
    BaseFragment[] fragments = new BaseFragment[]{
        GoodsOrder_All.newInstance(),
        GoodsOrder_NoPay.newInstance(),
        GoodsOrder_Peisong.newInstance(),
        GoodsOrder_Payment.newInstance(),
    };
    FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
    viewPager.setAdapter(adapter);
    tabStrip.setViewPager(viewPager);
    // With four pages, a limit of 3 puts every other page in range of whichever tab is current, so
    // the pager keeps all four instead of dropping distant ones.
    viewPager.setOffscreenPageLimit(3);
  }

  @Override
  protected void loadData() {
  }
}

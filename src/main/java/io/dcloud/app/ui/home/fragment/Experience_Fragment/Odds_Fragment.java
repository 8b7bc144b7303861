/*
 * Hosts ten category list fragments in a ViewPager with a tab strip labelled from titles. initView
 * builds the fragments in the same order as titles and hands both arrays to FragmentTabAdapter on
 * the child fragment manager. It then links the tabs to the pager. loadData is empty because each
 * child fragment loads its own list.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;

/**
 * 商品分类列表
 */
public class Odds_Fragment extends BaseFragment{

    @BindView(R.id.tabs_odds)
    XTabLayout tabStrip;

    @BindView(R.id.viewpager_odds)
    ViewPager viewPager;
    /**
     * Tab labels. titles[i] labels fragments[i], so the two arrays must keep the same length and
     * order.
     */
    private final String[] titles = {"全部","汽车","生活服务","家居装饰","餐饮美食","金融服务","休闲娱乐","电子电器","医疗健康","文化旅游"};
    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment;
    }

    @Override
    protected void initView() {
        // The array length of 10 matches the ten titles, and each slot gets a fresh instance.
        BaseFragment[] fragments = new BaseFragment[10];
        fragments[0] = Odds_Fragment_All.newInstance();
        fragments[1] = Odds_Fragment_Car.newInstance();
        fragments[2] = Odds_Fragment_Life.newInstance();
        fragments[3] = Odds_Fragment_House.newInstance();
        fragments[4] = Odds_Fragment_Food.newInstance();
        fragments[5] = Odds_Fragment_Finance.newInstance();
        fragments[6] = Odds_Fragment_Enterainment.newInstance();
        fragments[7] = Odds_Fragment_Electoralics.newInstance();
        fragments[8] = Odds_Fragment_Health.newInstance();
        fragments[9] = Odds_Fragment_Culture.newInstance();
        // Using the child fragment manager ties the pages' lifecycle to this fragment instead of
        // the activity.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments,titles);
        viewPager.setAdapter(tabAdapter);
        tabStrip.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current one alive. Pages farther away may lose their
        // views and rebuild them, and reload, when revisited.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void loadData() {

    }
    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static Odds_Fragment newInstance() {
        Bundle bundle = new Bundle();
        Odds_Fragment fragment = new Odds_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows ten category lists as swipeable tabs. initView builds one child fragment per category and
 * passes them, with the title array, to a FragmentTabAdapter. It then links the tab strip to the
 * pager, so tapping a tab and swiping pages stay in step. loadData does nothing here; each child
 * fragment fetches its own list.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;

public class BigOdds_Fragment extends BaseFragment {
    @BindView(R.id.tabs_bigodds)
    XTabLayout tabStrip;
    @BindView(R.id.viewpager_bigodds_exp)
    ViewPager viewPager;
    /**
     * Titles pair with the fragments array in initView by index, so both must keep the same length
     * and order; the first title belongs to BigOdds_Fragment_All.
     */
    private final String[] categoryTitles = new String[]{"全部", "汽车","生活服务",
            "家居装饰", "餐饮美食", "金融服务", "休闲娱乐",
            "电子电器", "医疗健康", "文化旅游"
    };

    @Override
    protected int getLayoutId () {
        return R.layout.bigodds_fragment;
    }

    @Override
    protected void initView () {

        BaseFragment[] fragments = {
                BigOdds_Fragment_All.newInstance (),
                BigOdds_Fragment_Car.newInstance (),
                BigOdds_Fragment_Life.newInstance (),
                BigOdds_Fragment_House.newInstance (),
                BigOdds_Fragment_Food.newInstance (),
                BigOdds_Fragment_Finance.newInstance (),
                BigOdds_Fragment_Enterainment.newInstance (),
                BigOdds_Fragment_Electoralics.newInstance (),
                BigOdds_Fragment_Health.newInstance (),
                BigOdds_Fragment_Culture.newInstance ()
        };

        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // host activity.
        FragmentTabAdapter adapter = new FragmentTabAdapter (getChildFragmentManager (), fragments, categoryTitles);
        viewPager.setAdapter (adapter);
        tabStrip.setupWithViewPager (viewPager);
        // Keeps up to three pages on each side of the current one retained, instead of the pager's
        // default of one.
        viewPager.setOffscreenPageLimit (3);
    }

    @Override
    protected void loadData () {
    }

    /**
     * The argument bundle is empty; no values are passed to the fragment.
     */
    public static BigOdds_Fragment newInstance () {
        Bundle args = new Bundle ();
        BigOdds_Fragment fragment = new BigOdds_Fragment ();
        fragment.setArguments (args);
        return fragment;
    }
}

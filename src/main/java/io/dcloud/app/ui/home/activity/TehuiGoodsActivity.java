/*
 * Builds a screen of ten category tabs. initView creates one fragment per entry in titles, pairing
 * them by index, and hands both arrays to a FragmentTabAdapter that backs the ViewPager. The
 * XTabLayout is then tied to the pager, so its tabs show the adapter's titles and follow swipes.
 * getLayoutView supplies no view, and getLayoutId names the layout resource.
 */
package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_All;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Car;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Culture;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Electoralics;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Enterainment;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Finance;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Food;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Health;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_House;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment_Life;

public class TehuiGoodsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs_odds)
    XTabLayout tabStrip;
    @BindView(R.id.viewpager_odds)
    ViewPager viewPager;


    /**
     * Order matters: titles[i] labels fragments[i] in initView. The length of this array also
     * sizes the fragment array, so a title added here without a matching fragment leaves a null
     * slot.
     */
    private final String[] titles = {"全部", "汽车", "生活服务", "家居装饰","餐饮美食", "金融服务", "休闲娱乐", "电子电器","医疗健康", "文化旅游"};


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.odds_fragment;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // For example, with ten titles, slots 0 to 9 are each filled below, in the same order as
        // the titles.
        BaseFragment[] fragments = new BaseFragment[titles.length];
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
        // The same fragment and title arrays go to the adapter, so the tab count equals
        // titles.length.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        //  将ViewPager与TabLayout绑定
        tabStrip.setupWithViewPager(viewPager);
        // Keeps one page on each side of the visible one alive. Pages farther away may have their
        // views torn down and rebuilt when the user returns to them.
        viewPager.setOffscreenPageLimit(1);
    }
}

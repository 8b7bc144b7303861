/*
 * Shows two tabs, odds and big odds, that swap their fragment into one shared frame. initView
 * wires the two tabs and the back button, then opens the odds tab. Each tab click first updates
 * which label is selected, then loads that tab's fragment class through a lazily created
 * FragmentSwitcher. The view fields must be filled by the generated binding class before initView
 * uses them.
 */
package io.dcloud.app.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.BigOdds_Fragment;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment;
import io.dcloud.H5D1FB38E.view.FragmentSwitcher;

public class Experience_Activity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.odds_tv_exp)
    TextView odds_tv;
    @BindView(R.id.bigodds_tv_exp)
    TextView bigodds_tv;
    @BindView(R.id.odds_framelayout)
    FrameLayout odds_framelayout;
    @BindView(R.id.back_index)
    LinearLayout back;
    private FragmentSwitcher fragmentSwitcher;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.experience_activity;
    }

    @Override
    protected void initView() {
        odds_tv.setOnClickListener(this);
        bigodds_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        init();
    }

    private void init() {
            showOdds();
            selectText(true);

    }

    /**
     * Exactly one label ends up selected: true selects odds, false selects big odds.
     */
    private void selectText(boolean isOdds ){
        if (isOdds) {
            odds_tv.setSelected(true);
            bigodds_tv.setSelected(false);
        }else {
            odds_tv.setSelected(false);
            bigodds_tv.setSelected(true);
        }

    }



    @Override
    public void onClick(View v) {
        // Any id other than the three handled ones does nothing.
        switch (v.getId()) {
            case R.id.back_index:
                finish();
                break;
            case R.id.odds_tv_exp:
                selectText(true);
                showOdds();
                break;
            case R.id.bigodds_tv_exp:
                selectText(false);
                showBigOdds();
                break;
        }
    }

    private void showOdds() {
        // Both tabs target the same container with a null argument, so the two fragments share one
        // slot.
        getFragmentSwitcher().switchFragment(R.id.odds_framelayout, null, Odds_Fragment.class);
    }

    private void showBigOdds() {
        getFragmentSwitcher().switchFragment(R.id.odds_framelayout, null, BigOdds_Fragment.class);
    }

    /**
     * 获取Fragment切换者
     */
    public FragmentSwitcher getFragmentSwitcher() {
        // The switcher is created on first use with the support fragment manager and reused
        // afterwards, so both tabs go through the same instance.
        if (fragmentSwitcher == null) {
            fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        }
        return fragmentSwitcher;
    }
}

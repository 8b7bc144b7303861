/*
 * Presents a three-tab ranking screen: tapping rankall_tv, rankweek_tv or ranktuijianren_tv
 * highlights that label and swaps AllRankFragment, WeekRankFragment or TjrRankFragment into
 * rank_framelayout. initView wires the three tab listeners plus a back row that finishes the
 * activity, then opens the first tab. Every swap goes through one lazily created FragmentSwitcher
 * over the support fragment manager.
 */
package io.dcloud.app.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.ui.home.fragment.AllRankFragment;
import io.dcloud.H5D1FB38E.ui.home.fragment.TjrRankFragment;
import io.dcloud.H5D1FB38E.ui.home.fragment.WeekRankFragment;
import io.dcloud.H5D1FB38E.view.FragmentSwitcher;

public class NewRankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rankall_tv)
    TextView rankall_tv;
    @BindView(R.id.rankweek_tv)
    TextView rankweek_tv;
    @BindView(R.id.ranktuijianren_tv)
    TextView ranktuijianren_tv;
    @BindView(R.id.back_index_to)
    LinearLayout back;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {//渲染 布局
        return R.layout.rank;
    }

    @Override
    protected void initView() {

        rankall_tv.setOnClickListener(this);
        rankweek_tv.setOnClickListener(this);
        ranktuijianren_tv.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
            }
        });

        init();
    }

    /**
     * Opens the first tab on entry so the frame is never blank; the fragment and the highlight
     * stay in step because both use the same tab.
     */
    private void init() {
        showAllRank();
        selectText(0);
    }

    /**
     * Keeps exactly one label selected for 0, 1 or 2; any other value leaves every label as it
     * was.
     */
    private void selectText(int i) {
        if(i==0){
            rankall_tv.setSelected(true);
            rankweek_tv.setSelected(false);
            ranktuijianren_tv.setSelected(false);
        }else if(i==1){
            rankall_tv.setSelected(false);
            rankweek_tv.setSelected(true);
            ranktuijianren_tv.setSelected(false);
        }else if(i==2){
            rankall_tv.setSelected(false);
            rankweek_tv.setSelected(false);
            ranktuijianren_tv.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch updates the highlight before swapping the fragment, using the same index and
        // fragment pairing as init; the back row is not routed here because it has its own
        // listener.
        switch (v.getId()){
            case R.id.rankall_tv:
                selectText(0);
                showAllRank();
                break;
            case R.id.rankweek_tv:
                selectText(1);
                showWeekRank();
                break;
            case R.id.ranktuijianren_tv:
                selectText(2);
                showTjrRank();
                break;

            default:
                break;
        }

    }


    private void showAllRank() {
        getFragmentSwitcher().switchFragment(R.id.rank_framelayout, null, AllRankFragment.class);
    }

    private void showWeekRank() {
        getFragmentSwitcher().switchFragment(R.id.rank_framelayout, null, WeekRankFragment.class);
    }
    private void showTjrRank() {
        getFragmentSwitcher().switchFragment(R.id.rank_framelayout,null, TjrRankFragment.class);
    }



    /**
     * Null until the first tab switch; getFragmentSwitcher creates it once and reuses it, so every
     * tab change goes through the same switcher and fragment manager.
     */
    private FragmentSwitcher fragmentSwitcher;

    public FragmentSwitcher getFragmentSwitcher() {
        if (null == fragmentSwitcher) {
            fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        }
        return fragmentSwitcher;
    }
}

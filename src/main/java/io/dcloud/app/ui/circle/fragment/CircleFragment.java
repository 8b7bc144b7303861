/*
 * Hosts the four circle tabs in a ViewPager with custom icon-and-title tab views and a camera
 * button for posting. Setup happens in loadData, not initView: it reads the stored user id,
 * attaches a FragmentTabAdapter holding four child fragments, links the tab layout and then
 * replaces each tab's view. The camera button shows only for a signed-in user on pages 0 and 1.
 * onPageSelected keeps that rule and records the current page in AppState.selectedPage.
 */
package io.dcloud.app.ui.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.circle.activity.IssueActivity;
import io.dcloud.app.utils.PreferenceStore;

public class CircleFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.circle_tab)
    XTabLayout mXTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    private Activity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initView() {


    }

    /**
     * titles and tabIcons are indexed in parallel, and both line up with the fragment order built
     * in loadData.
     */
    String[] titles = new String[]{"生活圈", "好友圈", "我的动态", "排行榜"};
    int[] tabIcons = new int[]{R.drawable.circle_tab01,
            R.drawable.circle_tab02,
            R.drawable.circle_tab03,
            R.drawable.rank};

    private void setupTabs() {
        for (int i = 0; i < titles.length; i++) {
            // getTabAt only has tabs after setupWithViewPager has created them, which is why
            // setupTabs runs last in loadData.
            mXTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
    }

    private View createTabView(int position) {
        // Relies on activity, which is assigned at the start of loadData before setupTabs calls
        // this.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.item_clrcle_tab, null);
        ((TextView) tabView.findViewById(R.id.tv_tab)).setText(titles[position]);
        ((ImageView) tabView.findViewById(R.id.iv_tab)).setImageResource(tabIcons[position]);
        return tabView;
    }

    @Override
    protected void loadData() {
        // Assigned here because initView is empty; createTabView depends on this field.
        activity = getActivity();
        userId = PreferenceStore.getInstance().getString("user_id", "");
        BaseFragment[] fragments = {LifeCircleFragment.newInstance(), FriendCircleFragment.newInstance(), MyDynamicFragment.newInstance(), RankFragment.newInstance()};
        final FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        vp.addOnPageChangeListener(this);
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(fragmentTabAdapter);
        mXTabLayout.setupWithViewPager(vp);
        // Stores the starting page so AppState holds a value before the user's first swipe.
        AppState.selectedPage = vp.getCurrentItem();
        if (TextUtils.isEmpty(userId)) {
            iv_camera.setVisibility(View.GONE);
        } else {
            iv_camera.setVisibility(View.VISIBLE);
        }
        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // IssueActivity receives the index of the tab that was showing when the button was
                // tapped.
                bundle.putInt("position", vp.getCurrentItem());
                launchActivity(IssueActivity.class, bundle);
            }
        });
        setupTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 2 and 3 are the last two tabs. For example, position 1 with a stored user id
        // shows the camera, while position 2 hides it whatever the login state.
        if (position == 3 || position == 2 || TextUtils.isEmpty(userId)) {
            iv_camera.setVisibility(View.GONE);
        } else {
            iv_camera.setVisibility(View.VISIBLE);
        }
        AppState.selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private String userId;
}

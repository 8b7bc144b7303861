/*
 * Hosts the message area and decides what it shows from two stored preferences. If no phone is
 * saved, loadData shows a tourist dialog. If a phone exists without a user id, it shows a login
 * prompt in place of the tabs. Otherwise it wires the add button and builds four tabs on the child
 * fragment manager.
 */
package io.dcloud.app.ui.message.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.view.AddPopupWindow;
import io.dcloud.app.view.dialog.TouristDialog;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.tv_toLogin)
    TextView tv_toLogin;
    @BindView(R.id.rl_toLogin)
    RelativeLayout rl_toLogin;
    /**
     * Set in initView and read by the tourist dialog and the add popup.
     */
    private Activity activity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        activity = getActivity();
    }


    @Override
    protected void loadData() {
        if(TextUtils.isEmpty(PreferenceStore.getInstance().getString("phone",""))){
            // super.doTry() runs before LoginActivity starts, so the dialog's own action is kept.
            new TouristDialog(activity){
                @Override
                public void doTry() {
                    super.doTry();
                    MessageFragment.this.launchActivity(LoginActivity.class);
                }
            }.show();
        }else{
        // In this branch the tab pager never gets an adapter, so only the login prompt is usable.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("user_id", ""))) {
            iv_add.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            xTabLayout.setVisibility(View.GONE);
            rl_toLogin.setVisibility(View.VISIBLE);
            tv_toLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved session is cleared before LoginActivity opens.
                    ActivityNavigator.SessionManager.clear();
                    launchActivity(LoginActivity.class);
                }
            });

        } else {
            setAddListener();
            initViewPager();
        }
        }
    }

    //初始化tab的viewPager
    private void initViewPager() {
        // Titles are matched to fragments by index, so the two arrays must keep the same order and
        // length.
        BaseFragment[] fragments = {
                MessageListFragment.newInstance(),
                GroupListFragment.newInstance(),
                GroupAddFragment.newInstance(),
                AddressBookFragment.newInstance()
        };

        String[] title = {"消息", "群组","加群", "好友"};
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, title);
        viewPager.setAdapter(pagerAdapter);
        //只预加载当前页面左右两个fragment
        int limit = 1;
        // With a limit of 1, opening the message tab also creates the group tab beside it, so
        // GroupListFragment starts its list request before that tab is chosen.
        viewPager.setOffscreenPageLimit(limit);
        xTabLayout.setupWithViewPager(viewPager);
    }

    private void setAddListener() {
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and toggled with the add icon as its anchor.
                new AddPopupWindow(activity).toggle(iv_add);
            }
        });
    }


}

/*
 * First-run introduction screen. It starts a permission request, records in preferences that the
 * guidance has been shown, and pages through three splash fragments with a dot indicator tied to
 * the pager. The permission callbacks only log, so the outcome of the request does not change what
 * this screen does.
 */
package io.dcloud.app.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.rd.PageIndicatorView;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.H5D1FB38E.ui.main.fragment.SplashFragmentOne;
import io.dcloud.H5D1FB38E.ui.main.fragment.SplashFragmentThree;
import io.dcloud.H5D1FB38E.ui.main.fragment.SplashFragmentTwo;
import io.dcloud.app.utils.PreferenceStore;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

public class GuidanceActivity extends BaseActivity{

    private SplashFragmentOne splashFragmentOne;

    private SplashFragmentTwo splashFragmentTwo;

    private SplashFragmentThree splashFragmentThree;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidance;
    }

    @Override
    protected void initView() {
        requestPermissions();
        // The flag is written as soon as the screen is set up, before the user has paged through
        // anything. It goes into the store opened with the app context and AppState.prefsName.
        PreferenceStore.getInstance(App.getContext(), AppState.prefsName).putBoolean("guidance_flag",true);
        splashFragmentOne = new SplashFragmentOne();
        splashFragmentTwo = new SplashFragmentTwo();
        splashFragmentThree = new SplashFragmentThree();
        BaseFragment[] fragments = new BaseFragment[]{splashFragmentOne,splashFragmentTwo,splashFragmentThree};
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(tabAdapter);
        // The indicator is attached after the adapter is set, so it is linked to a pager that
        // already holds all three pages.
        pageIndicatorView.setViewPager(viewPager);
    }

    /**
     * 权限请求.
     */
    private void requestPermissions() {
        // The request reports back through callbacks, so initView goes on building the pager
        // without waiting for the user's answer.
        HiPermission.create(this).checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                Log.i("permission", "onClose");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDeny(String permission, int position) {
                Log.i("permission", "onDeny");
            }

            @Override
            public void onGuarantee(String permission, int position) {
                Log.i("permission", "onGuarantee");
            }
        });
    }
}

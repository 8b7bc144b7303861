/*
 * Shows an information list as tabs over a ViewPager. The tab titles come from a classification
 * list fetched when the view is set up. The success callback turns each returned item's lx_name
 * into a title. It then builds an adapter that pairs those titles with two fixed fragments and
 * connects the tabs to the pager. If the request fails, the pager and tabs are left without an
 * adapter.
 */
package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.NewsListModel;
import io.dcloud.app.ui.home.fragment.infolist_Fragment.Infolist_hot;
import io.dcloud.app.ui.home.fragment.infolist_Fragment.Infolist_new;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.Arrays;
import java.util.List;

public class Infolist_Activity extends BaseActivity {

    @BindView(R.id.infolist_viewpager)
    ViewPager viewPager;
    @BindView(R.id.infolist_tabs)
    XTabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private String[] titles ;

    private String city="贵阳";
    @Override
    protected int getLayoutId() {
        return R.layout.infolist_activity;
    }

    @Override
    protected void initView() {
        loadTabs();
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Replaces the default city with the app-wide value after the tab request has started.
        city= AppState.city;
        LogUtils.d("当前所在城市："+AppState.city);
    }

    private void loadTabs() {
        // 分类列表
        StringRequest stringRequest = new StringRequest(ApiUrls.host("http://203.0.113.10:14876/api/User/Classification/Classificationlist"), RequestMethod.POST);
        // ID 0 and PageIndex 1 are sent as fixed values, so only the first page of the list is
        // requested.
        stringRequest.add("ID", "0");
        stringRequest.add("PageIndex", "1");
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                NewsListModel listModel = new Gson().fromJson(response.get(), NewsListModel.class);
                List<NewsListModel.DataBean> columns = listModel.getData();
                // The returned name is discarded. With an empty data list, this call throws
                // IndexOutOfBoundsException before any tab is built.
                columns.get(0).getLx_name();
                titles = new String[columns.size()];
                for (int i = 0; i < columns.size(); i++) {
                    titles[i] = columns.get(i).getLx_name();
                }
                LogUtils.d(Arrays.toString(titles));
                BaseFragment[] fragments =
                        {
                                Infolist_new.newInstance(),
                                Infolist_hot.newInstance()
                        };
                // The adapter gets two fragments but as many titles as the server returned. Titles
                // and fragments are matched by index.
                FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
                viewPager.setAdapter(mFragmentTabAdapter);
                tabs.setupWithViewPager(viewPager);
                // Keeps one page on each side of the current page in memory.
                viewPager.setOffscreenPageLimit(1);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}

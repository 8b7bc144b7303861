/*
 * Builds the home screen's tabbed pager. initView wires the search and tab_more clicks and
 * requests the column list. The reply creates one page per column: a tab1_ for the first column
 * and a tab2 carrying the column's id for each of the others. These pages go through
 * FragmentTabAdapter into viewPager, and then into tabs. tab_more opens Tab_MoreActivity for a
 * result, and onActivityResult moves the pager to the tab index returned.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.NewsListModel;
import io.dcloud.app.ui.home.activity.SearchActivity;
import io.dcloud.app.ui.home.activity.Tab_MoreActivity;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab1_;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.tab_more)
    RelativeLayout relativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        search.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        loadTabs();
    }

    @Override
    protected void loadData() {
    }


    /**
     * Stays null until the first successful reply, then is sized to the column count and shared
     * with the tab adapter.
     */
    private String[] titles;

    /**
     * 加载栏目
     */
    private void loadTabs() {
        // ID "0" and page 1 request the column list. The cache key lets tempRequest answer
        // from the last stored reply.
        StringRequest request = new StringRequest(new ApiUrls().classificationListUrl, RequestMethod.POST);
        request.add("ID", "0");
        request.add("PageIndex", "1");
        request.setCacheKey("HomeFragement");
        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                // The reply must hold at least one column, because index 0 is written
                // unconditionally; an empty list makes the zero-length arrays throw.
                NewsListModel listModel = new Gson().fromJson(response.get(), NewsListModel.class);
                List<NewsListModel.DataBean> list = listModel.getData();

                tab1_ fragment0 = new tab1_();

                titles = new String[list.size()];
                Fragment[] fragments = new Fragment[list.size()];

                // The first column always gets a tab1_ with no arguments, so its id is not passed
                // on.
                fragments[0] = fragment0;
                titles[0] = list.get(0).getLx_name();
                // The loop starts at 1 because page 0 is already set. Each later column's id is
                // joined with "" and stored as a String under "id", so 12 becomes "12".
                for (int k=1;k<list.size();k++) {
                    titles[k] = list.get(k).getLx_name();
                    tab2 fragment = new tab2();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",list.get(k).getLx_id()+"");
                    fragment.setArguments(bundle);
                    fragments[k] = fragment;
                }
                // The child fragment manager keeps the pages nested inside this fragment.
                FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
                viewPager.setAdapter(tabAdapter);
                // With a limit of 1, the pager keeps one page on each side of the current one
                // alive.
                viewPager.setOffscreenPageLimit(1); //设置预加载的个数
                // Called after setAdapter, so the tabs are built from the pages just attached.
                tabs.setupWithViewPager(viewPager);
            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                launchActivity(SearchActivity.class);
                break;
            case R.id.tab_more:
                // Request code 0 is sent, but onActivityResult does not check it and looks only at
                // resultCode and data.
                launchActivityForResult(Tab_MoreActivity.class, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED; the result is still used when an Intent comes
        // back with it.
        if (resultCode == 0 && data != null) {
            // A missing "tab" extra defaults to 1. Values 0 to 14 each select the page with the
            // same index, so tab=3 shows page 3. Any other value leaves the pager where it is.
            int tabId = data.getIntExtra("tab", 1);
            switch (tabId) {
                case 0:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    viewPager.setCurrentItem(1);
                    break;
                case 2:
                    viewPager.setCurrentItem(2);
                    break;
                case 3:
                    viewPager.setCurrentItem(3);
                    break;
                case 4:
                    viewPager.setCurrentItem(4);
                    break;
                case 5:
                    viewPager.setCurrentItem(5);
                    break;
                case 6:
                    viewPager.setCurrentItem(6);
                    break;
                case 7:
                    viewPager.setCurrentItem(7);
                    break;
                case 8:
                    viewPager.setCurrentItem(8);
                    break;
                case 9:
                    viewPager.setCurrentItem(9);
                    break;
                case 10:
                    viewPager.setCurrentItem(10);
                    break;
                case 11:
                    viewPager.setCurrentItem(11);
                    break;
                case 12:
                    viewPager.setCurrentItem(12);
                    break;
                case 13:
                    viewPager.setCurrentItem(13);
                    break;
                case 14:
                    viewPager.setCurrentItem(14);
                    break;
            }
        }
    }

}

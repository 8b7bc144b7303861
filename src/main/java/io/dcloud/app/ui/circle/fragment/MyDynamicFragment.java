/*
 * Shows a paged, pull-to-refresh list of posts fetched from friendOnlyUrl for the stored user id,
 * or a login prompt when no user id is stored. initView picks the branch. The list branch wires
 * the adapter, starts loading page 1 and registers the two named receivers that onDestroy
 * releases. Pull-to-refresh, the "refresh" broadcast and load-more all end in loadDynamics after a
 * delay, and the page field tracks the last requested page. sharePost raises one post's share
 * count locally, sends it, and lowers it again if the request fails.
 */
package io.dcloud.app.ui.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.WrapContentLinearLayoutManager;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.config.AppState;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Items requested per page, sent as pageSize in every loadDynamics request.
     */
    private static final int PAGE_SIZE = 6;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_toLogin)
    TextView tv_toLogin;

    private DynamicListAdapter adapter;
    /**
     * Last page number requested. It is reset to 1 on refresh, incremented on load-more, and
     * stepped back by onFailed when that page's request fails.
     */
    private int page = 1;
    /**
     * Milliseconds that both onRefresh and onLoadMoreRequested wait before sending the request.
     */
    private int refreshDelay = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listcircle;
    }

    @Override
    protected void initView() {
        String userId = PreferenceStore.getInstance().getString("user_id", "");
        // An empty or missing user_id (default "") counts as logged out. In that branch adapter
        // stays null, which onResume checks before sharing, and neither receiver is registered.
        if (TextUtils.isEmpty(userId)) {
            swipeRefreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_toLogin.setVisibility(View.VISIBLE);

            tv_toLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.SessionManager.clear();
                    launchActivity(LoginActivity.class);
                }
            });

        } else {
            adapter = new DynamicListAdapter(R.layout.item_lifecircle_rv);

            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(this);
            // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
            // list is scrolled to its end.
            adapter.setOnLoadMoreListener(this, recyclerView);
            //首次进入自动刷新
            swipeRefreshLayout.setRefreshing(true);
            //加载数据
            loadDynamics(1);

            //添加动态刷新
            BroadcastHelper.getInstance(getActivity()).register("refresh", new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A programmatic refresh does not show the spinner by itself, so it is turned
                    // on here. The page-1 callbacks in loadDynamics turn it off.
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });

            BroadcastHelper.getInstance(getActivity()).register("all_refresh", new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Shares only when AppState.shareSource is 2. Unlike onResume, this path does
                    // not check AppState.sharePending.
                    if (AppState.shareSource == 2) sharePost();
                }
            });
        }
    }

    //加载动态数据
    private void loadDynamics(final int pageNumber) {
        // The response is a JSON array string, and the literal "[]" means no items. Page 1
        // replaces the list, scrolls to the top and stops the spinner. Later pages append and
        // close the load-more footer, or mark the end when empty. For example, page 3 returning
        // "[]" calls loadMoreEnd, so no further load-more is requested.
        StringRequest stringRequest = new StringRequest(new ApiUrls().friendOnlyUrl, RequestMethod.POST);
        stringRequest.add("userId", PreferenceStore.getInstance().getString("user_id", ""));
        stringRequest.add("page", pageNumber);
        stringRequest.add("pageSize", PAGE_SIZE);

        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                if (!response.get().equals("[]")) {
                    List<DynamicModel> list = DynamicModel.arrayDynamicModelFromData(response.get());
                    if (pageNumber == 1) {
                        adapter.setNewData(list);
                        recyclerView.smoothScrollToPosition(0);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (pageNumber > 1) {
                        // Pull-to-refresh is turned off while the page is appended and the footer
                        // is closed, then turned back on.
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {
                    if (pageNumber == 1) {
                        // An empty first page still clears the items left from the previous load.
                        adapter.setNewData(new ArrayList<DynamicModel>());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (pageNumber > 1) {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (pageNumber == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (pageNumber > 1) {
                    // The increment is undone only if no newer page was requested meanwhile. For
                    // example, page is 3 and the request for 3 fails: page goes back to 2, so the
                    // next load-more asks for 3 again.
                    if (page == pageNumber) page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static MyDynamicFragment newInstance() {
        Bundle args = new Bundle();
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // page is set to 1 both now and when the delayed task runs, so a load-more increment
        // during the delay cannot change the page that is reloaded.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadDynamics(page);
            }
        }, refreshDelay);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting on the RecyclerView runs the load on the UI thread after the delay. page is only
        // incremented when the task runs, not when load-more is requested.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                loadDynamics(page);
            }
        }, refreshDelay);
    }

    @Override
    public void onDestroy() {
        // Both receivers are released by name. They are registered only in the logged-in branch of
        // initView.
        super.onDestroy();
        //注销监听
        BroadcastHelper.getInstance(getActivity()).unregister("refresh");
        BroadcastHelper.getInstance(getActivity()).unregister("all_refresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only pending shares from source 2 are counted here. AppState.sharePending is cleared only
        // when the share request succeeds, so a failed request is sent again on the next resume.
        if (AppState.sharePending == true && AppState.shareSource == 2 && adapter != null) {
            sharePost();
        }
    }

    private void sharePost() {
        // AppState.sharePosition is used as the adapter index. The count is raised before the
        // request so the list can show it at once. getShare holds a number as text, so "4" becomes
        // "5".
        final DynamicModel dynamicModel = adapter.getItem(AppState.sharePosition);
        dynamicModel.setShare(Integer.valueOf(dynamicModel.getShare()) + 1 + "");

        StringRequest stringRequest = new StringRequest(new ApiUrls().shareAddUrl, RequestMethod.POST);

        stringRequest.add("postId", dynamicModel.getID());
        stringRequest.add("userPhone", PreferenceStore.getInstance().getString("user_id", ""));
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                AppState.sharePending = false;
                ToastBuilder.instance.showShortText("分享成功").show();
                // The list is redrawn only on success, after sharePending is cleared.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Restores the count, so "5" goes back to "4".
                dynamicModel.setShare(Integer.valueOf(dynamicModel.getShare()) - 1 + "");
            }
        });
    }
}

/*
 * Shows a paged feed of posts for the stored user, or only a login link when no user id is saved.
 * initView wires pull-to-refresh and load-more to loadPage, which posts userId, page and
 * PAGE_SIZE. Depending on the page and the reply, loadPage replaces the list, appends to it or
 * ends paging. currentPage is the shared state: onRefresh resets it to 1, onLoadMoreRequested
 * raises it, and a failed later page steps it back. sharePost counts a finished share when
 * AppState marks one pending with source 1. It is reached from the "all_refresh" broadcast or from
 * onResume, raises the local count first and lowers it again if the server call fails.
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
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.config.AppState;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.WrapContentLinearLayoutManager;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Filled in by FriendCircleFragment_ViewBinding, which assigns these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_toLogin)
    TextView tv_toLogin;

    private DynamicListAdapter adapter;
    /**
     * Page last asked for through load-more; page 1 is the first data page and the number goes
     * straight into the request.
     */
    private int currentPage = 1;
    private String userId;
    private static final int PAGE_SIZE = 6;
    private int refreshDelay = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listcircle;
    }

    @Override
    protected void initView() {

        // The empty default lets isEmpty treat a missing id and a blank one alike; without an id
        // no adapter or receivers are set up.
        userId = PreferenceStore.getInstance().getString("user_id", "");
        if (TextUtils.isEmpty(userId)) {
            swipeRefreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            tv_toLogin.setVisibility(View.VISIBLE);
            tv_toLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.SessionManager.clear();
                    launchActivity(LoginActivity.class);
                }
            });

        } else {
            adapter = new DynamicListAdapter(R.layout.item_lifecircle_rv);
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            swipeRefreshLayout.setOnRefreshListener(this);
            adapter.setOnLoadMoreListener(this, recyclerView);

            // setRefreshing does not call onRefresh, so the spinner is shown by hand and the first
            // page is loaded directly.
            swipeRefreshLayout.setRefreshing(true);
            loadPage(1);

            BroadcastHelper.getInstance(getActivity()).register("refresh", new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });

            // shareSource decides which feed counts a share on this broadcast; 1 means this one.
            BroadcastHelper.getInstance(getActivity()).register("all_refresh", new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (AppState.shareSource == 1) sharePost();
                }
            });

        }
    }


    /**
     * How the reply is applied depends on the page argument, not on currentPage, so a reply that
     * arrives late still goes to its own branch.
     */
    public void loadPage(final int page) {

        StringRequest request = new StringRequest(new ApiUrls().friendUrl, RequestMethod.POST);
        request.add("userId", userId);
        request.add("page", page);
        request.add("pageSize", PAGE_SIZE);

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                LogUtils.d(response.get());

                JsonParser parser = new JsonParser();

                // Only a JSON array counts as rows; any other JSON reply clears the list on page 1
                // and ends load-more on later pages.
                if (parser.parse(response.get()).isJsonArray()) {
                    List<DynamicModel> list = DynamicModel.arrayDynamicModelFromData(response.get());
                    // Page 1 replaces everything and scrolls to the top, e.g. after refreshing
                    // while scrolled down to page 3.
                    if (page == 1) {
                        adapter.setNewData(list);
                        recyclerView.smoothScrollToPosition(0);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A short page, say 4 posts out of 6, is still appended and leaves load-more
                    // open; only a non-array reply ends it.
                    if (page > 1) {
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                    }

                } else {
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<DynamicModel>());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (page > 1) {
                        adapter.loadMoreEnd();
                    }
                }

            }

            // The failure branch checks the page that failed. Page 1 only stops the spinner; a
            // later page is handed back to the counter and marks load-more as failed.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (page > 1) {
                    // Example: currentPage is 3 and page 3 fails, so it goes back to 2 and the
                    // next load-more asks for 3 again; if a refresh has already set it to 1, the
                    // check leaves it alone.
                    if (currentPage == page) currentPage--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static FriendCircleFragment newInstance() {
        Bundle bundle = new Bundle();
        FriendCircleFragment fragment = new FriendCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // currentPage is reset before the delayed call and again when it runs, so the reload
        // always fetches the first page.
        currentPage = 1;
        // The Handler uses the looper of the thread that calls onRefresh, so loadPage runs on that
        // thread after refreshDelay milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                loadPage(currentPage);
            }
        }, refreshDelay);

    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter moves only when the delayed request is actually sent, so it names
                // the page that onFailed compares against.
                ++currentPage;
                loadPage(currentPage);
            }
        }, refreshDelay);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BroadcastHelper.getInstance(getActivity()).unregister("refresh");
        BroadcastHelper.getInstance(getActivity()).unregister("all_refresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null when initView found no user id, so no share is counted without a
        // list.
        if (AppState.sharePending && adapter != null) {
            if (AppState.shareSource == 1) {
                sharePost();
            }
        }
    }

    // Counts a finished share of the post at the shared position and reports it to the server
    private void sharePost() {

        // sharePosition indexes the adapter's data, so it must still point at the shared post when
        // this runs.
        final DynamicModel dynamicModel = adapter.getItem(AppState.sharePosition);

        // The count is kept as text: "5" becomes "6" before the request, and a non-numeric value
        // makes Integer.valueOf throw.
        int share = Integer.valueOf(dynamicModel.getShare());
        share += 1;
        dynamicModel.setShare("" + share);

        StringRequest request = new StringRequest(new ApiUrls().shareAddUrl, RequestMethod.POST);
        request.add("postId", dynamicModel.getID());
        request.add("userPhone", userId);

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                AppState.sharePending = false;

                ToastBuilder.instance.showShortText("分享成功").show();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Lowers the count again, "6" back to "5"; sharePending stays set, so a later
                // resume or broadcast counts the share again.
                dynamicModel.setShare("" + (Integer.valueOf(dynamicModel.getShare()) - 1));
            }
        });
    }

}

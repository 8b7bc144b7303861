/*
 * Shows a paged list of adviser earnings with pull-to-refresh and scroll-to-load-more. initView
 * wires up the adapter and both listeners, then loads page 1. onRefresh resets page to 1 and
 * onLoadMoreRequested increments it, each after delayMillis, and both then call LoadData. The
 * callback replaces the list for page 1 and appends for later pages. The shared page field is the
 * only record of the current page, so callbacks compare against it to drop stale replies.
 */
package io.dcloud.app.ui.me.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GuwenshouyiModel;
import io.dcloud.app.ui.me.adapter.GuwenshouyiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class GuwenShouYiDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shouyi_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ShouyiDetail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds only the most recently parsed page, not the accumulated list; the adapter keeps the
     * rows it has been given.
     */
    List<GuwenshouyiModel> guwenList = new ArrayList<>();
    private GuwenshouyiAdapter adapter;
    /**
     * One-based page number sent to the server and checked by every callback; refresh, load-more
     * and failure handling all change it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Delay in milliseconds before a refresh or load-more actually sends its request.
     */
    private int delayMillis=1000;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shouyidetailactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("我的顾问收益");
        adapter = new GuwenshouyiAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recycleView);

        LoadData();
    }

    private void LoadData() {
        // Captures the page this request is for, so the callback can tell whether refresh or
        // load-more has moved page since.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().adviserProfitUrl, RequestMethod.POST);
        request.add("page", page);
        request.add("pageSize", pageSize);
        request.add("user_Invitation_code", PreferenceStore.getInstance().getString("user_code",""));
        dialogRequest(1,request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Example: load-more sets page to 2, then a refresh resets it to 1 before the
                // page-2 reply arrives; requestPage 2 differs from page 1, so the reply is
                // dropped.
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // Only a JSON array is treated as data; any other body ends load-more, so the
                // adapter stops asking for pages.
                if (new JsonParser().parse(response.get()).isJsonArray()) {
                    // This exact array is handled as "no records": a toast is shown and the list
                    // is left unchanged.
                    if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                        guwenList = GuwenshouyiModel.arrayGuwenshouyiModelFromData(response.get());
                        if (page == 1) {
                            adapter.setNewData(guwenList);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            // Refresh is turned off while rows are appended and load-more
                            // completes, then turned back on.
                            swipeRefreshLayout.setEnabled(false);
                            adapter.addData(guwenList);
                            adapter.loadMoreComplete();
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        Toast.makeText(GuwenShouYiDetailActivity.this, "您还没有顾问收益哦", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again.
                if (page > 1) {
                    adapter.loadMoreFail();
                    page--;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                page = 1;
                LoadData();

            }
        }, delayMillis);

        // Runs at once, before the delayed reload is posted, so the spinner is hidden while the
        // request is still pending.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The increment happens inside the delayed task, so page changes only when the
                // request is about to be sent.
                page++;
                LoadData();
            }
        }, delayMillis);
    }
}

/*
 * Shows a paged, pull-to-refresh list of the child groups of the group whose id arrives in the
 * launching intent's extras, and opens a detail screen when a row is tapped. initView sets up the
 * list and its listeners, turns the refresh spinner on and fetches page 1. onRefresh resets the
 * shared pageIndex and onLoadMoreRequested advances it before each calls LoadDate. The response
 * callback reads that same index to decide whether to replace or append rows. A failed load-more
 * rolls the index back, so the next attempt asks for the same page again.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ChildModule;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.ChildAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ToastBuilder;

import java.util.List;

public class ChildGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 1-based page number sent as PageIndex; it is written by refresh and load-more and read later
     * by the response callback, so it must be set before LoadDate is called.
     */
    private int pageIndex = 1;
    @BindView(R.id.child_recycleview)
    RecyclerView childRecycleview;
    @BindView(R.id.swipeRefresh_group)
    SwipeRefreshLayout swipeRefreshGroup;
    ChildAdapter childAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_group;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("查看子群");
        childAdapter = new ChildAdapter(R.layout.child_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        childRecycleview.setAdapter(childAdapter);
        childRecycleview.setLayoutManager(manager);
        swipeRefreshGroup.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter fire onLoadMoreRequested when the list is
        // scrolled to its end.
        childAdapter.setOnLoadMoreListener(this, childRecycleview);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads the adapter's live data so position i matches the row tapped, and hands
                // the whole GroupDetailModel on as a Serializable under "data".
                List<GroupDetailModel> data = childAdapter.getData();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data.get(i));
                startActivity(GroupDetailActivity.class,bundle);
            }
        });
        // Starting a load from code does not fire onRefresh, so the spinner is shown by hand here;
        // both callbacks hide it again.
        swipeRefreshGroup.setRefreshing(true);
        LoadDate();
    }

    /**
     * getExtras() is null when the intent carries no extras, and calling getString on it then
     * throws a NullPointerException.
     */
    private void LoadDate() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().xjGroupListAltUrl, RequestMethod.POST);
        stringRequest.add("PageIndex", pageIndex);
        stringRequest.add("ID", getIntent().getExtras().getString("groupId"));
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                swipeRefreshGroup.setRefreshing(false);
                ChildModule childModule = ChildModule.objectFromData(response.get());
                if (childModule.getCode() == 200) {
                    // Page 1 replaces all rows and re-enables load-more, which an earlier
                    // loadMoreEnd may have switched off; later pages append their rows and close
                    // the pending load-more.
                    if (pageIndex == 1) {
                        childAdapter.setNewData(childModule.getData());
                        childAdapter.setEnableLoadMore(true);
                    } else {
                        childAdapter.addData(childModule.getData());
                        childAdapter.loadMoreComplete();
                    }
                    // A page with fewer than 10 rows is treated as the last one; for example, 7
                    // rows on page 2 calls loadMoreEnd, and no page 3 is requested.
                    if (childModule.getData().size() < 10) {
                        childAdapter.loadMoreEnd();
                    }
                } else {
                    ToastBuilder.instance.showLongText("没有子群").show();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                swipeRefreshGroup.setRefreshing(false);
                // Only load-more failures undo the increment: if page 3 fails, pageIndex drops
                // back to 2, so the next load-more requests 3 again; a failed page 1 only hides
                // the spinner.
                if (pageIndex > 1) {
                    pageIndex--;
                    childAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        LoadDate();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        LoadDate();
    }
}

/*
 * Shows a pull-to-refresh, endlessly scrolling list of items fetched page by page with a POST
 * request, and opens a goods detail screen for the tapped item. initView sets up the adapter and
 * listeners and loads the first page. onRefresh resets the shared page counter to 1 and
 * onLoadMoreRequested advances it, and both then call loadPage. loadPage's callbacks compare the
 * page they asked for with the current counter, drop a reply for a page that is no longer current,
 * and then either replace the list (page 1) or append to it.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.TiyanguanTeHuiModel;
import io.dcloud.app.ui.home.activity.GoodsDetailActivity;
import io.dcloud.app.ui.home.adapter.TiYanGuanTeHuiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;

import java.util.List;

public class Odds_Fragment_Life extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tuangou_recycleview) RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    List<TiyanguanTeHuiModel> tiyanguanList;
    TiYanGuanTeHuiAdapter adapter;
    /**
     * Page number sent with the next request: starts at 1, is raised by load-more, reset by
     * refresh, and read by loadPage's callbacks to spot stale replies.
     */
    private int page  = 1;
    /**
     * Sent with every request and never changed, so each page asks for 10 items.
     */
    private int pageSize = 10;

    @Override
    protected void loadData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }


    @Override
    protected void initView() {
        adapter = new TiYanGuanTeHuiAdapter(R.layout.tiyanguan_recycleview_item);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the end
        // of the list is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Fetches the first page right away, since page starts at 1.
        loadPage();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                // Reads the adapter's current data, so the position matches the row shown after
                // refreshes and appends.
                List<TiyanguanTeHuiModel> list = adapter.getData();
                intent.putExtra("spid", list.get(position).getSPID());
                LogUtils.d(list.get(position).getSPID());
                startActivity(intent);
            }
        });
    }

    // Requests the current page of category "39"; ret_code "1" means there is no more data
    private void  loadPage(){
        final ApiUrls urls = new ApiUrls();
        final String url = urls.xjCommodityUrl;
        // Captured so the callbacks can tell whether page changed while the request was pending;
        // e.g. asking for page 3 and then pulling to refresh sets page to 1, so the page-3 reply
        // is ignored.
        final int requestPage = page;
        StringRequest stringRequest = new StringRequest(url, RequestMethod.POST);
        stringRequest.add("fenl","39");
        stringRequest.add("page", page);
        stringRequest.add("pageSize",pageSize);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                String ret_code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if(ret_code.equals("1")){
                    // Ends load-more and stops the spinner without touching the data, so a refresh
                    // that gets this reply keeps the previous list.
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                List<TiyanguanTeHuiModel> items = TiyanguanTeHuiModel.arrayTiyanguanTeHuiModelFromData(response.get());
                // Page 1 comes from the first load or a refresh, so it replaces the list and ends
                // the spinner; later pages are appended and release the load-more footer.
                if (page == 1) {
                    adapter.setNewData(items);
                    swipeRefreshLayout.setRefreshing(false);
                }else{
                    adapter.addData(items);
                    adapter.loadMoreComplete();
                }
            }
            @Override
            public void onFailed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // Steps page back so the next load-more asks for the same page again; e.g. a
                // failed page 3 leaves page at 2, and the retry requests 3.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                // Also reached after stepping back from page 2, so that failure stops the refresh
                // spinner too.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    //下拉刷新回调
    @Override
    public void onRefresh() {
        // Back to 1: a pending later page's reply is then ignored, and this one replaces the list.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before loading so loadPage sends and captures the new number; onFailed undoes it
        // if the request fails.
        page++;
        loadPage();
    }

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static Odds_Fragment_Life newInstance() {
        Bundle args = new Bundle();
        Odds_Fragment_Life fragment = new Odds_Fragment_Life();
        fragment.setArguments(args);
        return fragment;
    }
}

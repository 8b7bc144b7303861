/*
 * Shows a paged, pull-to-refresh list of offers, ten per page, fetched by POST from the commodity
 * endpoint with fenl "41", and opens the goods detail screen for a tapped row. initView wires the
 * adapter, the refresh and load-more listeners, and sends the first request. Before calling
 * requestData, onRefresh resets page to 1 and onLoadMoreRequested increments it. requestData's
 * callbacks read that same page field to decide whether to replace the list, append to it, or step
 * back after a failure.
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

public class Odds_Fragment_Food extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    List<TiyanguanTeHuiModel> items;
    TiYanGuanTeHuiAdapter adapter;
    /**
     * Page numbers start at 1. The callback ignores a response sent for another page; 1 is handled
     * as a refresh, anything higher as load-more.
     */
    private int page=1;
    private int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView() {
        adapter=new TiYanGuanTeHuiAdapter(R.layout.tiyanguan_recycleview_item);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The first page is requested here, because loadData does nothing.
        requestData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), GoodsDetailActivity.class);
                // The row is taken from the adapter's current data at the clicked position, so the
                // SPID comes from whatever list the last refresh or load-more left in place.
                List<TiyanguanTeHuiModel> items= adapter.getData();
                intent.putExtra("spid",items.get(position).getSPID());
                LogUtils.debug(items.get(position).getSPID());
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        // The page is captured so the callbacks can drop a stale reply. For example, if page 3 is
        // in flight and a pull-to-refresh sets page to 1, the page-3 reply arrives with
        // requestPage 3 and is ignored.
        final int requestPage = page;
        StringRequest request =new StringRequest(new  ApiUrls().xjCommodityUrl, RequestMethod.POST);
        request.add("fenl","41");
        request.add("page",page);
        request.add("pageSize",pageSize);
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                StringExtractor stringExtractor=new StringExtractor();
                // The code is cut from the raw response text between ret_code":" and the next
                // quote, not parsed as JSON. A value of "1" is handled as the end of the list and
                // stops both the load-more footer and the refresh spinner.
                String ret_code=stringExtractor.extract(response.get(),"ret_code\":\"","\"");
                if (ret_code.equals("1")){
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    List<TiyanguanTeHuiModel> items= TiyanguanTeHuiModel.arrayTiyanguanTeHuiModelFromData(response.get());
                    // Page 1 replaces the adapter data and ends the pull-to-refresh. A later page
                    // is appended, and the adapter is told load-more finished so that scrolling
                    // can trigger the next page.
                    if (page==1){
                        adapter.setNewData(items);
                        swipeRefreshLayout.setRefreshing(false);
                    }else {

                        adapter.addData(items);
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A failed load-more steps page back so the next scroll asks for the same page
                // again. For example, a failed page 2 sets page to 1 and marks load-more failed,
                // and then the check below also stops the refresh spinner.
                if (page>1){
                    page--;
                    adapter.loadMoreFail();
                }
                if (page==1){
                    swipeRefreshLayout.setRefreshing(false);

                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static Odds_Fragment_Food newInstance() {
        Bundle args=new Bundle();
        Odds_Fragment_Food fragment=new Odds_Fragment_Food();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        page=1;
        requestData();

    }

    @Override
    public void onLoadMoreRequested() {

        page++;
        requestData();
    }


}

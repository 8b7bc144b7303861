/*
 * Shows a paged order list fetched by POST, where pull-to-refresh goes back to the first page and
 * the adapter's load-more asks for the next one. Both gestures wait refreshDelay milliseconds,
 * change the shared page counter and then call loadOrders. The callbacks in loadOrders compare the
 * page they were sent for with the current counter before they touch the adapter. A first page
 * replaces the adapter data, later pages are appended, and a ret_code of "0" ends load-more.
 */
package io.dcloud.app.ui.me.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.OrderModel;
import io.dcloud.app.ui.me.adapter.GoodsOrderAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class GoodsOrder_Peisong extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.goodsorder_all_recycleview) RecyclerView recyclerView;
    @BindView(R.id.goods_swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    GoodsOrderAdapter adapter ;
    /**
     * Page sent with each request: starts at 1, is reset to 1 by onRefresh, is incremented by
     * onLoadMoreRequested and is decremented when a later page fails.
     */
    private int page = 1 ;
    private int pageSize = 5 ;
    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private int refreshDelay = 1000 ;
    List<OrderModel> orderList ;
    @Override protected int getLayoutId() {
        return R.layout.goodsorder_all;
    }

    @Override protected void initView() {
        adapter = new GoodsOrderAdapter(R.layout.goodsorder_item) ;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) ;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Both gestures are routed to this fragment, then page 1 is fetched at once, without the
        // delay.
        adapter.setOnLoadMoreListener(this,recyclerView);
        loadOrders();
    }

    private void loadOrders(){
        // Captures the page this request is for, so a callback can tell when a refresh or another
        // load-more changed page meanwhile; such a stale response is dropped with loadMoreFail.
        final int requestPage = page;
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupOrderListUrl, RequestMethod.POST);
        stringRequest.add("stats","3");
        // User id comes from preferences, or is an empty string when none is saved.
        stringRequest.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
        stringRequest.add("page",page);
        stringRequest.add("pageSize",pageSize);
        request(1,stringRequest,new ResponseCallback<String>() {
            @Override public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // ret_code is cut out of the raw text instead of being parsed; the value "0" ends
                // load-more without touching the list.
                String responseInfoCode = new StringExtractor().extract(response.get(),"ret_code\":\"","\"");
                if (responseInfoCode.equals("0")){
                    adapter.loadMoreEnd();
                }else {
                    orderList = OrderModel.arrayOrderModelFromData(response.get());
                    // Example: after a refresh page is 1, so the list is replaced; after two
                    // load-mores page is 3, so those rows are appended and load-more is marked
                    // complete.
                    if (page == 1) {
                        adapter.setNewData(orderList) ;
                    }else {
                        adapter.addData(orderList);
                        adapter.loadMoreComplete();
                    }
                }

            }

            @Override public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // Rolling the counter back makes the next load-more ask for the same page again:
                // page 3 fails, page becomes 2, and the retry increments it back to 3.
                if (page>1){
                    page-- ;
                    adapter.loadMoreFail();
                }else if (page ==1 ){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override protected void loadData() {

    }

    @Override public void onRefresh() {

        // Page is reset only inside the delayed runnable, so a response that arrives during the
        // delay still matches its own page.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                page = 1 ;
                loadOrders();
            }
        }, refreshDelay);
        // The refresh spinner is stopped right away, before the delayed request is even sent.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                page++ ;
                loadOrders();
            }
        },refreshDelay);
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static GoodsOrder_Peisong newInstance() {
        Bundle args = new Bundle();
        GoodsOrder_Peisong fragment = new GoodsOrder_Peisong();
        fragment.setArguments(args);
        return fragment;
    }
}

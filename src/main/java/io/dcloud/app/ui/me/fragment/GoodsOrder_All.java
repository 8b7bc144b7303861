/*
 * Shows a paged list of orders for the stored user, five per page, requested with stats "2".
 * initView wires the RecyclerView, adapter and swipe listener, then asks for page 1. onRefresh and
 * onLoadMoreRequested each wait delayMillis, change page and call loadOrders again. The page field
 * is the state they share: loadOrders remembers the page it sent, and both reply callbacks check
 * it against the current page before replacing the list (page 1) or appending to it.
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

public class GoodsOrder_All extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.goodsorder_all_recycleview)
  RecyclerView recyclerView;
  @BindView(R.id.goods_swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts at 1 and returns to 1 on refresh. Each load-more adds one before sending and a failed
   * load-more takes it back, so the second request sends page=2 and pageSize=5.
   */
  private int page = 1;//第一页
  private int pageSize = 5;//页面数据个数
  private int delayMillis = 1000;

  GoodsOrderAdapter adapter;
  List<OrderModel> orders;

  @Override
  protected int getLayoutId() {
    return R.layout.goodsorder_all;
  }

  @Override
  protected void initView() {
    adapter = new GoodsOrderAdapter(R.layout.goodsorder_item);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(this);
    adapter.setOnLoadMoreListener(this, recyclerView);
    loadOrders();
  }

  private void loadOrders() {
    // Captured at send time so each reply can tell whether page moved while the request was in
    // flight.
    final int requestPage = page;
    StringRequest request = new StringRequest(new ApiUrls().groupOrderListUrl, RequestMethod.POST);
    request.add("stats", "2");
    request.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
    request.add("page", page);
    request.add("pageSize",pageSize);
    networkRequest(1, request, new ResponseCallback<String>() {
      @Override
      public void onSucceed(int what, Response<String> response) {
        // Stale reply: if a load-more sent page=3 and a refresh then set page to 1 before it
        // returned, 3 != 1, so the result is dropped instead of being added after the new first
        // page.
        if (requestPage != page) {
          adapter.loadMoreFail();
          return;
        }
        StringExtractor stringExtractor = new StringExtractor();
        String retCode = stringExtractor.extract(response.get(), "ret_code\":\"", "\"");
        // A ret_code of "0" ends load-more, and this happens on page 1 as well as on later pages.
        if (retCode.equals("0")) {//接口请求为空的情况
          adapter.loadMoreEnd();
        } else {
          orders = OrderModel.arrayOrderModelFromData(response.get());
          // Page 1 replaces what the adapter shows. Later pages are appended, and loadMoreComplete
          // lets the adapter ask for the next page when the list end is reached again.
          if (page == 1) {//请求第一页数据使用这个方法
            adapter.setNewData(orders);
          } else {//加载完数据之后
            adapter.addData(orders);
            adapter.loadMoreComplete();
          }
        }
      }

      @Override
      public void onFailed(int what, Response<String> response) {
        if (requestPage != page) {
          adapter.loadMoreFail();
          return;
        }
        // Undoes the load-more increment, so the next attempt retries the same page: page 3 fails,
        // page becomes 2, and the next load-more sends 3 again.
        if (page > 1) {
          page--;
          adapter.loadMoreFail();
        } else if (page == 1) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }

    });
  }

  @Override
  protected void loadData() {}

  @Override
  public void onRefresh() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        page = 1;
        loadOrders();
      }
    }, delayMillis);
    // Runs immediately, so the spinner is hidden a second before the reload is even sent.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onLoadMoreRequested() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        page++;
        loadOrders();
      }
    }, delayMillis);
  }

  public static GoodsOrder_All newInstance() {
    Bundle args = new Bundle();
    GoodsOrder_All fragment = new GoodsOrder_All();
    fragment.setArguments(args);
    return fragment;
  }
}

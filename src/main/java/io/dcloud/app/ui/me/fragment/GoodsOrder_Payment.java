/*
 * Displays the stored user's orders requested with stats "4", loaded five at a time. initView
 * configures the list and refresh layout and requests page 1. Pull-to-refresh and the adapter's
 * load-more callback both schedule, after delayMillis, a change to page followed by loadOrders.
 * Each reply is checked against the page it was sent for, then either replaces the list for page 1
 * or is appended for later pages.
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

public class GoodsOrder_Payment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.goodsorder_all_recycleview)
  RecyclerView recyclerView;
  @BindView(R.id.goods_swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts at 1 and resets to 1 on refresh. Each load-more adds one and a failed load-more takes it
   * back, so the second request sends page=2 and pageSize=5.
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
    // Snapshot of page, so each reply can detect a refresh or load-more that happened after this
    // request was sent.
    final int requestPage = page;
    StringRequest request = new StringRequest(new ApiUrls().groupOrderListUrl, RequestMethod.POST);
    request.add("stats", "4");//已成交
    request.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
    request.add("page", page);
    request.add("pageSize",pageSize);
    networkRequest(1, request, new ResponseCallback<String>() {
      @Override
      public void onSucceed(int what, Response<String> response) {
        // For instance, page=2 is in flight when a refresh resets page to 1; the page-2 reply no
        // longer matches and is discarded.
        if (requestPage != page) {
          adapter.loadMoreFail();
          return;
        }
        StringExtractor stringExtractor = new StringExtractor();
        String retCode = stringExtractor.extract(response.get(), "ret_code\":\"", "\"");
        // The server's ret_code "0" ends load-more, even when it comes back for page 1.
        if (retCode.equals("0")) {//接口请求为空的情况
          adapter.loadMoreEnd();
        } else {
          orders = OrderModel.arrayOrderModelFromData(response.get());
          // The first page swaps in a fresh list. Later pages extend it, and loadMoreComplete
          // allows the adapter to ask for the following page.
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
        // Returns page to its previous value after a failed load-more: page 2 fails, page becomes
        // 1, and the next load-more asks for 2 again.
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
  protected void loadData() {

  }

  @Override
  public void onRefresh() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        page = 1;
        loadOrders();
      }
    }, delayMillis);
    // Hides the spinner right away, while the delayed reload still has a second to wait.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onLoadMoreRequested() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Incremented only when the delayed task runs, just before the request for the new page is
        // built.
        page++;
        loadOrders();
      }
    }, delayMillis);
  }

  public static GoodsOrder_Payment newInstance() {
    Bundle args = new Bundle();
    GoodsOrder_Payment fragment = new GoodsOrder_Payment();
    fragment.setArguments(args);
    return fragment;
  }
}

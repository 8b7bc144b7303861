/*
 * Lists the stored user's orders sent with stats "1", five per request, in a RecyclerView with
 * pull-to-refresh and scroll-driven load-more. initView sets up the views and issues the first
 * request. Refresh resets page to 1 and load-more advances it; both do this one second later
 * through a Handler and then call loadOrders. Each reply is matched to the page it was sent for
 * before the adapter is changed.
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

public class GoodsOrder_NoPay extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.goodsorder_all_recycleview)
  RecyclerView recyclerView;
  @BindView(R.id.goods_swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts at 1, grows with each load-more and goes back to 1 on refresh. The third request, for
   * example, sends page=3 and pageSize=5.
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
    // Kept so the callbacks can ignore a reply whose page no longer matches the current one.
    final int requestPage = page;
    StringRequest request = new StringRequest(new ApiUrls().groupOrderListUrl, RequestMethod.POST);
    request.add("stats", "1");//待付款
    request.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
    request.add("page", page);
    request.add("pageSize",pageSize);
    networkRequest(1, request, new ResponseCallback<String>() {
      @Override
      public void onSucceed(int what, Response<String> response) {
        // For example, a refresh that resets page to 1 while page 2 is loading makes the page-2
        // reply stale; it is discarded instead of being appended.
        if (requestPage != page) {
          adapter.loadMoreFail();
          return;
        }
        StringExtractor stringExtractor = new StringExtractor();
        String retCode = stringExtractor.extract(response.get(), "ret_code\":\"", "\"");
        // ret_code "0" marks that no more data follows, so the adapter stops offering load-more.
        if (retCode.equals("0")) {//接口请求为空的情况
          adapter.loadMoreEnd();
        } else {
          orders = OrderModel.arrayOrderModelFromData(response.get());
          // A first page replaces the list. Any other page is added to the end, and
          // loadMoreComplete re-arms load-more so the next page can be requested.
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
        // Rolls page back after a failed load-more: if page 4 fails, page returns to 3, so the
        // next load-more retries page 4.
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
    // Clears the spinner at once; the reload itself starts after delayMillis.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onLoadMoreRequested() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Changed inside the delayed task, so page moves only when the matching request is sent.
        page++;
        loadOrders();
      }
    }, delayMillis);
  }

  public static GoodsOrder_NoPay newInstance() {
    Bundle args = new Bundle();
    GoodsOrder_NoPay fragment = new GoodsOrder_NoPay();
    fragment.setArguments(args);
    return fragment;
  }
}

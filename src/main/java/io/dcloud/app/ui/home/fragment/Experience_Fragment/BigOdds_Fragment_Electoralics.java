/*
 * Shows a paged list of items fetched by POST from the group-purchase URL with category value
 * "44", inside a RecyclerView wrapped in a SwipeRefreshLayout. initView wires up the adapter, the
 * pull-to-refresh and load-more listeners, and item taps. onRefresh and onLoadMoreRequested each
 * change the shared page counter after a delay and then call loadData. loadData's callbacks read
 * the same counter to decide whether to replace the list, append to it, end loading or roll back.
 * Tapping an item opens GoodsGroupDetailActivity for that item.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.H5D1FB38E.model.TiYanGuanModel;
import io.dcloud.app.ui.home.activity.GoodsGroupDetailActivity;
import io.dcloud.app.ui.home.adapter.TiYanGuanBigAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

import java.util.List;

    public class BigOdds_Fragment_Electoralics extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

        List<TiYanGuanModel>  models;
        TiYanGuanBigAdapter adapter;
        /**
         * 1-based page number. It is written by onRefresh, onLoadMoreRequested and onFailed, and
         * read both when each request is built and when each response is checked.
         */
        private int page = 1;
        private int pageSize = 5;
        /**
         * Delay, in milliseconds, before a posted refresh or load-more runs loadData.
         */
        private int refreshDelayMillis = 1000;
        @BindView(R.id.tuangou_recycleview)
        RecyclerView  recyclerView;
        @BindView(R.id.tuangou_swipeRefreshLayout)
        SwipeRefreshLayout  swipeRefreshLayout;
        @Override
        protected int getLayoutId() {
            return R.layout.odds_fragment_all;
        }

        @Override
        protected void initView() {
         adapter = new TiYanGuanBigAdapter(R.layout.tiyanguan_recycleview_item_big);
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
          recyclerView.setAdapter(adapter);
          recyclerView.setLayoutManager(linearLayoutManager);
          swipeRefreshLayout.setOnRefreshListener(this);
          // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
          adapter.setOnLoadMoreListener(this,recyclerView);
          adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  Intent intent = new Intent(getContext(), GoodsGroupDetailActivity.class);
                  // The detail screen receives the tapped item's TID under the key "FBID". The
                  // position indexes the adapter's current data, so it matches the row on screen.
                  intent.putExtra("FBID", ((TiYanGuanModel) adapter.getData().get(position)).getTID());
                  startActivity(intent);
              }

    });
        }

        /**
         * 加载数据
         */
        protected void loadData() {
            // Captures the page this request is for, so the callbacks can drop a response once
            // page has moved on. For example, a page-2 response that arrives after a refresh has
            // reset page to 1 is ignored.
            final int requestPage = page;
            StringRequest request = new StringRequest(new ApiUrls().xjGroupPurchUrl, RequestMethod.POST);
            request.add("fenl", "44");
            request.add("page", page);
            request.add("pageSize", pageSize);
            networkRequest(1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    if (requestPage != page) {
                        return;
                    }
                    // Reads the text between ret_code":" and the next quote in the raw response
                    // instead of parsing the whole body. A value of "0" ends paging, and on page 1
                    // the list already shown is left as it is.
                    String extract = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                    if (extract.equals("0")) {
                        //                加载结束
                        adapter.loadMoreEnd();
                    } else {
                        List<TiYanGuanModel> list = TiYanGuanModel.arrayTiYanGuanModelFromData(response.get());
                        // Page 1 replaces the whole list, as after a refresh. Later pages are
                        // appended, and loadMoreComplete lets the adapter ask for another page.
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                    }

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    if (requestPage != page) {
                        return;
                    }
                    // A failed load-more steps page back, so the next load-more asks for the same
                    // page again. For example, if page 2 fails, page becomes 1 and the footer
                    // shows a failure. The next check then also stops the refresh spinner, because
                    // page is now 1.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    if (page == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });
        }


        @Override
        public void onRefresh() {
            // The reload always starts again from page 1, even after more pages have loaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置重新加载的条件
                    page = 1;
                    loadData();
                }
            }, refreshDelayMillis);
            //        设置刷新进度显示
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onLoadMoreRequested() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is advanced before the request, so loadData asks for the next page. For
                    // example, the first load-more sends page 2 and appends its items. If that
                    // request fails, page is stepped back again.
                    page++;
                    loadData();
                }
            }, refreshDelayMillis);
        }

        /**
         * Returns a fragment with an empty argument bundle; this class never reads any arguments.
         */
        public static BigOdds_Fragment_Electoralics newInstance() {
            Bundle args = new Bundle();
            BigOdds_Fragment_Electoralics fragment = new BigOdds_Fragment_Electoralics();
            fragment.setArguments(args);
            return fragment;
        }
    }

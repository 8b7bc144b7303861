/*
 * Displays items fetched by POST from the group-purchase URL with category value "42" as a
 * swipe-to-refresh, endlessly loading list. initView builds the adapter and registers this
 * fragment for refresh and load-more. Both handlers set page after refreshDelayMillis and call
 * loadData. The callbacks compare the page they were sent for with the current page before they
 * replace, append, end or roll back. Tapping a row starts GoodsGroupDetailActivity with that row's
 * TID.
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

    public class BigOdds_Fragment_Finance extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
        List<TiYanGuanModel>  models;
        TiYanGuanBigAdapter  adapter;
        /**
         * 1-based page counter, shared by the delayed runnables and the network callbacks.
         */
        private int page = 1;
        private int pageSize = 5;
        /**
         * Wait, in milliseconds, before a refresh or load-more issues its request.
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
             // The adapter calls onLoadMoreRequested once the user scrolls to the last row.
             adapter.setOnLoadMoreListener(this,recyclerView);
             adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                 @Override
                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                     Intent intent = new Intent(getContext(), GoodsGroupDetailActivity.class);
                     // The row's TID from the adapter's data at that position is sent as the
                     // "FBID" extra.
                     intent.putExtra("FBID", ((TiYanGuanModel) adapter.getData().get(position)).getTID());
                     startActivity(intent);
                 }

    });
        }

        /**
         * 加载数据
         */
        protected void loadData() {
            // Remembers which page this request asked for, so stale replies are skipped. For
            // example, if a refresh sets page back to 1 while page 2 is in flight, the page-2
            // result is dropped.
            final int requestPage = page;
            StringRequest request = new StringRequest(new ApiUrls().xjGroupPurchUrl, RequestMethod.POST);
            request.add("fenl", "42");
            request.add("page", page);
            request.add("pageSize", pageSize);
            networkRequest(1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    if (requestPage != page) {
                        return;
                    }
                    // The result is decided by the quoted text after ret_code":" in the raw body.
                    // "0" tells the adapter there is nothing more to load.
                    String extract = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                    if (extract.equals("0")) {
                        //                加载结束
                        adapter.loadMoreEnd();
                    } else {
                        List<TiYanGuanModel> list = TiYanGuanModel.arrayTiYanGuanModelFromData(response.get());
                        // On page 1 the adapter's data is replaced. On later pages rows are added
                        // and the load-more footer is reset for the next request.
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
                    // Failed load-more requests undo the page step and mark the footer as failed.
                    // Once page is back at 1, whether after a failed page 2 or a failed first
                    // load, the refresh spinner is stopped.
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
            // Reloading from page 1 runs on the main thread after the delay, while the spinner is
            // cleared immediately.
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
                    // page grows before the request so that loadData fetches the next page. For
                    // example, the first load-more asks for page 2. A failed request steps the
                    // value back so the same page is asked for again.
                    page++;
                    loadData();
                }
            }, refreshDelayMillis);
        }

        /**
         * Creates the fragment with an empty argument Bundle, which this class does not read.
         */
        public static BigOdds_Fragment_Finance newInstance() {
            Bundle args = new Bundle();
            BigOdds_Fragment_Finance fragment = new BigOdds_Fragment_Finance();
            fragment.setArguments(args);
            return fragment;
        }
    }

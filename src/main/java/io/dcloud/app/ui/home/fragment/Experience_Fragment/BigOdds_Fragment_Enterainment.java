/*
 * Lists items fetched by POST from the group-purchase URL with category value "43", using the same
 * list layout, adapter and paging scheme as the other experience fragments. Pull-to-refresh and
 * load-more both wait refreshDelayMillis, set the shared page counter, and call loadData. The
 * response callbacks then use that counter to replace the list, append to it, mark the end or undo
 * a failed step. An item tap opens GoodsGroupDetailActivity with the item's TID.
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

    public class BigOdds_Fragment_Enterainment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
        List<TiYanGuanModel>  models;
        TiYanGuanBigAdapter  adapter;
        /**
         * Current 1-based page, shared by the refresh and load-more runnables and the response
         * callbacks.
         */
        private int page = 1;
        private int pageSize = 5;
        /**
         * Milliseconds each refresh or load-more waits before calling loadData.
         */
        private int refreshDelayMillis = 1000;
        @BindView(R.id.tuangou_recycleview)
        RecyclerView  recyclerView;
        @BindView(R.id.tuangou_swipeRefreshLayout)
        SwipeRefreshLayout   swipeRefreshLayout;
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
             // Registers this fragment as the adapter's load-more listener, so reaching the end of
             // the RecyclerView triggers onLoadMoreRequested.
             adapter.setOnLoadMoreListener(this,recyclerView);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), GoodsGroupDetailActivity.class);
                    // The item is looked up in the adapter's own data at the tapped position. Its
                    // TID is passed on under "FBID".
                    intent.putExtra("FBID", ((TiYanGuanModel) adapter.getData().get(position)).getTID());
                    startActivity(intent);
                }

    });
        }
            /**
             * 加载数据
             */
            protected void loadData() {
                // The page value at send time. If page changes before the reply arrives, both
                // callbacks return without touching the list. For example, a refresh that resets
                // page from 3 to 1 discards the late page-3 reply.
                final int requestPage = page;
                StringRequest request = new StringRequest(new ApiUrls().xjGroupPurchUrl, RequestMethod.POST);
                request.add("fenl", "43");
                request.add("page", page);
                request.add("pageSize", pageSize);
                networkRequest(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        if (requestPage != page) {
                            return;
                        }
                        // Pulls the ret_code value out of the raw text by its surrounding quotes.
                        // "0" stops further load-more calls and adds nothing.
                        String extract = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                        if (extract.equals("0")) {
                            //                加载结束
                            adapter.loadMoreEnd();
                        } else {
                            List<TiYanGuanModel> list = TiYanGuanModel.arrayTiYanGuanModelFromData(response.get());
                            // Choosing by page means a refresh swaps in fresh data, while page 2
                            // and beyond are added after the existing rows.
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
                        // Only a failed load-more rolls page back and shows the adapter's retry
                        // state. For example, if page 3 fails, page returns to 2 and the spinner
                        // is left alone. If page 2 fails, page returns to 1 and the spinner is
                        // also stopped.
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
                // A refresh always restarts at page 1, whatever page was reached, and runs after
                // the delay on the main thread's Handler. Meanwhile the spinner is cleared at
                // once.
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
                        // Increments page before loadData, so the request is for the next page.
                        // For example, the first load-more sends page 2. A failed request undoes
                        // the increment in onFailed.
                        page++;
                        loadData();
                    }
                }, refreshDelayMillis);
            }

            /**
             * Factory that attaches an empty Bundle; nothing in this class reads it.
             */
            public static BigOdds_Fragment_Enterainment newInstance() {
                Bundle args = new Bundle();
                BigOdds_Fragment_Enterainment fragment = new BigOdds_Fragment_Enterainment();
                fragment.setArguments(args);
                return fragment;
            }
        }

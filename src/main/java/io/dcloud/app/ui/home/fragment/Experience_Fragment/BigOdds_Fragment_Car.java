/*
 * Shows one category's list, sent as fenl "38", as a pull-to-refresh list that loads more pages as
 * it scrolls. initView sets up the adapter, listeners and item clicks and fetches page 1. Each
 * requestData reply does one of three things: it replaces the list on page 1, appends on later
 * pages, or ends paging when ret_code is "0". Refresh and load-more change the shared pageNumber
 * after a delay and request again.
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

public class BigOdds_Fragment_Car extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    TiYanGuanBigAdapter adapter;
    List<TiYanGuanModel> items;
    /**
     * 1-based page to request; when it is 1, the reply replaces the list instead of being
     * appended.
     */
    private int pageNumber = 1;
    private int pageSize = 5;
    /**
     * Wait in milliseconds before a refresh or load-more request goes out.
     */
    private int refreshDelayMs = 1000;


    @Override
    protected int getLayoutId () {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView () {
        adapter = new TiYanGuanBigAdapter (R.layout.tiyanguan_recycleview_item_big);
        LinearLayoutManager manager = new LinearLayoutManager (getContext ());
        recyclerView.setAdapter (adapter);
        recyclerView.setLayoutManager (manager);
        swipeRefreshLayout.setOnRefreshListener (this);
        adapter.setOnLoadMoreListener (this, recyclerView);
        adapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick (BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent (getContext (), GoodsGroupDetailActivity.class);
                // Opens the detail screen with the tapped item's TID as the FBID extra, looked up
                // by position in the adapter's data.
                intent.putExtra ("FBID", ((TiYanGuanModel) baseQuickAdapter.getData ().get (i)).getTID ());
                startActivity (intent);
            }
        });
        requestData ();
    }

    private void requestData () {
        // Captures the page this call asks for; if pageNumber changes before the reply, e.g. a
        // refresh resets it to 1 while page 2 is loading, both callbacks ignore the stale reply.
        final int requestPage = pageNumber;
        StringRequest request = new StringRequest (new ApiUrls ().xjGroupPurchUrl, RequestMethod.POST);
        // The category value goes in the fenl field, alongside page and pageSize.
        request.add ("fenl", "38");
        request.add ("page", pageNumber);
        request.add ("pageSize", pageSize);


        request (1, request, new ResponseCallback<String> () {
            @Override
            public void onSucceed (int what, Response<String> response) {
                if (requestPage != pageNumber) {
                    return;
                }
                StringExtractor extractor = new StringExtractor ();
                String ret_code = extractor.extract (response.get (), "ret_code\":\"", "\"");
                // "0" ends load-more; any other ret_code has its body parsed into items.
                if (ret_code.equals ("0")) {
                    adapter.loadMoreEnd ();
                } else {
                    List<TiYanGuanModel> items = TiYanGuanModel.arrayTiYanGuanModelFromData (response.get ());
                    if (pageNumber == 1) {
                        adapter.setNewData (items);
                    } else {
                        adapter.addData (items);
                        adapter.loadMoreComplete ();
                    }
                }
            }

            @Override
            public void onFailed (int what, Response<String> response) {
                if (requestPage != pageNumber) {
                    return;
                }
                // On a failed later page, pageNumber steps back by one, so the next load-more
                // retries it: a failure on page 2 leaves 1, and the next request sends 2 again.
                if (pageNumber > 1) {
                    pageNumber -= 1;
                    adapter.loadMoreFail ();
                }
                if (pageNumber == 1) {
                    swipeRefreshLayout.setRefreshing (false);
                }
            }
        });
    }

    @Override
    protected void loadData () {
    }

    @Override
    public void onRefresh () {
        // The page reset and the request wait refreshDelayMs, while the line below stops the
        // spinner straight away.
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run () {
                pageNumber = 1;
                requestData ();
            }
        }, refreshDelayMs);

        swipeRefreshLayout.setRefreshing (false);
    }

    @Override
    public void onLoadMoreRequested () {
        // The increment happens inside the delayed runnable, so requestData reads the new page
        // number when it captures requestPage.
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run () {
                pageNumber += 1;
                requestData ();

            }
        }, refreshDelayMs);
    }


    public static BigOdds_Fragment_Car newInstance () {
        Bundle args = new Bundle ();
        BigOdds_Fragment_Car fragment = new BigOdds_Fragment_Car ();
        fragment.setArguments (args);
        return fragment;
    }
}

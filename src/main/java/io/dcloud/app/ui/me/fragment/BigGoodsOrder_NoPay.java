/*
 * Lists one tab of orders, requesting pages of signupListUrl with stats "1" for the stored user
 * id. initView sets up the adapter, pull-to-refresh and load-more, and fetches page 1. onRefresh
 * and onLoadMoreRequested change the shared page counter after loadDelay ms and call loadOrders
 * again. A reply for a page other than the current one is dropped, a ret_code of "1" ends paging,
 * and any other reply is parsed into rows.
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
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.DaTuanGouModel;
import io.dcloud.app.ui.me.adapter.DaTuanGouAdapter;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class BigGoodsOrder_NoPay extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.goodsorder_all_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.goods_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    DaTuanGouAdapter adapter;

    /**
     * Only the rows from the most recent reply; the adapter keeps all rows shown so far.
     */
    List<DaTuanGouModel> models;

    /**
     * Page being requested: 1 after a refresh, one more per load-more, and one less after a failed
     * load-more.
     */
    private int page = 1;

    private int pageSize = 5;

    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private int loadDelay = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.goodsorder_all;
    }

    @Override
    protected void initView() {

        adapter = new DaTuanGouAdapter(R.layout.goodsorder_item);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Hooks load-more to this list's scrolling; it must follow setAdapter so the adapter is
        // already attached.
        adapter.setOnLoadMoreListener(this, recyclerView);

        loadOrders();
    }

    private void loadOrders() {
        // Remembered per request so the callbacks can tell whether a refresh or another load-more
        // moved page in the meantime.
        final int requestPage = page;

        ApiUrls apiUrls = new ApiUrls();
        StringRequest signupreq = new StringRequest(apiUrls.signupListUrl, RequestMethod.POST);
        signupreq.add("stats", "1");
        signupreq.add("hyid", PreferenceStore.getInstance().getString("user_id",""));
        signupreq.add("page", page);
        signupreq.add("pageSize", pageSize);
        networkRequest(1, signupreq, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Example: a page-2 request is pending and a refresh sets page to 1. The page-2
                // reply sees 2 != 1 and is thrown away.
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }

                String code = new StringExtractor().extract(response.get(),"ret_code\":\"","\"");
                // A ret_code of "1" stops the adapter offering load-more; the rows already shown
                // stay as they are.
                if (code.equals("1")) {
                    adapter.loadMoreEnd();
                } else {
                   models = DaTuanGouModel.arrayDaTuanGouModelFromData(response.get());
                   // Page 1 replaces the list; later pages are appended.
                   if (page == 1) {
                       adapter.setNewData(models);
                   } else {
                       adapter.addData(models);
                       adapter.loadMoreComplete();
                   }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // Only load-more failures step back. After page 3 fails, page is 2, and the next
                // load-more asks for 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Goes back to page 1 and reloads; the reply replaces the list.
                page = 1;
                loadOrders();
            }
        }, loadDelay);
        // Cleared at once; the reload posted above comes loadDelay ms later.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented inside the delayed task, so the counter moves only when the request
                // is actually sent.
                page++;
                loadOrders();
            }
        }, loadDelay);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Empty arguments Bundle; the tab host builds this tab through here.
     */
    public static BigGoodsOrder_NoPay newInstance() {
        Bundle args = new Bundle();
        BigGoodsOrder_NoPay fragment = new BigGoodsOrder_NoPay();
        fragment.setArguments(args);
        return fragment;
    }
}

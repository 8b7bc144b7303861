/*
 * Shows a paged list of products across all categories, with pull-to-refresh and load-more at the
 * list end. Unlike the delayed variant, both gestures change the shared page counter and call
 * loadData at once. loadData posts page and pageSize and feeds the reply into the adapter: page 1
 * replaces the list and later pages are appended. Replies are dropped when page has changed since
 * the request was sent. Tapping a row opens GoodsDetailActivity with the row's SPID under spid.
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
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

import java.util.List;

public class Odds_Fragment_All extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    List<TiyanguanTeHuiModel> models;
    TiYanGuanTeHuiAdapter adapter;
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One-based page number shared by the gestures and callbacks. Refresh sets it to 1, load-more
     * adds one, and a failed load-more subtracts one.
     */
    private int page = 1;
    /**
     * Rows requested per call, sent as pageSize.
     */
    private int pageSize = 10;

    public static Odds_Fragment_All newInstance() {
        Bundle bundle = new Bundle();
        Odds_Fragment_All fragment = new Odds_Fragment_All();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView() {
        adapter = new TiYanGuanTeHuiAdapter(R.layout.tiyanguan_recycleview_item);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Makes the adapter call onLoadMoreRequested when the RecyclerView is scrolled to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                // The adapter's data list holds only the model rows, and position indexes into it.
                List<TiyanguanTeHuiModel> list = adapter.getData();
                intent.putExtra("spid",list.get(position).getSPID());
                LogUtils.d(list.get(position).getSPID());
                startActivity(intent);
            }
        });

    }

    protected void loadData() {
        // Snapshot of page at send time. Suppose page 2 is requested and then a refresh sets page
        // to 1: 2 != 1, so the late page-2 reply is ignored.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().allGoodsListUrl, RequestMethod.POST);
        // fenl is sent as the literal all for this tab.
        request.add("fenl","all");
        request.add("page",page);
        request.add("pageSize",pageSize);

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                 // ret_code is read as the raw text between ret_code":" and the next quote. Here 1
                 // ends paging and stops the refresh indicator, and any other value is read as
                 // data.
                 String ret_code = new StringExtractor().extract(response.get(),"ret_code\":\"","\"");
                if(ret_code.equals("1")){
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    List<TiyanguanTeHuiModel>  list= TiyanguanTeHuiModel.arrayTiyanguanTeHuiModelFromData(response.get());
                    // Page 1 replaces the list and ends the refresh indicator. Later pages are
                    // appended, and loadMoreComplete re-arms the load-more footer.
                    if(page == 1){
                        adapter.setNewData(list);
                        swipeRefreshLayout.setRefreshing(false);
                    }else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                }
            }
            @Override
            public void onFailed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // Rolls page back so the next load-more asks again for the page that failed. Page
                // 4 failing leaves page at 3, and the next trigger sends 4 again.
                if(page>1){
                    page--;
                    adapter.loadMoreFail();
                }
                // This check runs after the roll-back, so a page-2 failure also reaches it with
                // page 1 and clears the refresh indicator.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }


    @Override
    public void onRefresh() {
        // Resetting page before loadData makes the reply take the replace branch.
        page  =1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before loadData, so the request's snapshot is the new page.
        page++;
        loadData();
    }
}

/*
 * Shows a paged list of experience-hall goods for category 43 (sent as fenl), with pull-to-refresh
 * and load-more. initView sets up the adapter and listeners and asks for page 1. Refresh and
 * load-more adjust the shared page counter and then call requestData. Its reply handlers check
 * page to decide between replacing and appending rows, and to undo a failed load-more.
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
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;

import java.util.List;

/**
 * 体验馆——娱乐数码
 */

public class Odds_Fragment_Enterainment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page for the next request, starting at 1. Page 1 replies replace the list; later pages are
     * appended.
     */
    private int page = 1;
    private int pageSize = 10;

    List<TiyanguanTeHuiModel> items;

    TiYanGuanTeHuiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView(){
        adapter = new TiYanGuanTeHuiAdapter(R.layout.tiyanguan_recycleview_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);

        // Asks for the first page, since page is still at its initial 1.
        requestData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                List<TiyanguanTeHuiModel> listdata = adapter.getData();
                // Passes the tapped row's product id to GoodsDetailActivity under the extra key
                // spid.
                intent.putExtra("spid",listdata.get(position).getSPID());
                LogUtils.d(listdata.get(position).getSPID());
                startActivity(intent);
            }
        });
    }

    /**
     * Posts one page for this category. The callbacks ignore a response once page has moved on from
     * the page it was sent for.
     */
    private void requestData(){
        // Captured page used to drop stale replies. For example, page 5 is pending, the user
        // refreshes so page becomes 1, and the page-5 reply no longer matches and is ignored.
        final int requestPage = page;
        StringRequest stringRequest = new StringRequest(new ApiUrls().xjCommodityUrl, RequestMethod.POST);
        stringRequest.add("fenl","43");
        stringRequest.add("page",page);
        stringRequest.add("pageSize",pageSize);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // ret_code "1" marks the end of the list
                StringExtractor extractor = new StringExtractor();
                // Reads the quoted value following ret_code from the raw body by string search
                // rather than JSON parsing.
                String resultCode = extractor.extract(response.get(),"ret_code\":\"","\"");
                if (resultCode.equals("1")){
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    List<TiyanguanTeHuiModel> listdata = TiyanguanTeHuiModel.arrayTiyanguanTeHuiModelFromData(response.get());
                    // Page 1, a first load or refresh, replaces the list. Later pages append their
                    // rows and release the load-more footer.
                    if (page==1){
                        adapter.setNewData(listdata);
                        swipeRefreshLayout.setRefreshing(false);
                    }else {
                        adapter.addData(listdata);
                        adapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // Undoes the increment from onLoadMoreRequested so the same page is retried. For
                // example, page 2 fails, page returns to 1, and the next load-more sends 2 again.
                if (page>1){
                    page--;
                    adapter.loadMoreFail();
                }
                // Evaluated after the rollback, so a failed page 2 lands on 1 and also stops the
                // refresh spinner.
                if (page==1){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Empty; the first request goes out from initView.
     */
    @Override
    protected void loadData() {

    }

    public static Odds_Fragment_Enterainment newInstance(){
        Bundle bundle = new Bundle();
        Odds_Fragment_Enterainment fragment = new Odds_Fragment_Enterainment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes the reply replace the list rather than extend it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before requesting, so the request targets the next page; onFailed reverses
        // it on error.
        page++;
        requestData();
    }
}

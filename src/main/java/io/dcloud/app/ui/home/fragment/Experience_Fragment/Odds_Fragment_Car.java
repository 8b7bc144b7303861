/*
 * Shows a paged product list for one fixed category, topped by a banner header that opens
 * BuyCarXianActivity. Pull-to-refresh and load-more at the list end change the shared page counter
 * and call loadData at once. loadData posts page and pageSize and feeds the reply into the
 * adapter: page 1 replaces the rows and later pages are appended. A reply is dropped if page
 * changed after its request was sent. Tapping a row opens GoodsDetailActivity with that row's SPID
 * under spid.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.TiyanguanTeHuiModel;
import io.dcloud.H5D1FB38E.ui.home.activity.BuyCarXianActivity;
import io.dcloud.app.ui.home.activity.GoodsDetailActivity;
import io.dcloud.app.ui.home.adapter.TiYanGuanTeHuiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

import java.util.List;

public class Odds_Fragment_Car extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    List<TiyanguanTeHuiModel> models;
    TiYanGuanTeHuiAdapter adapter;
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One-based page number shared by gestures and callbacks. Refresh resets it to 1, load-more
     * adds one, and a failed load-more subtracts one.
     */
    private int page = 1;
    /**
     * Rows requested per call, sent as pageSize.
     */
    private int pageSize = 10;
    /**
     * The host activity, cached in initView so addHeaderView can inflate the banner with it.
     */
    private Activity activity;


    public static Odds_Fragment_Car newInstance() {
        Bundle bundle = new Bundle();
        Odds_Fragment_Car fragment = new Odds_Fragment_Car();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView() {
        // Must be set before addHeaderView below, which inflates from this activity.
        activity = getActivity();
        adapter = new TiYanGuanTeHuiAdapter(R.layout.tiyanguan_recycleview_item);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Makes the adapter call onLoadMoreRequested when the RecyclerView is scrolled to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The adapter already exists at this point, and the header is added to it once per
        // initView call.
        addHeaderView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                // The adapter's data list holds the model rows, and i indexes into that list.
                List<TiyanguanTeHuiModel> list = adapter.getData();
                intent.putExtra("spid",list.get(i).getSPID());
                LogUtils.d(list.get(i).getSPID());
                startActivity(intent);
            }
        });

    }

    private void addHeaderView() {
        // Inflated with the RecyclerView's parent for layout params but not attached to it,
        // because the adapter adds the view as its header.
        View headview = LayoutInflater.from(activity).inflate(R.layout.tiyanguan_car_headview,
                (ViewGroup) recyclerView.getParent(), false);
        ImageView add_bannner = (ImageView) headview.findViewById(R.id.car_headview);
        add_bannner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the banner's target screen through the base class's launchActivity.
                launchActivity(BuyCarXianActivity.class);
            }
        });
        adapter.addHeaderView(headview);
    }

    protected void loadData() {
        // Snapshot of page at send time. Suppose a request for page 3 is answered after a refresh
        // reset page to 1: 3 != 1, so both callbacks ignore it.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().xjCommodityUrl, RequestMethod.POST);
        // fenl is sent as the fixed value 38 for this tab.
        request.add("fenl","38");
        request.add("page",page);
        request.add("pageSize",pageSize);
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                 // ret_code is read as the raw text between ret_code":" and the next quote. Here 1
                 // ends paging and stops the refresh indicator, and any other value is read as a
                 // page of data.
                 String ret_code = new StringExtractor().extract(response.get(),"ret_code\":\"","\"");
                if(ret_code.equals("1")){
                    adapter.loadMoreEnd() ;
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                     List<TiyanguanTeHuiModel> list = TiyanguanTeHuiModel.arrayTiyanguanTeHuiModelFromData(response.get());
                     // Page 1 replaces the rows and stops the refresh indicator. Later pages are
                     // appended, and loadMoreComplete re-arms the footer.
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
                // Rolls page back so the next load-more repeats the failed page. Page 2 failing
                // leaves page at 1, and the next trigger asks for 2 again.
                if(page>1){
                    page--;
                    adapter.loadMoreFail();
                }

                // This check runs after the roll-back, so a failure on page 2 also clears the
                // refresh indicator.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }


    @Override
    public void onRefresh() {
        // Resetting page first sends the reply down the replace branch.
        page  =1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before loadData, so the snapshot matches the requested page.
        page ++;
        loadData();
    }
}

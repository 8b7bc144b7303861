/*
 * Shows a list of rows fetched page by page from xjGroupPurchUrl, with pull-to-refresh and
 * load-more on scroll. initView wires the adapter and listeners. onRefresh and onLoadMoreRequested
 * each wait refreshDelay, set pageIndex and call loadData. loadData's callbacks replace the list
 * for page 1 and append it for later pages. pageIndex is the state all these paths share, and a
 * tap on a row opens GoodsGroupDetailActivity.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class BigOdds_Fragment_Food extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    //商品逛逛RecycleView
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    //下拉刷新控件
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //适配器
    TiYanGuanBigAdapter adapter;
    //MODEL数据
    List<TiYanGuanModel> models;
    //当前页码
    private int pageIndex = 1;
    //条目数
    private int pageSize = 5;
    //刷新延时
    private int refreshDelay = 1000;
    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }
    @Override
    protected void initView() {
        adapter = new TiYanGuanBigAdapter(R.layout.tiyanguan_recycleview_item_big);  //创建适配器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());//布局管理器
        recyclerView.setAdapter(adapter);//为RECYCLEVIEW设置适配器
        recyclerView.setLayoutManager(manager);//为RECYCLEVIEW设置布局
         //监听控件滑动,设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //监听适配器,当滑动的时候，根据条目数判断是否需要加载更多。
        adapter.setOnLoadMoreListener(this,recyclerView);
        //监听RECYCLEVIEW条目
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsGroupDetailActivity.class);
                intent.putExtra("FBID", ((TiYanGuanModel)adapter.getData().get(position)).getTID());
                startActivity(intent);
            }
        });
    }


    //用于加载页面显示数据
    protected void loadData() {
        ApiUrls apiUrls = new ApiUrls();
        // Remembers which page this call asked for, so the callbacks can drop stale replies.
        // Example: page 3 is in flight and a refresh sets pageIndex to 1. When page 3 arrives, 3
        // != 1, so it is ignored.
        final int requestPage = pageIndex;
        StringRequest stringRequest = new StringRequest(apiUrls.xjGroupPurchUrl, RequestMethod.POST);
        // This fragment fixes fenl at "41". The Health and House fragments send the same request
        // with a different value.
        stringRequest.add("fenl","41");
        stringRequest.add("page",pageIndex);
        stringRequest.add("pageSize",pageSize);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                String ret_code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                // A ret_code of "0" only marks the end in the footer. The list stays unchanged,
                // even on a page 1 refresh.
                if(ret_code.equals("0")){
                    adapter.loadMoreEnd();//没有更多数据
                }else{
                    List<TiYanGuanModel> models = TiYanGuanModel.arrayTiYanGuanModelFromData(response.get());
                    // A refresh drops older pages because page 1 replaces the whole list. Later
                    // pages are appended, and the footer is released so the next scroll can ask
                    // again.
                    if(pageIndex == 1){
                        adapter.setNewData(models);//主页逛逛适配器添加数据。
                    }else{
                        adapter.addData(models);
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // A failed load-more rolls pageIndex back, so the same page is asked for again.
                // Example: page 4 fails, pageIndex returns to 3, and the next load-more raises it
                // to 4.
                if(pageIndex > 1){
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // This runs after the rollback. If page 2 fails, pageIndex drops to 1 and this
                // branch also runs.
                if(pageIndex == 1){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 after refreshDelay (1000 ms); the spinner is stopped
        // at once below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                loadData();
            }
        },refreshDelay);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex is raised only when the delayed task runs, just before the request.
                pageIndex++;
                loadData();
            }
        },refreshDelay);
    }

    public static BigOdds_Fragment_Food newInstance() {
        Bundle args = new Bundle();
        BigOdds_Fragment_Food fragment = new BigOdds_Fragment_Food();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shows one home-screen tab: a list of advert entries under a banner header, both fetched by POST
 * with guanggao_type 49, the stored user id and the location from AppState. initView wires the
 * adapter, pull-to-refresh and load-more, then starts the banner and page-1 requests. onRefresh
 * repeats both from page 1, and onLoadMoreRequested moves to the next page. All reply callbacks
 * share pageIndex: a reply counts only if it matches the latest page, and a failed load-more steps
 * back.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.H5D1FB38E.model.IndexTabTypeModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.adapter.Home_IndexTabAdapte;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class tab13 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tab_car_recycleview) RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh_car) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView; holds the list rows, and the banner view is set as its header.
     */
    private Home_IndexTabAdapte adapter;
    /**
     * 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays empty when no user_id is stored, and then hyid is left out of both requests.
     */
    private String userId ="";
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        bindBannerImage(banner, (ImageView) itemView, (IndexInfomationModel) model, position);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        openBannerDetail(banner, (ImageView) itemView, (IndexInfomationModel) model, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }

    @Override
    protected void initView() {
        userId = PreferenceStore.getInstance().getString("user_id","");
        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled.
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),IndexGuanggaoDetailActivity.class);
                intent.putExtra("lx_id",((IndexTabTypeModel)adapter.getData().get(position)).getLx_id());
                startActivity(intent);
            }
        });
        // The first load shows the spinner by hand. A list reply, a page-1 list failure or a
        // banner failure hides it.
        swipeRefreshLayout.setRefreshing(true);
        loadBannerHeader();
        loadTabList();

    }

    /**
     * Inflates a new banner, installs it as the header at once and asks for up to 6 adverts;
     * slides appear only when that reply is parsed.
     */
    private void loadBannerHeader(){

        View bannerHead = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);
        final BGABanner bannerView = (BGABanner) bannerHead.findViewById(R.id.banner);
        bannerView.setAdapter(this);
        bannerView.setDelegate(this);
        StringRequest request = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);
        request.add("type","TB");
        request.add("page","1");
        request.add("pageSize","6");
        request.add("guanggao_type","49");
        if(!TextUtils.isEmpty(userId)){
            request.add("hyid",userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude",AppState.latitude);

        request.setCacheKey("tab13Head");
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                List<IndexInfomationModel> models = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                bannerView.setData(models,null);

            }

            @Override
            public void onFailed(int i, Response<String> response) {
                // Only the spinner is reset; the banner header stays in the list with no slides.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        adapter.setHeaderView(bannerHead);
    }

    private void loadTabList(){
        StringRequest request = new StringRequest(new ApiUrls().advertQueryUrl,RequestMethod.POST);
        request.add("guanggao_type","49");
        request.add("pageSize",pageSize);
        request.add("page",pageIndex);
        if(!TextUtils.isEmpty(userId)){
            request.add("hyid",userId);
        }
        request.add("longitude",AppState.longitude);
        request.add("latitude",AppState.latitude);
        // The page is part of the key, so page 2 is cached under tab132, apart from page 1 under
        // tab131.
        request.setCacheKey("tab13"+pageIndex);
        // Captured so the callbacks can tell whether pageIndex has moved on since this request was
        // sent.
        final int requestPage = pageIndex;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
                // For example, a page-3 reply that arrives after onRefresh reset pageIndex to 1 is
                // ignored, which keeps old rows out of the new list.
                if (requestPage != pageIndex) {
                    return;
                }
                // ret_code is cut from the raw reply text. On page 1 this outcome empties the
                // list; on later pages the rows already shown stay and load-more is ended.
                if(new StringExtractor().extract(response.get(),"ret_code\":\"","\"").equals("0")){//无更多数据
                    if (pageIndex == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    List<IndexTabTypeModel> models = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    // Page 1 replaces all rows and turns load-more back on after onRefresh
                    // disabled it; later pages are appended.
                    if(pageIndex==1){
                        adapter.setNewData(models);
                        adapter.setEnableLoadMore(true);
                    }else {
                        adapter.addData(models);
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            // A reply for a page other than the one last requested is dropped.
            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // Stepping back makes the next load-more ask for the same page again; for example,
                // a failure on page 3 leaves pageIndex at 2.
                if (pageIndex > 1) {//加载更多的情况下加载更多失败
                    pageIndex--;
                    adapter.loadMoreFail();
                } else {//第一页刷新失败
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
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        AppState.refreshing = true;
        loadBannerHeader();
        loadTabList();
        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the call, so the request, its cache key and its requestPage all refer to
        // the new page.
        pageIndex++;
        loadTabList();
    }

    public static tab13 newInstance(){
        Bundle bundle = new Bundle();
        tab13 fragment = new tab13();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void bindBannerImage(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        ImageLoader.load(getContext(),itemView,model.getFrontpagepicture());
    }

    public void openBannerDetail(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        // Same target as a list-row tap: IndexGuanggaoDetailActivity with the slide's lx_id.
        Intent intent = new Intent(getContext(),IndexGuanggaoDetailActivity.class);
        intent.putExtra("lx_id",model.getLx_id());
        startActivity(intent);
    }

}

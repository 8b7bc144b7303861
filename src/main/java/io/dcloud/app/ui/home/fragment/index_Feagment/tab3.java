/*
 * Shows a banner header from the ad classification endpoint above a list adapter and opens a
 * detail screen when a banner or list row is tapped. initView wires the adapter, then requests the
 * list and the banner. Each requestBanner call inflates a new header view and puts it in place of
 * the adapter's current header. The list request always asks for item ID "4" at the current
 * pageIndex, and its success callback logs the response body. Refresh resets pageIndex to 1 and
 * repeats both requests. Load-more adds one to pageIndex and requests the list again.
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
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class tab3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;

    private Home_IndexTabAdapte listAdapter;

    private int pageIndex = 1;
    private int pageSize = 10;
    private String userId = "";

    @Override
    public void fillBannerItem(BGABanner bgaBanner, View view, Object o, int i) {
        // The casts assume the banner holds the IndexInfomationModel list set in requestBanner.
        showBannerImage(bgaBanner, (ImageView) view, (IndexInfomationModel) o, i);
    }

    @Override
    public void onBannerItemClick(BGABanner bgaBanner, View view, Object o, int i) {
        openBannerDetail(bgaBanner, (ImageView) view, (IndexInfomationModel) o, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }

    @Override
    protected void initView() {
        userId = PreferenceStore.getInstance().getString("user_id", "");
        listAdapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        listAdapter.setOnLoadMoreListener(this, recyclerView);

        // The row cast assumes the adapter data is IndexTabTypeModel items. The tapped row's lx_id
        // goes to the detail screen.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
                intent.putExtra("lx_id", ((IndexTabTypeModel) adapter.getData().get(position)).getLx_id());
                startActivity(intent);
            }
        });

        // The only call in this class that turns the spinner off is in the banner's onFailed.
        swipeRefreshLayout.setRefreshing(true);
        requestList();
        requestBanner();


    }

    private void requestBanner() {
        // A new header is inflated on every call. The banner is a final local, so each reply fills
        // the banner of the header made by the same call.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);

        final BGABanner banner = (BGABanner) headView.findViewById(R.id.banner);

        banner.setAdapter(this);
        banner.setDelegate(this);

        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.adClassificationUrl, RequestMethod.POST);
        stringRequest.add("type", "TB");
        stringRequest.add("page", "1");
        stringRequest.add("pageSize", "6");
        stringRequest.add("guanggao_type", "38");
        // The hyid parameter is only sent when a user id is stored.
        if (!TextUtils.isEmpty(userId))
            stringRequest.add("hyid", userId);
        stringRequest.add("longitude", AppState.longitude);
        // The cache key is fixed, so every banner request shares one cache entry.
        stringRequest.setCacheKey("tab3Head");
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<IndexInfomationModel> infomationModels = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                // A null tips list gives the banner items no tip text.
                banner.setData(infomationModels, null);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Later calls replace the header, so they never stack a second banner.
        listAdapter.setHeaderView(headView);
    }

    private void requestList() {
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.journalismListUrl, RequestMethod.POST);
        stringRequest.add("ID", "4");
        stringRequest.add("PageIndex", pageIndex);
        // Unlike the banner request, UserID is added even when userId is empty.
        stringRequest.add("UserID", userId);
        stringRequest.add("Type", "OAS");
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * An empty Bundle is attached, so getArguments() does not return null for instances made here.
     */
    public static tab3 newInstance() {
        Bundle args = new Bundle();
        tab3 fragment = new tab3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        listAdapter.setEnableLoadMore(false);
        // Both requests only queue asynchronous work, so refreshing is already false again before
        // either reply arrives.
        AppState.refreshing = true;
        requestBanner();
        requestList();;

        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing here takes pageIndex back on failure, since the list onFailed is empty.
        pageIndex++;
        requestList();
    }

    public void showBannerImage(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        ImageLoader.load(getContext(), itemView, model.getFrontpagepicture());
    }

    public void openBannerDetail(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
        // The lx_id extra is put with whatever type getLx_id returns, with no string conversion.
        intent.putExtra("lx_id", model.getLx_id());
        startActivity(intent);
    }
}

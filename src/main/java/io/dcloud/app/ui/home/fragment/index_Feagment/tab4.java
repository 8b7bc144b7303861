/*
 * Shows a location-aware banner header and a paged ad list, both filtered by guanggao_type "39"
 * and sent with the stored longitude and latitude. initView wires the adapter, then requests list
 * page 1 and the banner. requestBanner inflates a fresh header each time and puts it in place of
 * the previous one. requestList pages with pageIndex and pageSize. It reads ret_code from the raw
 * reply to decide between ending the list and parsing rows. Each list request records the page it
 * asked for, and its callbacks ignore replies once pageIndex has changed. A failed later page
 * takes pageIndex back so the next load-more retries it.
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

public class tab4 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;

    private Home_IndexTabAdapte listAdapter;

    /**
     * The 1-based page being shown or loaded. onRefresh sets it to 1, onLoadMoreRequested adds
     * one, and a failed later page takes it back by one.
     */
    private int pageIndex = 1;
    /**
     * Sent as pageSize with every list request, so the server is asked for rows in blocks of 10.
     */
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

        // The row cast assumes the adapter data is IndexTabTypeModel items parsed by requestList.
        // The tapped row's lx_id goes to the detail screen.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
                intent.putExtra("lx_id", ((IndexTabTypeModel) adapter.getData().get(position)).getLx_id());
                startActivity(intent);
            }
        });

        // Either list callback for page 1 turns the spinner off, and so does a banner failure.
        swipeRefreshLayout.setRefreshing(true);
        requestList();
        requestBanner();


    }

    private void requestBanner() {
        // A new header is inflated on every call. The final local banner ties each reply to the
        // header made by the same call.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);

        final BGABanner banner = (BGABanner) headView.findViewById(R.id.banner);

        banner.setAdapter(this);
        banner.setDelegate(this);

        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.adClassificationUrl, RequestMethod.POST);
        stringRequest.add("type", "TB");
        stringRequest.add("page", "1");
        stringRequest.add("pageSize", "6");
        stringRequest.add("guanggao_type", "39");
        if (!TextUtils.isEmpty(userId))
            stringRequest.add("hyid", userId);
        // Both coordinates come from shared AppState, so the banner reflects whatever location is
        // stored there when the request is built.
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        // The cache key is fixed, so all banner requests share one cache entry.
        stringRequest.setCacheKey("tab4Head");
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<IndexInfomationModel> infomationModels = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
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
        StringRequest stringRequest = new StringRequest(urls.advertQueryUrl, RequestMethod.POST);
        stringRequest.add("guanggao_type", "39");
        stringRequest.add("pageSize", pageSize);
        stringRequest.add("page", pageIndex);
        // hyid is only sent when a user id is stored.
        if (!TextUtils.isEmpty(userId))
            stringRequest.add("hyid", userId);

        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        // One cache entry per page. For example, page 2 gives the key "tab42".
        stringRequest.setCacheKey("tab4" + pageIndex);
        // For example, a load-more asks for page 3 and then a refresh sets pageIndex to 1. The
        // late page-3 reply finds 3 != 1 and is ignored, so it cannot append to the fresh list.
        final int requestPage = pageIndex;
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // The code is cut from the raw text between the marker ret_code":" and the next
                // quote. A body containing "ret_code":"0" gives "0".
                StringExtractor stringExtractor = new StringExtractor();
                // a ret_code of "0" ends paging
                String code = stringExtractor.extract(response.get(), "ret_code\":\"", "\"");
                if (code.equals("0")) {
                    // On page 1 an empty result clears the rows left over from before the refresh.
                    // On any page, loadMoreEnd stops further load-more calls.
                    if (pageIndex == 1) {
                        listAdapter.setNewData(null);
                    }
                    listAdapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // Any ret_code other than "0" is parsed as rows. Page 1 replaces the list and
                    // turns load-more back on after onRefresh turned it off. Later pages are
                    // appended and close the loading footer.
                    List<IndexTabTypeModel> list = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    if (pageIndex == 1) {
                        listAdapter.setNewData(list);
                        listAdapter.setEnableLoadMore(true);
                    } else {
                        listAdapter.addData(list);
                        listAdapter.loadMoreComplete();
                    }

                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // When page n (n > 1) fails, pageIndex goes back to n-1 and loadMoreFail lets the
                // footer retry page n. A page-1 failure only stops the spinner.
                if (pageIndex > 1) {
                    pageIndex--;
                    listAdapter.loadMoreFail();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * An empty Bundle is attached, so getArguments() does not return null for instances made here.
     */
    public static tab4 newInstance() {
        Bundle args = new Bundle();
        tab4 fragment = new tab4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Load-more is turned off before the requests, so it cannot bump pageIndex during the
        // refresh. The page-1 success turns it back on.
        listAdapter.setEnableLoadMore(false);
        // Both requests only queue asynchronous work, so refreshing is false again before either
        // reply comes back.
        AppState.refreshing = true;
        requestBanner();
        requestList();;

        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The new page number is read by requestList when it builds the request and is saved as
        // that request's page.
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

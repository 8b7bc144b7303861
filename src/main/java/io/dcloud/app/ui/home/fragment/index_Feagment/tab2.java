/*
 * Shows a banner header above a paged list of items for the category id passed in the fragment
 * arguments. initView sets up the adapter, adds the banner header, then starts the banner request
 * and the page-1 list request, both POSTed through networkRequest. Pull-to-refresh resets
 * pageIndex to 1 and repeats both requests. Load-more bumps pageIndex and fetches the next page.
 * Each list request records the page it asked for, and its callbacks do nothing if pageIndex has
 * moved on. That keeps a late reply from an old page out of a refreshed list.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.AdvTypeModel;
import io.dcloud.H5D1FB38E.model.BannerBean;
import io.dcloud.H5D1FB38E.model.HomeBannerModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.adapter.HomeAdvTypeAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class tab2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created once by addBannerHeader; the banner callback in requestBanner writes into it, so
     * addBannerHeader has to run before any banner reply arrives, as initView orders it.
     */
    BGABanner banner;

    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;

    private HomeAdvTypeAdapter adapter;

    /**
     * The 1-based page of the list being shown or loaded. onRefresh resets it to 1,
     * onLoadMoreRequested adds one, and a failed later page takes it back by one.
     */
    private int pageIndex = 1;
    /**
     * Read from the "id" argument and null when there are no arguments. It is sent as ID and is
     * part of both cache keys, so a null id gives keys such as "tab2_Bannernull".
     */
    private String itemId;
    /**
     * Stays empty when no user_id is stored, and then the UserID parameter is left out of both
     * requests.
     */
    private String userId = "";

    @Override
    public void fillBannerItem(BGABanner bgaBanner, View view, Object o, int i) {
        // The casts assume the banner holds the BannerBean list that requestBanner gives to
        // setData.
        showBannerImage(bgaBanner, (ImageView) view, (BannerBean) o, i);
    }

    @Override
    public void onBannerItemClick(BGABanner bgaBanner, View view, Object o, int i) {
        openBannerDetail(bgaBanner, (ImageView) view, (BannerBean) o, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            itemId = getArguments().getString("id");
        }

        // String.valueOf turns a missing id into the text "null" instead of passing null to the
        // logger.
        LogUtils.debug(String.valueOf(itemId));

        userId = PreferenceStore.getInstance().getString("user_id", "");
        adapter = new HomeAdvTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter is bound to the RecyclerView before setEmptyView is given a layout id,
        // because BaseQuickAdapter needs the bound RecyclerView to inflate an empty view from a
        // layout id.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
        adapter.setOnLoadMoreListener(this, recyclerView);


        // The spinner shows until a reply comes back. Both banner callbacks turn it off, and so do
        // the page-1 list callbacks.
        swipeRefreshLayout.setRefreshing(true);
        addBannerHeader();
        requestBanner();
        requestAdvList();

    }

    private void addBannerHeader() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);

        banner = (BGABanner) headView.findViewById(R.id.banner);

        banner.setAdapter(this);
        banner.setDelegate(this);

        // The header is only added when none is present, so a second call adds no second banner.
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headView);
        }
    }

    private void requestBanner() {
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.journalismListAltUrl, RequestMethod.POST);
        stringRequest.add("ID", itemId);
        stringRequest.add("PageIndex", 1);
        stringRequest.add("Type", "Recommend");
        if (!TextUtils.isEmpty(userId))
            stringRequest.add("UserID", userId);

        stringRequest.setCacheKey("tab2_Banner" + itemId);
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
                // The tips list is built in step with the banner list, one getLx_name entry for
                // each BannerBean, so tip i labels banner item i.
                HomeBannerModel homeBannerModel = HomeBannerModel.arrayHomeBannerModelFromData(response.get());
                List<BannerBean> list = homeBannerModel.getData();
                List<String> tips = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    tips.add(list.get(i).getLx_name());
                }

                banner.setData(list, tips);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void requestAdvList() {
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.journalismListUrl, RequestMethod.POST);

        stringRequest.add("ID", itemId);
        stringRequest.add("PageIndex", pageIndex);
        if (!TextUtils.isEmpty(userId))
            stringRequest.add("UserID", userId);
        stringRequest.add("Type", "OAS");
        // Each page is cached under its own key. For example, itemId "5" on page 2 gives
        // "tab2_data5_2".
        stringRequest.setCacheKey("tab2_data" + itemId +  "_"+ pageIndex);
        // For example, a load-more sends page 2 and then the user refreshes, so pageIndex becomes
        // 1. When the page-2 reply arrives, 2 != 1 and it is dropped.
        final int requestPage = pageIndex;

        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                AdvTypeModel advTypeModel = new Gson().fromJson(response.get(), AdvTypeModel.class);

                // Any code other than 200 is treated as the end of the data, and loadMoreEnd stops
                // further load-more calls.
                if (advTypeModel.getCode() == 200) {
                    // Page 1 replaces the whole list and turns load-more back on after onRefresh
                    // turned it off. Later pages are appended and close the loading footer.
                    if (pageIndex == 1) {
                        adapter.setNewData(advTypeModel.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(advTypeModel.getData());
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // When page n (n > 1) fails, pageIndex goes back to n-1, so the next load-more
                // asks for page n again. loadMoreFail lets the footer offer a retry. A page-1
                // failure only stops the spinner.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                } else {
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
        // Load-more is turned off while the refresh runs, so pageIndex cannot be bumped under the
        // page-1 request. The page-1 success turns it back on.
        pageIndex = 1;
        requestBanner();
        requestAdvList();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        requestAdvList();
    }


    public void showBannerImage(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        ImageLoader.load(getContext(), itemView, model.getFrontPage());
    }

    public void openBannerDetail(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);

        // Each value is joined to "" so the extras go out as strings. A null value becomes the
        // text "null".
        intent.putExtra("lx_id", "" + model.getLx_id());
        intent.putExtra("advertising", "" + model.getAdvertising());
        intent.putExtra("detail_id", "" + model.getDetailsid());
        startActivity(intent);
    }
}

/*
 * Shows a paged, pull-to-refresh list of ad entries for one fixed category (guanggao_type 45),
 * with an image banner header filled by a separate request. initView wires the RecyclerView,
 * adapter and swipe listener, then sends the banner request and the first list page. onRefresh
 * resets page to 1 and sends both again; onLoadMoreRequested raises page and calls loadList. The
 * page field is shared by these entry points and by the asynchronous callbacks, which compare it
 * with the page captured when the request went out and ignore answers that no longer match.
 * Tapping a banner image or a list row opens IndexGuanggaoDetailActivity with that entry's lx_id.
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

/**
 * One instance serves as banner adapter, banner click delegate, swipe refresh listener and
 * load-more listener, so all four kinds of callback land here and share the same page and adapter
 * state.
 */
public class tab10 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter<ImageView,IndexInfomationModel>, BGABanner.Delegate<ImageView, IndexInfomationModel>,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 当前页，数据为整型，选项：1，2，3，4...
     * 当前加载条数，数据为整型，默认10条，
     */
    private int page = 1;
    /**
     * Sent unchanged with every list request; between calls only page varies.
     */
    private int pageSize = 10;
    private Home_IndexTabAdapte adapter;
    /**
     * Stays empty until initView reads "user_id"; while it is empty, both requests leave out the
     * hyid parameter.
     */
    private String userId = "";

    List<IndexTabTypeModel> tabTypes;

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        fillBannerImage(banner, itemView, model, position);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        openBannerDetail(banner, itemView, model, position);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }


    @Override
    protected void initView() {
        // Read only here, so a user id stored after this point is not seen by later refreshes or
        // load-more calls.
        userId = PreferenceStore.getInstance().getString("user_id", "");
        //RecycleView
        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置adapter
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Ties the adapter's load-more footer to this RecyclerView; the adapter calls
        // onLoadMoreRequested on this fragment when the list end is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterview, View view, int position) {
                Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);

                // position indexes adapter.getData(), and loadList only ever fills that list with
                // IndexTabTypeModel rows, which is why the cast is made.
                intent.putExtra("lx_id", ((IndexTabTypeModel) adapterview.getData().get(position)).getLx_id());

                startActivity(intent);
            }
        });

        //自动加载数据
        swipeRefreshLayout.setRefreshing(true);
        //加载banner
        loadBanner();
        //加载数据
        loadList();
    }

    /**
     * Builds a new header and banner on every call and installs the header at once; the banner
     * stays empty until onSucceed hands it the parsed models, and up to six entries are asked for.
     */
    private void loadBanner() {
        //加载Banner头部数据
        final View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);
        final BGABanner banner = (BGABanner) headView.findViewById(R.id.banner);
        banner.setAdapter(this); //设置item布局
        banner.setDelegate(this); //item点击监听器
        final StringRequest request = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);
        request.add("type", "TB");
        request.add("page","1");
        request.add("pageSize","6");
        request.add("guanggao_type","45");
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid",userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude",AppState.latitude);
        // Banner answers share one fixed cache key, while list pages each get their own key.
        request.setCacheKey("tab10Head");
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<IndexInfomationModel> indexInfomationModels
                        = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                // No tips are passed; BGABanner then calls fillBannerItem once per model to load
                // that slot's image.
                banner.setData(indexInfomationModels, null);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The spinner switched on in initView is turned off here on a failed banner; a
                // successful banner leaves that to the list callbacks.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        //设置头部
        // Later calls replace the header, so they never stack a second banner.
        adapter.setHeaderView(headView);
    }

    /**
     * 请求数据
     */
    private void loadList() {
        //加载列表数据
        StringRequest request = new StringRequest(new ApiUrls().advertQueryUrl, RequestMethod.POST);
        // Builds the request for the current page and category; the same method serves the first
        // load, refreshes and load-more, and the callbacks decide from page whether to replace or
        // append.
        request.add("guanggao_type","45");
        request.add("pageSize", pageSize);
        request.add("page", page);
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude",AppState.latitude);
        // Each page is cached separately, e.g. page 2 under "tab102", so a cached page never
        // overwrites another.
        request.setCacheKey("tab10" + page);
        // Lets both callbacks detect that page moved after sending. Example: load-more raises page
        // to 2, then a pull-to-refresh sets it back to 1; the late page-2 answer sees requestPage
        // 2 against page 1 and is dropped.
        final int requestPage = page;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // ret_code is cut from the raw response text rather than parsed JSON; a value of
                // "0" is treated as no rows for this page.
                String ret_code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if (ret_code.equals("0")) {
                    if (page == 1) {
                        // An empty first page clears the list, so a refresh that returns nothing
                        // leaves no old rows behind.
                        adapter.setNewData(null);
                    }
                    // Ends load-more so the footer stops asking for further pages.
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    List<IndexTabTypeModel> indexTabTypeModels
                            = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    // Page 1 replaces the data and turns load-more back on after onRefresh
                    // switched it off; later pages append and return the footer to idle.
                    if (page == 1) {
                        adapter.setNewData(indexTabTypeModels);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(indexTabTypeModels);
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

                //网络加载失败
                if (requestPage != page) {
                    return;
                }
                // Stepping page back makes the footer's retry ask for the same page again: a
                // failed page 3 leaves page at 2, and the next onLoadMoreRequested raises it to 3
                // once more.
                if (page > 1) {
                    page--;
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
        page = 1;
        // Keeps the footer from requesting page 2 while page 1 reloads; the page-1 success path
        // enables it again.
        adapter.setEnableLoadMore(false);
        // The flag is set back to false as soon as loadBanner and loadList return, so it spans
        // only the sending of the two requests.
        AppState.refreshing = true;
        loadBanner();
        loadList();
        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        //加载列表更多数据
        page++;
        // page was raised just before this call, so the request carries the next page; onFailed
        // undoes the step if it fails.
        loadList();
    }

    /**
     * The fragment gets an empty arguments Bundle; nothing in this class reads it back.
     */
    public static tab10 newInstance() {
        Bundle args = new Bundle();
        tab10 fragment = new tab10();
        fragment.setArguments(args);
        return fragment;
    }

    public void fillBannerImage(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        // Called through fillBannerItem for each banner slot; the image comes from the entry's
        // front-page picture field.
        ImageLoader.load(getContext(), itemView, model.getFrontpagepicture());

    }

    public void openBannerDetail(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        // Opens the same detail screen as a list row tap, keyed by the banner entry's lx_id.
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
        intent.putExtra("lx_id", model.getLx_id());
        startActivity(intent);
    }
}

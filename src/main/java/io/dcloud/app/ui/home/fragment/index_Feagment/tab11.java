/*
 * Shows a paged, pull-to-refresh list of ad entries for category 46 beneath an image banner,
 * loading the banner and the first page from initView and again on each refresh. Load-more is
 * delayed through a Handler, and page is raised only when the delayed task runs. Both request
 * callbacks read page and drop an answer whose captured page no longer matches it. Refresh, the
 * delayed task and the failure path all write page. Tapping a banner image or a row starts
 * IndexGuanggaoDetailActivity with that entry's lx_id.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
 * This instance is the banner adapter and click delegate as well as the refresh and load-more
 * listener, so every callback shares one page counter and adapter.
 */
public class tab11 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter<ImageView,IndexInfomationModel>, BGABanner.Delegate<ImageView, IndexInfomationModel>,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 控件
     */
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
     * Sent unchanged with every list request; only page changes between calls.
     */
    private int pageSize = 10;
    private Home_IndexTabAdapte adapter;
    /**
     * Empty until initView reads it; while empty, requests carry no hyid.
     */
    private String userId = "";

    List<IndexTabTypeModel> tabTypes;
    /**
     * 加载更多前的延迟毫秒数
     */
    private int delayMillis = 1000;
    /**
     * Holds every pending delayed load-more task, so onRefresh can cancel them all with one call.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        fillBannerImage(banner, itemView, model, position);

    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        //banner 的跳转事件
        openBannerDetail(banner, itemView, model, position);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }


    @Override
    protected void initView() {
        // Read once here; later refreshes keep whatever value was stored at this point.
        userId = PreferenceStore.getInstance().getString("user_id", "");

        //RecycleView
        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置adapter
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Connects the load-more footer to this RecyclerView; reaching the end triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterview, View view, int position) {


                Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
                //intent传值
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
     * Each call inflates a new header and banner and sets it straight away; images appear only
     * after onSucceed passes the parsed entries, at most six of them.
     */
    private void loadBanner() {

        // The parent only supplies layout params; the view is not attached until setHeaderView.
        final View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);
        //头部
        final BGABanner banner = (BGABanner) headView.findViewById(R.id.banner);
        banner.setAdapter(this); //设置item布局
        banner.setDelegate(this); //item点击监听器
        final StringRequest request = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);

        request.add("type", "TB");
        request.add("page","1");
        request.add("pageSize","6");
        request.add("guanggao_type","46");
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid",userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude",AppState.latitude);
        // One cache key covers the banner, while each list page is keyed separately.
        request.setCacheKey("tab11Head");

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                List<IndexInfomationModel> indexInfomationModels
                        = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                // With tips left null, BGABanner calls fillBannerItem for every model to fill its
                // image.
                banner.setData(indexInfomationModels, null);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed banner stops the spinner started in initView; on success that is left
                // to the list callbacks.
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
        final StringRequest request = new StringRequest(new ApiUrls().advertQueryUrl, RequestMethod.POST);

        // Serves the first load, refreshes and delayed load-more alike; the callbacks use page to
        // choose between replacing and appending.
        request.add("guanggao_type","46");
        request.add("pageSize", pageSize);
        request.add("page", page);
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude",AppState.latitude);
        // Pages are cached under separate keys such as "tab113" for page 3.
        request.setCacheKey("tab11" + page);

        // Captured so late answers can be recognised. Example: a refresh sets page to 1 while a
        // page-2 request is pending; its answer compares 2 with 1 and is dropped.
        final int requestPage = page;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }

                // The code is cut out of the raw text; "0" is treated as an empty page.
                String ret_code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if (ret_code.equals("0")) {
                    if (page == 1) {
                        // An empty first page clears the list so old rows don't survive a refresh.
                        adapter.setNewData(null);
                    }
                    // Stops further load-more requests from the footer.
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    List<IndexTabTypeModel> indexTabTypeModels
                            = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    // Page 1 replaces the data and re-enables load-more, which onRefresh disabled;
                    // other pages append and set the footer back to idle.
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
                // Rolling back lets a retry fetch the same page: a failed page 2 returns page to
                // 1, and the next delayed task raises it to 2 again.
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
        // Without this, a load-more still waiting out its delay would run after the reset, raise
        // page from 1 to 2, and the page-1 answer of this refresh would then be dropped by the
        // requestPage check.
        loadMoreHandler.removeCallbacksAndMessages(null);
        page = 1;
        // Stops the footer from asking for page 2 before the new first page arrives.
        adapter.setEnableLoadMore(false);
        // Cleared again once both calls return, so it covers only the sending of the two requests.
        AppState.refreshing = true;
        loadBanner();
        loadList();
        AppState.refreshing = false;
    }

    /**
     * The Handler posts to the looper of the thread that created the fragment. The page is not
     * advanced until the delay ends, so page 2 is requested about 1000 ms after the footer asks
     * for it.
     */
    @Override
    public void onLoadMoreRequested() {
        //延迟后加载列表更多数据
        loadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is raised and the request sent in the same step, so page never points past
                // the last request actually sent.
                page++;
                loadList();
            }
        }, delayMillis);
    }

    /**
     * The fragment receives an empty arguments Bundle that this class never reads.
     */
    public static tab11 newInstance() {
        Bundle args = new Bundle();
        tab11 fragment = new tab11();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * BGABanner reaches this through fillBannerItem once per slot and shows the entry's front-page
     * picture.
     */
    public void fillBannerImage(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        //滚动图片显示
        ImageLoader.load(getContext(), itemView, model.getFrontpagepicture());


    }

    public void openBannerDetail(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
        // Uses the same detail screen and lx_id extra as a list row tap.
        intent.putExtra("lx_id", model.getLx_id());

        startActivity(intent);
    }
}

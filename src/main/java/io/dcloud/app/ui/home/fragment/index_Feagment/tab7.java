/*
 * Lists ads of guanggao_type 42 under a banner header that is loaded by a separate request for the
 * same type. initView creates the adapter and starts the banner request and a page-1 list request.
 * The shared field page decides the page to fetch: onRefresh sets it to 1 and reloads both, and
 * onLoadMoreRequested raises it to append more rows. A list callback ignores its response once
 * page no longer equals the page it was sent for. Banner and row taps open
 * IndexGuanggaoDetailActivity with the tapped item's lx_id.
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

public class tab7 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener {
    List<IndexTabTypeModel> tabTypes;
    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;

    private Home_IndexTabAdapte adapter;

    /**
     * Page being loaded or last loaded, starting at 1. A refresh resets it, a load-more raises it,
     * and a failed later page moves it back.
     */
    private int page = 1;
    /**
     * pageSize value sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Taken from preferences in initView. An empty value means no hyid is sent.
     */
    private String userId = "";

    /**
     * BGABanner asks this method to fill each page. The model is one of the IndexInfomationModel
     * items that addBannerHeader gave the banner.
     */
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        loadBannerImage(banner, (ImageView) itemView, (IndexInfomationModel) model, position);
    }

    /**
     * Banner taps are sent to the same detail screen that rows open.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        openBannerDetail(banner, (ImageView) itemView, (IndexInfomationModel) model, position);
    }

    /**
     * The layout has to provide swipeRefresh_car and tab_car_recycleview for tab7_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;

    }

    /**
     * Depends on the views being bound. The adapter is created before addBannerHeader uses it as
     * the header's holder and before list results need it.
     */
    @Override
    protected void initView() {
        userId = PreferenceStore.getInstance().getString("user_id", "");
        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter will call onLoadMoreRequested once the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
                // position is an index into the adapter's IndexTabTypeModel data.
                intent.putExtra("lx_id", ((IndexTabTypeModel) adapter.getData().get(position)).getLx_id());
                startActivity(intent);
            }
        });
        // The spinner is cleared later by a list callback or by a banner failure.
        swipeRefreshLayout.setRefreshing(true);
        addBannerHeader();
        loadTabData();
    }


    // 加载 Banner
    private void addBannerHeader() {
        // The parent supplies layout params only. The adapter attaches the header itself.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);
        final BGABanner banner = (BGABanner) headView.findViewById(R.id.banner);
        banner.setAdapter(this);
        banner.setDelegate(this);
        // Requests banner page 1 with size 6, type TB, guanggao_type 42, and the stored
        // coordinates.
        StringRequest request = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);
        request.add("type", "TB");
        request.add("page", "1");
        request.add("pageSize", "6");
        request.add("guanggao_type", "42");
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        // The same key on every call gives this tab's banner one cache entry.
        request.setCacheKey("tab7Head");
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Turns the body into banner items, which are then drawn through fillBannerItem.
                List<IndexInfomationModel> list = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                banner.setData(list,null);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Stops the spinner on a banner failure. A banner success leaves the spinner to
                // the list.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Every refresh inflates and requests a new banner, which replaces the header, so the list
        // never holds more than one.
        adapter.setHeaderView(headView);
    }

    private void loadTabData() {
        StringRequest request = new StringRequest(new ApiUrls().advertQueryUrl, RequestMethod.POST);
        request.add("guanggao_type", "42");
        request.add("pageSize", pageSize);
        request.add("page", page);
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        // Per-page keys such as "tab71" and "tab72".
        request.setCacheKey("tab7" + page);
        // The page this request was sent for, compared again in both callbacks.
        final int requestPage = page;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Returns early when the response is for an old page. For example, page 2 is
                // pending and a refresh sets page to 1, so the page-2 reply is discarded.
                if (requestPage != page) {
                    return;
                }
                StringExtractor extractor = new StringExtractor();
                // Reads the text after `ret_code":"` up to the next quote, for example "0" from
                // {"ret_code":"0".
                String ret_code = extractor.extract(response.get(), "ret_code\":\"", "\"");
                // "0" means no more data. On later pages the rows stay as they are, page 1 clears
                // them, and the load-more footer shows its end state.
                if (ret_code.equals("0")) {
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    List<IndexTabTypeModel> list = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    if (page == 1) {
                        // The first page replaces all rows and re-enables load-more, which
                        // onRefresh disabled.
                        adapter.setNewData(list);
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Later pages add rows and mark the footer's load as complete.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // Undoes the increment so the failed page is asked for again. For example, page 4
                // fails, page drops to 3, and the next load-more requests 4.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                } else {
                    // When page 1 fails, the spinner stops and the existing rows are kept.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page first marks pending later-page callbacks stale. Load-more stays off until
        // page 1 returns.
        page = 1;
        adapter.setEnableLoadMore(false);
        AppState.refreshing = true;
        addBannerHeader();
        loadTabData();
        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // page goes up before the request, and loadTabData lowers it if the request fails.
        page++;
        loadTabData();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Returns a new instance with an empty argument Bundle.
     */
    public static tab7 newInstance() {
        Bundle args = new Bundle();
        tab7 fragment = new tab7();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the item's front-page picture into the banner image view.
     */
    public void loadBannerImage(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        ImageLoader.load(getContext(), itemView, model.getFrontpagepicture());
    }

    /**
     * Opens the detail screen with the banner item's lx_id, matching the row tap.
     */
    public void openBannerDetail(BGABanner banner, ImageView itemView, IndexInfomationModel model, int position) {
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
        intent.putExtra("lx_id", model.getLx_id());
        startActivity(intent);
    }
}

/*
 * Shows a pull-to-refresh, paged list of IndexTabTypeModel rows with a banner of
 * IndexInfomationModel items as its header, both requested by POST for guanggao_type "43".
 * initView wires the adapter and listeners, turns the spinner on and starts loadBanner and
 * loadList; onRefresh goes back to page 1 and repeats both, while onLoadMoreRequested advances
 * pageNo and calls loadList alone. The shared pageNo field decides each list request and lets its
 * callbacks drop replies for a page that is no longer current. Tapping a row or a banner item
 * opens IndexGuanggaoDetailActivity with that item's lx_id.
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
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.H5D1FB38E.model.IndexTabTypeModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.adapter.Home_IndexTabAdapte;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

import java.util.List;

public class tab8 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter, BGABanner.Delegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;


    List<IndexTabTypeModel> tabTypes;
    private Home_IndexTabAdapte adapter;

    /**
     * Page sent as "page", starting at 1; onLoadMoreRequested raises it, onRefresh resets it, and
     * a failed later page lowers it, so the next load-more asks for that page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Read from PreferenceStore in initView; while it is empty neither request sends "hyid".
     */
    private String userId = "";


    /**
     * The casts rely on the banner handing back ImageView slots and the IndexInfomationModel
     * objects given to banner.setData in loadBanner.
     */
    @Override
    public void fillBannerItem(BGABanner banner, View view, Object o, int i) {
        showBannerImage(banner, (ImageView) view, (IndexInfomationModel) o, i);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object o, int i) {
        openBannerDetail(banner, (ImageView) view, (IndexInfomationModel) o, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }



    @Override
    protected void initView() {

        // Read once here, so a stored user id that changes later is not picked up until initView
        // runs again.
        userId = PreferenceStore.getInstance().getString("user_id", "");

        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexTabTypeModel model= (IndexTabTypeModel) adapter.getData().get(position);
                Intent intent=new Intent(getContext(), IndexGuanggaoDetailActivity.class);
                intent.putExtra("lx_id",model.getLx_id());
                startActivity(intent);
            }
        });

        // setRefreshing does not call onRefresh, so the spinner is switched on by hand for this
        // first load; a list reply or a banner failure switches it off.
        swipeRefreshLayout.setRefreshing(true);
        loadBanner();
        loadList();
    }


    private void loadBanner() {
        // A new banner view is inflated on each call; the RecyclerView's parent only supplies
        // layout params because attachToRoot is false.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.banner_view, (ViewGroup) recyclerView.getParent(), false);
        BGABanner banner = view.findViewById(R.id.banner);
        banner.setAdapter(this);
        banner.setDelegate(this);

        // Asks for the first 6 entries of type "TB" with the coordinates held in AppState; the
        // fixed cache key "tab8Head" keeps the banner apart from the list pages.
        StringRequest request = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);
        request.add("type", "TB");
        request.add("page", "1");
        request.add("pageSize", "6");
        request.add("guanggao_type", "43");
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        request.setCacheKey("tab8Head");

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<IndexInfomationModel> list = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                banner.setData(list, null);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A banner failure also stops the spinner, since initView and onRefresh both start
                // it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // loadBanner runs again on every refresh. Each inflated view replaces the header, so
        // headers never stack.
        adapter.setHeaderView(view);

    }


    private void loadList() {
        StringRequest request = new StringRequest(new ApiUrls().advertQueryUrl, RequestMethod.POST);
        request.add("guanggao_type", "43");
        request.add("pageSize", pageSize);
        request.add("page", pageNo);
        if (!TextUtils.isEmpty(userId)) {
            request.add("hyid", userId);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        // One cache key per page, so page 2 is stored as "tab82" beside page 1's "tab81".
        request.setCacheKey("tab8" + pageNo);

        // Example: while page 3 is loading, a pull-to-refresh sets pageNo to 1; page 3's reply
        // then sees requestPage 3 against pageNo 1 and is dropped instead of being added to the
        // fresh list.
        final int requestPage = pageNo;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageNo) {
                    return;
                }
                // ret_code is the text in the raw reply between the ret_code key's opening quote
                // and the next quote; "0" means this page brought no rows.
                String ret_code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if (ret_code.equals("0")) {
                    // On page 1 an empty result clears old rows, so a refresh that finds nothing
                    // leaves no stale entries.
                    if (pageNo == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    List<IndexTabTypeModel> list = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());
                    // Page 1 replaces the rows and turns load-more back on after onRefresh
                    // disabled it; later pages are appended and loadMoreComplete releases the
                    // footer for the next request.
                    if (pageNo == 1) {
                        adapter.setNewData(list);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageNo) {
                    return;
                }
                // Example: page 2 fails, pageNo drops back to 1 and loadMoreFail marks the footer
                // as failed; the next load-more raises pageNo to 2 again.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        // Disabling load-more keeps scrolling from raising pageNo while page 1 reloads; the page-1
        // success turns it back on.
        adapter.setEnableLoadMore(false);
        AppState.refreshing = true;
        loadBanner();
        loadList();
        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before loadList reads it, so the request asks for the next page.
        pageNo++;
        loadList();
    }


    @Override
    protected void loadData() {

    }

    public static tab8 newInstance() {
        Bundle args = new Bundle();
        tab8 fragment = new tab8();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 展示 Banner 图片
     */
    public void showBannerImage(BGABanner banner, ImageView view, IndexInfomationModel model, int position) {
        ImageLoader.load(getContext(), view, model.getFrontpagepicture());
    }


    /**
     * 打开 Banner
     */
    public void openBannerDetail(BGABanner banner, ImageView view, IndexInfomationModel model, final int position) {
        Intent intent = new Intent(getContext(), IndexGuanggaoDetailActivity.class);
        intent.putExtra("lx_id", model.getLx_id());
        startActivity(intent);
    }


}

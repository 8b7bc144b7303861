/*
 * Shows a paged list of items from the newsHotUrl endpoint below an ad banner header, inside a
 * pull-to-refresh layout. initView wires the RecyclerView, adapter and listeners, then starts the
 * banner request in loadHeader and the first page request in loadList. Pulling down calls
 * onRefresh, which resets to page 1 and reloads both; reaching the end calls onLoadMoreRequested,
 * which moves to the next page. pageIndex is the shared state: every list reply is checked against
 * the page it was sent for, and a failed later page steps it back. Tapping a row opens
 * IndexGuanggaoDetailActivity with that row's lx_id.
 */
package io.dcloud.app.ui.home.fragment.infolist_Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.IndexHotInfoModel;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.adapter.IndexInfoAdapter;
import io.dcloud.app.ui.home.adapter.BannerPagerAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class Infolist_hot extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled in by Infolist_hot_ViewBinding from the tab_car layout and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.tab_car_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshLayout;
    private IndexInfoAdapter adapter;
    /**
     * Fixed number of items asked for per page, sent as pageSize with every list request.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the latest list request; onRefresh sets it to 1, onLoadMoreRequested adds
     * one, and a failed later page takes one back.
     */
    private int pageIndex = 1;

    /**
     * Logged-in user id read in initView; when it is empty, both requests leave out the hyid
     * parameter.
     */
    private String userId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.tab_car;
    }
    @Override
    protected void initView() {
        userId = PreferenceStore.getInstance().getString("user_id", "");
        adapter = new IndexInfoAdapter(R.layout.index_tabtype_item);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Reaching the end of recyclerView calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because loadList only ever hands IndexHotInfoModel lists to the
                // adapter.
                startActivity(new Intent(getContext(), IndexGuanggaoDetailActivity.class).putExtra("lx_id", ((IndexHotInfoModel) adapter.getData().get(position)).getLx_id()));
            }
        });
        // Shows the spinner for the first load; the list callbacks and a failed banner request
        // turn it off.
        swipeRefreshLayout.setRefreshing(true);
        loadHeader();
        loadList();
    }
    /**
     * Backing list shared with the banner adapter; each loadHeader call replaces it with a new
     * list, which the banner reply then fills.
     */
    private List<IndexInfomationModel> models;

    /**
     * 加载广告banner
     */
    private void loadHeader() {
        // The list's parent is passed only to supply layout params; with attachToRoot false the
        // view goes to the adapter as its header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.index_head_item, (ViewGroup) recyclerView.getParent(), false);
        RollPagerView mRollViewPager = (RollPagerView) headView.findViewById(R.id.rollpagerVie_cainixihuan);
        models = new ArrayList<>();
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(mRollViewPager, getContext(), models);
        mRollViewPager.setAnimationDurtion(4000);
        mRollViewPager.setPlayDelay(4000);
        mRollViewPager.setAdapter(bannerPagerAdapter);
        //圆点指示器
        mRollViewPager.setHintView(new ColorPointHintView(getContext(), Color.WHITE, Color.GRAY));
        //不显示指示器
        mRollViewPager.setHintView(null);
        // Asks for the first page of six ads of type QB, with the stored location and, when known,
        // the user id.
        final StringRequest headRequest = new StringRequest(new ApiUrls().adClassificationUrl, RequestMethod.POST);
        headRequest.add("type", "QB");
        headRequest.add("page", "1");
        headRequest.add("pageSize", "6");
        if (!TextUtils.isEmpty(userId))
            headRequest.add("hyid", userId);
        headRequest.add("longitude", AppState.longitude);
        headRequest.add("latitude", AppState.latitude);
        // Banner replies are cached under a fixed key, separate from the per-page list keys.
        headRequest.setCacheKey("hotHead");
        networkRequest(1, headRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                // Refills the same list the banner adapter holds and notifies it, so the pager
                // shows the new ads without a new adapter.
                List<IndexInfomationModel> infos = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                models.clear();
                models.addAll(infos);
                bannerPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Repeated calls from onRefresh replace the header instead of stacking a second one.
        adapter.setHeaderView(headView);
    }

    private void loadList() {

        StringRequest request = new StringRequest(new ApiUrls().newsHotUrl, RequestMethod.POST);
        request.add("pageSize", pageSize);
        request.add("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(userId))
            request.add("hyid", userId);
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        // One cache entry per page, so page 3 is stored under hot3.
        request.setCacheKey("hot" + pageIndex);
        // Lets both callbacks spot a stale reply: if page 3 is in flight and the user refreshes,
        // pageIndex is 1 when the reply arrives, and it is dropped.
        final int requestPage = pageIndex;
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                // A ret_code of "0" tells the adapter there are no more pages. On page 1 it also
                // clears the old items; on later pages the current items stay as they are.
                boolean noMoreData = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"").equals("0");
                if (noMoreData) {
                    if (pageIndex == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    List<IndexHotInfoModel> models = IndexHotInfoModel.arrayIndexTabTypeModelFromData(response.get());
                    if (pageIndex == 1) {
                        // Page 1 replaces every item and turns load-more back on after onRefresh
                        // switched it off.
                        adapter.setNewData(models);
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Later pages are appended, and the adapter is told this load finished so
                        // it can ask for the next one.
                        adapter.addData(models);
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                if (requestPage != pageIndex)
                    return;
                // Stepping back means the next load-more asks for the same page again: a failure
                // on page 4 leaves pageIndex at 3, and the retry sends 4.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    adapter.loadMoreFail();
                } else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Empty, because all loading starts from initView.
     */
    @Override
    protected void loadData() {

    }

    public static Infolist_hot newInstance() {

        // No arguments are needed; the fragment reads everything it uses in initView.
        Bundle args = new Bundle();

        Infolist_hot fragment = new Infolist_hot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Off while page 1 reloads, so a load-more cannot start during the refresh; the page-1
        // success branch turns it on again.
        adapter.setEnableLoadMore(false);
        // The flag is true only while the two requests are built and handed to networkRequest.
        AppState.refreshing = true;
        loadHeader();
        loadList();
        AppState.refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request; onFailed moves it back if that page fails.
        pageIndex += 1;
        loadList();
    }
}

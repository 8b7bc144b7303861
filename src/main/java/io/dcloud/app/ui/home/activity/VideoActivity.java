/*
 * Shows a paged, pull-to-refresh list of video items fetched by POST, and opens a detail screen
 * when an item is tapped. page is shared state: onRefresh resets it to 1, onLoadMoreRequested
 * increments it, and LoadDate snapshots it so that replies for a page that is no longer current
 * are dropped. Page 1 replaces the adapter data, later pages append to it, and a failed later page
 * rolls page back. addHeadView builds a banner header that is filled by a second request.
 */
package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.H5D1FB38E.model.VideoModel;
import io.dcloud.app.ui.home.adapter.VideoAdapter;
import io.dcloud.app.ui.home.adapter.BannerPagerAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.video_view)
    RecyclerView recyclerView;
    @BindView(R.id.video_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_lifeservice;
    }

    List<VideoModel.DataBean> list = new ArrayList<>();
    private VideoAdapter adapter;
    private String user_id; // 用户id
    private int page = 1;
    private int delayMillis = 1000;
    /**
     * Banner items. The banner adapter holds this same list, so replies refill it in place.
     */
    private List<IndexInfomationModel> mList;

    @Override
    protected void initView() {
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        adapter = new VideoAdapter(R.layout.video_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load. Both the success path and the page-1 failure path
        // clear it.
        swipeRefreshLayout.setRefreshing(true);
        // The load-more listener is registered before the first load starts.
        adapter.setOnLoadMoreListener(this, recyclerView);
        LoadDate();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VideoActivity.this, IndexGuanggaoDetailActivity.class);
                // Data is read at click time, so the position indexes the current list, including
                // appended pages. Each id is sent as a string by concatenating it with "".
                List mData = adapter.getData();
                intent.putExtra("lx_id", "" + ((VideoModel.DataBean) mData.get(position)).getLx_id());
                intent.putExtra("detail_id", "" + ((VideoModel.DataBean) mData.get(position)).getDetailsid());
                intent.putExtra("advertising", "" + ((VideoModel.DataBean) mData.get(position)).getAdvertising());
                startActivity(intent);
            }
        });

    }


    /**
     * 添加头部轮播图
     */
    private void addHeadView() {
        // Inflated against the recycler view's parent without attaching, so its layout params
        // resolve, but it appears only through addHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.index_head_item, (ViewGroup) recyclerView.getParent(), false);
        RollPagerView roll = (RollPagerView) view.findViewById(R.id.rollpagerVie_cainixihuan);
        mList = new ArrayList<>();
        BannerPagerAdapter mAdapter = new BannerPagerAdapter(roll, this, mList);
        roll.setAnimationDurtion(4000);
        roll.setPlayDelay(4000);
        roll.setAdapter(mAdapter);
        roll.setHintView(null);
        ApiUrls apiUrls = new ApiUrls();
        final StringRequest request = new StringRequest(apiUrls.adClassificationUrl, RequestMethod.POST);
        request.add("type", "TB");
        request.add("page", "1");
        request.add("pageSize", "6");
        request.add("guanggao_type", "38");
        // hyid is sent only when a user id is stored.
        if (!TextUtils.isEmpty(user_id)) {
            request.add("hyid", user_id);
        }
        request.add("longitude", AppState.longitude);
        request.add("latitude", AppState.latitude);
        // On failure nothing happens, and the banner stays empty.
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(final int what, Response<String> response) {
                List<IndexInfomationModel> list = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
        adapter.addHeaderView(view);
    }

    private void LoadDate() {
        ApiUrls apiUrls = new ApiUrls();
        StringRequest request = new StringRequest(apiUrls.journalismListAltUrl, RequestMethod.POST);
        request.add("ID", 0);
        request.add("PageIndex", page);// 页码
        request.add("UserID", user_id);
        request.add("Type", "Video");
        // Snapshot of the page this request asks for. For example, if load-more sets page to 3 and
        // a refresh resets it to 1 before the reply arrives, the page-3 reply sees 3 != 1 and is
        // dropped.
        final int requestPage = page;
        request(1, request, new ResponseCallback<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                VideoModel fromJson = new Gson().fromJson(response.get(), VideoModel.class);
                // Any code other than 200 ends load-more, even for page 1.
                if (fromJson.getCode() == 200) {
                    // Page 1 replaces the data and re-enables load-more, which onRefresh turned
                    // off.
                    if (page == 1) {
                        adapter.setNewData(fromJson.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(fromJson.getData());
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A failed later page undoes the increment, so the next load-more asks for the
                // same page again. For example, page 3 fails, page drops to 2, and the next
                // request asks for 3 again.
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
    public void onRefresh() {
        page = 1;
        LoadDate();
        // Turned off so load-more does not fire during the refresh; a page-1 success turns it back
        // on.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request; onFailed reverses it if the request fails.
        page++;
        LoadDate();
    }


}

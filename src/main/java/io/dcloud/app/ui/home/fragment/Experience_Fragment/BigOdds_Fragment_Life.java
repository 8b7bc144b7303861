/*
 * Shows a paged, vertically scrolling list of group-purchase items fetched by POST for one fixed
 * category, with pull-to-refresh and load-more at the end of the list. Both gestures post a
 * delayed task that sets the shared page counter and then calls loadData. loadData sends page and
 * pageSize and routes the reply into the adapter: page 1 replaces the list and later pages are
 * appended. The page captured when a request is sent is compared with the current page on reply,
 * and stale replies are dropped. Tapping a row opens a detail screen for that row's TID.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.TiYanGuanModel;
import io.dcloud.app.ui.home.activity.GoodsGroupDetailActivity;
import io.dcloud.app.ui.home.adapter.TiYanGuanBigAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

import java.util.List;

public class BigOdds_Fragment_Life extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    List<TiYanGuanModel> models;
   TiYanGuanBigAdapter adapter;
    @BindView(R.id.tuangou_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tuangou_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One-based page number shared by the gestures and the reply callbacks. Refresh resets it to
     * 1, load-more raises it by one, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Number of rows requested per call, sent as pageSize.
     */
    private int pageSize = 5;
    /**
     * Delay in milliseconds that both onRefresh and onLoadMoreRequested wait before changing page
     * and loading.
     */
    private int refreshDelay=1000;

    public static BigOdds_Fragment_Life newInstance() {
        Bundle bundle = new Bundle();
       BigOdds_Fragment_Life fragment = new BigOdds_Fragment_Life();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.odds_fragment_all;
    }

    @Override
    protected void initView() {
        adapter = new TiYanGuanBigAdapter(R.layout.tiyanguan_recycleview_item_big);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Binding the load-more listener to the RecyclerView makes the adapter call
        // onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), GoodsGroupDetailActivity.class);
                // Position i indexes the adapter's data list, and that row's TID is passed under
                // the key FBID.
                intent.putExtra("FBID", ((TiYanGuanModel) adapter.getData().get(i)).getTID());
                startActivity(intent);
            }
        });
    }


    /**
     * 加载数据
     */
    protected void loadData() {
        // Snapshot of page at send time. Suppose a request goes out for page 3 and a refresh sets
        // page to 1 before it answers: 3 != 1, so both callbacks ignore that reply.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().xjGroupPurchUrl, RequestMethod.POST);
        request.add("fenl","39");
        request.add("page",page);
        request.add("pageSize",pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // ret_code is cut out as the raw text between ret_code":" and the next quote,
                // without full JSON parsing. Here the value 0 ends paging, and any other value is
                // read as a page of data.
                String ret_code =new StringExtractor().extract(response.get(),"ret_code\":\"","\"");
                if(ret_code.equals("0")){
                    adapter.loadMoreEnd();
                }else {
                    List<TiYanGuanModel> lists = TiYanGuanModel.arrayTiYanGuanModelFromData(response.get());
                    // Page 1 replaces the adapter's contents. Later pages are appended, and
                    // loadMoreComplete releases the footer so the next scroll to the end can
                    // trigger again.
                    if (page == 1) {
                         adapter.setNewData(lists);
                    } else {
                        adapter.addData(lists);
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // Rolls page back so the next load-more asks for the same page. A failure on page
                // 3 leaves page at 2, and the next trigger sends 3 again.
                if(page>1){
                    page--;
                    adapter.loadMoreFail();
                }
                // This check runs after the roll-back, so a failure on page 2 also arrives here
                // with page 1 and stops the refresh indicator.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Handler() binds to the calling thread's looper, so the reload runs on that thread after
        // refreshDelay ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadData();
            }
        },refreshDelay);
        // This runs at once, before the delayed reload, so the pull indicator is hidden as soon as
        // the gesture is handled.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onLoadMoreRequested() {
        // page is raised inside the delayed task, so the snapshot in loadData sees the new value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page ++;
                loadData();
            }
        },refreshDelay);
    }

}

/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. It
 * reuses the earnings screen's activity layout and row layout. LoadData sends page and pageSize
 * and checks the response against the page captured when the request was sent. Refresh resets page
 * to 1 and load-more raises it, each after a one-second delay. A failed load-more lowers page
 * again so it can be retried.
 */
package io.dcloud.app.ui.me.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.TiXianDetailModel;
import io.dcloud.app.ui.me.adapter.TiXianDetailAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class TiXianDetailActivity extends BaseActivity   implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.shouyi_recycleView)
    RecyclerView recycleView;

    @BindView(R.id.ShouyiDetail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TiXianDetailAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private int delayMillis = 1000;
    /**
     * Replaced by the parsed rows of each successful response, not accumulated.
     */
    List<TiXianDetailModel> list = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shouyidetailactivity;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("提现详情");

        adapter = new TiXianDetailAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);


        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this, recycleView);
        LoadData();
    }

    private void LoadData(){
        // Compared with the live page in both callbacks to drop a response that a later refresh or
        // load-more has overtaken.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().txianDetailUrl, RequestMethod.POST);
        request.add("page", page);
        request.add("pageSize" , pageSize);
        // The user id is read from preferences on every request; it is empty when none is stored.
        request.add("user_id" ,  PreferenceStore.getInstance().getString("user_id" , ""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }

                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(response.get());
                // The exact string `[{"jieg":"0"}]`, or any response that is not an array, ends
                // load-more. Any other array is parsed into rows.
                if (el.isJsonArray() && ! response.get().equals("[{\"jieg\":\"0\"}]")) {
                    list = TiXianDetailModel.arrayTiXianDetailModelFromData(response.get());
                    // The first page replaces the list and stops the spinner; later pages are
                    // appended.
                    if (page == 1) {
                        adapter.setNewData(list);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {

                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // Undoes the increment from onLoadMoreRequested. For example, page 2 fails and
                // page goes back to 1, so the next load-more asks for 2 again.
                if (page > 1) {
                    page -= 1;
                    adapter.loadMoreFail();
                } else if (page == 1){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                LoadData();
            }
        }, delayMillis);
        // Runs before the delayed reload, so the spinner is hidden while the request is still
        // pending.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page is raised inside the delayed task, so the increment and the request happen
                // together.
                page += 1;
                LoadData();
            }
        }, delayMillis);
    }
}

/*
 * Shows a paged list of past records, fetched by POST into a RecyclerView, with pull-to-refresh
 * and load-more. The page field is the shared cursor: onRefresh resets it to 1 and
 * onLoadMoreRequested increments it, both after a one-second delay, and then LoadData sends it
 * with pageSize. Each reply is checked against the page it was sent for. Page 1 replaces the
 * adapter data and later pages append, and a failed later page rolls the cursor back so the next
 * load-more asks for that page again.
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
import io.dcloud.H5D1FB38E.model.LeBaoShouyiModel;
import io.dcloud.app.ui.me.adapter.PreviousrecordAdapter;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class PreviousrecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.previousrecord_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.priviousrecord_recycleview)
    RecyclerView recycleView;
    private PreviousrecordAdapter adapter;
    /**
     * Holds only the models from the most recent successful reply, because each success reassigns
     * it; it is not the whole list.
     */
    List<LeBaoShouyiModel> lebaolist = new ArrayList<>();
    /**
     * A 1-based page number shared by the refresh, load-more and response handlers.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Delay in milliseconds before a refresh or load-more actually requests data.
     */
    private int delayMillis = 1000;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.previousrecordactivity;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.risk));
        toolbar.setNavigationIcon(R.drawable.white_back);
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        getmCustomTitleTextView().setText("往期记录");
        adapter = new PreviousrecordAdapter(R.layout.previousrecord_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Ties the adapter's load-more trigger to this activity and to scrolling of recycleView.
        adapter.setOnLoadMoreListener(this, recycleView);
        // The first load asks for page 1 with no delay.
        LoadData();
    }

    private void LoadData() {
        // Captures the cursor at send time, so replies overtaken by a newer request can be
        // spotted. For example, if load-more sends page 3 and the user then refreshes to page 1,
        // the late page-3 reply sees 3 != 1 and only marks the load-more as failed.
        final int requestPage = page;
        ApiUrls apiUrls = new ApiUrls();
        StringRequest request = new StringRequest(apiUrls.lejiangMingxiUrl, RequestMethod.POST);
        request.add("page",page);
        request.add("pageSize",pageSize);
        request.add("tpye","TJ");
        request.add("user_id", PreferenceStore.getInstance().getString("user_id", ""));
        dialogRequest(1,request,new ResponseCallback<String>() {

            @Override
            public void onSucceed(int what, Response<String> respon) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                String json = respon.get();
                JsonElement jsonElement = new JsonParser().parse(json);
                if (jsonElement.isJsonArray()) {
                    // A reply equal to this exact one-element array is handled like a non-array
                    // reply: load-more is ended and the list is left unchanged.
                    if (!respon.get().equals("[{\"jieg\":\"0\"}]")) {
                        lebaolist =  LeBaoShouyiModel.arrayLeBaoShouyiModelFromData(respon.get());
                        // Page 1 replaces all rows and stops the refresh spinner; any other page
                        // is appended and its load-more is marked complete.
                        if (page == 1) {
                            adapter.setNewData(lebaolist);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            // Pull-to-refresh is disabled while rows are appended, then enabled
                            // again.
                            swipeRefreshLayout.setEnabled(false);
                            adapter.addData(lebaolist);
                            adapter.loadMoreComplete();
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        adapter.loadMoreEnd();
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
                // Rolls the cursor back so the failed page is retried: if page 3 fails, page
                // becomes 2, and the next load-more raises it to 3 again. If the rollback reaches
                // 1, the check below also stops the refresh spinner.
                if (page > 1){
                    adapter.loadMoreFail();
                    page -= 1;
                }
                if (page == 1){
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
        // The spinner is cleared at once, not when data arrives; the reload starts 1000 ms later.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cursor moves only when the delayed task runs, just before the request is
                // built from it.
                page += 1;
                LoadData();
            }
        }, delayMillis);
    }
}

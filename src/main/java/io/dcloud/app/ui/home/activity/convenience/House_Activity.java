/*
 * Lists ConienceInfoModel entries page by page for the category id in the launching intent,
 * without setting a custom title. initView sets up the adapter, pull-to-refresh and load-more,
 * then requests the first page. Refresh resets the shared page counter to 1, and load-more
 * increments it; both then call LoadData, which posts catgid, pageIndex and pageSize. A callback
 * whose captured page differs from page is dropped. A first-page reply replaces the shown rows,
 * and later pages are appended.
 */
package io.dcloud.app.ui.home.activity.convenience;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ConienceInfoModel;
import io.dcloud.app.ui.home.adapter.ConvenienceAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class House_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefresh_edu)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.education)
    RecyclerView recyclerView;
    private ConvenienceAdapter adapter;
    /**
     * Items asked for per request, sent as pageSize.
     */
    private int pageSize = 5;
    /**
     * Sent as "pageIndex". It starts at 1, grows with each page and returns to 1 on refresh, so a
     * value of 1 means the first page is being shown.
     */
    private int page = 1;
    private int delayMillis = 1000;
    /**
     * Category taken from the intent extra "id" and sent as catgid; it is null when the extra is
     * missing.
     */
    String id;
    /**
     * Last parsed page, replaced by each successful non-empty reply.
     */
    List<ConienceInfoModel>list;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.convenience_education;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        id = getIntent().getStringExtra("id");
        adapter = new ConvenienceAdapter(R.layout.convenience_info_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Makes onLoadMoreRequested fire when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // This first request goes out with page still 1, so its result replaces the adapter's
        // data.
        LoadData();

    }

    private void LoadData() {
        // Remembers which page this request is for. If a refresh or another load-more changes page
        // before the reply arrives, both callbacks return early. Example: page 2 is pending, a
        // refresh sets page to 1, and the page-2 reply is ignored.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().newsGetUrl,RequestMethod.POST);
        request.add("catgid", id);
        request.add("pageIndex", page);
        request.add("pageSize", pageSize);
        request(1,request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A body of exactly two characters means no more items: load-more ends and nothing
                // is added, even on page 1.
                if (response.get().length() == 2) {
                    adapter.loadMoreEnd();
                } else {
                    list = ConienceInfoModel.arrayExperienceInfoModelFromData(response.get());
                    // On page 1 the rows are replaced so that a refresh does not duplicate them;
                    // other pages are appended and the load-more footer is released.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A failed later page is rolled back so that the next load-more retries it.
                // Example: page 4 fails, page becomes 3, and the next scroll asks for 4 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                // Reached when the first page fails, and also after a page-2 failure has just been
                // rolled back to 1.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and reloads it.
        page = 1;
        LoadData();
        // Called straight after the request is queued, not after the reply.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments page before LoadData so the request asks for the next page; a failure
        // decrements it again.
        page++;
        LoadData();
    }
}

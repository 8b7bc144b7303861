/*
 * Shows a paged, pull-to-refresh list for one category whose id comes from the launching intent;
 * unlike the consulting screen, it sets no title from the intent. The page field is the shared
 * cursor: onRefresh resets it to 1, onLoadMoreRequested increments it, and LoadData sends it along
 * with catgid and pageSize. The callbacks check the page captured at send time against the live
 * field, replace the data for page 1, append for later pages, and step back after a failed later
 * page.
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

public class Education_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.education)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh_edu)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ConvenienceAdapter adapter;
    /**
     * pageSize is the row count (5), and page is sent as pageIndex, starting at 1.
     */
    private int pageSize = 5;
    private int page = 1;
    private int delayMillis = 1000;

    /**
     * Latest parsed rows, overwritten on each non-empty reply before they go to the adapter.
     */
    List<ConienceInfoModel> list;

    /**
     * Category id from the "id" extra, sent as catgid; it is null if the extra is absent.
     */
    String id;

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
        adapter.setOnLoadMoreListener(this, recyclerView);
        LoadData();

    }

    private void LoadData() {
        // Page captured at send time. If a refresh resets page to 1 while page 2 is in flight, the
        // page-2 reply no longer matches and is dropped.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().newsGetUrl, RequestMethod.POST);
        request.add("catgid", id);
        request.add("pageIndex", page);
        request.add("pageSize", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A two-character body marks the end of the list and stops load-more; longer
                // bodies are parsed.
                if (response.get().length() == 2) {
                    adapter.loadMoreEnd();
                } else {
                    list = ConienceInfoModel.arrayExperienceInfoModelFromData(response.get());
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
                // A failure on page 2 or later rolls back one page and shows the load-more
                // failure. For example, page 2 failing leaves page at 1, so the refresh spinner is
                // stopped too.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resets to index 1 and reloads. The spinner is stopped at once, not when the
        // response arrives.
        page = 1;
        LoadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before loading; onFailed reverses the step if the request fails.
        page++;
        LoadData();
    }


}

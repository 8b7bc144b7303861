/*
 * Displays a category's entries as a paged list fetched five at a time, with pull-to-refresh and
 * load-more. initView reads the category id and title from the intent, attaches the adapter and
 * listeners, and requests page 1. LoadData sends catgid, pageIndex and pageSize, then fills the
 * list on page 1 or extends it on later pages. onRefresh, onLoadMoreRequested and the failure
 * handler all adjust the single page counter, and replies are checked against it.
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

public class Rent_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * 出租版块
     */
    @BindView(R.id.swipeRefresh_edu)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.education)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set up in initView before the first LoadData, because the reply handlers use it.
     */
    private ConvenienceAdapter adapter;
    private int pageSize = 5;
    /**
     * The current 1-based page. Refresh sets it to 1, load-more increments it, and a failed
     * load-more decrements it.
     */
    private int page = 1;
    private int delayMillis = 1000;
    /**
     * Keeps just the last page parsed from a reply.
     */
    List<ConienceInfoModel> list;
    String id;
    String name;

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
        // Supplies the catgid sent with every request and the title text. A missing extra yields
        // null.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        getmCustomTitleTextView().setText(name);
        adapter = new ConvenienceAdapter(R.layout.convenience_info_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Once registered, reaching the list's end triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The initial page 1 fetch. It is placed after the adapter is attached because its replies
        // update the adapter.
        LoadData();

    }

    private void LoadData() {
        // The page sent, remembered so the handlers can drop a reply once page has changed. A page
        // 2 reply arriving after a refresh reset page to 1 is ignored.
        final int requestPage = page;
        final StringRequest request = new StringRequest(new ApiUrls().newsGetUrl, RequestMethod.POST);
        request.add("catgid", id);
        request.add("pageIndex", page);
        request.add("pageSize", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // a two-character body ("[]") means there is nothing more to load
                if (response.get().length() == 2) {
                    adapter.loadMoreEnd();
                } else {
                    list = ConienceInfoModel.arrayExperienceInfoModelFromData(response.get());
                    // On page 1 the adapter gets a new list, replacing old rows. On later pages
                    // rows are added and the footer stops showing progress.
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
                // Undoes the increment from onLoadMoreRequested so the same page is retried. A
                // failed page 4 puts page back to 3.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }

                // Also reached when a page 2 failure has just dropped page to 1, so the indicator
                // is stopped then too.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // A pull goes back to the first page. The indicator is stopped at once, not when the
        // reply arrives.
        page = 1;
        LoadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first so LoadData asks for the following page.
        page++;
        LoadData();
    }
}

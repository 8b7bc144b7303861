/*
 * Main listing screen: a paged, pull-to-refresh list of entries with a category grid as its
 * header, plus back and post buttons. initView binds the list, starts the first page load and then
 * adds the header, whose own GET request fills the grid and wires each of the first eight cells to
 * a category screen, passing that category's id and name as intent extras. The page field is the
 * shared paging cursor: onRefresh and onLoadMoreRequested change it, and LoadData and its
 * callbacks read it, ignoring replies for a page that is no longer current. Posting first checks
 * for a stored phone value and otherwise offers login.
 */
package io.dcloud.app.ui.home.activity.convenience;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ConienceInfoModel;
import io.dcloud.H5D1FB38E.model.GridViewModel;
import io.dcloud.app.ui.home.activity.AddGuanggaoActivity;
import io.dcloud.app.ui.home.adapter.ConvenienceAdapter;
import io.dcloud.app.ui.home.adapter.GridViewAdapter;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;
import io.dcloud.app.view.dialog.TouristDialog;

import java.util.List;

public class Convenience_activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.convenience_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh_Info)
    SwipeRefreshLayout swipeRefreshLayout;
    private ConvenienceAdapter adapter;
    private GridViewAdapter gridAdapter;
    @BindView(R.id.toolbar_convenience)
    Toolbar toolbar;
    @BindView(R.id.back1)
    LinearLayout back;
    @BindView(R.id.add_guanggao)
    LinearLayout add_guanggao;
    /**
     * Here page is the index sent as pageIndex (starting at 1) and pageSize is the row count (5),
     * as in the category screens.
     */
    private int page = 1;
    private int pageSize = 5;
    private int delayMillis = 1000;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.convenience_activity;
    }

    @Override
    protected void initView() {
        ToolbarUtils.initToolbar(this, toolbar);
        back.setOnClickListener(this);
        add_guanggao.setOnClickListener(this);

        adapter = new ConvenienceAdapter(R.layout.convenience_info_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The first page request goes out before the header is built; the header is attached
        // inside addHeadView straight away, while its grid data arrives later.
        LoadData();
        addHeadView();
    }

    private void addHeadView() {
        // Inflates with the list's parent so layout params resolve, but passes false so the view
        // is not attached there; it is added as an adapter header at the end of this method
        // instead.
        View view = LayoutInflater.from(this).inflate(R.layout.gridview_recycle, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView gridRecyclerView=(RecyclerView)view.findViewById(R.id.grid_recycle);
        gridAdapter = new GridViewAdapter(R.layout.gridview_item);
        // Four columns, with vertical scrolling turned off so the grid does not scroll by itself
        // inside the outer list, which scrolls it as part of the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridRecyclerView.setAdapter(gridAdapter);
        gridRecyclerView.setLayoutManager(gridLayoutManager);
        StringRequest request = new StringRequest(new ApiUrls().newsCatgUrl, RequestMethod.GET);
        // Categories load through a separate GET. On failure nothing happens and the grid stays
        // empty, but the header still appears.
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                final  List<GridViewModel> categories = GridViewModel.arrayGridViewModelFromData(response.get());
                gridAdapter.addData(categories);
                // categories is final, so every click reads the same list that was just added to
                // the grid.
                gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions 0 through 7 each open a fixed screen and pass the id and name
                        // of the category at that same position, so the server's order must match
                        // this mapping. For example, a click on cell 5 opens Consulting_Activity
                        // with categories.get(5). Cells from position 8 on do nothing.
                        if (position == 0) {
                            Intent intent = new Intent(Convenience_activity.this, Rent_Activity.class);
                            intent.putExtra("id", categories.get(0).getId());
                            intent.putExtra("name", categories.get(0).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 1) {
                            Intent intent = new Intent(Convenience_activity.this, Entertainment_Activity.class);
                            intent.putExtra("id", categories.get(1).getId());
                            intent.putExtra("name", categories.get(1).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 2) {
                            Intent intent = new Intent(Convenience_activity.this, SecondHand_Activity.class);
                            intent.putExtra("id", categories.get(2).getId());
                            intent.putExtra("name", categories.get(2).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 3) {
                            Intent intent = new Intent(Convenience_activity.this, Housekeeping_Activity.class);
                            intent.putExtra("id", categories.get(3).getId());
                            intent.putExtra("name", categories.get(3).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 4) {
                            Intent intent = new Intent(Convenience_activity.this, Recruitment_Activity.class);
                            intent.putExtra("id", categories.get(4).getId());
                            intent.putExtra("name", categories.get(4).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 5) {
                            Intent intent = new Intent(Convenience_activity.this, Consulting_Activity.class);
                            intent.putExtra("id", categories.get(5).getId());
                            intent.putExtra("name", categories.get(5).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 6) {
                            Intent intent = new Intent(Convenience_activity.this, Pet_Activity.class);
                            intent.putExtra("id", categories.get(6).getId());
                            intent.putExtra("name", categories.get(6).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                        if (position == 7) {
                            Intent intent = new Intent(Convenience_activity.this, Local_Activity.class);
                            intent.putExtra("id", categories.get(7).getId());
                            intent.putExtra("name", categories.get(7).getName());
                            Convenience_activity.this.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
        // Added right away, before the category request returns; the grid fills in place when the
        // reply comes.
        adapter.addHeaderView(view);
    }

    private void LoadData() {
        // Snapshot of the requested page. A reply whose page no longer matches the live field,
        // such as a page-3 reply after a refresh has reset page to 1, is dropped.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().newsGetUrl, RequestMethod.POST);
        // Unlike the category screens, no catgid is sent here, only the paging parameters.
        request.add("pageIndex", page);
        request.add("pageSize", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // A body of ten characters or fewer is treated as the end of the list; anything
                // longer is parsed into rows. Page 1 replaces the adapter data, and later pages
                // append and then finish the load-more state.
                if (response.get().length() <= 10) {
                    adapter.loadMoreEnd();
                } else {
                    List<ConienceInfoModel> list = ConienceInfoModel.arrayExperienceInfoModelFromData(response.get());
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
                // A failed later page rolls the cursor back so the next load-more retries it. From
                // page 2 it falls to 1, and the check below then also stops the spinner.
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
        // Resets the cursor and reloads page 1; the spinner is stopped right away rather than when
        // the reply arrives.
        page = 1;
        LoadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the cursor ahead before loading; onFailed undoes the step if the request fails.
        page++;
        LoadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back1:
                finish();
                break;
            case R.id.add_guanggao:
                //发布广告内容
                if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("phone", ""))) {
                    jumpLogin();
                } else {
                    startActivity(AddGuanggaoActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void jumpLogin() {
        // doTry runs the dialog's own handling first, then opens LoginActivity.
        new TouristDialog(this) {
            @Override
            public void doTry() {
                super.doTry();
                Convenience_activity.this.startActivity(LoginActivity.class);
            }
        }.show();
    }
}

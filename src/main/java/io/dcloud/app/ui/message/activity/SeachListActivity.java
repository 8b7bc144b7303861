/*
 * Searches groups by the name in the "group" extra and shows them in a paged list with
 * pull-to-refresh and load-more. The field page is shared state: onRefresh resets it to 1,
 * onLoadMoreRequested increments it, and search sends it. The success handler replaces the list on
 * page 1, appends on later pages, and ends paging when fewer than 10 rows arrive. Tapping a row
 * fetches that group's details and either opens GroupDetailActivity or shows a toast that the
 * group is dissolved.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.SearchModule;
import io.dcloud.H5D1FB38E.ui.message.adapter.SearchAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ToastBuilder;

import java.util.List;

public class SeachListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_recycleview)
    RecyclerView searchRecycleview;
    @BindView(R.id.swipeRefresh_search)
    SwipeRefreshLayout swipeRefreshSearch;

    SearchAdapter searchAdapter;
    /**
     * One-based page index. A failed load-more rolls it back so the same page is requested again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seach_list;
    }
    @Override
    protected void initView(){
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("搜索群");
        searchAdapter=new SearchAdapter(R.layout.search_item);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);

        searchRecycleview.setAdapter(searchAdapter);
        searchRecycleview.setLayoutManager(linearLayoutManager);

        swipeRefreshSearch.setOnRefreshListener(this);
        searchAdapter.setOnLoadMoreListener(this,searchRecycleview);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SearchModule.DataBean> data = searchAdapter.getData();
                StringRequest stringRequest=new StringRequest(new ApiUrls().groupDataUrl,RequestMethod.POST);
                // Sends the id of the tapped row, read from the adapter's current data.
                stringRequest.add("groupid",data.get(position).getId());
                dialogRequest(1, stringRequest, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        List<GroupDetailModel> list = GroupDetailModel.arrayGroupDetailModelFromData(response.get());
                         // list.get(0) assumes the parsed response holds at least one element. A
                         // ret_state of "no data" means the group no longer exists.
                         if(list.get(0).getRet_state().equals("no data")){
                             ToastBuilder.instance.showShortText("该群已解散").show();

                         }else{
                             Bundle bundle=new Bundle();
                             bundle.putSerializable("data",list.get(0));
                             startActivity(GroupDetailActivity.class,bundle);
                         }



                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }
                });

            }
        });



        // Setting refresh state in code does not fire onRefresh, so the spinner is shown here and
        // search is called directly for page 1.
        swipeRefreshSearch.setRefreshing(true);
        //第一次加载
        search();


    }

    private void search() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().xjGroupListUrl, RequestMethod.POST);

        stringRequest.add("PageIndex",page);
        stringRequest.add("GroupName",getIntent().getStringExtra("group"));
        // Always goes to the network and skips any cached response.
        stringRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                SearchModule searchModule = SearchModule.objectFromData(response.get());
 
                if(searchModule.getCode()==200){
                    List<SearchModule.DataBean> data = searchModule.getData();
                    if(page==1){
                        //下拉刷新
                        searchAdapter.setNewData(data);
                        // Re-enables load-more after a refresh, so a list whose paging ended
                        // earlier can page again.
                        searchAdapter.setEnableLoadMore(true);

                    }else{
                        //上拉加载
                        searchAdapter.addData(data);
                        searchAdapter.loadMoreComplete();
                    }
                    // Ten rows are taken as a full page. If page 1 returns 7 rows, paging ends. If
                    // it returns exactly 10, one more request is made, and an empty page then ends
                    // it.
                    if(data.size()<10){
                        searchAdapter.loadMoreEnd();
                    }
                }
                else if(page>1){
                    searchAdapter.loadMoreEnd();
                }
                else{
                    ToastBuilder.instance.showLongText("未搜索到相关群组").show();
                }

                // Reached on every success path, so the refresh spinner always stops.
                swipeRefreshSearch.setRefreshing(false);

            }

            @Override
            public void onFailed(int what, Response<String> error) {
                ToastBuilder.instance.showShortText("请检查网络").show();
                if(page>1){
                    // Example: a failure while loading page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page = page - 1;
                    searchAdapter.loadMoreFail();
                }
                swipeRefreshSearch.setRefreshing(false);

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;

        search();

    }

    @Override
    public void onRefresh() {
        page = 1;
        search();
    }
}

/*
 * Shows the user's earnings records as a paged list with pull-to-refresh and load-more, under a
 * header that shows a balance total. initView sets up the adapter, then sends the page-1 request
 * and the header request. The page field is shared by the refresh and load-more handlers and by
 * LoadData. Each request remembers the page it was sent for, so a response that arrives after the
 * page has changed is turned into a load-more failure instead of being shown. Both handlers wait
 * delayMillis before changing page and sending the request.
 */
package io.dcloud.app.ui.me.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import io.dcloud.app.ui.me.adapter.LeBaoShouyiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ShouYiDetailActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.shouyi_recycleView)
    RecyclerView recycleView;

    @BindView(R.id.ShouyiDetail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private LeBaoShouyiAdapter adapter;
    /**
     * Replaced by the parsed rows of each successful response; it holds only the latest page, not
     * the whole list.
     */
    List<LeBaoShouyiModel> lebaolist = new ArrayList<>();
    /**
     * Page number starting at 1: set back to 1 by onRefresh, raised by onLoadMoreRequested and
     * lowered again when a load-more request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private String user_id;
    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private int delayMillis = 1000;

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
        getmCustomTitleTextView().setText("我的乐包收益");
         user_id = PreferenceStore.getInstance().getString("user_id" , "");

        adapter = new LeBaoShouyiAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this, recycleView);
        LoadData();
        loadHeaderTotal();
    }


    private void loadHeaderTotal(){
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter attaches it as a header at the end of this method, before the response fills in
        // the text.
        View headview = LayoutInflater.from(this).inflate(R.layout.shouyi_headview, (ViewGroup) recycleView.getParent(), false);
        final TextView tv = (TextView) headview.findViewById(R.id.lebaoshouyixiangqing);

        StringRequest request = new StringRequest(new ApiUrls().tbShouyiUrl, RequestMethod.POST);

        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(response.get());

                // For an array response the balance is cut out of the raw text between
                // `balance":"` and the next quote, not read from the parsed element. An object
                // response shows 0.
                if(el.isJsonArray()) {
                    String result = new StringExtractor().extract(response.get() , "balance\":\"" , "\"");

                    tv.setText(result + "享金币");

                }
                if (el.isJsonObject()){
                    tv.setText( "0" +"享金币");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

        adapter.addHeaderView(headview);
    }

    private void LoadData(){
        // Snapshot of the page this request is for, compared with the live field when the response
        // comes back.
        final int requestPage = page;
        StringRequest request = new StringRequest(new ApiUrls().lejiangMingxiUrl, RequestMethod.POST);
        request.add("page", page);
        request.add("pageSize" , pageSize);
        request.add("tpye", "TJ");
        request.add("user_id" , user_id);
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The page moved while this request was in flight, for example a refresh reset it
                // from 3 to 1. The stale rows are dropped.
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }

                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(response.get());
                // Only an array that is not exactly the string `[{"jieg":"0"}]` counts as data.
                // That exact array, or any non-array, is treated as the end of the list.
                if (el.isJsonArray() && ! response.get().equals("[{\"jieg\":\"0\"}]")) {
                    lebaolist = LeBaoShouyiModel.arrayLeBaoShouyiModelFromData(response.get());
                    // Page 1 replaces the adapter contents and stops the refresh spinner. Later
                    // pages are appended and end the load-more state.
                    if (page == 1) {
                        adapter.setNewData(lebaolist);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(lebaolist);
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
                    // Rolls the page back so the next load-more asks for the same page again. For
                    // example, page 3 fails and page becomes 2; the next load-more raises it to 3
                    // and retries.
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
        // The spinner is stopped at once below, not when the data arrives. The page-1 reload runs
        // one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                LoadData();
            }
        }, delayMillis);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised only when the delayed task runs, so LoadData sends the new
        // value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page += 1;
                LoadData();
            }
        }, delayMillis);
    }
}

/*
 * Shows a user's paged list of earnings records under a header holding their total, both fetched
 * by POST with the user_id read from PreferenceStore. initView wires the list, then starts the
 * first page load and the header request independently; the header is attached at once and its
 * text is filled in when the total arrives. The page field is shared by the refresh and load-more
 * handlers, which change it after a 1000 ms delay and then call LoadData. Each reply is checked
 * against the page it was sent for, so an outrun reply is dropped, and a failed later page rolls
 * page back so it can be retried.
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
import io.dcloud.app.ui.me.adapter.LeJiangShouyiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class LeJiangShouyiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar                       toolbar;
    @BindView(R.id.shouyi_recycleView)
    RecyclerView                  recycleView;
    @BindView(R.id.ShouyiDetail_swipe)
    SwipeRefreshLayout            swipeRefreshLayout;
    LeJiangShouyiAdapter          adapter;
    private String                user_id;
    /**
     * Page last requested, starting at 1: refresh resets it, load-more increments it, and a failed
     * later page decrements it again.
     */
    private int                   page          = 1;
    private int                   pageSize      = 10;
    /**
     * Delay in ms before a refresh or load-more request is sent.
     */
    private int                   delayMillis   = 1000;
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated rows.
     */
    List<LeBaoShouyiModel> lebaolist = new ArrayList<>();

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
        getmCustomTitleTextView().setText("我的乐奖收益");
        // An empty string is sent as user_id if none is stored.
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        adapter = new LeJiangShouyiAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(mlayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recycleView);
        // The list and header requests run independently, so either may answer first.
        LoadData();
        loadHeaderTotal();
    }

    private void loadHeaderTotal() {
        // The list's parent is passed only to get layout params; attachToRoot false leaves the
        // view detached until addHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.shouyi_headview, (ViewGroup) recycleView.getParent(), false);
        final TextView tv = (TextView) view.findViewById(R.id.lebaoshouyixiangqing);
        TextView tvs = (TextView) view.findViewById(R.id.only_getname);
        tvs.setText("我的乐奖收益");
        ApiUrls apiUrls = new ApiUrls();
        StringRequest request = new StringRequest(apiUrls.lejiangShouyiUrl, RequestMethod.POST);
        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response.get());
                if (element.isJsonArray()) {
                    // The exact body [{"jieg":"0"}] is treated as no data and leaves the header
                    // text as laid out.
                    if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                        StringExtractor extractor = new StringExtractor();
                        // The value is cut from the raw body between ld_money":" and the next
                        // quote rather than read from the parsed JSON.
                        String data = extractor.extract(response.get(), "ld_money\":\"", "\"");
                        // %.0f rounds to a whole number, e.g. "123.6" shows as "124享金币";
                        // Double.valueOf throws NumberFormatException if the cut text is not a
                        // number.
                        tv.setText(String.format("%.0f", Double.valueOf(data)) + "享金币");
                    }
                }
                // A JSON object body, rather than an array, shows a zero total.
                if (element.isJsonObject()) {
                    tv.setText("0享金币");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
        // Added before the request returns; the captured TextView is updated in place later.
        adapter.addHeaderView(view);
    }

    private void LoadData() {
        // Remembers which page this request is for, so the callbacks can tell whether page has
        // moved on meanwhile.
        final int requestPage = page;
        ApiUrls apiUrls = new ApiUrls();
        StringRequest request = new StringRequest(apiUrls.lejiangMingxiUrl, RequestMethod.POST);
        request.add("page", page);
        request.add("pageSize", pageSize);
        request.add("tpye", "LJ");
        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // page changed after sending, e.g. page 2 was requested and then a refresh reset
                // page to 1; the outdated reply is dropped and load-more is marked failed.
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response.get());
                if (element.isJsonArray()) {
                    if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                        lebaolist = LeBaoShouyiModel.arrayLeBaoShouyiModelFromData(response.get());
                        // Page 1 replaces all rows and hides the spinner; later pages are appended
                        // with pull-to-refresh disabled during the append.
                        if (requestPage == 1) {
                            adapter.setNewData(lebaolist);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setEnabled(false);
                            adapter.addData(lebaolist);
                            adapter.loadMoreComplete();
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        // The sentinel body ends load-more, also on page 1 when there are no
                        // records at all.
                        adapter.loadMoreEnd();
                    }
                } else {
                    // Any non-array body is likewise treated as the end of the data.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Rolls back only if no newer request changed page: if page 3 fails while page is
                // still 3, page becomes 2 and the next load-more asks for 3 again.
                if(requestPage>1){
                    if (page == requestPage) {
                        page--;
                    }
                    adapter.loadMoreFail();
                }
                // A failed first page only stops the spinner; the list keeps its old rows.
                if (requestPage == 1) {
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
        // The spinner is hidden at once, before the delayed reload starts.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is advanced only when the delayed task runs, so LoadData reads the new
                // value.
                page++;
                LoadData();
            }
        }, delayMillis);
    }
}

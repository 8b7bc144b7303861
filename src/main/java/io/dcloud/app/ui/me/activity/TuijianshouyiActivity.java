/*
 * Shows a paged list of the user's referral earnings, with a header that holds the total. initView
 * wires the list, pull-to-refresh and load-more, then sends the first page request and the header
 * total request. LoadData posts the page number, page size and the stored invitation code. Page 1
 * replaces the list, later pages append, and a non-array or lone zero-total reply ends paging. The
 * shared page field is reset by onRefresh and raised by onLoadMoreRequested, each after a
 * one-second delay, and every reply is checked against the page it asked for.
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
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.TuiJianShouyiModel;
import io.dcloud.app.ui.me.adapter.TuiJianShouyiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class TuijianshouyiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shouyi_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ShouyiDetail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private TuiJianShouyiAdapter adapter;
    private String user_id;
    /**
     * One-based page number shared by LoadData, its callbacks and the refresh and load-more
     * handlers.
     */
    private int page=1;
    private int pageSize=10;
    List<TuiJianShouyiModel>list;
    /**
     * Both a refresh and a load-more wait this many milliseconds before the request is sent.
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
        //初始化toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("我的推荐收益");
        //通过偏好设置获取用户id
        user_id=PreferenceStore.getInstance().getString("user_id","");
        //创建并设置recycleView的adapter
        adapter=new TuiJianShouyiAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Registers this activity as the adapter's load-more listener on recycleView, so
        // onLoadMoreRequested runs when the list asks for more rows.
        adapter.setOnLoadMoreListener(this,recycleView);
        LoadData();
        loadHeaderTotal();
    }

    private void loadHeaderTotal() {
        //加载shouyi_headview布局作为列表头部
        final TextView tv;
        // Inflating against the list's parent with attachToRoot false gives the header the
        // parent's layout params, while addHeaderView does the attaching.
        View view=LayoutInflater.from(this).inflate(R.layout.shouyi_headview,(ViewGroup) recycleView.getParent(),false);
        tv = view.findViewById(R.id.lebaoshouyixiangqing);
        TextView tv2 = view.findViewById(R.id.only_getname);
        tv2.setText("我的推荐收益");
        ApiUrls apiUrls =new ApiUrls();
        final StringRequest request=new StringRequest(apiUrls.tuijianShouyiUrl, RequestMethod.POST);
        request.add("userid",user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String responseData = response.get();
                StringExtractor extractor=new StringExtractor();
                String jieg = extractor.extract(responseData, "jieg\":\"", "\"");
                // jieg must be a numeric string, since parseDouble throws otherwise; %.0f rounds
                // away the fraction, so "12.6" is shown as "13".
                tv.setText(String.format("%.0f",Double.parseDouble(jieg))+"享金币");


            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
        // The header is added at once, before the reply arrives; its total text is filled in later
        // by onSucceed.
        adapter.addHeaderView(view);
    }

    private void LoadData() {
        // Captures the page this request is for, so the callbacks can tell whether page has moved
        // on since it was sent.
        final int requestPage = page;
        ApiUrls apiUrls = new ApiUrls();
        StringRequest request=new StringRequest(apiUrls.tuijianShouyiMingxiUrl, RequestMethod.POST);
        request.add("page",page);
        request.add("pageSize",pageSize);
        request.add("user_Invitation_code", PreferenceStore.getInstance().getString("user_code",""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // If a refresh or another load-more changed page while this request was in flight,
                // the reply is dropped and load-more is marked failed.
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                String responseData = response.get();
                JsonParser parser=new JsonParser();
                boolean isArray = parser.parse(responseData).isJsonArray();
                // A body that is not a JSON array, or that is exactly a single zero jieg entry, is
                // taken as no more rows, and paging stops.
                if (!isArray||responseData.equals("[{\"jieg\":\"0\"}]")) {
                    adapter.loadMoreEnd();
                }else {
                    list = TuiJianShouyiModel.arrayTuiJianShouyiModelFromData(responseData);
                    // Page 1 comes from a refresh or the first load, so it replaces the data; any
                    // later page is appended below the rows already shown.
                    if (page == 1) {
                        adapter.setNewData(list);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Pull-to-refresh is switched off while the page is appended and load-more
                        // is completed, then switched back on.
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    adapter.loadMoreFail();
                    return;
                }
                // A failed later page marks load-more as failed and steps the page back, so a retry
                // asks for it again. A failed first page only stops the refresh spinner.
                if (page > 1) {
                    adapter.loadMoreFail();
                    page--;
                }
                if (page == 1) {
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
        // The spinner is cleared at once, before the delayed reload runs.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is raised before LoadData reads it; if that request fails, onFailed
                // steps it back so the next load-more asks for the same page.
                page++;
                LoadData();
            }
        }, delayMillis);
    }
}

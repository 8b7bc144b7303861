/*
 * Shows a pull-to-refresh, load-more list of items from advertMyReferralUrl under a banner header
 * filled from adClassificationUrl. The list request carries the user's stored interest, age,
 * income, sex and user_id along with the current location. The page field drives both paths:
 * onRefresh sets it to 1 and onLoadMoreRequested increments it. Each LoadData response is applied
 * only if page has not changed since its request was sent, and a failed load-more steps page back
 * so the same page is retried. Tapping an item opens IndexGuanggaoDetailActivity with that item's
 * lx_id.
 */
package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.H5D1FB38E.model.IndexTabTypeModel;
import io.dcloud.app.ui.home.adapter.Home_IndexTabAdapte;
import io.dcloud.app.ui.home.adapter.BannerPagerAdapter;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    List<IndexTabTypeModel> list;
    private Home_IndexTabAdapte adapter;
    private int delayMillis = 1000;
    private List<IndexInfomationModel> mList;
    @BindView(R.id.video_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private String user_id;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_lifeservice;
    }

    @Override
    protected void initView() {

        // An empty string means no stored user, and both requests then omit hyid.
        user_id = PreferenceStore.getInstance().getString("user_id","");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        adapter = new Home_IndexTabAdapte(R.layout.index_tabtype_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list=new ArrayList<>();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        LoadData();
        addHeadView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //这里的adapter.getData()其实就是我们传进来的集合
                //所以对应position能找到我们点击的哪一项
                Intent intent = new Intent(GuessLikeActivity.this, IndexGuanggaoDetailActivity.class);
                // The cast relies on the adapter's data being the IndexTabTypeModel items supplied
                // by LoadData.
                intent.putExtra("lx_id", ((IndexTabTypeModel) adapter.getData().get(position)).getLx_id());
                startActivity(intent);
            }
        });
    }

    private void addHeadView() {
        // Inflated with the RecyclerView's parent only for layout params, not attached;
        // addHeaderView at the end places it above the list.
        View head = LayoutInflater.from(this).inflate(R.layout.index_head_item, (ViewGroup) recyclerView.getParent(), false);
        RollPagerView mRollPagerView = (RollPagerView) head.findViewById(R.id.rollpagerVie_cainixihuan);
        mList = new ArrayList<>();
        final BannerPagerAdapter mAdapter = new BannerPagerAdapter(mRollPagerView,GuessLikeActivity.this,mList);
        //设置切换动画时长
        mRollPagerView.setAnimationDurtion(4000);
        //设置播放时间间隔
        mRollPagerView.setPlayDelay(4000);
        //设置适配器
        mRollPagerView.setAdapter(mAdapter);

        //设置圆点指示器颜色
        mRollPagerView.setHintView(new ColorPointHintView(this, Color.WHITE, Color.GRAY));
        //隐藏指示器
        mRollPagerView.setHintView(null);


        // Banner content is fixed to the first 6 entries of type QB, and hyid is added only for a
        // stored user.
        StringRequest bannerRequest = new StringRequest(new ApiUrls().adClassificationUrl,RequestMethod.POST);
        bannerRequest.add("type","QB");
        bannerRequest.add("page","1");
        bannerRequest.add("pageSize","6");
        if(!TextUtils.isEmpty(user_id)) {
            bannerRequest.add("hyid",user_id );
        }
        bannerRequest.add("longitude",AppState.longitude);
        bannerRequest.add("latitude",AppState.latitude);
        request(1, bannerRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // mList is refilled in place because it is the list instance handed to
                // BannerPagerAdapter; a failed request leaves the banner empty.
                List<IndexInfomationModel> indexInfomationModels = IndexInfomationModel.arrayIndexInfomationModelFromData(response.get());
                mList.clear();
                mList.addAll(indexInfomationModels);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
        adapter.addHeaderView(head);
    }


    private void LoadData() {

        StringRequest myInterestRequest = new StringRequest(new ApiUrls().advertMyReferralUrl,RequestMethod.POST);
        myInterestRequest.add("user_aihao",PreferenceStore.getInstance().getString("interest",""));
        // The page size is sent under the key pags.
        myInterestRequest.add("page",page);
        myInterestRequest.add("pags",pageSize);
        myInterestRequest.add("userage",PreferenceStore.getInstance().getString("age",""));
        myInterestRequest.add("usermoney",PreferenceStore.getInstance().getString("income",""));
        myInterestRequest.add("usersex",PreferenceStore.getInstance().getString("sex",""));

        if(!TextUtils.isEmpty(user_id)) {
            myInterestRequest.add("hyid",user_id);
        }
        myInterestRequest.add("longitude",AppState.longitude);
        myInterestRequest.add("latitude",AppState.latitude);
        // Captures the page this request is for. For example, load-more moves page to 3 and then a
        // pull-to-refresh resets it to 1. When the page-3 response arrives, requestPage 3 differs
        // from page 1, so it is ignored instead of being appended to the fresh list.
        final int requestPage = page;
        request(1,myInterestRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // 根据jieg的结果判断是否获取到数据（0未获得数据）
                 if ("0".equals( new StringExtractor().extract(response.get(), "jieg\":\"", "\""))){
                        adapter.loadMoreEnd();
                 }else{

                     List<IndexTabTypeModel> indexTabTypeModels = IndexTabTypeModel.arrayIndexTabTypeModelFromData(response.get());

                     // Page 1 replaces the adapter data, while later pages append and end the
                     // load-more spinner; a jieg of 0 ends load-more on any page.
                     if (page == 1) {
                         adapter.setNewData(indexTabTypeModels);
                     } else {
                         adapter.addData(indexTabTypeModels);
                         adapter.loadMoreComplete();
                     }
                 }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                // For example, if loading page 4 fails, page goes back to 3 and loadMoreFail lets
                // the next load-more request page 4 again. A failed first page only stops the
                // refresh spinner.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }




    /**
     * Current page, starting at 1; pageSize is the number of items asked for per request.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onRefresh() {
        page = 1;
        list.clear();
        LoadData();
        // The spinner is stopped right after the request is sent, not when its response arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        LoadData();
    }

}

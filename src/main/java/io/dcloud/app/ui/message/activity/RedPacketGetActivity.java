/*
 * Shows the details of one red packet above a paged list of the people who claimed it. The
 * packet's sender, message, amount and count come from intent extras and fill a header view added
 * to the list. List pages are fetched by POST, ten rows at a time, keyed by the packet id.
 * pageIndex is the shared cursor: pull-to-refresh resets it to 1, load-more advances it, and each
 * reply is checked against it before use. Tapping the check text opens RedPacketRecord.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GetRedPacketModel;
import io.dcloud.app.ui.me.activity.RedPacketRecord;
import io.dcloud.H5D1FB38E.ui.message.adapter.RedPacketGetAdapter;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.dcloud.H5D1FB38E.ui.message.module.message.RedPacketMessage;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class RedPacketGetActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.getRedPacket_RecycleView)
    RecyclerView getRedPacketRecycleView;
    @BindView(R.id.getRedPacket_check)
    TextView getRedPacketCheck;
    @BindView(R.id.getRedPacket_SwipeRefreshLayout)
    SwipeRefreshLayout getRedPacketSwipeRefreshLayout;
    private String userid;
    @BindView(R.id.scrollView_RedPacket)
    ScrollView scrollView;

    RedPacketGetAdapter adapter;
    View headView;

    private String name, picture, redId, money, content;
    String flag;
    AdRedPacketMessage mMessage;
    RedPacketMessage mRedPacketMessage;
    String num;

    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.redpacketgetactivity;
    }

    @Override
    protected void initView() {
        userid = PreferenceStore.getInstance().getString("user_id", "");
        toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        toolbar.setNavigationIcon(R.drawable.white_back);
        getmCustomTitleTextView().setText("红包详情");
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras carry either an ad packet under "message" or a plain packet under "redInfo",
        // and "flag" picks which one is read.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mMessage = bundle.getParcelable("message");
            mRedPacketMessage = bundle.getParcelable("redInfo");
            flag = getIntent().getStringExtra("flag");
        }
        // flag "1" reads the ad packet; any other value reads the plain packet.
        if (flag.equals("1")) {
            name = mMessage.getBribery_Name();
            picture = mMessage.getBribery_Pic();
            redId = mMessage.getBribery_ID();
            money = mMessage.getContent();
            content = mMessage.getBribery_Message();
            num = mMessage.getBribery_Num();
        } else {
            name = mRedPacketMessage.getBribery_Name();
            picture = mRedPacketMessage.getBribery_Pic();
            redId = mRedPacketMessage.getBribery_ID();
            money = mRedPacketMessage.getContent();
            content = mRedPacketMessage.getBribery_Message();
            num = mRedPacketMessage.getBribery_Num();
        }
        adapter = new RedPacketGetAdapter(R.layout.redpacketget_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getRedPacketRecycleView.setLayoutManager(layoutManager);
        getRedPacketRecycleView.setAdapter(adapter);
        getRedPacketSwipeRefreshLayout.setOnRefreshListener(this);
        // With the adapter bound and the listener set, reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.bindToRecyclerView(getRedPacketRecycleView);
        adapter.setOnLoadMoreListener(this, getRedPacketRecycleView);
        // The spinner shows until the first page's callback clears it.
        getRedPacketSwipeRefreshLayout.setRefreshing(true);
        if (scrollView != null) {
            scrollView.getViewTreeObserver()
                    .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // Pull-to-refresh is enabled only while the scroll view is at its top,
                            // so a drag inside scrolled content does not trigger a refresh.
                            if (getRedPacketSwipeRefreshLayout != null) {
                                getRedPacketSwipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                            }
                        }
                    });
        }
        // Returning true consumes every touch on the scroll view, so its own touch handling never
        // runs.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LoadHead();
        LoadData();
    }

    private void LoadHead() {
        // Inflated against the list's parent for layout parameters but not attached; addHeaderView
        // attaches it.
        headView = LayoutInflater.from(this).inflate(R.layout.redpacketget_head, (ViewGroup) getRedPacketRecycleView.getParent(), false);
        CircleImageView headImg = (CircleImageView) headView.findViewById(R.id.getRedPacket_headImg);
        TextView nameView = (TextView) headView.findViewById(R.id.getRedPacket_name);
        // When name holds "upload", the two values are used the other way round: name becomes the
        // avatar path and picture the shown name.
        if (name.contains("upload")) {
            ImageLoader.load(this, headImg, ApiUrls.ipHost + name);
            nameView.setText(picture);
        } else {
            ImageLoader.load(this, headImg, ApiUrls.ipHost + picture);
            nameView.setText(name);
        }
        TextView contentTex = (TextView) headView.findViewById(R.id.getRedPacket_content);
        contentTex.setText(content);
        TextView moneyTex = (TextView) headView.findViewById(R.id.getRedPacket_money);
        moneyTex.setText(money);
        TextView resultText= (TextView) headView.findViewById(R.id.getRedPacket_num);
        // A missing count is shown as one packet; money is shown as given in both cases.
        if(num==null){
            resultText.setText("1个红包共"+money+"个享金币");
        }else {
            resultText.setText(num+"个红包共"+money+"个享金币");
        }
        LogUtils.debug(num+"红包");
        // The guard keeps a single header when onRefresh calls this again.
        if (adapter.getHeaderLayoutCount() == 0)
            adapter.addHeaderView(headView);
    }

    private void LoadData() {
        String postUrl = new ApiUrls().redPacketHistoryGetUrl;
        StringRequest request = new StringRequest(postUrl, RequestMethod.POST);
        request.add("RedPacketID", redId);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", 10);
        // The page is captured at send time, and both callbacks drop a reply whose page no longer
        // matches pageIndex. Example: page 3 is in flight, a refresh sets pageIndex to 1, and the
        // late page-3 reply is ignored.
        final int page = pageIndex;
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (page != pageIndex)
                    return;
                getRedPacketSwipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                GetRedPacketModel entitys = gson.fromJson(response.get(), GetRedPacketModel.class);
                // An empty page ends load-more, page 1 included.
                if (entitys.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    // Page 1 replaces the rows and turns load-more back on after onRefresh turned
                    // it off; later pages are appended.
                    if (page == 1) {
                        adapter.setNewData(entitys.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(entitys.getData());
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (page != pageIndex)
                    return;
                // A failed later page rolls pageIndex back, so the next load-more asks for the
                // same page: page 3 fails, pageIndex returns to 2, and the retry requests 3 again.
                if (page > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // Only a first-page failure stops the pull-to-refresh spinner.
                if (page == 1)
                    getRedPacketSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.getRedPacket_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getRedPacket_check:
                startActivity(RedPacketRecord.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Header and first page are reloaded. Load-more stays off until page 1 succeeds, and the
        // reset pageIndex discards any later page still in flight.
        pageIndex = 1;
        LoadHead();
        LoadData();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before sending so the request and the stale-reply check both use the new page;
        // onFailed undoes it.
        pageIndex++;
        LoadData();
    }
}

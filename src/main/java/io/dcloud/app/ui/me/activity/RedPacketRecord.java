/*
 * Shows the signed-in user's red packet history as two paged lists, received and sent, which share
 * one RecyclerView, one SwipeRefreshLayout and one pageIndex counter. initView builds the received
 * adapter and loads page 1 of it. A popup opened from moreRedord lets the user switch lists; each
 * switch builds a fresh adapter, resets pageIndex to 1 and reloads. Pull-to-refresh and load-more
 * route through showingSent to loadData (sent) or loadDataGet (received). Each request remembers
 * the page it asked for, and its callbacks do nothing if pageIndex has moved on by the time the
 * reply arrives.
 */
package io.dcloud.app.ui.me.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.RedPacketRecordGetModel;
import io.dcloud.H5D1FB38E.model.RedPacketRecordModel;
import io.dcloud.app.ui.me.adapter.RedPacketRecordAdapter;
import io.dcloud.app.ui.me.adapter.RedPacketRecordGetAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.CircleImageView;

/**
 * Shows the user's red packet history, paged from the server: received packets when showingSent is false,
 * sent packets when showingSent is true.
 */
public class RedPacketRecord extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.more_redord)
    LinearLayout moreRedord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.redpackedRecord_recycleView)
    RecyclerView redpackedRecordRecycleView;
    @BindView(R.id.redpackedRecord_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_popmarket)
    View market;
    /**
     * Adapter for the sent list. It stays null until the sent button is first tapped, and
     * showingSent only becomes true in that same handler, so every path into loadData finds it
     * built.
     */
    RedPacketRecordAdapter sendAdapter;
    /**
     * Adapter for the received list, replaced with a new empty instance by each getRedPacket call.
     */
    RedPacketRecordGetAdapter getAdapter;
    /**
     * The 1-based page the next or current request asks for. Load-more increments it, refresh and
     * list switches reset it to 1, and a failed later page decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request. The list ends only when the server returns an empty page, not a
     * short one.
     */
    private int pageSize = 10;
    /**
     * Selects which list refresh and load-more act on. Only the two popup buttons change it.
     */
    private boolean showingSent = false;
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.redpacketrecord_activity;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before loadDataGet, because its callbacks write straight into
        // getAdapter.
        getRedPacket();
        loadDataGet();
        toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        toolbar.setNavigationIcon(R.drawable.white_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreRedord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so its button listeners always capture the
                // current pop to dismiss.
                final PopupWindow pop = new PopupWindow(RedPacketRecord.this);
                LayoutInflater.from(RedPacketRecord.this).inflate(R.layout.item_popupwindows, null);
                final View popView = LayoutInflater.from(RedPacketRecord.this).inflate(R.layout.pop_redpacketrecord, null);
                pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Together with focusable and outside-touchable, the background lets a tap outside
                // the popup dismiss it.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setFocusable(true);
                pop.setOutsideTouchable(true);
                pop.setAnimationStyle(R.style.pop_bottom);
                pop.setContentView(popView);
                Button button = (Button) popView.findViewById(R.id.item_popupwindows_get);
                Button button2 = (Button) popView.findViewById(R.id.item_popupwindows_lend);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the title to the received-packets label, then restarts the received
                        // list from page 1.
                        getmCustomTitleTextView().setText("收到的红包");
                        showingSent = false;
                        // pageIndex must be 1 before loadDataGet runs, since both the request and
                        // the page-1 replace branch read it.
                        pageIndex = 1;
                        getRedPacket();
                        loadDataGet();
                        pop.dismiss();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showingSent and the new sendAdapter must be in place before loadData
                        // runs, because the callbacks and later refresh/load-more calls depend on
                        // both.
                        showingSent = true;
                        getmCustomTitleTextView().setText("发出的红包");
                        pageIndex = 1;
                        sendAdapter = new RedPacketRecordAdapter(R.layout.redpacketrecord_item);
                        sendAdapter.setOnLoadMoreListener(RedPacketRecord.this, redpackedRecordRecycleView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RedPacketRecord.this);
                        redpackedRecordRecycleView.setAdapter(null);
                        redpackedRecordRecycleView.setAdapter(sendAdapter);
                        redpackedRecordRecycleView.setLayoutManager(linearLayoutManager);
                        pop.dismiss();
                        loadData();
                    }
                });
                // Dims the activity to 70% opacity while the popup is open. The dismiss listener
                // below restores full opacity whether the popup closes by button or by an outside
                // tap.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Anchors the popup just below the market view.
                pop.showAsDropDown(market);
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        getmCustomTitleTextView().setText("收到的红包");
    }

    /**
     * Swaps in an empty received-list adapter wired for load-more on the RecyclerView, which
     * discards any rows and header from the previous list.
     */
    private void getRedPacket() {
        getAdapter = new RedPacketRecordGetAdapter(R.layout.redpacketrecord_item);
        getAdapter.setOnLoadMoreListener(RedPacketRecord.this, redpackedRecordRecycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        redpackedRecordRecycleView.setAdapter(null);
        redpackedRecordRecycleView.setAdapter(getAdapter);
        redpackedRecordRecycleView.setLayoutManager(linearLayoutManager);
    }

    /**
     * POSTs UserID, pageIndex and pageSize to the received-history URL. The user id falls back to
     * "0" when none is stored. The reply fills the header and then either replaces, appends or
     * ends the list, depending on the page.
     */
    private void loadDataGet() {
        // Snapshot used to drop stale replies. Example: a load-more asks for page 2, then the user
        // refreshes and pageIndex becomes 1; the page-2 reply arrives with requestPage 2 ≠ 1 and
        // is ignored.
        final int requestPage = pageIndex;
        // A new header is inflated for every response, but it is attached only for page 1 (in place
        // of the old one) or if the adapter has no header yet.
        final View headView = LayoutInflater.from(this).inflate(R.layout.redpacketrecord_headview, null);
        StringRequest request = new StringRequest(new ApiUrls().redPacketHistoryUrl, RequestMethod.POST);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", "0"));
        request.add("pageIndex", pageIndex);
        request.add("pageSize", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                RedPacketRecordGetModel model = new Gson().fromJson(response.get(), RedPacketRecordGetModel.class);
                int totalMoney = model.getData().getTotalMoney();
                String myHeadImg = model.getData().getMyHeadImg();
                CircleImageView imageView = (CircleImageView) headView.findViewById(R.id.redpackedRecord_img);
                // The server returns a relative image path, which is joined to ipHost to form the
                // full URL.
                ImageLoader.load(RedPacketRecord.this, imageView, new ApiUrls().ipHost + myHeadImg);
                TextView name = (TextView) headView.findViewById(R.id.redpackedRecord_name);
                name.setText(PreferenceStore.getInstance().getString("full_name", ""));
                TextView money = (TextView) headView.findViewById(R.id.redpackedRecord_number);
                money.setText(String.valueOf(totalMoney));
                // A zero total shows a no-records toast and stops the spinner. The header and list
                // are still filled below.
                if (totalMoney == 0) {
                    ToastBuilder.instance.showShortText("您还没有红包收发记录！").show();
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Page 1 replaces the header, and later pages keep it, so headers never stack
                // above the list.
                if (getAdapter.getHeaderLayoutCount() == 0 || pageIndex == 1) {
                    getAdapter.setHeaderView(headView);
                }
                // An empty page marks the list as finished, so the adapter stops asking for more.
                if (model.getData().getLog().size() == 0) {
                    getAdapter.loadMoreEnd();
                } else {
                    // Page 1 replaces all rows and re-enables load-more, which onRefresh switched
                    // off. Later pages append, and loadMoreComplete lets the adapter request the
                    // next page.
                    if (pageIndex == 1) {
                        getAdapter.setNewData(model.getData().getLog());
                        getAdapter.setEnableLoadMore(true);
                    } else {
                        getAdapter.addData(model.getData().getLog());
                        getAdapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex > 1) {
                    getAdapter.loadMoreFail();
                    pageIndex--;
                }
                if (pageIndex == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Same flow as loadDataGet, but for the sent list: it uses the sent-history URL,
     * RedPacketRecordModel and sendAdapter.
     */
    private void loadData() {
        final int requestPage = pageIndex;
        final View headView = LayoutInflater.from(this).inflate(R.layout.redpacketrecord_headview, null);
        StringRequest request = new StringRequest(new ApiUrls().sendRedPacketHistoryUrl, RequestMethod.POST);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", "0"));
        request.add("pageIndex", pageIndex);
        request.add("pageSize", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                RedPacketRecordModel model = new Gson().fromJson(response.get(), RedPacketRecordModel.class);
                int totalMoney = model.getData().getTotalMoney();
                String myHeadImg = model.getData().getMyHeadImg();
                CircleImageView imageView = (CircleImageView) headView.findViewById(R.id.redpackedRecord_img);
                ImageLoader.load(RedPacketRecord.this, imageView, new ApiUrls().ipHost + myHeadImg);
                TextView name = (TextView) headView.findViewById(R.id.redpackedRecord_name);
                name.setText(PreferenceStore.getInstance().getString("full_name", ""));
                TextView money = (TextView) headView.findViewById(R.id.redpackedRecord_number);
                money.setText(String.valueOf(totalMoney));
                if (totalMoney == 0) {
                    ToastBuilder.instance.showShortText("您还没有红包收发记录！").show();
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The same header rule as the received list applies: page 1 replaces the header,
                // and later pages only add one if none is present.
                if (sendAdapter.getHeaderLayoutCount() == 0 || pageIndex == 1) {
                    sendAdapter.setHeaderView(headView);
                }
                if (model.getData().getLog().size() == 0) {
                    sendAdapter.loadMoreEnd();
                } else {
                    if (pageIndex == 1) {
                        sendAdapter.setNewData(model.getData().getLog());
                        sendAdapter.setEnableLoadMore(true);
                    } else {
                        sendAdapter.addData(model.getData().getLog());
                        sendAdapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex > 1) {
                    sendAdapter.loadMoreFail();
                    pageIndex--;
                }
                if (pageIndex == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 for whichever list showingSent selects. Load-more stays off
     * until page 1 succeeds, so a load-more cannot run alongside the refresh.
     */
    @Override
    public void onRefresh() {
        // Resetting first makes the request ask for page 1 and makes its reply take the replace
        // branch.
        pageIndex = 1;
        if (showingSent == true) {
            sendAdapter.setEnableLoadMore(false);
            loadData();
        } else {
            getAdapter.setEnableLoadMore(false);
            loadDataGet();
        }
    }

    /**
     * Asks for the next page of the list showingSent selects. onSucceed and onFailed use pageIndex > 1 to
     * tell this apart from a refresh.
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading because the request reads pageIndex as the page to fetch.
        pageIndex++;
        if (showingSent == true) {
            loadData();
        } else {
            loadDataGet();
        }
    }
}

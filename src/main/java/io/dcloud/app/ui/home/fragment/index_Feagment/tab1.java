/*
 * Builds the first home tab: a pull-to-refresh list of hot news items paged ten at a time, topped
 * by a header view that holds a banner carousel, shortcut tiles, a two-column video grid, a
 * two-column guess-you-like grid and a featured card filled from the first news item. initView
 * wires the list, adapter and header, then sends separate POST requests for the location report,
 * videos, news, banner, recommendations and two insurance checks. onRefresh resets pageIndex to 1
 * and sends the same requests again, except the location report. pageIndex is shared by
 * onLoadMoreRequested, which raises it before asking for the next page, and by the news callbacks,
 * which drop replies for a page that is no longer current. A floating button shows once the list
 * scrolls past its first rows and scrolls back to the top when tapped.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.CarXianModel;
import io.dcloud.H5D1FB38E.model.IndexHotInfoModel;
import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.H5D1FB38E.model.IndexTiyanguanModel;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.H5D1FB38E.model.IndexvideoModel;
import io.dcloud.H5D1FB38E.model.TabOneInfoModel;
import io.dcloud.H5D1FB38E.model.VideoModel;
import io.dcloud.app.ui.home.activity.GuessLikeActivity;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewRankActivity;
import io.dcloud.app.ui.home.activity.TehuiGoodsActivity;
import io.dcloud.app.ui.home.activity.VideoActivity;
import io.dcloud.app.ui.home.activity.convenience.Convenience_activity;
import io.dcloud.app.ui.home.adapter.GuessLikeAdapter;
import io.dcloud.app.ui.home.adapter.HomeIndexAdapter;
import io.dcloud.app.ui.home.adapter.IndexInfoAdapter;
import io.dcloud.app.ui.home.adapter.TopBannerAdapter;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.utils.CarInsuranceDialog;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.TjCarInsuranceDialog;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the swipe-refresh listener, the click listener for the header tiles and
 * the load-more listener for the news adapter, so all three callbacks are methods of this class.
 */
public class tab1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Starts hidden in initView and is then driven by scroll direction and by the first visible
     * list position.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab; //悬浮框
    Unbinder unbinder;

    /**
     * Inflated once in initView with no parent and attached to infoAdapter as its header, so every
     * header widget below is looked up through this view rather than the fragment layout;
     * onDestroy detaches it again.
     */
    private View headView;
    private MainActivity activity;

    /***
     * 车险弹窗
     */
    private CarInsuranceDialog retCodeDialog;
    /**
     * Shown when the partner-insurance check returns code 1, while retCodeDialog is shown when the
     * other insurance check returns ret_code 10002; both only appear while activity.enabled is
     * true.
     */
    private TjCarInsuranceDialog carXianDialog;

    //列表头部
    private RollPagerView rollPagerView;
    private LinearLayout experienceLayout; //体验馆
    private LinearLayout videoLayout; //视频
    private LinearLayout convenienceLayout; //便利
    private LinearLayout rankLayout; //榜单
    //猜你喜欢
    private LinearLayout moreGuessLikeLayout;
    private LinearLayout moreVideoLayout;
    /**
     * Featured card at the top of the header; onRefresh hides it, and it becomes visible only when
     * page 1 of the news arrives, because its content comes from that page's first item.
     */
    private LinearLayout headLayout;
    private RecyclerView guessLikeRecycler;
    private RecyclerView videoRecycler;
    private ImageView headImage, commentImage, clickImage, feeImage, shareImage, praiseImage;
    private TextView titleText, clickText, praiseText, shareText, commentText;

    @BindView(R.id.sf_first_page)
    SwipeRefreshLayout mSfFirstPage;
    @BindView(R.id.tab1_recycleview)
    RecyclerView tab1Recycleview;

    /**
     * Holds the last parsed recommendation result so onRefresh can clear it; the list fields below
     * are cleared the same way when they are non-null.
     */
    List<IndexvideoModel> guessLikeList;
    List<VideoModel> videoList;

    private IndexInfoAdapter infoAdapter;
    List<IndexWeekRankModel> weekRankList;
    List<IndexTiyanguanModel> tiyanguanList;
    List<IndexInfomationModel> infomationList;
    List<IndexHotInfoModel> hotInfoList;


    /**
     * Read from PreferenceStore in initView; when it is empty, the requests leave out the hyid or
     * userID parameter instead of sending an empty value.
     */
    private String userId = "";
    /**
     * One-based news page. onLoadMoreRequested raises it before requesting, a failed load-more
     * lowers it back, and onRefresh resets it to 1. Example: after two successful load-mores it is
     * 3; if the request for page 4 fails it returns to 3, so the next attempt asks for page 4
     * again.
     */
    private int pageIndex = 1;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static tab1 newInstance() {
        Bundle args = new Bundle();
        tab1 fragment = new tab1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_selected;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be MainActivity; its enabled flag is what gates both
        // insurance dialogs.
        activity = (MainActivity) getActivity();
        // Hidden without animation at start, so the button does not appear while the list is still
        // at the top.
        fab.hide(false);
        headView = LayoutInflater.from(activity).inflate(R.layout.index_info_recycleview_item_head,null);
        /***
         * 列表头部
         */
        rollPagerView = headView.findViewById(R.id.rollpagerVie);

        experienceLayout = headView.findViewById(R.id.experience);
        videoLayout = headView.findViewById(R.id.video);
        convenienceLayout = headView.findViewById(R.id.convenience);
        rankLayout = headView.findViewById(R.id.rank);

        moreGuessLikeLayout = headView.findViewById(R.id.more_guesslike);
        moreVideoLayout = headView.findViewById(R.id.more_video);
        headLayout = headView.findViewById(R.id.ll_head);
        guessLikeRecycler = headView.findViewById(R.id.guesslike_recycleview);
        videoRecycler = headView.findViewById(R.id.video_recyclerview);
        headImage = headView.findViewById(R.id.index_info_headitem_imageview); //头部图片
        commentImage = headView.findViewById(R.id.index_info_comment_img); //评论图标
        clickImage = headView.findViewById(R.id.index_info_dianji_img); //阅读量图标
        feeImage = headView.findViewById(R.id.image_info); //是否收费图标
        shareImage = headView.findViewById(R.id.index_info_share_img); //转发图标
        praiseImage = headView.findViewById(R.id.index_info_dianzan_img); //点赞图标
        titleText = headView.findViewById(R.id.index_info_headitem_title); //头部标题
        clickText = headView.findViewById(R.id.index_info_dianji); //阅读量
        praiseText = headView.findViewById(R.id.index_info_dianzan); //点赞量
        shareText = headView.findViewById(R.id.index_info_share); //转发量
        commentText = headView.findViewById(R.id.index_info_comment); //评论量
        /***
         * 今日热点
         */
        infoAdapter = new IndexInfoAdapter(R.layout.index_tabtype_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        tab1Recycleview.setLayoutManager(layoutManager);
        // The header is attached before the adapter is set on the list, so the first frame already
        // includes the header above the news rows.
        infoAdapter.setHeaderView(headView);
        // Ties load-more to this RecyclerView so reaching the bottom calls onLoadMoreRequested.
        infoAdapter.setOnLoadMoreListener(this, tab1Recycleview);
        tab1Recycleview.setAdapter(infoAdapter);
        mSfFirstPage.setOnRefreshListener(this);
        userId = PreferenceStore.getInstance().getString("user_id", "");
        // The spinner stays on until the news reply or one of the failure callbacks turns it off.
        mSfFirstPage.setRefreshing(true);
        // None of these requests waits for another; each one fills its own part of the header or
        // list when its reply arrives.
        reportLocation(); //定位上报
        requestVideoList(); //视频
        //今日热点
        requestHotInfo();

        /***
         * 滚动轮播图
         */
        requestBanner();

        //猜你喜欢
        requestGuessLike();
        //车险弹窗
        checkRetCodeDialog();
        checkCarXianDialog();

        bindHeadClicks();
        // The direction callbacks show the button on upward scrolls and hide it on downward ones,
        // and the extra scroll listener then applies the position rule below.
        fab.attachToRecyclerView(tab1Recycleview, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
                fab.hide();
            }

            @Override
            public void onScrollUp() {
                fab.show();
            }
        }, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(tab1Recycleview.getLayoutManager() instanceof LinearLayoutManager){
                    // This uses the manager built in initView. The header sits at adapter position
                    // 0, so idx > 1 means the header and the first row have scrolled past the top.
                    int idx = layoutManager.findFirstVisibleItemPosition();
                    if(idx>1){
                        fab.show();
                    }else{
                        fab.hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping scrolls back to the header at position 0 and hides the button at once,
                // without waiting for a scroll callback.
                tab1Recycleview.smoothScrollToPosition(0);
                fab.hide();
            }
        });
    }

    /***
     * 视频
     */
    private void requestVideoList() {
        // A new adapter is built on every call, so a refresh replaces the video grid instead of
        // appending to the old items.
        HomeIndexAdapter homeAdapter = new HomeIndexAdapter(R.layout.index_rv_video_item);
        // Vertical scrolling is turned off because the grid sits inside the list header; the outer
        // list does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.setAdapter(homeAdapter);
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.advertVideoUrl, RequestMethod.POST);
        // Asks for four items on page 1, which fills two rows of the two-column grid.
        stringRequest.add("pageSize", "4");
        stringRequest.add("page", "1");
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("hyid", userId);
        }
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The field is reassigned on each success so onRefresh can clear the latest
                // result.
                videoList = VideoModel.arrayVideoModelFromData(response.get());
                homeAdapter.addData(videoList);
                homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, IndexGuanggaoDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure only stops the refresh spinner; the grid stays empty.
                mSfFirstPage.setRefreshing(false);
            }
        });
    }

    /***
     * 车险弹窗
     */
    private void checkRetCodeDialog() {
        ApiUrls apiUrls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(apiUrls.insuranceIsGetUrl, RequestMethod.POST);
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("userID", userId);
        }
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                StringExtractor extractor = new StringExtractor();
                // The code is cut from the raw response text between the ret_code key and the next
                // quote rather than parsed as JSON; only the value 10002 leads to the dialog, and
                // any other value does nothing.
                String retcode = extractor.extract(response.get(), "ret_code\":\"", "\"");
                if (retcode.equals("10002")) {
                    // The dialog is built only while the host activity's enabled flag is set, so a
                    // reply that arrives when the flag is off shows nothing.
                    if (activity.enabled) {
                        retCodeDialog = new CarInsuranceDialog(activity);
                        // Not cancelable, so it cannot be dismissed with the back key; its size is
                        // set by the ratios 0.7 and 0.55.
                        retCodeDialog.setCancelable(false);
                        retCodeDialog.setWidthRatio((float) 0.7).setHeightRatio((float) 0.55);
                        retCodeDialog.show();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mSfFirstPage.setRefreshing(false);
            }
        });
    }

    private void checkCarXianDialog() {
        ApiUrls apiUrls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(apiUrls.insurPartnerIsGetUrl, RequestMethod.POST);
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("userID", userId);
        }
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                // Unlike the other checks, this reply is parsed as a whole into CarXianModel, and
                // only code 1 opens the dialog.
                CarXianModel carXianModel = gson.fromJson(response.get(), CarXianModel.class);
                int code = carXianModel.getCode();
                if (code == 1) {
                    if (activity.enabled) {
                        carXianDialog = new TjCarInsuranceDialog(activity);
                        carXianDialog.setCancelable(false);
                        carXianDialog.setWidthRatio((float) 0.7).setHeightRatio((float) 0.55);
                        carXianDialog.show();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mSfFirstPage.setRefreshing(false);
            }
        });
    }

    /***
     * 滚动轮播图
     */
    private void requestBanner() {
        // The list starts empty and the adapter is built around this same list object, so the
        // success callback clears and refills it in place and then notifies the adapter.
        List<TabOneInfoModel> bannerList = new ArrayList<>();
        TopBannerAdapter bannerAdapter = new TopBannerAdapter(rollPagerView, activity, bannerList);
        rollPagerView.setAnimationDurtion(2000); //动画时间
        rollPagerView.setPlayDelay(3000); //播放时间
        rollPagerView.setAdapter(bannerAdapter);
        // Asks the parent views not to intercept touch events, so swipes on the carousel reach the
        // pager instead of the surrounding list.
        rollPagerView.getParent().requestDisallowInterceptTouchEvent(true);
        rollPagerView.setHintView(new ColorPointHintView(activity, Color.WHITE, Color.GRAY));
        ApiUrls apiUrls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(apiUrls.ajaxTbFrontUrl, RequestMethod.POST);
        stringRequest.add("page", "1");
        stringRequest.add("pageSize", "6");
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("hyid", userId);
        }
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        // A fixed cache key, so every banner request maps to the same cache entry.
        stringRequest.setCacheKey("tab1Banner");
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<TabOneInfoModel> infoList = TabOneInfoModel.arrayTabOneInfoModelFromData(response.get());
                bannerList.clear();
                bannerList.addAll(infoList);
                bannerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mSfFirstPage.setRefreshing(false);
            }
        });
    }

    /***
     * 今日热点
     */
    private void requestHotInfo() {
        ApiUrls apiUrls = new ApiUrls();
        // Ten news items per page, and the page number is sent as pageIndex.
        StringRequest stringRequest = new StringRequest(apiUrls.newsTimeUrl, RequestMethod.POST);
        stringRequest.add("pageSize", "10");
        stringRequest.add("pageIndex", String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("hyid", userId);
        }
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        // Captures the page this request was sent for. Example: page 2 is loading (pageIndex 2)
        // when the user pulls to refresh (pageIndex 1); the late page 2 reply sees 2 != 1 and
        // returns, so it cannot append to the refreshed list or change pageIndex.
        final int requestPage = pageIndex;
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                mSfFirstPage.setRefreshing(false);
                StringExtractor extractor = new StringExtractor();
                String ret_code = extractor.extract(response.get(), "ret_code\":\"", "\"");
                // A ret_code of "0" is treated as no more data: loadMoreEnd shows the end footer
                // and stops further load-more calls.
                if (ret_code.equals("0")) {
                    infoAdapter.loadMoreEnd();
                } else {
                    hotInfoList = IndexHotInfoModel.arrayIndexTabTypeModelFromData(response.get());
                    // On page 1 the first item fills the featured card and is removed, and the
                    // rest replace the adapter data. Example: ten items give one card and nine
                    // rows. Load-more is turned back on because an earlier end may have turned it
                    // off.
                    if (pageIndex == 1) { //第一页数据复制给head
                        headLayout.setVisibility(View.VISIBLE);
                        // Copied into a final local so the click handler keeps the id of this
                        // page's first item even after hotInfoList is reassigned.
                        final String lxId = hotInfoList.get(0).getLx_id();
                        ApiUrls urls = new ApiUrls();
                        // The image URL is the ipHostPort51 prefix followed by the item's picture
                        // path.
                        ImageLoader.load(activity, headImage, urls.ipHostPort51 + hotInfoList.get(0).getLx_picture());
                        headImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, IndexGuanggaoDetailActivity.class);
                                intent.putExtra("lx_id", lxId);
                                startActivity(intent);
                            }
                        });

                        String fee = hotInfoList.get(0).get是否收费();
                        // Only "0" hides the fee icon. Any other value shows it.
                        if (fee.equals("0")) {
                            feeImage.setVisibility(View.GONE);
                        } else {
                            feeImage.setVisibility(View.VISIBLE);
                        }
                        titleText.setText(hotInfoList.get(0).getLx_name());
                        clickImage.setBackgroundResource(R.drawable.liulanliang);
                        clickText.setText(hotInfoList.get(0).getNum());
                        commentImage.setBackgroundResource(R.drawable.comment);
                        commentText.setText(hotInfoList.get(0).get评论数量());
                        praiseImage.setBackgroundResource(R.drawable.dianzan);
                        praiseText.setText(hotInfoList.get(0).get点赞数量());
                        shareImage.setBackgroundResource(R.drawable.zhuanfa);
                        shareText.setText(hotInfoList.get(0).get转发数量());
                        hotInfoList.remove(0);
                        infoAdapter.setNewData(hotInfoList);
                        infoAdapter.setEnableLoadMore(true);
                    } else {
                        // Later pages are appended, and loadMoreComplete lets the adapter call for
                        // the next page when the bottom is reached again.
                        infoAdapter.addData(hotInfoList);
                        infoAdapter.loadMoreComplete();
                    }
                    mSfFirstPage.setRefreshing(false);
                }
                // The listener is set again after every reply, including the end-of-data case; it
                // reads the item from the adapter's data at click time, so it always matches the
                // rows currently shown.
                infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, IndexGuanggaoDetailActivity.class);
                        intent.putExtra("lx_id", ((IndexHotInfoModel) adapter.getData().get(position)).getLx_id());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                mSfFirstPage.setRefreshing(false);
                // Only a failed load-more rolls pageIndex back and shows the failure footer, so a
                // retry asks for the same page; a failed first page leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    infoAdapter.loadMoreFail();
                }
            }
        });
    }

    private void requestGuessLike() {
        // Uses the same item layout as the video grid, and like requestVideoList it creates a new
        // adapter on every call.
        GuessLikeAdapter guessLikeAdapter = new GuessLikeAdapter(R.layout.index_rv_video_item);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        guessLikeRecycler.setLayoutManager(layoutManager);
        guessLikeRecycler.setAdapter(guessLikeAdapter);
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.advertMyReferralUrl, RequestMethod.POST);
        // Profile values are sent even when empty, defaulting to an empty string, unlike hyid,
        // which is added only when userId is set.
        stringRequest.add("user_aihao", PreferenceStore.getInstance().getString("interest", ""));
        stringRequest.add("page", "4");
        stringRequest.add("pags", "1");
        stringRequest.add("userage", PreferenceStore.getInstance().getString("age", ""));
        stringRequest.add("usermoney", PreferenceStore.getInstance().getString("income", ""));
        stringRequest.add("usersex", PreferenceStore.getInstance().getString("sex", ""));
        if (!TextUtils.isEmpty(userId)) {
            stringRequest.add("hyid", userId);
        }
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                StringExtractor extractor = new StringExtractor();
                // A jieg value of "0" leaves the new adapter empty, so the grid shows nothing; any
                // other value fills it from the parsed list.
                String jieg = extractor.extract(response.get(), "jieg\":\"", "\"");
                if (!jieg.equals("0")) {
                    guessLikeList = IndexvideoModel.arrayIndexvideoModelFromData(response.get());
                    guessLikeAdapter.setNewData(guessLikeList);
                    guessLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(activity, IndexGuanggaoDetailActivity.class);
                            intent.putExtra("lx_id", ((IndexvideoModel) adapter.getData().get(position)).getLx_id());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mSfFirstPage.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Routes the six header tiles to this fragment's onClick, which picks the target screen by
     * view id.
     */
    private void bindHeadClicks() {
        experienceLayout.setOnClickListener(this);
        convenienceLayout.setOnClickListener(this);
        moreGuessLikeLayout.setOnClickListener(this);
        moreVideoLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging first so the news reply for page 1 passes the stale-reply check and takes
        // the page-1 path.
        pageIndex = 1;
        // The featured card stays hidden until page 1 arrives and fills it again.
        headLayout.setVisibility(View.GONE);
        AppState.refreshing = true;
        if (guessLikeList != null) {
            guessLikeList.clear();
        }
        if (weekRankList != null) {
            weekRankList.clear();
        }
        if (tiyanguanList != null) {
            tiyanguanList.clear();
        }
        if (infomationList != null) {
            infomationList.clear();
        }
        if (videoList != null) {
            videoList.clear();
        }
        if (hotInfoList != null) {
            hotInfoList.clear();
        }
        // Redraws the news list after the stored lists are cleared, before any new reply arrives.
        infoAdapter.notifyDataSetChanged();
        // Sends every request from initView again except the location report, and each rebuilds
        // its own adapter or reloads its list.
        requestVideoList();
        checkRetCodeDialog();
        checkCarXianDialog();
        requestHotInfo();
        requestBanner();
        requestGuessLike();
        AppState.refreshing = false;
    }

    /***
     * 定位上报
     */
    private void reportLocation() {
        ApiUrls urls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(urls.statusUrl, RequestMethod.POST);
        // Reads user_id straight from PreferenceStore and sends hyid even when it is empty, unlike
        // the other requests.
        stringRequest.add("hyid", PreferenceStore.getInstance().getString("user_id", ""));
        stringRequest.add("longitude", AppState.longitude);
        stringRequest.add("latitude", AppState.latitude);
        // The reply is only logged and a failure is ignored; neither touches the refresh spinner.
        networkRequest(2, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the header view from the adapter when the fragment is destroyed.
        infoAdapter.removeAllHeaderView();
    }

    @Override
    public void onClick(View v) {
        // Both the experience and more_tiyanguan ids open TehuiGoodsActivity, and both video and
        // more_video open VideoActivity; some cases start the activity directly and others go
        // through launchActivity, and any other id does nothing.
        switch (v.getId()) {
            case R.id.experience:
                startActivity(new Intent(activity,TehuiGoodsActivity.class));
                break;
            case R.id.video:
                launchActivity(VideoActivity.class);
                break;
            case R.id.convenience: //便利
                startActivity(new Intent(activity, Convenience_activity.class));
                break;
            case R.id.rank: //榜单
                launchActivity(NewRankActivity.class);
                break;
            case R.id.more_guesslike:
                launchActivity(GuessLikeActivity.class);
                break;
            case R.id.more_video: //更多视频
                launchActivity(VideoActivity.class);
                break;
            case R.id.more_tiyanguan:
                launchActivity(TehuiGoodsActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so requestHotInfo sends the next page and its callbacks
        // compare against that same value.
        pageIndex++;
        requestHotInfo();
    }
}

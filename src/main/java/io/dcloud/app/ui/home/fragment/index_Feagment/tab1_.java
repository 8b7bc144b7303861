/*
 * Builds a scrolling home feed out of stacked vlayout sections: a banner, a four-item menu, a
 * title, hotspot and video grids each with its own title, and a paged information list led by a
 * header item. initView creates the static sections, then loadHotspot, loadVideo and
 * loadInformation run one after another through their callbacks, each appending to the shared
 * adapters list. That list first reaches mVirtualAdapter when information page 1 succeeds on a
 * pass that is not a refresh. Pull-to-refresh reruns the same chain with refreshing set, swapping
 * the banner and grids in place instead of appending them. Scrolling to the bottom fetches further
 * information pages into informationList, and two independent requests may each open a dialog.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melnykov.fab.FloatingActionButton;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.CarXianModel;
import io.dcloud.H5D1FB38E.model.Tab1HeadModel;
import io.dcloud.H5D1FB38E.model.Tab1HostpotModel;
import io.dcloud.H5D1FB38E.model.Tab1InformationModel;
import io.dcloud.H5D1FB38E.model.Tab1VideoModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.ui.home.activity.NewRankActivity;
import io.dcloud.app.ui.home.activity.Experience_Activity;
import io.dcloud.app.ui.home.activity.VideoActivity;
import io.dcloud.app.ui.home.activity.convenience.Convenience_activity;
import io.dcloud.app.ui.home.adapter.HotspotAdapter;
import io.dcloud.app.ui.home.adapter.InformationAdapter;
import io.dcloud.app.ui.home.adapter.VideoAdapter2;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.H5D1FB38E.ui.main.helper.SingleLayoutDelegateAdapter;
import io.dcloud.app.utils.CarInsuranceDialog;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.TjCarInsuranceDialog;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Also acts as the SwipeRefreshLayout listener, so a pull gesture calls onRefresh below.
 */
public class tab1_ extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.nodata)
    TextView nodata;

    @BindView(R.id.fab)
    FloatingActionButton fab;


    /**
     * Host activity, cast in initView; it is the context for every adapter and Intent here, and
     * its enabled flag gates both dialogs.
     */
    private MainActivity mainActivity;

    /**
     * View-type ids for the sections; VIEW_TYPE_FOUR is shared by the menu and hotspot sections
     * and also serves as the menu grid's span count.
     */
    public final int VIEW_TYPE_ONE = 1;
    public final int VIEW_TYPE_TWO = 2;
    public final int VIEW_TYPE_THREE = 3;
    public final int VIEW_TYPE_FOUR = 4;
    public final int VIEW_TYPE_FIVE = 5;
    public final int VIEW_TYPE_SIX = 6;
    public final int VIEW_TYPE_SEVEN = 7;
    public final int VIEW_TYPE_EIGHT = 8;
    public final int VIEW_TYPE_NINE = 9;

    private CarInsuranceDialog promptDialog;
    private TjCarInsuranceDialog carXianDialog;

    /**
     * Indexed by menu position together with menuTitles; both need at least as many entries as the
     * menu's item count of 4, or binding indexes past the end, and the click switch in
     * initMenuAdapter follows the same order.
     */
    public int[] menuIcons = new int[]{
            R.drawable.experience,
            R.drawable.lejiang,
            R.drawable.convenience,
            R.drawable.rank,
    };

    public String[] menuTitles = new String[]{
            "体验馆",
            "视频",
            "便民",
            "排名"
    };

    @BindView(R.id.sf_first_page)
    SwipeRefreshLayout sfFirstPage;
    /**
     * Root adapter of the RecyclerView; it receives the whole adapters list in one addAdapters
     * call, after which its sections change only through replaceSection or notifyDataSetChanged.
     */
    DelegateAdapter mVirtualAdapter;
    /**
     * Ordered section list, filled as banner, menu, title, hotspot grid, 视频 title, video grid, 资讯
     * title, info header, then tabTypeAdapter last.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Information page last requested; raised by the scroll listener, reset to 1 by onRefresh and
     * stepped back by one when a later page fails.
     */
    private int pageIndex = 1;

    /**
     * Passed to tabTypeAdapter; loadInformation follows each change to it with
     * notifyDataSetChanged or with the first addAdapters call.
     */
    private List<Tab1InformationModel.DataBean> informationList = new ArrayList<>();
    private InformationAdapter tabTypeAdapter;
    /**
     * Stored user_id, or empty when none is saved; the two dialog checks send it only when
     * non-empty, while the feed requests always send it.
     */
    private String userId = "";
    /**
     * True from onRefresh until an information page succeeds; while set, sections are swapped via
     * replaceSection or left as they are, never appended.
     */
    private boolean refreshing = false;
    /**
     * Current banner section; initBannerAdapter reads the previous value before replacing it.
     */
    SingleLayoutDelegateAdapter bannerAdapter;
    /**
     * Last hotspot and video grids put into adapters, kept so that a refresh can find and replace
     * them.
     */
    private HotspotAdapter shownHotspotAdapter;
    private VideoAdapter2 shownVideoAdapter;
    /**
     * Blocks a second page request while one is pending; set when loadInformation starts and
     * cleared when the current page's response arrives.
     */
    private boolean loadingMore = false;
    /**
     * Set once a page comes back empty, stopping further page requests until onRefresh clears it.
     */
    private boolean noMoreData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1_;
    }

    @Override
    protected void initView() {
        //用户编号
        userId = PreferenceStore.getInstance().getString("user_id", "");

        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
        adapters = new LinkedList<>();

        //创建支持布局的RecyclerView Adapter并绑定RecyclerView
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mainActivity);
        recyclerView.setLayoutManager(layoutManager);

        //设置RecycledViewPool，viewType为0的条目最多缓存10个
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Built on the same VirtualLayoutManager the RecyclerView uses; it stays empty until
        // loadInformation hands it the sections.
        mVirtualAdapter = new DelegateAdapter(layoutManager);

        recyclerView.setAdapter(mVirtualAdapter);

        sfFirstPage.setOnRefreshListener(this);
        // The spinner shows from the start and is stopped by the information response or by a
        // failed dialog check.
        sfFirstPage.setRefreshing(true);
        // Created first but appended to adapters last, once the first information page arrives.
        initTabTypeAdapter();

        //初始化头部滚动
        initBannerAdapter();

        //初始化Menu
        initMenuAdapter();

        initTitleAdapter();

        // Starts the chain hotspots, then videos, then info. Each step runs from the previous
        // callback, which keeps their sections in order. A failed step leaves its section out.
        loadHotspot();

        // Both checks run alongside the feed chain and do not depend on it.
        checkRetCodeDialog();
        checkCarXian();

        addScrollListener();

        // Starts hidden; the scroll listener shows it after a downward scroll and hides it again
        // at the top.
        fab.hide(false);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                fab.hide();
            }
        });

    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while the content moves up, that is, while the user scrolls
                // toward the bottom.
                if (dy > 0) {
                    fab.show();
                }

                // 最上边按钮消失
                int offsetY = recyclerView.computeVerticalScrollOffset();
                if (offsetY == 0) {
                    fab.hide();
                }
                // A scroll event that ends at the bottom, with no page pending and more to come,
                // raises pageIndex before requesting that page. llFoot stays visible until the
                // page succeeds. Past the last page the bottom shows nodata instead.
                if (canLoadMore(recyclerView)) {
                    if (noMoreData) {
                        nodata.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (loadingMore) {
                        return;
                    }
                    ++pageIndex;
                    llFoot.setVisibility(View.VISIBLE);
                    loadInformation();
                } else {
                    // Away from the bottom the nodata text is hidden again.
                    nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTabTypeAdapter() {
        // Single-column list on white with thin dividers; margins and padding are 10 on top and
        // bottom only.
        LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper(1);
        singleLayoutHelper.setMargin(0, 10, 0, 10);
        singleLayoutHelper.setPadding(0, 10, 0, 10);
        singleLayoutHelper.setBgColor(Color.WHITE);
        singleLayoutHelper.setDividerHeight(1);
        // Built here but appended to adapters only in loadInformation; it is given
        // informationList, so later page loads show through notifyDataSetChanged.
        tabTypeAdapter = new InformationAdapter(mainActivity, singleLayoutHelper, R.layout.index_tabtype_item, informationList, VIEW_TYPE_NINE);
    }

    private void initBannerAdapter() {
        // One banner item (count 1). It is rebuilt on every refresh; the first build is added to
        // adapters and later builds take the place of the shown banner.
        SingleLayoutDelegateAdapter shownBannerAdapter = bannerAdapter;
        bannerAdapter = new SingleLayoutDelegateAdapter(mainActivity, new LinearLayoutHelper(), R.layout.tab1_banner, 1, VIEW_TYPE_ONE) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Forwards to the BaseViewHolder overload, so holders must be BaseViewHolder
                // instances or the cast throws.
                bindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                BGABanner banner = holder.getView(R.id.banner);
                banner.setAdapter(new BGABanner.Adapter() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                        ImageView imageView = (ImageView) view;
                        Tab1HeadModel.DataBean dataBean = (Tab1HeadModel.DataBean) model;
                        ImageLoader.load(tab1_.this.getContext(), imageView, dataBean.getIn_order_picture());
                    }
                });

                banner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        Tab1HeadModel.DataBean data = (Tab1HeadModel.DataBean) model;
                        Intent intent;
                        // An advertising value of 0 opens NewDetailActivity and any other value
                        // opens IndexGuanggaoDetailActivity; the ids are sent as strings, so an
                        // lx_id of 42 arrives as "42".
                        if (data.getAdvertising() == 0) {
                            intent = new Intent(mainActivity, NewDetailActivity.class);
                        } else {
                            intent = new Intent(mainActivity, IndexGuanggaoDetailActivity.class);
                        }
                        intent.putExtra("lx_id", "" + data.getLx_id());
                        intent.putExtra("detail_id", "" + data.getDetailsid());
                        intent.putExtra("advertising", "" + data.getAdvertising());
                        startActivity(intent);
                    }
                });

                // Runs on every bind, so each time the banner item is rebound it issues a fresh
                // request and resets the banner's data on success.
                loadBannerHead(banner);
            }
        };
        if (!refreshing) {
            adapters.add(bannerAdapter);
        } else {
            replaceSection(shownBannerAdapter, bannerAdapter);
        }

    }

    /**
     * 加载轮播图
     */
    private void loadBannerHead(final BGABanner banner) {
        // Requests page 1 of type Revised with ID 0 under its own cache key, on a different URL
        // from the other feed requests.
        StringRequest request = new StringRequest(new ApiUrls().journalismListAlt2Url, RequestMethod.POST);
        request.add("ID", 0);
        request.add("PageIndex", 1);
        request.add("UserID", userId);
        request.add("Type", "Revised");
        request.setCacheKey("tab1_Head");

        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Tab1HeadModel tab1HeadModel = Tab1HeadModel.arrayTab1HeadModelFromData(response.get());
                // tips holds each item's name at the same index as its model, so the banner gets
                // two matching lists.
                List<String> tips = new ArrayList<>();
                for (int i = 0; i < tab1HeadModel.getData().size(); i++) {
                    tips.add(tab1HeadModel.getData().get(i).getLx_name());
                }
                banner.setData(tab1HeadModel.getData(), tips);
            }

            // A failed request sets no data on the banner.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    private void initTitleAdapter() {
        //Title
        SingleLayoutDelegateAdapter titleAdapter = new SingleLayoutDelegateAdapter(mainActivity, new LinearLayoutHelper(), R.layout.vlayout_title, 1, VIEW_TYPE_THREE) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
            }
        };
        adapters.add(titleAdapter);
    }

    private void initMenuAdapter() {
        //Menu
        GridLayoutHelper menuLayoutHelper = createLayoutHelper(VIEW_TYPE_FOUR);
        // Four items in a four-column grid, so the menu fills exactly one row.
        SingleLayoutDelegateAdapter menuAdapter = new SingleLayoutDelegateAdapter(mainActivity, menuLayoutHelper, R.layout.vlayout_menu, 4, VIEW_TYPE_FOUR) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                // position 0 to 3 indexes both arrays and picks the target activity below.
                holder.setText(R.id.tv_menu_title_home, menuTitles[position] + "");
                holder.setImageResource(R.id.iv_menu_home, menuIcons[position]);
                holder.getView(R.id.ll_menu_home).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (position) {
                            case 0:
                                launchActivity(Experience_Activity.class);
                                break;
                            case 1:
                                launchActivity(VideoActivity.class);
                                break;
                            case 2:
                                launchActivity(Convenience_activity.class);
                                break;
                            case 3:
                                launchActivity(NewRankActivity.class);
                                break;
                        }
                    }
                });
            }
        };
        adapters.add(menuAdapter);
    }

    /**
     * Swaps one section for another at the same position, and does nothing if oldAdapter is not in
     * adapters. The list always changes, while mVirtualAdapter changes only when it already holds
     * more sections than index. Before the first addAdapters call its count is 0, so only the list
     * is updated and the new section ships with the rest.
     */
    private void replaceSection(DelegateAdapter.Adapter oldAdapter, DelegateAdapter.Adapter newAdapter) {
        int index = adapters.indexOf(oldAdapter);
        if (index < 0) {
            return;
        }
        adapters.set(index, newAdapter);
        if (index < mVirtualAdapter.getAdaptersCount()) {
            mVirtualAdapter.removeAdapter(oldAdapter);
            mVirtualAdapter.addAdapter(index, newAdapter);
        }
    }

    @NonNull
    private GridLayoutHelper createLayoutHelper(int spanCount) {
        // Grid with the given number of columns, gaps of 10 between cells and a margin of 10 on
        // the left, right and bottom, on white.
        GridLayoutHelper layoutHelper;
        layoutHelper = new GridLayoutHelper(spanCount);
        layoutHelper.setMargin(10, 0, 10, 10);
        layoutHelper.setVGap(10);
        layoutHelper.setHGap(10);
        layoutHelper.setBgColor(Color.WHITE);
        return layoutHelper;
    }

    /**
     * 加载热点
     */
    private void loadHotspot() {
        // Requests page 1 of type Hotspot; loadVideo and loadInformation send the same shape with
        // a different Type and cache key.
        StringRequest request = new StringRequest(new ApiUrls().journalismListAltUrl, RequestMethod.POST);
        request.add("ID", 0);
        request.add("PageIndex", 1);
        request.add("UserID", userId);
        request.add("Type", "Hotspot");
        request.setCacheKey("tab1_Hostpot");

        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Tab1HostpotModel tab1HostpotModel = Tab1HostpotModel.arrayTab1HeadModelFromData(response.get());
                GridLayoutHelper gridLayoutHelper = createLayoutHelper(2);

                HotspotAdapter hotSpotAdapter = new HotspotAdapter(mainActivity, gridLayoutHelper, R.layout.index_rv_video_item, tab1HostpotModel.getData(), VIEW_TYPE_FOUR);
                // On a refresh the new adapter takes the place of the hotspot section shown before.
                if (!refreshing) {
                    adapters.add(hotSpotAdapter);
                } else {
                    replaceSection(shownHotspotAdapter, hotSpotAdapter);
                }
                shownHotspotAdapter = hotSpotAdapter;

                SingleLayoutDelegateAdapter adapter = new SingleLayoutDelegateAdapter(mainActivity, new LinearLayoutHelper(), R.layout.vlayout_title, 1, VIEW_TYPE_FIVE) {
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        bindViewHolder((BaseViewHolder) holder, position);
                    }

                    @Override
                    public void bindViewHolder(BaseViewHolder holder, int position) {
                        super.bindViewHolder(holder, position);
                        TextView titleText = holder.getView(R.id.text);
                        titleText.setText("视频");
                    }
                };
                // The title is appended only on the first pass; on a refresh the existing title
                // stays and only the grid is swapped.
                if (!refreshing) {
                    adapters.add(adapter);
                }

                // Videos load only after the hotspot request ends, so their section comes after the
                // "视频" title.
                loadVideo();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure still moves on to videos, so one failed request does not stall the
                // rest of the feed.
                loadVideo();
            }
        });
    }

    private void loadVideo() {
        StringRequest request = new StringRequest(new ApiUrls().journalismListAltUrl, RequestMethod.POST);
        request.add("ID", 0);
        request.add("PageIndex", 1);
        request.add("UserID", userId);
        request.add("Type", "Video");
        request.setCacheKey("tab1_Video");

        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Tab1VideoModel tab1VideoModel = Tab1VideoModel.arrayTab1HeadModelFromData(response.get());
                GridLayoutHelper gridLayoutHelper = createLayoutHelper(2);

                // Follows the hotspot grid: two columns, VIEW_TYPE_SIX, appended on the first pass
                // or swapped in on a refresh.
                VideoAdapter2 videoAdapter = new VideoAdapter2(mainActivity, gridLayoutHelper, R.layout.index_rv_video_item, tab1VideoModel.getData(), VIEW_TYPE_SIX);
                if (!refreshing) {
                    adapters.add(videoAdapter);
                } else {
                    replaceSection(shownVideoAdapter, videoAdapter);
                }
                shownVideoAdapter = videoAdapter;

                SingleLayoutDelegateAdapter adapter = new SingleLayoutDelegateAdapter(mainActivity, new LinearLayoutHelper(), R.layout.vlayout_title, 1, VIEW_TYPE_SEVEN) {
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        bindViewHolder((BaseViewHolder) holder, position);
                    }

                    @Override
                    public void bindViewHolder(BaseViewHolder holder, int position) {
                        super.bindViewHolder(holder, position);
                        TextView titleText = holder.getView(R.id.text);
                        titleText.setText("资讯");
                    }
                };
                // Appended once; refreshes keep the first 资讯 title.
                if (!refreshing) {
                    adapters.add(adapter);
                }
                // Information starts only after the video response, which places the header and
                // list after the 资讯 title.
                loadInformation();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Continues to information even without videos, since that step is the one that
                // hands the sections to mVirtualAdapter.
                loadInformation();
            }
        });

    }

    /**
     * Adds a one-item section built from the given item's name, getNum, get评论数量, get是否收费 and
     * picture. It is appended only when not refreshing, so on a refresh the header keeps the item
     * it was first built with.
     */
    private void addInfoHeader(final Tab1InformationModel.DataBean header) {
        SingleLayoutDelegateAdapter adapter = new SingleLayoutDelegateAdapter(mainActivity, new LinearLayoutHelper(), R.layout.zixunheadlayout, 1, VIEW_TYPE_EIGHT) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                TextView title = holder.getView(R.id.index_info_headitem_title);
                title.setText(header.getLx_name());
                //点击数量
                TextView readNum = holder.getView(R.id.index_info_dianji);
                readNum.setText(header.getNum() + "");

                //评论数量
                TextView informaCOmmentNum = holder.getView(R.id.index_info_comment);
                informaCOmmentNum.setText(header.get评论数量() + "");

                ImageView imageInfo = holder.getView(R.id.image_info);
                // A get是否收费 value of 1 shows the xiangjingbi drawable; any other value clears the
                // background, so a reused holder does not keep the old marker.
                if (header.get是否收费() == 1) {
                    imageInfo.setBackgroundResource(R.drawable.xiangjingbi);
                } else {
                    imageInfo.setBackground(null);
                }
                ImageView screenImage = holder.getView(R.id.index_info_headitem_imageview);
                ImageLoader.load(mainActivity, screenImage, header.getLx_picture());
                holder.getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Same routing and string extras as a banner click.
                        if (header.getAdvertising() == 0) {
                            intent = new Intent(mainActivity, NewDetailActivity.class);
                        } else {
                            intent = new Intent(mainActivity, IndexGuanggaoDetailActivity.class);
                        }
                        intent.putExtra("lx_id", "" + header.getLx_id());
                        intent.putExtra("detail_id", "" + header.getDetailsid());
                        intent.putExtra("advertising", "" + header.getAdvertising());
                        startActivity(intent);
                    }
                });
            }
        };
        if (!refreshing) {
            adapters.add(adapter);
        }
    }

    private void loadInformation() {
        // Set before the request, so the scroll listener skips further page requests until this
        // one answers.
        loadingMore = true;
        StringRequest request = new StringRequest(new ApiUrls().journalismListAltUrl, RequestMethod.POST);
        request.add("ID", 0);
        request.add("PageIndex", pageIndex);
        request.add("UserID", userId);
        request.add("Type", "OAS");
        // Each page gets its own cache key.
        request.setCacheKey("tab1i_nfo" + pageIndex);
        // Captured page number; a response is ignored when pageIndex has moved since. For example,
        // a refresh resets it to 1 while page 3 is pending, so page 3's late reply neither touches
        // the list nor clears loadingMore.
        final int requestPage = pageIndex;
        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (requestPage != pageIndex) {
                    return;
                }
                llFoot.setVisibility(View.GONE);
                loadingMore = false;
                Tab1InformationModel tab1InformationModel = Tab1InformationModel.arrayTab1HeadModelFromData(response.get());
                // A code other than 200 shows nodata but does not stop the data handling below.
                if (200 != tab1InformationModel.getCode()) {
                    nodata.setVisibility(View.VISIBLE);
                }
                // A missing or empty data list ends paging; on the very first load the sections
                // are still pushed, so the feed appears without information rows.
                if (tab1InformationModel.getData() == null || tab1InformationModel.getData().isEmpty()) {
                    noMoreData = true;
                    if (pageIndex == 1 && !refreshing) {
                        adapters.add(tabTypeAdapter);
                        mVirtualAdapter.addAdapters(adapters);
                    }
                    refreshing = false;
                    sfFirstPage.setRefreshing(false);
                    return;
                }
                // A refresh replaces the list with page 1 instead of adding to it.
                if (refreshing) {
                    informationList.clear();
                }
                informationList.addAll(tab1InformationModel.getData());
                // The first item of the list becomes the header section's content.
                Tab1InformationModel.DataBean header = informationList.get(0);
                addInfoHeader(header);
                // On page 1 the header item is removed from the list so it is not shown twice: 10
                // items give the header plus 9 rows. The first pass that is not a refresh adds
                // tabTypeAdapter last and passes the full adapters list to mVirtualAdapter.addAdapters.
                if (pageIndex == 1) {
                    informationList.remove(0);
                    if (refreshing) {
                        tabTypeAdapter.notifyDataSetChanged();
                    } else {
                        adapters.add(tabTypeAdapter);
                        mVirtualAdapter.addAdapters(adapters);
                    }
                } else {
                    tabTypeAdapter.notifyDataSetChanged();
                }
                // Cleared here once the info page has come back.
                refreshing = false;
                sfFirstPage.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Stale failures are dropped for the same reason as stale successes.
                if (requestPage != pageIndex) {
                    return;
                }
                loadingMore = false;
                // Steps back so the next bottom scroll asks for the same page again: page 3 fails,
                // pageIndex returns to 2 and the next scroll raises it to 3. Page 1 is never
                // lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                sfFirstPage.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * At the bottom when the visible height plus the scroll offset reaches the content height: an
     * extent of 800 plus an offset of 1200 against a range of 2000 gives true. A null view gives
     * false.
     */
    protected boolean canLoadMore(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with paging re-enabled, rebuilds the banner in place and reruns the
        // hotspot, video and information chain; the menu and title sections are kept.
        refreshing = true;
        pageIndex = 1;
        noMoreData = false;
        initBannerAdapter();
        loadHotspot();
    }

    /**
     * 检查是显示车险窗
     */
    private void checkRetCodeDialog() {
        // userID is sent only for a stored user; the ret_code value is pulled from the raw
        // response text by StringExtractor rather than parsed with Gson as in checkCarXian.
        StringRequest request = new StringRequest(new ApiUrls().insuranceIsGetUrl, RequestMethod.POST);
        if (!TextUtils.isEmpty(userId)) {
            request.add("userID", userId);
        }
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String code = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                if (code.equals("10002") && mainActivity.enabled) {
                    promptDialog = new CarInsuranceDialog(mainActivity);
                    promptDialog.setCancelable(false);
                    // setCancelable(false) keeps back press from closing the dialog; its width and
                    // height ratios are 0.7 and 0.55.
                    promptDialog.setWidthRatio(0.7f).setHeightRatio(0.55f);
                    promptDialog.show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed check also stops the refresh spinner, even while the feed is still
                // loading.
                sfFirstPage.setRefreshing(false);
            }
        });

    }

    /**
     * 检查是显示车险窗
     */
    private void checkCarXian() {
        StringRequest request = new StringRequest(new ApiUrls().insurPartnerIsGetUrl, RequestMethod.POST);
        if (!TextUtils.isEmpty(userId)) {
            request.add("userID", userId);
        }
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                // Unlike the other check, the whole body is parsed with Gson into CarXianModel,
                // and its code is compared with 1.
                CarXianModel carXianModel = gson.fromJson(response.get(), CarXianModel.class);
                if (1 == carXianModel.getCode() && mainActivity.enabled) {
                    carXianDialog = new TjCarInsuranceDialog(mainActivity);
                    carXianDialog.setCancelable(false);
                    carXianDialog.setWidthRatio(0.7f).setHeightRatio(0.55f);
                    carXianDialog.show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                sfFirstPage.setRefreshing(false);
            }
        });

    }

}

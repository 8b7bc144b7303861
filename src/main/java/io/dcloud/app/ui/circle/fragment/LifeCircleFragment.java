/*
 * Shows the post feed under a header of hot posts, paging through one endpoint. loadPage treats
 * page 0 as header data, filling up to three fixed slots. Page 1 replaces the list, and higher
 * pages are appended. currentPage is shared by refresh, load-more and the failure rollback.
 * sharePost counts a finished share when AppState marks one pending with source 0. It is triggered
 * from onResume or the "all_refresh" broadcast, raises the local count first and lowers it again
 * if the server call fails.
 */
package io.dcloud.app.ui.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.config.AppState;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.ui.circle.activity.CommentDetailsActivity;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.WrapContentLinearLayoutManager;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class LifeCircleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private DynamicListAdapter adapter;
    private int currentPage = 1;
    private String userId;
    private static final int PAGE_SIZE = 6;
    private int refreshDelay = 1000;
    /**
     * Inflated once in initView; its slots are filled in place and it is added to the adapter when
     * page 0 succeeds.
     */
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listcircle;
    }

    @Override
    protected void initView() {
        // No login check is made here: the list and receivers are set up whether or not an id is
        // stored.
        userId = PreferenceStore.getInstance().getString("user_id", null);
        // Inflating against the RecyclerView's parent without attaching gives the header layout
        // params from that parent; the adapter attaches it later.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_lifecircle, (ViewGroup) recyclerView.getParent(), false);

        adapter = new DynamicListAdapter(R.layout.item_lifecircle_rv);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        // setRefreshing does not call onRefresh, so both loads are started directly.
        swipeRefreshLayout.setRefreshing(true);

        // Page 0 brings the hot posts for the header and page 1 the first list page; the two
        // requests run side by side and may answer in either order.
        loadPage(0);
        loadPage(1);

        BroadcastHelper.getInstance(getActivity()).register("refresh", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });

        BroadcastHelper.getInstance(getActivity()).register("all_refresh", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppState.shareSource == 0) sharePost();
            }
        });

    }

    /**
     * Header and list use the same request, sorted by "id"; only the page argument decides how the
     * reply is used.
     */
    private void loadPage(final int page) {

        StringRequest request = new StringRequest(new ApiUrls().getPostUrl, RequestMethod.POST);
        request.add("page", page);
        request.add("pageSize", PAGE_SIZE);
        request.add("orderFilter", "id");
        request.add("userId", userId);

        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                LogUtils.d(response.get());
                JsonParser parser = new JsonParser();

                // A non-array reply does nothing for page 0, so the header is then never added;
                // for page 1 it empties the list, and for later pages it ends load-more.
                if (parser.parse(response.get()).isJsonArray()) {

                    final List<DynamicModel> list = DynamicModel.arrayDynamicModelFromData(response.get());

                    // Page 0 fills the header with the hot posts
                    if (page == 0) {

                        // Each post's hot label picks one of three fixed slots, 03, 02 or 01;
                        // posts with any other label are skipped, and a second post with the same
                        // label overwrites the slot.
                        for (int i = 0; i < list.size(); i++) {

                            switch (list.get(i).getHot()) {
                                case "本月最热":
                                    ImageView iv_head03 = headerView.findViewById(R.id.iv_head03);
                                    ImageView iv_sex03 = headerView.findViewById(R.id.iv_sex03);
                                    TextView tv_name03 = headerView.findViewById(R.id.tv_name03);
                                    TextView tv_talk03 = headerView.findViewById(R.id.tv_talk03);
                                    LinearLayout ll_hot03 = headerView.findViewById(R.id.ll_item03);

                                    // The avatar path is joined onto ipHost and loaded as a
                                    // circle.
                                    ImageLoader.loadCircle(getActivity(), iv_head03, new ApiUrls().ipHost + list.get(i).getHead_img());

                                    // One fixed gender value gets the man icon; every other value
                                    // gets the woman icon.
                                    if (list.get(i).getGender().equals("男")) {
                                        iv_sex03.setImageResource(R.drawable.man);
                                    } else {
                                        iv_sex03.setImageResource(R.drawable.woman);
                                    }

                                    tv_name03.setText(list.get(i).getUser_name());
                                    tv_talk03.setText(list.get(i).getContent());
                                    // A slot is made visible only when a post fills it, so an
                                    // unmatched slot keeps the visibility set in the header
                                    // layout.
                                    ll_hot03.setVisibility(View.VISIBLE);

                                    // The index is copied to a final local so the click listener
                                    // can capture it; the list is final for the same reason.
                                    final int position = i;
                                    ll_hot03.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);

                                            // The clicked post is handed to the details screen
                                            // under the key "item".
                                            intent.putExtra("item", list.get(position));
                                            startActivity(intent);

                                        }
                                    });
                                    break;
                                case "本周最热":
                                    ImageView iv_head02 = headerView.findViewById(R.id.iv_head02);
                                    ImageView iv_sex02 = headerView.findViewById(R.id.iv_sex02);
                                    TextView tv_name02 = headerView.findViewById(R.id.tv_name02);
                                    TextView tv_talk02 = headerView.findViewById(R.id.tv_talk02);
                                    LinearLayout ll_hot02 = headerView.findViewById(R.id.ll_item02);

                                    ImageLoader.loadCircle(getActivity(), iv_head02, new ApiUrls().ipHost + list.get(i).getHead_img());

                                    if (list.get(i).getGender().equals("男")) {
                                        iv_sex02.setImageResource(R.drawable.man);
                                    } else {
                                        iv_sex02.setImageResource(R.drawable.woman);
                                    }

                                    tv_name02.setText(list.get(i).getUser_name());
                                    tv_talk02.setText(list.get(i).getContent());
                                    ll_hot02.setVisibility(View.VISIBLE);

                                    final int position02 = i;
                                    ll_hot02.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);

                                            intent.putExtra("item", list.get(position02));
                                            startActivity(intent);

                                        }
                                    });
                                    break;
                                case "昨日最热":
                                    ImageView iv_head01 = headerView.findViewById(R.id.iv_head01);
                                    ImageView iv_sex01 = headerView.findViewById(R.id.iv_sex01);
                                    TextView tv_name01 = headerView.findViewById(R.id.tv_name01);
                                    TextView tv_talk01 = headerView.findViewById(R.id.tv_talk01);
                                    LinearLayout ll_hot01 = headerView.findViewById(R.id.ll_item01);

                                    ImageLoader.loadCircle(getActivity(), iv_head01, new ApiUrls().ipHost + list.get(i).getHead_img());

                                    if (list.get(i).getGender().equals("男")) {
                                        iv_sex01.setImageResource(R.drawable.man);
                                    } else {
                                        iv_sex01.setImageResource(R.drawable.woman);
                                    }

                                    tv_name01.setText(list.get(i).getUser_name());
                                    tv_talk01.setText(list.get(i).getContent());
                                    ll_hot01.setVisibility(View.VISIBLE);

                                    final int position01 = i;
                                    ll_hot01.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);

                                            intent.putExtra("item", list.get(position01));
                                            startActivity(intent);

                                        }
                                    });
                                    break;

                            }
                        }
                        // Only initView asks for page 0, so the header is added once and stays
                        // through later refreshes.
                        adapter.addHeaderView(headerView);
                    }


                    // Page 0 matches neither branch below, so header posts never enter the list.
                    if (page == 1) {

                        adapter.setNewData(list);
                        recyclerView.smoothScrollToPosition(0);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A page shorter than PAGE_SIZE is still appended and leaves load-more open;
                    // only a non-array reply ends it.
                    if (page > 1) {
                        swipeRefreshLayout.setEnabled(false);
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                    }

                } else {
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<DynamicModel>());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (page > 1) {
                        adapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

                // The failure branch checks the page that failed. A failed later page is handed
                // back to the counter so the retry asks for it again.
                if (page == 1) {
                    // A failed page 0 matches neither check, so the header stays unfilled and
                    // unadded.
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (page > 1) {
                    // Example: a request for page 4 fails while currentPage is 4, so it drops to 3
                    // and the next load-more asks for 4 again; if a refresh set it to 1 in
                    // between, the rollback is skipped.
                    if (currentPage == page) currentPage--;
                    adapter.loadMoreFail();
                }

            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static LifeCircleFragment newInstance() {
        Bundle bundle = new Bundle();
        LifeCircleFragment fragment = new LifeCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only page 1 and does so at once; the header keeps the hot posts from the
        // first load.
        currentPage = 1;

        loadPage(currentPage);
    }

    @Override
    public void onLoadMoreRequested() {

        // The counter is raised before the request, so it already names the page that onFailed
        // compares against.
        loadPage(++currentPage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two receivers that initView registered under these names.
        BroadcastHelper.getInstance(getActivity()).unregister("refresh");
        BroadcastHelper.getInstance(getActivity()).unregister("all_refresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        // shareSource 0 marks a share started from this feed; source 1 is handled by
        // FriendCircleFragment.
        if (AppState.sharePending) {
            if (AppState.shareSource == 0) {
                sharePost();
            }
        }
    }

    // Counts a finished share of the post at the shared position and reports it to the server
    private void sharePost() {

        // sharePosition indexes the adapter's data list, so it must still point at the shared
        // post.
        final DynamicModel dynamicModel = adapter.getItem(AppState.sharePosition);

        // Example: "5" becomes "6" locally before the server call; a non-numeric count makes
        // parseInt throw.
        int share = Integer.parseInt(dynamicModel.getShare());
        share += 1;
        dynamicModel.setShare(String.valueOf(share));

        StringRequest request = new StringRequest(new ApiUrls().shareAddUrl, RequestMethod.POST);
        request.add("postId", dynamicModel.getID());
        request.add("userPhone", userId);
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The flag is cleared only on success, so if this request fails the next resume
                // counts the share again after the local count is restored.
                AppState.sharePending = false;

                ToastBuilder.instance.showShortText("分享成功").show();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Subtracts one from the current text, e.g. "6" back to "5", undoing the increment
                // made before the request.
                dynamicModel.setShare(String.valueOf(Integer.parseInt(dynamicModel.getShare()) - 1));
            }
        });
    }
}

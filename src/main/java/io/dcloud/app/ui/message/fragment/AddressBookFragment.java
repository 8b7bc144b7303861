/*
 * Shows the user's friend list as a letter-indexed RecyclerView that reloads on pull-to-refresh
 * and on the "delete" and "update" broadcasts. initView wires the views, listeners and broadcast
 * receivers, then calls loadFriends. loadFriends posts the stored phone number and paging values,
 * turns each FriendModel into an AddressUser, sorts them and hands them to AddressAdapter. Tapping
 * a friend fetches that user's detail and opens UserDetailActivity. Touching a letter on the side
 * bar scrolls to the first entry for that letter. onDestroy removes the two receivers using the
 * same keys they were registered under.
 */
package io.dcloud.app.ui.message.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.FriendModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.ui.message.activity.UserDetailActivity;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.rong.imkit.mention.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录页面
 */
public class AddressBookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.group_dialog)
    TextView tv_dialog;
    @BindView(R.id.show_no_friend)
    TextView mNoFriends;
    @BindView(R.id.sf_friends)
    SwipeRefreshLayout mSfFriends;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AddressAdapter adapter;
    /**
     * Read once in initView from the "phone" preference, defaulting to empty, and sent as
     * "lx_my_id" on every friend query.
     */
    private String myPhone;
    private Activity activity;
    /**
     * Sent under the request key "page" as the row count per call, so one request covers up to
     * 2000 friends.
     */
    private final int pageSize = 2000;
    /**
     * Sent under the key "pags". It is reset to 1 by onRefresh and never advanced in this class,
     * and the page checks in both loadFriends callbacks read it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        toolbar.setVisibility(View.GONE);
        myPhone = PreferenceStore.getInstance().getString("phone", "");
        // 显示字母
        sidrbar.setTextView(tv_dialog);
        adapter = new AddressAdapter();
        adapter.setCurrentIndex(R.drawable.ic_empty_picture);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        mSfFriends.setOnRefreshListener(this);
        // onLoadMoreRequested is empty, so the load-more footer is closed by loadMoreEnd after the
        // first page rather than by fetching more.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Both broadcasts cause a full reload through onRefresh. The keys "delete" and "update"
        // must match the unregister calls in onDestroy.
        BroadcastHelper.getInstance(activity).register("delete", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        });
        BroadcastHelper.getInstance(activity).register("update", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        });
        adapter.setOnFriendClickListener(new AddressAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(AddressUser user1) {
                // The detail URL is friendDetailUrl with the tapped user's getDetail value
                // appended, sent as GET.
                StringRequest request = new StringRequest(new ApiUrls().friendDetailUrl + user1.getDetail(), RequestMethod.GET);
                networkRequest(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // Only a body exactly equal to this string counts as an unregistered user.
                        // Any other body is parsed, and its first entry is read unconditionally,
                        // so it must hold at least one item.
                        if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                            LogUtils.d(response.get());
                            List<SearchFriendModel> list = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", list.get(0));
                            // UserDetailActivity receives the parsed user under "data", flag 1,
                            // and the AddressUser's extra value under "xl_id".
                            bundle.putInt("flag", 1);
                            bundle.putString("xl_id", user1.getExtra());
                            launchActivity(UserDetailActivity.class, bundle);
                        } else {
                            ToastBuilder.instance.showShortText("该用户尚未注册").show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }
                });
            }
        });
        // Shown until the first successful load decides whether the list is empty.
        mNoFriends.setVisibility(View.VISIBLE);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    //该字母首次出现的位置
                    int position = adapter.positionOfCatalog(s);
                    if (position != -1) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        });

        // This is the only initial fetch, since loadData is empty.
        loadFriends();
    }

    @Override
    protected void loadData() {

    }

    public static AddressBookFragment newInstance() {
        Bundle args = new Bundle();
        AddressBookFragment fragment = new AddressBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting before the reload sends "pags"=1, uses the first-page cache key, and makes the
        // success callback replace the adapter data.
        page = 1;
        loadFriends();
    }

    private void loadFriends() {
        StringRequest request = new StringRequest(new ApiUrls().friendsQueryUrl, RequestMethod.POST);
        request.add("lx_my_id", myPhone);
        request.add("pags", page);
        request.add("page", pageSize);
        // The cache key carries the page number, e.g. page 1 gives "AddressBookFragment_group1".
        request.setCacheKey("AddressBookFragment_group" + page);
        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                List<FriendModel> friends = FriendModel.arrayFriendModelFromData(response.get());
                List<AddressUser> addressUsers = new ArrayList<>();
                for (int i = 0; i < friends.size(); i++) {
                    // Arguments go in this order: name, picture, phone, user id, lx id, group
                    // administration. They must stay aligned with AddressUser's constructor.
                    addressUsers.add(new AddressUser(friends.get(i).getUser_full_name(), friends.get(i).getLx_picture(), friends.get(i).getPhone(), friends.get(i).getUser_id(), friends.get(i).getLx_id(), friends.get(i).getGroup_Administration()));
                }
                // Sorting uses AddressUser's own compareTo before the list reaches the adapter
                // that the side bar looks positions up in.
                Collections.sort(addressUsers);
                // Only a first-page result is shown. It replaces the adapter data, toggles the
                // empty label, stops the spinner and marks the list as complete.
                if (page == 1) {
                    adapter.setNewData(addressUsers);
                    mNoFriends.setVisibility(addressUsers.isEmpty() ? View.VISIBLE : View.GONE);
                    mSfFriends.setRefreshing(false);
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed later page is reported to the load-more footer. A failed first page
                // only stops the refresh spinner and leaves the old list and empty label as they
                // were.
                if (page > 1) {
                    adapter.loadMoreFail();
                } else {
                    mSfFriends.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the activity saved in initView, so the receivers come off the same BroadcastHelper
        // instance they were registered on.
        BroadcastHelper.getInstance(activity).unregister("delete");
        BroadcastHelper.getInstance(activity).unregister("update");
    }
}

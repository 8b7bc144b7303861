/*
 * Shows the members of one chat group, fetched from the server and split into a header list and a
 * main list with a side letter index. initView reads the GroupDetailModel passed under "data",
 * starts the first load and wires the adapters, letter bar, add button and a "delete" broadcast.
 * Each load runs loadGoupUserNum then loadData, which rebuilds both adapters from the cached
 * userListModels. Tapping a member in either list chains the friend detail request, loadIsFriend
 * and groupAdmin before UserDetailActivity opens. Pull to refresh, any returning activity result
 * and the broadcast all reload the list.
 */
package io.dcloud.app.ui.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.H5D1FB38E.model.NoDataModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.model.UserInfoModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.H5D1FB38E.ui.message.adapter.HeadAddressAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.rong.imkit.mention.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明:群成员列表
 */

public class GroupUserInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.group_dialog)
    TextView tv_dialog;
    @BindView(R.id.show_no_friend)
    TextView mNoFriends;
    @BindView(R.id.sf_friends)
    SwipeRefreshLayout swipeRefreshLayout;
    UserInfoModel model;

    private AddressAdapter addressAdapter;
    private HeadAddressAdapter headAddressAdapter;
    /**
     * Last member list parsed from the server; the "delete" broadcast rebuilds the adapters from
     * it without a new request.
     */
    private List<GroupUserListModel> userListModels;
    /**
     * Every load asks for page 1 with this size, so a single request of up to 2000 rows backs the
     * whole list.
     */
    private int pageSize = 2000;
    private GroupDetailModel beanData;
    private String groupId;//群id
    private String groupName;//群名

    /**
     * Wait before a pull-to-refresh reload; the spinner stays until the request's callback clears
     * it.
     */
    private int delayMillis = 1000;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("群成员");
        iv_add.setImageResource(R.drawable.ic_title_add);
        addressAdapter = new AddressAdapter();
        headAddressAdapter = new HeadAddressAdapter();
        swipeRefreshLayout.setOnRefreshListener(this);
        addressAdapter.setCurrentIndex(R.drawable.ic_empty_picture);
        // The activity expects extras; when "data" is absent, groupId and groupName stay null and
        // no initial load starts.
        beanData = (GroupDetailModel) getIntent().getExtras().getSerializable("data");
        if (beanData != null) {
            groupId = beanData.getId();
            groupName = beanData.getGroup_name();
            loadGoupUserNum(groupId, 1);
        }
        // 联系人列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(addressAdapter);
        // Runs after addressAdapter exists, because addHeadView attaches its header to that
        // adapter.
        addHeadView();
        sidrbar.setTextView(tv_dialog);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("groupName",groupName);
                // Request code 1; onActivityResult reloads the members whatever code or result
                // comes back.
                startActivityForResult(SelectFriendsActivity.class, bundle, 1);

            }
        });
        //设置listview的点击事件
        addressAdapter.setOnFriendClickListener(new AddressAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(final AddressUser user) {
                // user.getDetail() is appended to the detail URL; the exact body [{"jieg":"0"}]
                // means the user is unregistered, any other body is parsed and its first entry
                // drives loadIsFriend.
                StringRequest friendReques = new StringRequest(new ApiUrls().friendDetailUrl + user.getDetail(), RequestMethod.GET);
                dialogRequest(1, friendReques, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                            LogUtils.d(response.get());
                            final List<SearchFriendModel> friendModels = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                            loadIsFriend(friendModels, user);

                        } else {
                            ToastBuilder.instance.showShortText("该用户尚未注册")
                                    .show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }
                });
            }
        });
        // Set visible here and hidden nowhere in this class.
        mNoFriends.setVisibility(View.VISIBLE);
        // 右边关键字查找视图
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (addressAdapter != null) {
                    // positionOfCatalog gives -1 when no section starts with the letter; the list
                    // then stays where it is.
                    int position = addressAdapter.positionOfCatalog(s);
                    if (position != -1) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        });


        // Rebuilds the adapters from the cached list on a "delete" broadcast; onDestroy
        // unregisters the same key.
        BroadcastHelper.getInstance(this).register("delete", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData(1, userListModels);

            }
        });
    }
    /**
     * 判断是否存在
     *
     * @param friends
     */
    private void loadIsFriend(final List<SearchFriendModel> friends, final AddressUser user) {
        // Posts the stored "phone" preference and the first model's phone, then builds the bundle
        // for UserDetailActivity and hands it to groupAdmin. The list must hold at least one
        // entry, since index 0 is read twice.
        StringRequest request = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
        request.add("lx_my_id", PreferenceStore.getInstance().getString("phone", ""));
        request.add("lx_hy_id", friends.get(0).getPhone());
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                NoDataModel objectFromData = NoDataModel.objectFromData(response.get());
                String ret_code = objectFromData.getRet_code();
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);

                // ret_code "1" or "1013" gives flag 2; any other code, such as "0", gives flag 1.
                if (ret_code.equals("1") || ret_code.equals("1013")) {
                    bundle.putInt("flag", 2);
                } else {
                    bundle.putInt("flag", 1);
                }
                bundle.putString("xl_id", user.getExtra());
                bundle.putBoolean("sta", true);
                bundle.putSerializable("data", friends.get(0));

                groupAdmin(bundle, friends);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    /**
     * Decides the "gd" entry with up to two groupTypeUrl requests: first for the current user's
     * phone, then, only if that body contains "1" or "2", for the tapped member's phone. Example:
     * first body "2", second "0" puts "gd"; first body "0" puts "no" without a second request.
     */
    private void groupAdmin(final Bundle bundle, final List<SearchFriendModel> datas) {
        StringRequest request = new StringRequest(new ApiUrls().groupTypeUrl, RequestMethod.POST);
        request.add("groupid", groupId);
        request.add("myphone", PreferenceStore.getInstance().getString("phone", ""));
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // contains is a substring test, so any body holding either digit anywhere takes
                // this branch.
                if (response.get().contains("1") || response.get().contains("2")) {
                    StringRequest request = new StringRequest(new ApiUrls().groupTypeUrl, RequestMethod.POST);
                    request.add("groupid", groupId);
                    request.add("myphone", datas.get(0).getPhone());
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            if (response.get().contains("0")) {
                                bundle.putString("gd", "gd");
                            } else {
                                bundle.putString("gd", "no");

                            }
                            startActivityForResult(UserDetailActivity.class, bundle, 1);
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("请检查网络连接").show();
                        }
                    });
                } else {
                    bundle.putString("gd", "no");
                    startActivityForResult(UserDetailActivity.class, bundle, 1);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络连接").show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the letter popup that the side bar shows while a letter is touched.
        if (tv_dialog != null) {
            tv_dialog.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches this activity as it is torn
        // down.
        BroadcastHelper.getInstance(this).unregister("delete");
        super.onDestroy();
    }

    /**
     * Maps each model to an AddressUser with ipHost prefixed to the picture path, sorts them, then
     * sorts them by getPhone(): entries with "2", then "1", go to the header list and "0" to the
     * main list; any other value lands in neither. index 1 replaces the main list and above 1
     * appends; every caller here passes 1.
     */
    private void loadData(int index, List<GroupUserListModel> userListModels) {
        List<AddressUser> users = new ArrayList<>();
        for (int i = 0; i < userListModels.size(); i++) {
            String full_name = userListModels.get(i).getUser_full_name();
            String picture = new ApiUrls().ipHost + userListModels.get(i).getLx_picture();
            String phone = userListModels.get(i).getPhone();
            String group_id = userListModels.get(i).getGroup_id();
            String group_Administration = userListModels.get(i).getGroup_Administration();
            users.add(new AddressUser(full_name, picture, phone, group_id, group_Administration));

        }
        // Sorting first keeps each list in sorted order, because the passes below only filter and
        // preserve order.
        Collections.sort(users);

        //群主、管理员头像列表
        List<AddressUser> users1 = new ArrayList<>();
        List<AddressUser> users2 = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            // Example: sorted values "1", "0", "2" give header ["2" entry, "1" entry] and main
            // ["0" entry].
            if (users.get(i).getPhone().equals("2")) {
                users1.add(users.get(i));
            }
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getPhone().equals("1")) {
                users1.add(users.get(i));
            }
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getPhone().equals("0")) {
                users2.add(users.get(i));
            }
        }
        //头像列表
        headAddressAdapter.setNewData(users1);
        //通讯录列表
        if (index == 1) {
            addressAdapter.setNewData(users2);
        }
        if (index > 1) {
            addressAdapter.addData(users2);
        }
        // The letter bar is shown once the main list has rows; it is not hidden again here when
        // the list empties.
        if (addressAdapter.getData().size() != 0) {
            sidrbar.setVisibility(View.VISIBLE);
        }
    }

    //头部头像列表
    private void addHeadView() {
        // Inflated with the list's parent for layout params but not attached, since addHeaderView
        // places it above the rows.
        View view = LayoutInflater.from(this).inflate(R.layout.group_headview_touxie, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView myListView = (RecyclerView) view.findViewById(R.id.tab_car_recycleview);
        myListView.setLayoutManager(new LinearLayoutManager(this));
        myListView.setAdapter(headAddressAdapter);
        addressAdapter.addHeaderView(view);
        //设置listview的点击事件
        headAddressAdapter.setFriendClickListener(new HeadAddressAdapter.FriendClickListener() {
            @Override
            public void onFriendClick(final AddressUser user) {
                StringRequest friendReques = new StringRequest(new ApiUrls().friendDetailUrl + user.getDetail(), RequestMethod.GET);
                dialogRequest(1, friendReques, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                            LogUtils.d(response.get());
                            final List<SearchFriendModel> friendModels = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                            loadIsFriend(friendModels, user);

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
    }

    /**
     * 群成员
     */
    private void loadGoupUserNum(String id, int page) {
        LogUtils.d(id);
        // Sends groupid, page, pageSize and type "TB"; both callbacks stop the refresh spinner,
        // and only success replaces the cache.
        StringRequest request = new StringRequest(new ApiUrls().groupManageListUrl, RequestMethod.POST);
        request.add("groupid", id);
        request.add("page", page);
        request.add("pageSize", pageSize);
        request.add("type", "TB");
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
                userListModels = GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                loadData(1, userListModels);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Posts the reload on the main thread after delayMillis, always for page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGoupUserNum(groupId, 1);
            }
        }, delayMillis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, including a cancelled one.
        loadGoupUserNum(groupId, 1);
    }
}

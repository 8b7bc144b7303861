/*
 * Shows the user's groups as a sorted list with a letter side bar and pull-to-refresh, and opens a
 * group chat when a row is tapped. initView wires the adapter, listeners and a broadcast receiver,
 * then issues the first load. loadGroupList posts the stored phone to the group endpoint, turns a
 * JSON array reply into AddressUser rows, and updates the adapter, side bar and empty-state text.
 * Tapping the create row first asks another endpoint for the user's identities before
 * SelectGroupTypeActivity can open in create mode.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.GroupListModel;
import io.dcloud.app.ui.message.activity.SelectGroupTypeActivity;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.group_dialog)
    TextView tv_dialog;
    @BindView(R.id.show_no_friend)
    TextView mNoFriends;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_create)
    LinearLayout ll_create;
    @BindView(R.id.creat_group)
    TextView creat_group_tv;
    /**
     * Created in initView and shared by the load callback, the side bar listener and the row click
     * listener.
     */
    private AddressAdapter adapter;
    /**
     * Sent as the page size of every load, so one request asks for up to 2000 groups.
     */
    private int pageSize = 2000;
    /**
     * Read once in initView from preferences, with an empty string when no phone is stored. It is
     * sent in both the list request and the create check.
     */
    private String phone;
    /**
     * Host activity captured in initView. It is used for chats, intents and the broadcast helper,
     * including in onDestroy.
     */
    private Activity activity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        phone = PreferenceStore.getInstance().getString("phone","");
        adapter = new AddressAdapter();
        adapter.setCurrentIndex(R.drawable.default_chatroom);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        //设置下拉刷新
        swipeRefresh.setOnRefreshListener(this);
        // The spinner starts on at once because the first load is issued below. Both callbacks of
        // loadGroupList switch it off.
        swipeRefresh.setRefreshing(true);
        //设置右侧导航索引栏
        sidrbar.setTextView(tv_dialog);

        adapter.setOnFriendClickListener(new AddressAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(AddressUser friend) {
                // Opens a group conversation, passing the row's address as the target id and its
                // name as the title.
                RongIM.getInstance().startGroupChat(activity,friend.getAddress(),friend.getName());
            }
        });
        mNoFriends.setVisibility(View.VISIBLE);
        //根据触摸索引显示列表位置
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(adapter != null){
                    int position = adapter.positionOfCatalog(s);
                    // A result of -1 means no row belongs to the touched letter, so the list stays
                    // where it is.
                    if(position != -1){
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        });
        loadGroupList(1);
        // Any broadcast named updateGroup reloads the first page. The matching unregister is in
        // onDestroy.
        BroadcastHelper.getInstance(activity).register("updateGroup", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadGroupList(1);
            }
        });
        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    StringRequest request = new StringRequest(new ApiUrls().orderTotalUrl, RequestMethod.POST);
                    request.add("userid", PreferenceStore.getInstance().getString("user_id", ""));
                    request.add("phone", phone);
                    // Network-only mode keeps a cached reply from deciding whether creation is
                    // allowed.
                    request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
                    networkRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int i, Response<String> response) {
                            try {
                                // The reply is an object whose myidentity value is itself a JSON
                                // array held as a string, hence the second parse. A missing key or
                                // malformed text ends in the catch below with no feedback to the
                                // user.
                                JSONObject jsonObject = new JSONObject(response.get());
                                String myidentity = jsonObject.getString("myidentity");
                                JSONArray jsonArray = new JSONArray(myidentity);
                                // If any entry has a level other than "会员", SelectGroupTypeActivity
                                // opens once with createGroup=true. Otherwise the refusal toast
                                // is shown.
                                boolean canCreate = false;
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    if (!jsonArray.getJSONObject(j).getString("level").equals("会员")) {
                                        canCreate = true;
                                    }
                                }
                                if (canCreate) {
                                    Intent intent = new Intent(new Intent(activity, SelectGroupTypeActivity.class));
                                    intent.putExtra("createGroup",true);
                                    activity.startActivity(intent);
                                } else if (jsonArray.length() > 0) {
                                    ToastBuilder.instance.showShortText("您不是资讯合伙人，不能建群!").show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int i, Response<String> response) {

                        }
                    });
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static GroupListFragment newInstance() {
        Bundle args = new Bundle();
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 1 replaces the adapter's rows and any larger page appends them. The cache key includes
     * the page number, so each page is cached separately.
     */
    private void loadGroupList(int page) {

        StringRequest request = new StringRequest(new ApiUrls().groupTotalUrl, RequestMethod.POST);
        request.add("type","MY");
        request.add("myphone",phone);
        request.add("page", page);
        request.add("pageSize", pageSize);
        request.setCacheKey("GroupListFragment_group_list" + page);
        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response.get());
                // Only a JSON array reply changes the list. Any other JSON value leaves the rows
                // as they were but still ends the refresh.
                if (element.isJsonArray()) {
                    List<GroupListModel> list = GroupListModel.arrayGroupListModelFromData(response.get());
                    List<AddressUser> contacts = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each model maps to one AddressUser built from its name, picture,
                        // lx_time, id and group administration value, in that constructor order.
                        contacts.add(new AddressUser(list.get(i).getGroup_name(),list.get(i).getGroup_picture(),list.get(i).getLx_time(),list.get(i).getId(),list.get(i).getGroup_Administration()));
                    }
                    // Sorting uses AddressUser's natural ordering before the adapter sees the
                    // rows, so the display order is that ordering and not the server's. On a later
                    // page only that page is sorted before being appended.
                    Collections.sort(contacts);
                    if (page == 1) {
                        adapter.setNewData(contacts);
                    }
                    if (page>1){
                        adapter.addData(contacts);
                    }
                    // The side bar is only ever made visible in this class and is never hidden
                    // again.
                    if (adapter.getData().size()!=0){
                        sidrbar.setVisibility(View.VISIBLE);
                    }
                    // For example, a reply of [] on page 1 clears the adapter, so the empty-state
                    // text is shown.
                    mNoFriends.setVisibility(adapter.getData().size()!=0 ? View.GONE : View.VISIBLE);
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the activity captured in initView and the same name as the registration.
        BroadcastHelper.getInstance(activity).unregister("updateGroup");
    }

    @Override
    public void onRefresh() {
        loadGroupList(1);
    }
}

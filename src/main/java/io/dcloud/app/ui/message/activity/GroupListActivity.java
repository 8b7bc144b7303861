/*
 * Shows the current user's groups in a sorted list with a letter side bar, and opens a group chat
 * when an entry is tapped. initView sets up the adapter, the side bar and the click handler, then
 * loads page 1. loadData posts the user's phone, the page and a page size of 2000 to the
 * group-total endpoint. When the reply is a JSON array, each group becomes an AddressUser; the
 * list is sorted and then either replaces or extends the adapter data, depending on the page. The
 * no-friends text starts visible and is hidden, with the side bar shown, only once the adapter
 * holds at least one entry.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.H5D1FB38E.model.GroupListModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.group_dialog)
    TextView tv_dialog;
    @BindView(R.id.show_no_friend)
    TextView mNoFriends;
    private AddressAdapter addressAdapter;
    /**
     * Large enough that one page is expected to hold every group; this class only ever requests
     * page 1.
     */
    private int pageSize = 2000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        getmCustomTitleTextView().setText("群组");
        addressAdapter = new AddressAdapter();
        addressAdapter.setCurrentIndex(R.drawable.default_chatroom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(addressAdapter);
        sidrbar.setTextView(tv_dialog);
        addressAdapter.setOnFriendClickListener(new AddressAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(AddressUser addressUser) {
                // The entry's address and name are passed to startGroupChat as the chat's target
                // id and title.
                RongIM.getInstance().startGroupChat(GroupListActivity.this, addressUser.getAddress(), addressUser.getName());
            }
        });
        // Visible by default, so an empty or failed load leaves the placeholder showing; loadData
        // hides it only after entries arrive.
        mNoFriends.setVisibility(View.VISIBLE);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (addressAdapter != null) {
                    // positionOfCatalog returns -1 when no entry matches the touched letter, and
                    // the list then stays where it is.
                    int position = addressAdapter.positionOfCatalog(s);
                    if (position != -1) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        });
        loadData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the letter popup on return, so a popup still showing when the screen was left does
        // not linger.
        if (tv_dialog != null) {
            tv_dialog.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * pags is the 1-based page: 1 replaces the list, any value above 1 appends to it, and values
     * below 1 change nothing.
     */
    private void loadData(final int pags) {
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupTotalUrl, RequestMethod.POST);
        stringRequest.add("type", "MY");
        // The stored phone number identifies the user; an empty string is sent if none is stored.
        stringRequest.add("myphone", PreferenceStore.getInstance().getString("phone", ""));
        stringRequest.add("page", pags);
        stringRequest.add("pageSize", pageSize);

        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response.get());
                // Any non-array body is ignored, so the list, side bar and placeholder keep their
                // current state.
                if (element.isJsonArray()) {
                    List<GroupListModel> data = GroupListModel.arrayGroupListModelFromData(response.get());
                    List<AddressUser> addressUsers = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        addressUsers.add(new AddressUser(data.get(i).getGroup_name(), data.get(i).getGroup_picture(), data.get(i).getLx_time(),
                                data.get(i).getId(), data.get(i).getGroup_Administration()));
                    }
                    // Sorts by AddressUser's natural ordering before the data reaches the adapter,
                    // so the catalog positions used by the side bar follow that order.
                    Collections.sort(addressUsers);
                    if (pags == 1)
                        addressAdapter.setNewData(addressUsers);

                    if (pags > 1)
                        addressAdapter.addData(addressUsers);
                    // Example: an empty array on page 1 clears the adapter but leaves the
                    // placeholder up and the side bar in its layout state.
                    if (addressAdapter.getData().size() != 0) {
                        sidrbar.setVisibility(View.VISIBLE);
                        mNoFriends.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored, so the placeholder stays visible.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}

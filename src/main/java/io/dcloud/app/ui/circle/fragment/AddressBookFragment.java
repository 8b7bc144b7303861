/*
 * Shows the signed-in user's friends as a list indexed by letter and opens a friend's detail
 * screen on tap. initView wires the adapter and the side bar, then loadFriends fetches pages of 20
 * keyed by the stored phone number. Each page is sorted and then either replaces or is appended to
 * the adapter data, and loading chains to the next page while full pages keep arriving. Tapping a
 * friend fetches their details, then openSearchedUser posts a friend-add request and launches
 * UserDetailActivity. A "delete" broadcast registered in initView reloads from page 1, and
 * onDestroy unregisters it.
 */
package io.dcloud.app.ui.circle.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.FriendModel;
import io.dcloud.H5D1FB38E.model.NoDataModel;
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

public class AddressBookFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.group_dialog)
    TextView tv_dialog;
    @BindView(R.id.show_no_friend)
    TextView mNoFriends;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AddressAdapter adapter;
    /**
     * Set in initView and reused by the layout manager, the broadcast helper and onDestroy's
     * unregister call.
     */
    private Activity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // Captured first because the layout manager and the broadcast registration below both need
        // it.
        activity = getActivity();
        toolbar.setVisibility(View.GONE);
        // This phone number is sent as "lx_my_id" in both the friend query and the friend-add
        // request; it is an empty string if nothing is stored.
        userPhone = PreferenceStore.getInstance().getString("phone", "");
        adapter = new AddressAdapter();
        adapter.setCurrentIndex(R.drawable.ic_empty_picture);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The side bar shows the letter being touched in this dialog text view.
        sidrbar.setTextView(tv_dialog);
        adapter.setOnFriendClickListener(new AddressAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(AddressUser user) {
                // The detail URL is friendDetailUrl with the tapped user's getDetail() value
                // appended directly.
                StringRequest request = new StringRequest(new ApiUrls().friendDetailUrl + user.getDetail(), RequestMethod.GET);
                networkRequest(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int i, Response<String> response) {
                        // The body must equal the no-match literal exactly; any other body is
                        // parsed as a friend list.
                        if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                            LogUtils.d(response.get());
                            List<SearchFriendModel> friendDetailsModels = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                            // Only reached when a match came back; openSearchedUser reads the
                            // first entry of this list.
                            openSearchedUser(friendDetailsModels);
                        } else {
                            ToastBuilder.instance.showShortText("该用户尚未注册").show();
                        }
                    }

                    @Override
                    public void onFailed(int i, Response<String> response) {
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }
                });
            }
        });
        // The no-friends label stays visible until a load returns data and hides it.
        mNoFriends.setVisibility(View.VISIBLE);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // positionOfCatalog returns -1 when no entry exists for the letter, and then
                    // the list does not scroll.
                    int position = adapter.positionOfCatalog(s);
                    if (position != -1) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        });
        loadFriends(1);
        // Registered under the key "delete", which onDestroy passes to unregister; any broadcast
        // on it reloads the list from page 1.
        BroadcastHelper.getInstance(activity).register("delete", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadFriends(1);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Opens the detail screen for users' first entry after the friend-add request succeeds. "tag"
     * carries that request's ret_code whatever its value, and the screen opens on any successful
     * response.
     */
    private void openSearchedUser(List<SearchFriendModel> users) {
        StringRequest request = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
        request.add("lx_my_id", userPhone);
        // The friend-add request targets the phone number of the first search result.
        request.add("lx_hy_id", users.get(0).getPhone());
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                // The response is parsed only to forward its ret_code as "tag" below.
                NoDataModel dataModel = NoDataModel.objectFromData(response.get());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", users.get(0));
                bundle.putString("name", users.get(0).getUser_full_name());
                bundle.putString("phone", users.get(0).getPhone());
                // The picture path from the result is prefixed with ipHost to form a full image
                // URL.
                bundle.putString("imgUrl", new ApiUrls().ipHost + users.get(0).getLx_picture());
                bundle.putString("id", users.get(0).getUser_id());
                // "search" tells UserDetailActivity that the screen was opened from a lookup.
                bundle.putString("type", "search");
                bundle.putString("age", users.get(0).getUser_Age());
                bundle.putString("sex", users.get(0).getUser_sex());
                bundle.putString("area", users.get(0).getLx_region());
                bundle.putString("work", users.get(0).getOccupation_Range());
                bundle.putString("interest", users.get(0).getAdvertising_interest());
                bundle.putString("tag", dataModel.getRet_code());
                launchActivity(UserDetailActivity.class, bundle);
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    public static AddressBookFragment newInstance() {
        Bundle args = new Bundle();
        AddressBookFragment fragment = new AddressBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads one page of friends. "pags" carries the page number and "page" carries pageSize (20).
     * Page 1 replaces the adapter data and later pages append to it. A no-match body on page 1
     * empties the list; on a later page, or after a failed request, the list stays as it was.
     */
    private void loadFriends(final int page) {
        StringRequest request = new StringRequest(new ApiUrls().friendsQueryUrl, RequestMethod.POST);
        request.add("lx_my_id", userPhone);
        request.add("pags", page);
        request.add("page", pageSize);
        // The callback reads the page parameter, so chained calls each handle their own page.
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override

            public void onSucceed(int i, Response<String> response) {
                LogUtils.d(response.get());
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    List<FriendModel> friendModels = FriendModel.arrayFriendModelFromData(response.get());
                    List<AddressUser> addressUsers = new ArrayList<>();
                    for (int j = 0; j < friendModels.size(); j++) {
                        addressUsers.add(new AddressUser(friendModels.get(j).getUser_full_name(),
                                friendModels.get(j).getLx_picture(),
                                friendModels.get(j).getPhone(),
                                friendModels.get(j).getUser_id(),
                                friendModels.get(j).getGroup_Administration()));
                    }
                    // Uses AddressUser's natural ordering, and each page is sorted on its own
                    // before it reaches the adapter.
                    Collections.sort(addressUsers);
                    if (page == 1) {
                        adapter.setNewData(addressUsers);
                    }
                    if (page > 1) {
                        adapter.addData(addressUsers);
                    }
                    // Chaining continues only on a full page. For example, 20 results load page 2,
                    // and if page 2 returns 13 the chain stops. If the last page holds exactly 20,
                    // one more request returns the no-match body, and on a page above 1 that
                    // leaves the list unchanged.
                    if (friendModels.size() >= pageSize) {
                        loadFriends(page + 1);
                    }
                    // Checks the adapter's total, so data from any earlier page also reveals the
                    // side bar and hides the label.
                    if (adapter.getData().size() != 0) {
                        sidrbar.setVisibility(View.VISIBLE);
                        mNoFriends.setVisibility(View.GONE);
                    }
                } else if (page == 1) {
                    adapter.setNewData(new ArrayList<AddressUser>());
                    mNoFriends.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key registered in initView, so the receiver stops firing after the
        // fragment is destroyed.
        BroadcastHelper.getInstance(activity).unregister("delete");
    }

    private String userPhone;
    /**
     * Sent as the page size and also used as the threshold that triggers the next page.
     */
    private int pageSize = 20;
}

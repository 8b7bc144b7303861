/*
 * Lists group members returned by a server list request in a swipeable RecyclerView. Tapping a row
 * fetches and opens that user's details, and swiping shows a single delete action. initView reads
 * the group from the "data" extra and requests page "1". It also builds the swipe menu creator
 * that setAdapter installs once rows arrive. userListModels is shared by the detail and delete
 * requests, which index into it by adapter position.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AdminAdapter;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class JinYanListActivity extends BaseActivity implements SwipeItemClickListener,
        SwipeMenuItemClickListener {

    private SwipeMenuCreator mSwipeMenuCreator;
    private AdminAdapter mAdapter;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.idea_send)
    TextView rightEnter;
    /**
     * groupId is sent with the list and delete requests. groupPhone, from getMyuser_id, is only
     * logged.
     */
    private String groupId, groupPhone;
    private Bundle bundle;
    /**
     * Filled from a successful list response, and read by position in emberDetails and
     * deleteBanned.
     */
    private List<GroupUserListModel> userListModels;
    /**
     * Only page "1" is ever requested, so at most 2000 rows are shown.
     */
    private int pageSize = 2000;
    private GroupDetailModel beanData;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jin_yan_list;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("禁言列表");
        rightEnter.setVisibility(View.GONE);

        bundle = getIntent().getExtras();
        // The launching intent must carry a serialized GroupDetailModel under "data". Both ids
        // come from it.
        beanData = (GroupDetailModel) bundle.getSerializable("data");
        groupId = beanData.getId();
        groupPhone = beanData.getMyuser_id();
        LogUtils.d(groupPhone);

        getJinYanList("1");

        mRecyclerView.setSwipeMenuItemClickListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        // setAdapter reads this creator, so it must be assigned before the list response is
        // handled.
        mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each delete button is dp80 wide and fills the row height. It is the only item,
                // and it goes on the right side.
                int width = getResources().getDimensionPixelSize(R.dimen.dp80);

                SwipeMenuItem deleteItem = new SwipeMenuItem(JinYanListActivity.this)
                        .setText("删 除")
                        .setBackgroundColor(getResources().getColor(R.color.red_next))
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

    }

    private void getJinYanList(String page) {

        StringRequest stringRequest = new StringRequest(new ApiUrls().dontDisturbListUrl, RequestMethod.POST);

        stringRequest.add("groupid", groupId);
        // friendphone is fixed to "0" and type to "TA" for this list query.
        stringRequest.add("friendphone", "0");
        stringRequest.add("type", "TA");
        //从哪一条开始查询，查询多少条
        stringRequest.add("page", page);
        stringRequest.add("pageSize", pageSize);

        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                // Any body containing "no data" counts as an empty list. A toast is shown, no
                // adapter is set, and the RecyclerView stays empty.
                if (response.get().contains("no data")) {
                    Toast.makeText(mContext, "禁言列表为空哦", Toast.LENGTH_SHORT).show();
                } else {
                    userListModels = GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                    setAdapter();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed list request only shows a toast, and the list is left as it was.
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });

    }

    /**
     * Each call builds a new layout manager and adapter over the current userListModels.
     */
    private void setAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。

        mAdapter = new AdminAdapter(R.layout.admin_list_item, userListModels, this);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setAdapter(mAdapter);// 设置Adapter
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
    }

    private void emberDetails(int position) {

        // The member's phone is appended to the detail URL, and the request is sent as a GET.
        StringRequest sr = new StringRequest(new ApiUrls().friendDetailUrl + userListModels.get(position).getPhone(), RequestMethod.GET);

        dialogRequest(1, sr, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                // Only this exact body means the user was not found. Any other body is parsed, and
                // the first model goes to UserDetailActivity with flag 2.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.d(response.get());
                    List<SearchFriendModel> modelList = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", modelList.get(0));
                    bundle.putInt("flag", 2);
                    startActivity(UserDetailActivity.class, bundle);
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


    /**
     * Removes the member at the position captured when the swipe button was clicked.
     */
    private void deleteBanned(int position) {
        StringRequest request = new StringRequest(new ApiUrls().dontGagDeleteUrl, RequestMethod.POST);

        request.add("groupid", groupId);
        request.add("friendphone", userListModels.get(position).getPhone());

        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The row leaves the list only after the server succeeds. A failure leaves it in
                // place with no message.
                mAdapter.remove(position);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * A tap on the row itself opens the member's details.
     */
    @Override
    public void onItemClick(View view, int position) {
        emberDetails(position);
    }

    /**
     * A click on a swipe menu button always deletes, since the menu has just one item.
     */
    @Override
    public void onItemClick(SwipeMenuBridge item) {
        deleteBanned(item.getAdapterPosition());//获取删除位置删除
    }
}

/*
 * Lists a group's administrators, lets the user add more through SetAdminActivity, remove one by
 * swiping its row, or open a member's profile by tapping it. initView reads the GroupDetailModel
 * passed as "data", builds the swipe menu creator, wires the adapter, then loads the list.
 * userListModels is the shared state that the count label, the add limit, the delete request and
 * the detail request all index into. Network results arrive in ResponseCallback methods, which
 * replace or shrink that list and refresh the label. The ten-administrator cap is checked here
 * only when the add button is pressed.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AdminAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

import java.util.List;

public class SetAdminxqActivity extends BaseActivity implements View.OnClickListener, SwipeMenuItemClickListener, SwipeItemClickListener {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.idea_send)
    TextView rightEnter;
    @BindView(R.id.tv_adminnum)
    TextView tv_adminnum;
    @BindView(R.id.tv_addadmin)
    TextView tv_addadmin;

    /**
     * Builds a one-button delete menu on the right side of every row; it must exist before
     * setAdapter hands it to the recycler view.
     */
    private SwipeMenuCreator mSwipeMenuCreator;

    private AdminAdapter mAdapter;
    private Bundle bundle;
    /**
     * Group passed in by the caller under "data"; only its id is used, copied once into groupId.
     */
    private GroupDetailModel beanData;
    private String groupId;
    /**
     * Stays null until the first list load succeeds; row positions from the recycler view are used
     * directly as indexes into it.
     */
    private List<GroupUserListModel> userListModels;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_adminxq;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("设置管理员");
        rightEnter.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // bundle is dereferenced directly, so a launch without extras throws here; the same bundle
        // object is later reused as the extras for SetAdminActivity.
        beanData = (GroupDetailModel) bundle.getSerializable("data");
        groupId=beanData.getId();

        mRecyclerView.setSwipeMenuItemClickListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        tv_addadmin.setOnClickListener(this);
        /**
         * 删除菜单的创建器。
         */
        mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // The button width comes from a dimension resource, converted to pixels for the
                // current screen density.
                int width = getResources().getDimensionPixelSize(R.dimen.dp80);


                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(SetAdminxqActivity.this)
                            .setText("删 除")
                            .setBackgroundColor(getResources().getColor(R.color.red_next))
                            .setTextColor(getResources().getColor(R.color.white))
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。
                }
            }
        };

        // Order matters: the creator above is built first, so setAdapter installs a non-null one,
        // and the adapter exists before getAdminList's callback calls setNewData on it.
        setAdapter();
        getAdminList();
    }

    private void getAdminList() {
        // Asks for the first page only, with up to 20 entries, filtered by type "GL".
        StringRequest stringRequest=new StringRequest(new ApiUrls().groupManageListAltUrl, RequestMethod.POST);
        stringRequest.add("groupid",groupId);
        stringRequest.add("page","1");
        stringRequest.add("pageSize","20");
        stringRequest.add("type","GL");

        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int type, Response<String> response) {
                LogUtils.d(response.get()+"wff");
                // Replaces the shared list wholesale, so every later position lookup refers to
                // this new list.
                userListModels=GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                // For example, three entries give "管理员(3/10)".
                tv_adminnum.setText("管理员("+userListModels.size()+"/10)");
                mAdapter.setNewData(userListModels);
            }

            @Override
            public void onFailed(int type, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    private void setAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置菜单创建器。
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        mAdapter = new AdminAdapter(R.layout.admin_list_item, userListModels, this);
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void detailData(int position) {
        // GET request with the member's phone appended directly to the detail URL.
        StringRequest stringRequest=new StringRequest(new ApiUrls().friendDetailUrl+userListModels.get(position).getPhone(), RequestMethod.GET);
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int type, Response<String> response) {

                // A body equal to this exact literal is treated as an unregistered user and shows
                // a toast; any other body is parsed, and its first entry opens UserDetailActivity
                // with flag 2.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.d(response.get());
                    List<SearchFriendModel> userlist = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",userlist.get(0));
                    bundle.putInt("flag",2);
                    startActivity(UserDetailActivity.class,bundle);
                } else {
                    ToastBuilder.instance.showShortText("该用户尚未注册").show();
                }
            }

            @Override
            public void onFailed(int type, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    private void deleteAdmin(int position) {
        // Removal posts to the same endpoint used for adding, with groupAdministration "0" for the
        // member's phone.
        StringRequest stringRequest=new StringRequest(new ApiUrls().groupManageAddUrl, RequestMethod.POST);
        stringRequest.add("groupid",groupId);
        stringRequest.add("friendid",userListModels.get(position).getPhone());
        stringRequest.add("groupAdministration","0");

        request(1,stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int type, Response<String> response) {
                // position is the one captured when the swipe happened; the row is removed only
                // once the server replies, and the label is then recomputed from
                // userListModels.size().
                mAdapter.remove(position);
                tv_adminnum.setText("管理员("+userListModels.size()+"/10)");
            }

            @Override
            public void onFailed(int type, Response<String> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addadmin:
                // Null means the list never loaded, so the current count is unknown and adding is
                // refused with a network hint.
                if (userListModels == null) {
                    ToastBuilder.instance.showShortText("请检查网络").show();
                    break;
                }
                // Nine or fewer administrators open the picker; with 9 it receives total=9, while
                // at 10 a toast blocks the add.
                if (userListModels.size()<10) {
                    // The picker gets the current count under "total", alongside the original
                    // "data" entry still held in this bundle.
                    bundle.putInt("total",userListModels.size());
                    startActivityForResult(SetAdminActivity.class, bundle, 1);
                } else {
                    Toast.makeText(SetAdminxqActivity.this, "添加失败，最多添加十个管理员", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 under any request code triggers a full reload, which is how newly added
        // administrators appear.
        if (resultCode == 1001) {
            getAdminList();
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {


        // Compares the logged-in phone saved under "phone" with the swiped row's phone; on a
        // match, deletion is refused and the menu stays open.
        if (PreferenceStore.getInstance().getString("phone", "").equals(userListModels.get(menuBridge.getAdapterPosition()).getPhone())) {
            ToastBuilder.instance.showShortText("不能删除自己").show();
        } else {
            // The menu closes immediately, before the server has answered the delete request.
            menuBridge.closeMenu();
            deleteAdmin(menuBridge.getAdapterPosition());
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a row outside its swipe menu loads that member's details.
        detailData(position);
    }
}

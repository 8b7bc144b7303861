/*
 * Shows one incoming request to join a group and lets the user reject or approve it. initView
 * reads the "contact" message from the intent, masks the requester's id for display, and starts
 * two requests: getFriendMsg loads the requester's name and avatar into mModels, and a group
 * member list query hides the approve/reject row if the requester is already a member.
 * onViewClicked sends the agree tap to addGroup, which posts the approval and swaps the buttons
 * for a confirmation label. Every request reads mContactMessage, so it must be set before anything
 * else runs.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.message.module.message.ContactMessage;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.RoundImageView;

import java.util.List;

public class AddGroupDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_convenience)
    Toolbar mToolbarConvenience;
    @BindView(R.id.cv_head)
    RoundImageView mCvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv_friend_detail)
    RelativeLayout mRvFriendDetail;
    @BindView(R.id.tv_incidental_msg)
    TextView mTvIncidentalMsg;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_flag)
    TextView mTvFlag;
    @BindView(R.id.rv_request)
    RelativeLayout mRvRequest;
    /**
     * Filled only by a successful getFriendMsg reply; the row tap reads its first entry.
     */
    private List<SearchFriendModel> mModels;
    /**
     * Carries the requester id (getSourceUserId) and the group id (getMessage) used by all three
     * requests.
     */
    private ContactMessage mContactMessage;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_detail;
    }

    @Override
    protected void initView() {
        ToolbarUtils.initToolbar(this, mToolbarConvenience);
        if (getIntent() != null) {
            // Everything below dereferences mContactMessage, so the activity needs a "contact"
            // parcelable extra.
            mContactMessage = getIntent().getParcelableExtra("contact");
        }
        mTvTitle.setText("加群请求");
        String sourceUserId = mContactMessage.getSourceUserId();
        // Keeps the first three characters and everything from index 7 on, replacing indices 3 to
        // 6 with four asterisks; "abcdefghijk" shows as "abc****hijk". The id needs at least seven
        // characters for substring(7, length) to succeed.
        mTvIncidentalMsg.setText(sourceUserId.substring(0, 3) + "****" + sourceUserId.substring(7, sourceUserId.length()));
        getFriendMsg();
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupManageListUrl, RequestMethod.POST);
        stringRequest.add("groupid", mContactMessage.getMessage());
        stringRequest.add("page", "1");
        // Asks for up to 2000 members on one page, so the membership check below sees the whole
        // group in one reply.
        stringRequest.add("pageSize", "2000");
        stringRequest.add("type", "TB");
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<GroupUserListModel> groupUserListModels = GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                // Each member before a match sets the request row VISIBLE; the first member whose
                // phone equals the requester id hides it, shows the flag and stops. For members
                // [A, B, requester], A and B show the row and the requester hides it. An empty
                // list leaves the layout's default visibility.
                for (int i = 0; i < groupUserListModels.size(); i++){
                    if (groupUserListModels.get(i).getPhone().equals(mContactMessage.getSourceUserId())) {
                        mRvRequest.setVisibility(View.GONE);
                        mTvFlag.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        mRvRequest.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @OnClick({R.id.rv_friend_detail, R.id.tv_reject, R.id.tv_agree, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_friend_detail:
                // Before getFriendMsg's response arrives, or after a not-registered reply, mModels
                // is still null and the tap does nothing.
                if (mModels == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // Opens the requester's profile from the first search result, with flag 2 passed
                // to UserDetailActivity.
                bundle.putSerializable("data", mModels.get(0));
                bundle.putInt("flag", 2);
                startActivity(UserDetailActivity.class, bundle);
                break;
            case R.id.tv_reject:
                // Rejecting only closes the screen; no request is sent to the server.
                finish();
                break;
            case R.id.tv_agree:
                addGroup();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void getFriendMsg() {
        ApiUrls apiUrls = new ApiUrls();
        StringRequest stringRequest = new StringRequest(apiUrls.friendDetailUrl + mContactMessage.getSourceUserId(), RequestMethod.GET);
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is compared as an exact string with the server's not-registered reply;
                // any other body is parsed as a user list whose first entry fills the name and
                // avatar.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.d(response.get());
                    mModels = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    mTvName.setText(mModels.get(0).getUser_full_name());
                    // The avatar path in the reply is relative and is joined onto the API host.
                    ImageLoader.load(AddGroupDetailActivity.this, mCvHead, new ApiUrls().ipHost + mModels.get(0).getLx_picture());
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

    private void addGroup() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupJoinAgreedUrl, RequestMethod.POST);
        // Parameter names are sent exactly as the server expects them, including "firendid".
        stringRequest.add("firendid", mContactMessage.getSourceUserId());
        stringRequest.add("groupid", mContactMessage.getMessage());
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Approval counts as done only when the body contains "success"; any other reply,
                // or a failure, leaves the buttons in place with no message.
                if (response.get().contains("success")) {
                    mRvRequest.setVisibility(View.GONE);
                    mTvFlag.setText("已同意添加");
                    mTvFlag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}

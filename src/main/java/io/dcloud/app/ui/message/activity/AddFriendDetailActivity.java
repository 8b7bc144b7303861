/*
 * Shows one incoming friend request. The sender's phone, the attached message, the user's own
 * phone and an operation arrive as intent extras. If the operation already records an accept or a
 * reject, that result is shown directly. Otherwise loadIsFriend asks the server for the relation
 * status and shows either the result text or the reject and agree buttons. getFriendMsg runs in
 * every case and fills in the sender's name and avatar. Agree posts an accept and, on success,
 * calls add, which records the friendship and sends a chat message through RongIM. The shared code
 * field decides which flag the profile screen receives.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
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
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.H5D1FB38E.model.NoDataModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.RoundImageView;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 名称：好友申请
 */

public class AddFriendDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_convenience)
    android.support.v7.widget.Toolbar mToolbarConvenience;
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
     * Sender profile parsed by getFriendMsg; it stays null until that call succeeds, and only the
     * entry at index 0 is used.
     */
    private List<SearchFriendModel> mModels;
    /**
     * Sender's phone: the user looked up by getFriendMsg, the targetUserId of accept and reject,
     * and the receiver of the chat message.
     */
    private String phone;
    private String msg;
    /**
     * Used as sourceUserId and as lx_hy_id in loadIsFriend; add reads the own phone from
     * PreferenceStore instead.
     */
    private String own_phone;
    private String operation;
    /**
     * Relation status. It is "5" or "0" when set from the operation extra, otherwise the server's
     * ret_code from loadIsFriend, and "5" once add() succeeds. onViewClicked uses it to choose the flag for UserDetailActivity.
     */
    private String code;

    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend_detail;
    }

    @Override
    protected void initView() {
        ToolbarUtils.initToolbar(this, mToolbarConvenience);
        // The extras Bundle is read without its own null check. Each value falls back to an empty
        // string when its key is absent.
        if (getIntent() != null) {
            phone = getIntent().getExtras().getString("phone", "");
            msg = getIntent().getExtras().getString("msg", "");
            own_phone = getIntent().getExtras().getString("own_phone", "");
            operation = getIntent().getExtras().getString("operation", "");
        }
        mTvTitle.setText("好友请求");
        mTvIncidentalMsg.setText(msg);
        // A recorded response skips the status query. code is set so that the profile screen opens
        // with flag 0 after an accept and flag 2 after a reject.
        if (operation.equals("AcceptResponse")) {
            mRvRequest.setVisibility(View.GONE);
            mTvFlag.setText("已同意好友请求");
            code = "5";
            mTvFlag.setVisibility(View.VISIBLE);
        } else if (operation.equals("RejectResponse")) {
            mRvRequest.setVisibility(View.GONE);
            mTvFlag.setText("已拒接好友请求");
            code = "0";
            mTvFlag.setVisibility(View.VISIBLE);
        } else {
            loadIsFriend();
        }

        // Runs in all three branches, separately from loadIsFriend; both requests use what 1.
        getFriendMsg();
    }

    @OnClick({R.id.back, R.id.rv_friend_detail, R.id.tv_reject, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rv_friend_detail:
                // The tap is ignored until getFriendMsg has filled mModels, for example when the
                // sender is unregistered or the request failed.
                if (mModels == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mModels.get(0));
                // The constant comes first, so a null code is allowed. For example, "1014" or "5"
                // gives flag 0, while "0", "1", "1013" or null gives flag 2.
                if ("1014".equals(code) || "5".equals(code)) {
                    bundle.putInt("flag", 0);
                } else {
                    bundle.putInt("flag", 2);
                }
                startActivity(UserDetailActivity.class, bundle);
                break;
            case R.id.tv_reject:
                rejectFreind();
                break;
            case R.id.tv_agree:
                addFreind();
                break;
        }
    }

    private void getFriendMsg() {
        dialogRequest(1, new StringRequest(new ApiUrls().friendDetailUrl + phone, RequestMethod.GET), new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // An exact body of [{"jieg":"0"}] is treated as an unregistered user. Any other
                // body is parsed as a list of profiles.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.d(response.get());
                    mModels = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    // Only the first profile is shown. The avatar address is ipHost plus the
                    // returned picture path.
                    mTvName.setText(mModels.get(0).getUser_full_name());
                    ImageLoader.load(AddFriendDetailActivity.this, mCvHead, new ApiUrls().ipHost + mModels.get(0).getLx_picture());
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

    //同意添加好友
    private void addFreind() {
        // Posts the same fields as rejectFreind except the operation value: the sender is the
        // target and the own phone is the source.
        StringRequest stringRequest = new StringRequest(new ApiUrls().addFriendUrl, RequestMethod.POST);
        stringRequest.add("operation", "AcceptResponse");
        stringRequest.add("targetUserId", phone);
        stringRequest.add("sourceUserId", own_phone);
        stringRequest.add("message", msg);
        stringRequest.add("extra", "1");
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseStringMode model = BaseStringMode.objectFromData(response.get());
                // Only code 200 hides the buttons and goes on to add. Any other code, or a failed
                // request, leaves the buttons in place.
                if (model.getCode() == 200) {
                    mRvRequest.setVisibility(View.GONE);
                    mTvFlag.setText("已同意添加");
                    mTvFlag.setVisibility(View.VISIBLE);
                    //将账号添加到好友列表
                    add();

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    //拒接好友
    private void rejectFreind() {
        // Posts the same fields as addFreind with operation RejectResponse.
        StringRequest stringRequest = new StringRequest(new ApiUrls().addFriendUrl, RequestMethod.POST);
        stringRequest.add("operation", "RejectResponse");
        stringRequest.add("targetUserId", phone);
        stringRequest.add("sourceUserId", own_phone);
        stringRequest.add("message", msg);
        stringRequest.add("extra", "1");
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseStringMode model = BaseStringMode.objectFromData(response.get());
                // As in addFreind, the buttons are replaced by the result text only for code 200.
                if (model.getCode() == 200) {
                    mRvRequest.setVisibility(View.GONE);
                    mTvFlag.setText("已拒接添加");
                    mTvFlag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    //加载是否好友
    private void loadIsFriend() {
        // Queries the relation with the sender as lx_my_id and the own phone as lx_hy_id, the same
        // order add uses.
        StringRequest request = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
        request.add("lx_my_id", phone);
        request.add("lx_hy_id", own_phone);
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                NoDataModel model = NoDataModel.objectFromData(response.get());
                // code keeps the server's raw ret_code, which onViewClicked reads later.
                code = model.getRet_code();
                // "1014" or "5" shows the accepted text, "0" shows the rejected text, and "1" or
                // "1013" shows the buttons. Any other value leaves the views as they were.
                if (code.equals("1014") || code.equals("5")) {
                    mRvRequest.setVisibility(View.GONE);
                    mTvFlag.setText("已同意添加");
                    mTvFlag.setVisibility(View.VISIBLE);
                } else if (code.equals("0")) {
                    mRvRequest.setVisibility(View.GONE);
                    mTvFlag.setText("已拒接添加");
                    mTvFlag.setVisibility(View.VISIBLE);
                } else if (code.equals("1") || code.equals("1013")) {
                    mRvRequest.setVisibility(View.VISIBLE);
                    mTvFlag.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    //添加好友
    private void add() {
        // Records the friendship with the own phone taken from PreferenceStore rather than from
        // the own_phone extra.
        StringRequest request = new StringRequest(new ApiUrls().friendAgreeUrl, RequestMethod.POST);
        request.add("lx_my_id", phone);
        request.add("lx_hy_id", PreferenceStore.getInstance().getString("phone", ""));
        // Sent with request rather than dialogRequest, using what 2.
        request(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //添加好友返回，向对方发送消息
                code = "5";
                TextMessage myTextMessage = TextMessage.obtain("添加成功,开始聊天吧");
                Message myMessage = Message.obtain(phone, Conversation.ConversationType.PRIVATE, myTextMessage);
                // Only a successful send updates the views again and broadcasts the "update"
                // event. A send error leaves the views as addFreind set them.
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        mRvRequest.setVisibility(View.GONE);
                        mTvFlag.setText("已同意添加");
                        mTvFlag.setVisibility(View.VISIBLE);
                        BroadcastHelper.getInstance(AddFriendDetailActivity.this).sendEvent("update");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Shows the buttons again and hides the result text, undoing what addFreind set,
                // so the user can retry.
                mRvRequest.setVisibility(View.VISIBLE);
                mTvFlag.setVisibility(View.GONE);
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }
}

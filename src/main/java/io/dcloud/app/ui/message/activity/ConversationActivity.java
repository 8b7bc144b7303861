package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.FileListModel;
import io.dcloud.H5D1FB38E.model.FileResponse;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.main.activity.SplashActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.view.dialog.FileNotifyDialog;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 会话界面
 */

public class ConversationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * 聊天的id
     */
    private String mTargetId;

    /**
     * title
     */
    private String mTitle;

    /**
     * 聊天类型
     */
    private Conversation.ConversationType mConversationType;

    private ConversationFragment mFragment;

    /**
     * Group details from getGroupInfo; this stays null until that request succeeds, so taps on the
     * add button before then do nothing, and only element 0 is ever read.
     */
    private List<GroupDetailModel> mModels;

    /**
     * Last member list parsed in setNick, replaced on each successful response.
     */
    private List<GroupUserListModel> userListModels;
    /**
     * Read once when the activity object is constructed, so a user id stored afterwards is not
     * seen by this instance.
     */
    private String userId = PreferenceStore.getInstance().getString("user_id","");//获取userid

    /**
     * Set only when the URI carries isFromPush=true; onKeyDown clears it while sending the back
     * press to MainActivity.
     */
    private boolean isFromPush = false;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            getIntentDate(intent);
        }
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModels != null && mModels.get(0) != null) {
                    // A ret_state of "no data" means the group no longer exists, so the detail
                    // screen is not opened.
                    if (mModels.get(0).getRet_state().equals("no data")){
                        ToastBuilder.instance.showShortText("该群已解散").show();
                    } else {
                        Bundle bundle = new Bundle();
                        // GroupDetailActivity receives the first group record as a Serializable
                        // under "data".
                        bundle.putSerializable("data", mModels.get(0));
                        startActivity(GroupDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The members provider and the @ listener are set on every resume, so a screen shown again
        // after another conversation closed has them back.
        /**
         * 设置群成员昵称和头像
         */
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(final String groupId, final RongIM.IGroupMemberCallback callback) {
                // Rong asks for group members through this provider. The list reaches Rong via
                // callback after the member request; on failure an empty list is returned.
                setNick(groupId,callback);
            }});

        /**
         * 设置 @ 成员输入的 listener
         */
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
                /**
                 * conversationType 聊天类型
                 * targetId 聊天id/群id
                 */
                Bundle bundle = new Bundle();
                // MentionedActivity receives the target id and the conversation type as its
                // integer value.
                bundle.putString("targetId", targetId);
                bundle.putInt("conversationType", conversationType.getValue());
                startActivity(MentionedActivity.class, bundle);
                return true;
            }
        });

        // Group details are requested again on every resume, refreshing both Rong's group cache
        // and mModels for the add button.
        if (mConversationType.getName().equals("group")) {
            getGroupInfo();
        }

    }

    @Override
    protected void onPause() {
        // A closing screen takes them off the singletons so they do not keep it; this runs before
        // the screen below resumes and sets its own.
        if (isFinishing()) {
            RongIM.getInstance().setGroupMembersProvider(null);
            RongMentionManager.getInstance().setMentionedInputListener(null);
        }
        super.onPause();
    }

    private void getGroupInfo() {
        // Posts the group id and the stored phone; the first record of the parsed list decides
        // between the dissolved-group toast and a cache refresh.
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupDataUrl, RequestMethod.POST);
        stringRequest.add("groupid", mTargetId);
        stringRequest.add("friendphone", PreferenceStore.getInstance().getString("phone", ""));
        stringRequest.setCacheKey("ConversationActivity_group_info");
        TempRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                mModels = GroupDetailModel.arrayGroupDetailModelFromData(response.get());
                if (mModels.get(0).getRet_state().equals("no data")){
                    ToastBuilder.instance.showShortText("该群已解散").show();
                } else {
                    Group group = new Group(mTargetId,
                            mModels.get(0).getGroup_name(),
                            Uri.parse(mModels.get(0).getGroup_picture()));
                    // Rong's cached name and avatar for mTargetId are replaced with the values
                    // from the server.
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    /**
     * 会话界面传递过来的数据
     * @param intent
     */
    private void getIntentDate(Intent intent) {
        // The URI must carry a targetId query and end in the type name, e.g.
        // .../conversation/group?targetId=g1 gives g1 and GROUP; Locale.ENGLISH keeps that
        // upper-casing independent of the device language.
        mTargetId = intent.getData().getQueryParameter("targetId");
        LogUtils.d(mTargetId);
        mTitle = intent.getData().getQueryParameter("title");

        //聊天的类型，其中有：PRIVATE/DISCUSSION/GROUP/CHATROOM/PUBLIC_SERVICE/APP_PUBLIC_SERVICE/SYSTEM
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.ENGLISH));
        //群聊消息
        if (mConversationType.getName().equals("group")) {
            // Only group chats show the add button and request members and the file notice;
            // setNick with a null callback writes each member directly into Rong's group user
            // cache.
            iv_add.setVisibility(View.VISIBLE);
            setNick(mTargetId,null);
            isReadFile();//是否读取通知的过的通知文件
        } else {
            iv_add.setVisibility(View.GONE);
        }
        // Routing runs after mConversationType and mTargetId are set, because every branch that
        // opens the fragment uses them.
        isPushMessage(intent);
        getmCustomTitleTextView().setText(mTitle);
    }

    private void isReadFile(){
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupFileDetailsUrl, RequestMethod.POST);
        stringRequest.add("groupId", mTargetId);
        stringRequest.add("userid", userId);
        request(3, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                FileResponse fileResponse = FileResponse.objectFromData(response.get());
                // The dialog appears only for code 200 with settype 0; any other code or settype
                // shows nothing.
                if (fileResponse.getCode() == 200){
                    final FileListModel model =  fileResponse.getData();
                    if (model.getSettype() == 0){
                        // Overriding dismiss means every way of closing the dialog, including
                        // cancel, reports the file as read through readFile with the model's id.
                        FileNotifyDialog dialog = new FileNotifyDialog(ConversationActivity.this,model,mTargetId) {
                            @Override
                            public void dismiss() {
                                super.dismiss();
                                readFile("" + model.getId());
                            }
                        };
                        dialog.show();
                    }
                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void readFile(String id){
        // Sends the file id and the user id; both outcomes are ignored, so a failed update is not
        // retried.
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupFileSetUpdateUrl, RequestMethod.POST);
        stringRequest.add("id", id);
        stringRequest.add("userid", userId);
        request(4, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 判断是否是Push消息，判断是否需要做connect操作
     * @param intent
     */
    private void isPushMessage(Intent intent) {
        // On a rong URI, isFromPush=true reconnects as a push launch, while any other isFromPush
        // value opens MainActivity for system-conversation paths and otherwise the fragment,
        // reconnecting first when disconnected. On any other URI, or a rong URI without
        // isFromPush, the fragment opens directly, or a reconnect starts 300 ms later when
        // disconnected.
        if (intent == null || intent.getData() == null)
            return;

        //push消息
        if (intent.getData().getScheme().equals("rong")
                && intent.getData().getQueryParameter("isFromPush") != null) {

            //通过intent.getData().getQueryParameter("isFromPush") 为true，判断是否是Push消息
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                isFromPush = true;
                enterActivity();
            } else {
                //程序切到后台，收到消息后点击进入,会执行这里
                if (RongIM.getInstance().getCurrentConnectionStatus().
                        equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    // The system conversation is not shown here: MainActivity starts with
                    // systemconversation=true, and this activity is not finished.
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                    } else {
                        enterActivity();
                    }
                } else {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                    } else {
                        enterFragment(mConversationType, mTargetId);
                    }
                }
            }
        } else {
            //程序切到后台，收到消息后点击进入,会执行这里
            if (RongIM.getInstance().getCurrentConnectionStatus().
                    equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                // The Handler posts to the calling thread's looper, so enterActivity runs on that
                // thread 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterActivity();
                    }
                }, 300);
            } else {
                enterFragment(mConversationType, mTargetId);
            }
        }
    }

    private void enterActivity() {
        String token = PreferenceStore.getInstance().getString("token", "");
        // An empty or "default" stored token sends the user to SplashActivity instead of reconnecting.
        if (token.isEmpty() || token.equals("default")) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            reconnect(token);
        }
    }

    /**
     * 重连
     *
     * @param token
     */
    private void reconnect(String token) {
        // Success and error both open the fragment, so the conversation is shown even if
        // reconnecting fails; an incorrect token only logs, and the fragment gets no URI.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.d("---onTokenIncorrect--");
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.d("---onSuccess--" + s);
                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.d("---onError--" + errorCode);
                enterFragment(mConversationType, mTargetId);
            }
        });
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        mFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        mFragment.setUri(uri);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only when the fragment exists and did not consume the press; in
        // every other case flag stays false.
        boolean flag = false;
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && mFragment != null
                && !mFragment.onBackPressed()) {
            if (isFromPush) { //push 通知启动应用后，点击返回按钮，直接进入到应用的Mainactivity，而不是返回之前的任务栈。
                isFromPush = false;
                startActivity(new Intent(this, MainActivity.class));
                ActivityNavigator.SessionManager.finishActivity();
            } else if (mFragment.isLocationSharing()) {
                mFragment.showQuitLocationSharingDialog(this);
                flag = true;
            } else {
                flag = super.onKeyDown(keyCode, event);
            }

        }

        return flag;
    }

    /**
     * 设置群成员昵称和头像
     * @param groupId
     */
    private void setNick(String groupId, final RongIM.IGroupMemberCallback callback) {
        // Only page 1 with pageSize 1000 is requested, so at most the first 1000 members are
        // returned.
        LogUtils.d(groupId);
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupManageListUrl, RequestMethod.POST);
        stringRequest.add("groupid", groupId);
        stringRequest.add("page", 1);
        stringRequest.add("pageSize", 1000);//每一页的数量
        stringRequest.add("type", "TB");
        stringRequest.setCacheKey("ConversationActivity_nick");
        TempRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                userListModels = GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                // Each member becomes a Rong UserInfo keyed by phone, with its avatar URL formed
                // by appending lx_picture to ipHost.
                List<io.rong.imlib.model.UserInfo> memberList = new ArrayList();
                for (GroupUserListModel model : userListModels) {
                    String userid = model.getPhone();
                    String name = model.getUser_full_name();
                    Uri uri = Uri.parse(new ApiUrls().ipHost + model.getLx_picture());
                    memberList.add(new UserInfo(userid, name, uri));

                    //没回调时自己刷新
                    if(callback == null){
                        if (TextUtils.isEmpty(model.getGroupcard())) {
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(model.getGroup_id(),
                                    model.getPhone(), model.getUser_full_name()));
                        } else {
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(model.getGroup_id(),
                                    model.getPhone(), model.getGroupcard()));
                        }
                    }
                }

                //回调
                if(callback != null)
                    callback.onGetGroupMembersResult(memberList);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request still answers the provider, with an empty list; with a null
                // callback a failure does nothing.
                if(callback != null)
                    callback.onGetGroupMembersResult(new ArrayList<UserInfo>());
            }
        });
    }
}

/*
 * Shows one chat group from a GroupDetailModel passed in the launching extras under "data", and
 * lets the user join, quit or disband it, edit their group card, toggle do-not-disturb and open
 * related group screens. initView reads the model, wires listeners, then starts the role check
 * (judgmentUser) and the banner load (loadBannerData). Every onResume reloads the member list
 * through loadGoupUserNum; its success stores userListModels and calls loadData. loadData decides
 * membership and the more-menu label that showPop later dispatches on. onActivityResult writes
 * results from the photo, introduction and management screens back into the views and into
 * beanData.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.GetGroupPictureModel;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.app.ui.message.module.GroupMorePopup;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.CircleImageView;
import io.dcloud.app.view.dialog.InputDialogs;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the banner's adapter and delegate, so banner pages are filled by fillBannerItem once
 * loadBannerData hands the banner its image list.
 */
public class GroupDetailActivity extends BaseActivity implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {


    /**
     * Taken from beanData.getId() in initView and sent as "groupid" in every request; it is also
     * the RongIM conversation target. The displayed group number comes from getQunid instead.
     */
    private String groupId;
    @BindView(R.id.tv_userId)
    TextView tv_userId;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    /**
     * Replaced on every showPop(View) call; the popup's click listener dismisses whichever
     * instance is current.
     */
    GroupMorePopup morePopupWindow;
    @BindView(R.id.group_busines_introduvtion)
    FrameLayout groupBusinesIntroduvtion;
    @BindView(R.id.group_business_activities)
    FrameLayout groupBusinessActivities;
    @BindView(R.id.group_product_introduction)
    FrameLayout groupProductIntroduction;
    @BindView(R.id.group_service)
    FrameLayout groupService;
    @BindView(R.id.group_file)
    FrameLayout mGroupFile;
    @BindView(R.id.chuangjianqun)
    TextView chuangjianqun;
    @BindView(R.id.tv_name_top)
    TextView tv_name_top;
    @BindView(R.id.fl_top)
    FrameLayout mFlTop;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.chakanziqun)
    TextView chakanziqun;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_groupUserInfoNum)
    LinearLayout llGroupUserInfoNum;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.guanli_group)
    TextView guanliGroup;
    @BindView(R.id.group_shouyi)
    TextView groupShouyi;
    @BindView(R.id.ll_myname)
    LinearLayout llMyname;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.llmdr)
    LinearLayout llmdr;
    /**
     * Set to true when the user is the owner or their phone appears in the member list; it drives
     * judgmentType and the visibility of mingpian.
     */
    private boolean flag;

    /**
     * Comes from the launching extras and is changed in place by onActivityResult for request code
     * 105.
     */
    private GroupDetailModel beanData;
    /**
     * The launching extras, passed on unchanged to the member list and management screens so they
     * receive the same "data" model.
     */
    private Bundle bundle;
    /**
     * Serves both as the popup button text and as the switch key in showPop; it is set by loadData
     * or judgmentType.
     */
    private String moreActionLabel;
    /**
     * The current user's identity for every request ("firendid", "myphone", "friendphone"); it
     * defaults to the empty string when nothing is stored.
     */
    private String phone;
    /**
     * Join mode sent with addGroup; its success handler reacts to "0" and "1". onActivityResult
     * can replace it.
     */
    private String type;
    /**
     * Stays null until the first member-list response; loadData reads it and runs only from that
     * response.
     */
    private List<GroupUserListModel> userListModels;
    @BindView(R.id.switch_on)
    Switch aSwitch;
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initView() {
        // A colour of #00000000 has zero alpha, so the toolbar is fully transparent over the
        // header area, and the title text is cleared.
        toolbar.setNavigationIcon(R.drawable.ic_return);
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        getmCustomTitleTextView().setText("");
        phone=PreferenceStore.getInstance().getString("phone","");
        // The model is read only when both the intent and its extras exist; every later step
        // expects it under the key "data".
        if (null != getIntent() && null != getIntent().getExtras()) {
            bundle = getIntent().getExtras();
            beanData = (GroupDetailModel) bundle.getSerializable("data");
        }
        // Appending the empty string turns the value into a String, so a null introduction appears
        // as the text "null".
        tvContent.setText(beanData.getIntroduce()+"");

        type = beanData.getTYPE();//0为需要审核，1为直接加入
        groupId = beanData.getId();
        // The group card is shown only when it is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(beanData.getGroupcard())) {
            tvMyname.setText(beanData.getGroupcard());

        }
        // The QR screen gets the picture, name, display number (getQunid) and getMyphone, not the
        // internal id used by the requests.
        erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(GroupDetailActivity.this,GroupErweimaActivity.class);
                intent.putExtra("imgPath",beanData.getGroup_picture());
                intent.putExtra("GroupName",beanData.getGroup_name());
                intent.putExtra("GroupId",beanData.getQunid());
                intent.putExtra("phone",beanData.getMyphone());
                startActivity(intent);
            }
        });
        // The adapter is registered before loadBannerData so that banner.setData can fill pages
        // through fillBannerItem.
        banner.setAdapter(this);
        banner.setDelegate(this);
        // Visible only after judgmentUser finds role 1 or 2; a photo result returning resultCode
        // 200 with flag true reloads the banner.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("groupId", groupId);
                // Request code 99 is shared with the introduction screen, so onActivityResult
                // tells these apart by resultCode, not by requestCode.
                startActivityForResult(AddPhotoActivity.class, bundle,99);
            }
        });
        chakanziqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId",groupId);
                startActivity(ChildGroupActivity.class,bundle);
            }
        });
        llMyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMyName();
            }
        });
        // Both calls go out through dialogRequest with what 1; member data arrives separately via
        // onResume.
        judgmentUser();
        loadBannerData();
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return from another screen, so the member count,
        // membership and menu label are refreshed after joins or management changes.
        loadGoupUserNum(groupId);
        super.onResume();
    }

    /**
     * Runs only after a member-list response. Example: if phone equals getMyuser_id, the user is
     * treated as owner and gets the disband label; otherwise the list is scanned for the phone.
     */
    private void loadData() {
        tv_time.setText(beanData.getLx_time());
        tv_name_top.setText(beanData.getGroup_name());
        tv_userId.setText("群号：" + beanData.getQunid());
        // %s formats the list size, so 12 entries show "12" before the member suffix; the count
        // cannot exceed the 2000-row page loadGoupUserNum requests.
        tv_num.setText(String.format("%s名成员", userListModels.size()));
        // Re-attached on each reload; the original extras go along so the list screen sees the
        // same model.
        llGroupUserInfoNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(GroupUserInfoListActivity.class, bundle);
            }
        });

        // The owner check compares the stored phone to getMyuser_id, so an empty stored phone
        // matches only an empty owner field.
        if (!phone.equals(beanData.getMyuser_id())) {
            // Stops at the first member whose phone matches; duplicates do not matter.
            for (GroupUserListModel bean : userListModels) {
                if (phone.equals(bean.getPhone())) {
                    flag = true;
                    break;
                }
            }
            // Non-owners get the quit or join label, depending on whether the scan set flag.
            judgmentType();
        } else {
            flag = true;
            llmdr.setVisibility(View.VISIBLE);
            // The moreActionLabel values must match the case strings in showPop exactly, or the exit button
            // does nothing.
            moreActionLabel = "解散该群";
        }
        // Attached only after moreActionLabel is assigned above, so the popup's switch never receives a
        // null label.
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(view);
            }
        });
        // Only shows mingpian; a false flag leaves it in its layout state.
        if(flag){
            mingpian.setVisibility(View.VISIBLE);
        }
       // Re-reads the notification status on every reload, so the switch follows changes made
       // elsewhere.
       mianDaRanSwitch();
    }

    /**
     * A new popup is built per tap, so it always shows the current moreActionLabel.
     */
    private void showPop(View v) {
        morePopupWindow = new GroupMorePopup(moreActionLabel, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the action, so it is gone before any request
                // dialog or finish.
                morePopupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_exit:
                        switch (moreActionLabel) {
                            // Offered to members by judgmentType.
                            case "退出并删除该群":
                                quitGroup();
                                break;
                            // Offered to non-members by judgmentType.
                            case "加入该群":
                                addGroup();
                                break;
                            // Offered only when loadData found the user to be the owner.
                            case "解散该群":
                                disbandedGroup();

                                break;
                        }
                        break;
                }
            }
        });
        morePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the window bottom, centred, with no offset.
        morePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called only for non-owners; flag selects between showing the llmdr section with the quit
     * label and hiding it with the join label.
     */
    private void judgmentType() {
        if (flag) {
            llmdr.setVisibility(View.VISIBLE);
            moreActionLabel = "退出并删除该群";
        } else {
            llmdr.setVisibility(View.GONE);
            moreActionLabel = "加入该群";
        }
    }

    /**
     * Posts the group id and the user's phone to groupDeleteUrl. On success it broadcasts
     * "updateGroup" so listeners can refresh their group lists, then closes this screen; on
     * failure nothing is shown and the screen stays open.
     */
    private void disbandedGroup() {
        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupDeleteUrl, RequestMethod.POST);
        request.add("groupid", groupId);
        request.add("firendid", phone);
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BroadcastHelper.getInstance(GroupDetailActivity.this).sendEvent("updateGroup");
                ToastBuilder.instance.showShortText("已解散该群").show();
                finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    /**
     * Uses request rather than dialogRequest and sends the group name and join mode. The success
     * outcome depends on type: "0" only shows a waiting-for-review toast and stays here; "1"
     * broadcasts "updateGroup", opens the RongIM group chat and finishes; any other value shows
     * nothing.
     */
    private void addGroup() {

        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupJoinUrl, RequestMethod.POST);
        request.add("groupid", groupId);
        request.add("firendid", phone);
        request.add("groupname", beanData.getGroup_name());
        request.add("type", type);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (type.equals("0")) {
                    ToastBuilder.instance.showShortText("加群消息已发出，等待审核中。。。").show();
                } else if (type.equals("1")) {
                    BroadcastHelper.getInstance(GroupDetailActivity.this).sendEvent("updateGroup");
                    ToastBuilder.instance.showShortText("已加入该群,开始聊天吧").show();
                    RongIM.getInstance().startGroupChat(GroupDetailActivity.this, groupId, beanData.getGroup_name());
                    finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Same shape as disbandedGroup but posts to groupQuitResultUrl; success broadcasts
     * "updateGroup", toasts and finishes, and failure is silent.
     */
    private void quitGroup() {
        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupQuitResultUrl, RequestMethod.POST);
        request.add("firendid", phone);
        request.add("groupid", groupId);
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BroadcastHelper.getInstance(GroupDetailActivity.this).sendEvent("updateGroup");
                ToastBuilder.instance.showShortText("已退出该群").show();
                finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Asks the server for the user's role in the group. The raw body is substring-tested, with "1"
     * checked before "2", and both branches enable the earnings, manage and edit views and let the
     * introduction open GroupIntroduceActivity for result 99. Any other body hides those views and
     * makes the introduction tap show a permission toast.
     */
    private void judgmentUser() {
        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupTypeUrl, RequestMethod.POST);
        request.add("groupid", groupId);
        request.add("myphone", phone);
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.e(response.get() + "wff");
                // Matches any body that contains the digit 1 anywhere, such as "1" or "10".
                if (response.get().contains("1")) {
                    groupShouyi.setVisibility(View.VISIBLE);
                    guanliGroup.setVisibility(View.VISIBLE);
                    imgEdit.setVisibility(View.VISIBLE);
                    jieshao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(GroupDetailActivity.this, GroupIntroduceActivity.class);
                            intent.putExtra("groupId", groupId);
                            startActivityForResult(intent, 99);
                        }
                    });
                } else if (response.get().contains("2")) {
                    groupShouyi.setVisibility(View.VISIBLE);
                    guanliGroup.setVisibility(View.VISIBLE);
                    imgEdit.setVisibility(View.VISIBLE);
                    jieshao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(GroupDetailActivity.this, GroupIntroduceActivity.class);
                            intent.putExtra("groupId", groupId);
                            startActivityForResult(intent, 99);
                        }
                    });
                } else {
                    groupShouyi.setVisibility(View.GONE);
                    guanliGroup.setVisibility(View.GONE);
                    imgEdit.setVisibility(View.GONE);
                    jieshao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(mContext, "群主或者管理员才能修改", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Attached in every branch, but the button is visible only for roles 1 and 2;
                // results from request code 105 are applied in onActivityResult.
                guanliGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(ManagementGroupActivity.class, bundle,105);
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only a toast is shown; the admin views keep their layout defaults and the
                // introduction gets no listener.
                ToastBuilder.instance.showShortText("请检查网络连接").show();
            }
        });


    }

    /**
     * Input is limited to 20 characters over 2 lines. The positive button keeps the dialog open,
     * so an empty entry shows a toast and lets the user retry. The entered text is read from the
     * clicked view's tag and trimmed; "  " becomes "" and is rejected.
     */
    private void editMyName() {
        final InputDialogs.InputDialogBuilder inputBuilder = new InputDialogs.InputDialogBuilder(this);
        inputBuilder.setTitle("修改群名片").setHint("请输入名字").setMaxLength(20).setLines(2).setPositiveButtonKeepOpen("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringRequest request = new StringRequest(new ApiUrls().updateGroupCardUrl, RequestMethod.POST);
                String nickName = v.getTag().toString().trim();
                if (nickName.length() <= 0) {
                    ToastBuilder.instance.showLongText("群名片不能为空").show();
                } else {
                    request.add("Groupcard", nickName);
                    request.add("groupid", groupId);
                    request.add("friendphone", phone);
                    dialogRequest(2, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {

                            // Success is judged by "200" appearing anywhere in the body. Only then
                            // are the label and the RongIM group-user cache updated, so chat views
                            // show the new card; the dialog closes on every outcome.
                            if (response.get().contains("200")){
                                tvMyname.setText(nickName);
                                ToastBuilder.instance.showShortText("修改成功").show();
                                GroupUserInfo groupUserInfo = new GroupUserInfo(groupId, phone, nickName);
                                RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                            }else {
                                ToastBuilder.instance.showShortText("修改失败").show();
                            }
                            inputBuilder.dismiss();
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            inputBuilder.dismiss();
                        }
                    });

                }
            }
        }).setNegativeButton("取消", null).show();
    }
    /**
     * A status value of 0 checks the switch. The change listener is attached only after that
     * setChecked call, so setting the initial state sends no request.
     */
    private void mianDaRanSwitch(){
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                      if (conversationNotificationStatus.getValue()==0){//0开启
                          aSwitch.setChecked(true);
                      }else {
                          aSwitch.setChecked(false);
                      }
                      aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                          @Override
                          public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                              // Kept so the error handlers can re-attach this same listener after
                              // reverting the switch.
                              final CompoundButton.OnCheckedChangeListener listener = this;
                              // Checked means do-not-disturb; unchecked restores notifications.
                              // Failures put the switch back and tell the user.
                              if (isChecked){
                                  RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
                                          Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                              @Override
                                              public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                                  ToastBuilder.instance.showShortText("开启免打扰").show();
                                              }

                                              @Override
                                              public void onError(RongIMClient.ErrorCode e) {
                                                  // The listener is removed while the switch is
                                                  // flipped back, so the revert does not fire a second
                                                  // request; it is then restored.
                                                  compoundButton.setOnCheckedChangeListener(null);
                                                  compoundButton.setChecked(!isChecked);
                                                  compoundButton.setOnCheckedChangeListener(listener);
                                                  ToastBuilder.instance.showShortText("设置失败").show();
                                              }
                                          });
                              }else {
                                  RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
                                          Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                              @Override
                                              public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                                  ToastBuilder.instance.showShortText("关闭免打扰").show();
                                              }

                                              @Override
                                              public void onError(RongIMClient.ErrorCode e) {
                                                  compoundButton.setOnCheckedChangeListener(null);
                                                  compoundButton.setChecked(!isChecked);
                                                  compoundButton.setOnCheckedChangeListener(listener);
                                                  ToastBuilder.instance.showShortText("设置失败").show();
                                              }
                                          });
                              }
                          }
                      });
                    }
                    // On error the switch keeps its layout state and gets no listener, so toggling
                    // it sends nothing.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
       }
    /**
     * Requests page 1 with pageSize 2000 and type "TB" under a fixed cache key, through
     * TempRequest. On failure loadData never runs, so the count, membership flag and more-menu
     * stay unset.
     */
    private void loadGoupUserNum(String id) {
        LogUtils.d(id);
        ApiUrls urls = new ApiUrls();
        StringRequest queryListRequest = new StringRequest(urls.groupManageListUrl, RequestMethod.POST);
        queryListRequest.add("groupid", id);
        queryListRequest.add("page", 1);
        queryListRequest.add("pageSize", 2000);
        queryListRequest.add("type", "TB");
        queryListRequest.setCacheKey("GroupDetailActivity_group_num");

        TempRequest(1, queryListRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                userListModels = GroupUserListModel.arrayGroupUserListModelFromData(response.get());
                loadData();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Builds a full-screen QR popup. Focusable is true, so back
     * and outside touches reach the popup.
     */
    private void showPop() {
        // Uses the group picture for the head image, and the group name and display number for the
        // labels.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.grouperweimaactivity, null);
        final ImageView iv_code = (ImageView) contentView.findViewById(R.id.iv_code);
        CircleImageView iv_head = (CircleImageView) contentView.findViewById(R.id.iv_head);
        ImageLoader.load(GroupDetailActivity.this, iv_head, beanData.getGroup_picture());
        // The last constructor argument, true, makes the window focusable; it fills the screen in
        // both directions.
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        pop.setAnimationStyle(R.style.pop_bottom);//设置动画
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        TextView tv_name= (TextView) contentView.findViewById(R.id.tv_name);
        TextView tv_username= (TextView) contentView.findViewById(R.id.tv_username);
        TextView share_erweima= (TextView) contentView.findViewById(R.id.share_erweima);
        tv_name.setText(beanData.getGroup_name());
        tv_username.setText("群ID："+beanData.getQunid());
        // A tap anywhere on the content closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Encodes a 500-pixel black QR code of URI type; the content carries the owner phone
        // (getMyphone) and the display number (getQunid).
        QREncode.Builder encodeBuilder = new QREncode.Builder(mContext);

        Bitmap bitmap = encodeBuilder
                .setColor(getResources().getColor(R.color.black)).setParsedResultType(ParsedResultType.URI)
                .setContents("http://www.qrhost.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&phone=" + beanData.getMyphone() + "&scantype=2&groupid=" + beanData.getQunid())
                .setSize(500)
                .build().encodeAsBitmap();
        iv_code.setImageBitmap(bitmap);

        // Shares the same bitmap that is displayed, so no second encode happens.
        share_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCode(bitmap);
            }
        });
        // Shown below mView.
        pop.showAsDropDown(mView);
    }

    /**
     * Opens the share panel with four target platforms, sending the QR bitmap plus a fixed
     * caption. Every listener method is empty, so the outcome of a share is not reported. Results
     * come back through UMShareAPI in onActivityResult.
     */
    private void shareCode(Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withMedia(image)
                .withText("-----来自示例应用的分享------")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .open();
    }

    /**
     * Only the first picture record is used. Its lx_picture field holds comma-separated paths, so
     * "a.jpg,b.jpg" gives two banner pages. An empty list, an empty field or a failed request
     * leaves the banner hidden and sets the fallback background instead.
     */
    private void loadBannerData() {
        ApiUrls urls = new ApiUrls();
        StringRequest queryListRequest = new StringRequest(urls.groupPictureListUrl, RequestMethod.POST);
        queryListRequest.add("groupid", groupId);
        queryListRequest.add("page", 1);
        dialogRequest(1, queryListRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                List<GetGroupPictureModel> models = GetGroupPictureModel.arrayGetGroupPictureModelFromData(response.get());
                if (!models.isEmpty() && !TextUtils.isEmpty(models.get(0).getLx_picture())) {
                    // The escaped comma splits on a literal comma, and Java drops trailing empty
                    // strings, so "a.jpg,b.jpg," still yields two entries.
                    List<String> coverImgList1 = Arrays.asList(models.get(0).getLx_picture().split("\\,"));
                    banner.setVisibility(View.VISIBLE);
                    // The null second argument means no caption text for any page.
                    banner.setData(coverImgList1, null);
                } else {

                    mFlTop.setBackground(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.rectangle_2_copy));

                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mFlTop.setBackground(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.rectangle_2_copy));
            }
        });

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ApiUrls apiUrls = new ApiUrls();
        // Each entry is a path appended to ipHost to form the load address.
        ImageLoader.load(this, itemView, apiUrls.ipHost + model);
    }

    /**
     * Banner clicks do nothing.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {


    }

    /**
     * Shown by loadData when flag is true.
     */
    @BindView(R.id.mingpian)
    LinearLayout mingpian;

    @OnClick({R.id.group_busines_introduvtion, R.id.group_business_activities, R.id.group_product_introduction, R.id.group_service, R.id.group_shouyi, R.id.group_file, R.id.chuangjianqun, R.id.mingpian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These four section buttons open GroupRelevantActivity, with num "1" to "4" selecting
            // the section and groupId identifying the group.
            case R.id.group_busines_introduvtion://商家介绍
                Intent intent = new Intent(this, GroupRelevantActivity.class);
                intent.putExtra("num", "1");
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.group_business_activities://商家活动
                intent = new Intent(this, GroupRelevantActivity.class);
                intent.putExtra("num", "2");
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.group_product_introduction://产品介绍
                intent = new Intent(this, GroupRelevantActivity.class);
                intent.putExtra("num", "3");
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.group_service:
                intent = new Intent(this, GroupRelevantActivity.class);
                intent.putExtra("num", "4");
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            // Reachable only when judgmentUser made the earnings view visible.
            case R.id.group_shouyi:
                intent = new Intent(this, GroupEarningsActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.group_file:
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                startActivity(FileListActivity.class, bundle);
                break;
            // The sub-group screen receives the whole model, not just the id.
            case R.id.chuangjianqun://创建子群
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", beanData);
                startActivity(CreatSubGroupActivity.class, bundle1);
                break;
        }
    }

    /**
     * The share SDK is given every result first so it can finish share callbacks. Branching then
     * uses resultCode before requestCode: 200 with flag true reloads the banner, and 100 replaces
     * the introduction text. Request 105 is applied only when resultCode is neither 200 nor 100
     * and data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            if (data.getBooleanExtra("flag", false)) {
                loadBannerData();
            }
        } else if (resultCode == 100) {
            tvContent.setText(data.getStringExtra("content"));
        } else if (requestCode == 105 && data != null) {
            // onActivityResult runs before onResume, so the reload started there calls loadData
            // and shows the new group name; the new type is used by the next addGroup.
            type = data.getStringExtra("type");
            beanData.setTYPE(type);
            beanData.setGroup_name(data.getStringExtra("groupname"));
            beanData.setGroup_picture(data.getStringExtra("path"));
        }
    }

}

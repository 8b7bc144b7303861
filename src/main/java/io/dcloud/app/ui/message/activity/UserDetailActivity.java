/*
 * Shows the profile of one user whose SearchFriendModel arrives in the launching Intent's "data"
 * extra, together with optional "groupId", "flag", "sta" and "gd" extras, and lets the viewer
 * chat, edit a remark, add or delete a friend, or act on that user inside a group. initView fills
 * the views and fires loadIsFriend, whose response stores the server's ret_code in code; the
 * add-friend click branches on that code, so it does nothing until that response arrives. getLxId
 * runs only when the shown phone differs from the stored own phone; it sets xl_id for the remark
 * edit, toggles the chat, right-hand, remark and add views, and then reruns panDuan. The text of
 * tv_right decides whether its click opens the group menu or a delete-friend confirmation, and
 * successful actions are announced through BroadcastHelper events.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.model.LxIdModel;
import io.dcloud.H5D1FB38E.model.NoDataModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.CircleImageView;
import io.dcloud.app.view.dialog.InputDialogs.InputDialogBuilder;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Every server call goes through the base class helpers dialogRequest or request, and their
 * callbacks write back into the fields below, so field values depend on which responses have
 * already arrived.
 */
public class UserDetailActivity extends BaseActivity {


    /**
     * 群id
     */
    private String groupId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    /**
     * 好友备注
     */
    @BindView(R.id.tv_alter_name)
    TextView mTvAlterName;
    /**
     * 添加好友
     */
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    /**
     * 浏览该用户的动态
     */
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    /**
     * Source of name, phone, id, picture path, sex and interests; it is read once in initView and
     * kept for getLxId, which reads its phone again.
     */
    private SearchFriendModel mData;
    /**
     * Kept as a field so that panDuan can read the "sta" and "gd" extras again after getLxId's
     * response has changed tv_right.
     */
    private Bundle bundle;
    private int flag;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_work)
    TextView tvWork;
    /**
     * 兴趣爱好
     */
    @BindView(R.id.rv_interest)
    RecyclerView rvInterest;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.view)
    View mView;
    /**
     * Built by joining ApiUrls.ipHost and the picture path with no separator added; the same URL
     * feeds Glide, the full-size preview and the IM user info after a remark edit.
     */
    private String imgUrl;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Stays null until Glide delivers the head image, so a QR code opened before that load
     * finishes is built with a null logo.
     */
    private Bitmap mBitmap;
    private String name;
    /**
     * id is the user_id and goes to the complaint and dynamics screens, while phone is the key
     * used for IM chat, friend requests, group actions and the QR content.
     */
    private String id;

    /**
     * Read from PreferenceStore under "phone" with an empty default; comparing it with phone
     * decides whether this screen shows the viewer's own profile.
     */
    private String own_phone;
    private String phone;
    /**
     * Filled only by getLxId and sent as "lxid" when a remark is saved, so it stays null if that
     * request has not returned, failed, or was skipped for the own profile.
     */
    private String xl_id;
    /**
     * Holds the ret_code string from loadIsFriend; null means the friend state is not known yet.
     */
    private String code;
    @BindView(R.id.tv_complain)
    TextView tv_complain;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        // The order matters: bundle, mData and own_phone must be set before loadIsFriend, the
        // phone comparison and panDuan read them.
        getmCustomTitleTextView().setText("会员详情");
        own_phone = PreferenceStore.getInstance().getString("phone", "");
        bundle = getIntent().getExtras();
        groupId = bundle.getString("groupId");
        mData = (SearchFriendModel) bundle.getSerializable("data");
        flag = bundle.getInt("flag");


        // Example: a picture path "/p/a.jpg" is appended directly to ipHost, so the path has to
        // carry any slash that ipHost lacks.
        imgUrl = new ApiUrls().ipHost + mData.getLx_picture();

        name = mData.getUser_full_name();
        phone = mData.getPhone();
        id = mData.getUser_id();
        // Only starts the request; code is assigned later on the response callback, after initView
        // has returned.
        loadIsFriend(mData);

        tvName.setText(name);


        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserDetailActivity.this, ComplainReasonActivity.class);
                intent.putExtra("friend_id", id);
                startActivity(intent);
            }
        });

        // override asks Glide for a 40 by 40 bitmap; the result is both shown in the head view and
        // kept as mBitmap for the QR logo.
        Glide.with(this).load(imgUrl).asBitmap().override(40, 40).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                ivHead.setImageBitmap(resource);
                mBitmap = resource;
            }
        });


        // An exact match on "男" chooses the man icon; any other value, including an empty string,
        // gets the woman icon and the text "女".
        if (mData.getUser_sex().equals("男")) { //男
            Drawable drawable = getResources().getDrawable(R.drawable.man);
            // setCompoundDrawables draws a drawable only with the bounds it already has, so
            // without setBounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSex.setText("男");
            tvSex.setCompoundDrawables(null, null, drawable, null);
        } else { //女
            Drawable drawable = getResources().getDrawable(R.drawable.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSex.setText("女");
            tvSex.setCompoundDrawables(null, null, drawable, null);
        }

        // For the viewer's own profile getLxId is skipped, so the chat, remark and add views keep
        // the visibility set in the layout.
        if (!phone.equals(own_phone)) {
            getLxId();
        }

        // First pass of the group rules; getLxId calls panDuan again so that those rules win over
        // the friend-state visibility.
        panDuan();
        rvInterest.setHasFixedSize(true);
        rvInterest.setLayoutManager(new GridLayoutManager(this, 3));
        // Interests are split on commas, so "music,,run" yields three cells with an empty middle
        // one; a trailing empty piece is dropped by String.split.
        InterestAdapter interestAdapter = new InterestAdapter(R.layout.item_interest, Arrays.asList(mData.getAdvertising_interest().split(",")));
        rvInterest.setAdapter(interestAdapter);

    }

    /**
     * Acts only when the "sta" extra is true: "gd" equal to "gd" labels tv_right "更多" and shows
     * it, any other value hides it; when "sta" is false tv_right is left as it is.
     */
    private void panDuan() {
        if (bundle.getBoolean("sta")) {
            if (bundle.getString("gd", "").equals("gd")) {
                mTvRight.setText("更多");
                mTvRight.setVisibility(View.VISIBLE);
            } else {
                mTvRight.setVisibility(View.GONE);
            }


        }
    }

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({ R.id.iv_back, R.id.iv_code, R.id.tv_alter_name, R.id.tv_browse, R.id.tv_add_friend,
            R.id.tv_chat,R.id.iv_head, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_code:
                // The QR popup is inflated fresh on every click, so nothing carries over from an
                // earlier popup.
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_code_show, null);
                ImageView iv_code = (ImageView) contentView.findViewById(R.id.iv_code);
                // The last constructor argument makes the full-screen popup focusable, so it takes
                // key and touch input while shown.
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                popupWindow.setAnimationStyle(R.style.pop_bottom);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
                TextView tv_username = (TextView) contentView.findViewById(R.id.tv_username);
                tv_name.setText(name);

                tv_username.setText("示例号：" + phone);

                // Tapping anywhere on the popup's content closes it.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // The code is rendered at 300 pixels in black, with the shown phone appended to
                // the content string and the current head bitmap as the logo.
                Bitmap bitmap_qr = new QREncode.Builder(this)
                        .setColor(getResources().getColor(R.color.black))
                        .setParsedResultType(ParsedResultType.URI)
                        .setContents("http://www.qrcode-app.example/qrcode.html?&type=ios&city=gy&v1=&v2=&v3=&phone=" + phone)
                        .setSize(300)
                        .setLogoBitmap(mBitmap)
                        .build()
                        .encodeAsBitmap();
                iv_code.setImageBitmap(bitmap_qr);
                // Anchored below mView.
                popupWindow.showAsDropDown(mView);

                break;
            case R.id.iv_head:
                // This local bundle shadows the bundle field and carries only the image URL to the
                // preview screen.
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imgUrl);
                startActivity(OnePhotoActivity.class, bundle);
                break;
            case R.id.tv_alter_name:
                // The positive button keeps the dialog open, so only the response callbacks close
                // it.
                final InputDialogBuilder inputBuilder = new InputDialogBuilder(this);
                inputBuilder.setTitle("修改备注").setHint("请输入好友备注").setMaxLength(20)
                        .setLines(2).setPositiveButtonKeepOpen("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The entered text is read from the clicked view's tag and trimmed before
                        // it is posted with xl_id.
                        String ad_remarks = v.getTag().toString().trim();
                        StringRequest request = new StringRequest(new ApiUrls().friendsEfitUrl, RequestMethod.POST);
                        request.add("remarks", ad_remarks);
                        request.add("lxid", xl_id);
                        dialogRequest(2, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // Success is judged by the text between the given marker and the
                                // next quote in the raw body; anything other than "200" shows
                                // "修改失败" and leaves the dialog open for another try.
                                String status = new StringExtractor().extract(response.get(), "jieg\":\"", "\"");
                                if (status.equals("200")) {
                                    ToastBuilder.instance.showShortText("修改成功").show();
                                    // On success the tag is read again for the new display name,
                                    // the IM cache entry keyed by phone is refreshed with it, and
                                    // an "update" event is broadcast.
                                    String name = v.getTag().toString().trim();
                                    tvName.setText(name);
                                    UserInfo userInfo = new UserInfo(phone, name, Uri.parse(imgUrl));
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    BroadcastHelper.getInstance(UserDetailActivity.this).sendEvent("update");
                                    inputBuilder.dismiss();
                                } else {
                                    ToastBuilder.instance.showShortText("修改失败").show();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                // On a network failure the dialog closes with no message.
                                inputBuilder.dismiss();

                            }
                        });


                    }
                }).setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_browse:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                bundle1.putString("name", name);
                startActivity(FriendDynamicActivity.class, bundle1);
                break;
            case R.id.tv_add_friend: //添加好友

                // 好友状态尚未取得时不处理
                if (code == null) {
                    break;
                }
                // Each listed code gets its own toast; "1" and "1013" also send a new request
                // through addFreind, and any other non-null code does nothing.
                if(code.equals("1")){ //添加好友
                    addFreind();
                }else if(code.equals("1013")){ //重新添加
                    ToastBuilder.instance.showShortText("正在等待添加").show();
                    addFreind();
                }else if(code.equals("1014")){
                    ToastBuilder.instance.showShortText("已经是你的好友").show();
                }else if(code.equals("1015")){
                    ToastBuilder.instance.showShortText("你已被对方拉黑，无法添加好友").show();
                }else if(code.equals("5")){
                    ToastBuilder.instance.showShortText("你们已是好友").show();
                }else if(code.equals("0")){
                    ToastBuilder.instance.showShortText("添加好友失败").show();
                }

                break;

                case R.id.tv_chat:
                    // The chat is opened with phone as the target id and name as its title.
                    RongIM.getInstance().startPrivateChat(this, phone, name);
                break;
            //弹出菜单
            case R.id.tv_right:

                // The label set by panDuan decides the action: "更多" opens the group menu, any
                // other text asks to delete the friend.
                if (mTvRight.getText().toString().equals("更多")){
                    // Stored in menuWindow because itemsOnClick dismisses it through that field.
                    menuWindow = new JinYanPopupWindow(this, itemsOnClick);
                    menuWindow.showAtLocation((View) this.findViewById(R.id.tv_chat),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,  0);
                }else {

                    // setCancelable(false) is applied after show, so back and outside taps cannot
                    // close the confirmation.
                    new AlertDialog.Builder(this)
                            .setMessage("确认删除好友")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {


                                    // Sends own_phone and phone; any success response broadcasts
                                    // "delete" and closes the screen without reading the body.
                                    StringRequest request = new StringRequest(new ApiUrls().friendDeleteUrl, RequestMethod.POST);
                                    request.add("lx_my_id",own_phone);
                                    request.add("lx_hy_id",phone);
                                    dialogRequest(1, request, new ResponseCallback<String>() {
                                        @Override
                                        public void onSucceed(int what, Response<String> response) {

                                            //发送更新
                                            BroadcastHelper.getInstance(UserDetailActivity.this).sendEvent("delete");
                                           finish();

                                        }

                                        @Override
                                        public void onFailed(int what, Response<String> response) {
                                            ToastBuilder.instance.showShortText("请检查网络连接").show();
                                        }
                                    });

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show()
                            .setCancelable(false);
                }
                break;
        }
    }

    /**
     * Posts a friend request from own_phone to phone; both callbacks are empty, so the only
     * feedback is whatever dialogRequest itself shows.
     */
    private void addFreind(){
        StringRequest request = new StringRequest(new ApiUrls().addFriendUrl, RequestMethod.POST);
        request.add("operation", "Request");
        request.add("targetUserId", phone);
        request.add("sourceUserId", own_phone);
        // The request message embeds the stored "full_name", which is empty if none was saved.
        request.add("message", "来自" + PreferenceStore.getInstance().getString("full_name", "") + "的好友请求");
        request.add("extra", "1");
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
    /**
     * 兴趣爱好
     */
    public class InterestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public InterestAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Empty items are not bound, so their tv_interest keeps the visibility and text the layout
         * gives it.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (!TextUtils.isEmpty(item)) {
                helper.setVisible(R.id.tv_interest, true).setText(R.id.tv_interest, item);
            }
        }
    }
    //判断是否是好友
    private void loadIsFriend(SearchFriendModel data) {
        // Asks the server about the relation between own_phone and this user; the answer only
        // fills code and does not change any view.
        StringRequest request = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
        request.add("lx_my_id", own_phone);
        request.add("lx_hy_id", data.getPhone());
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                // Each response overwrites code; a failed request leaves code as it was, null on
                // first load.
                NoDataModel noDataModel = NoDataModel.objectFromData(response.get());
                code = noDataModel.getRet_code();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }


    /**
     * 获取好友关系的 lx_id
     */
    private void getLxId() {
        // Reads the own phone from PreferenceStore again, and uses request instead of
        // dialogRequest.
        StringRequest request = new StringRequest(new ApiUrls().friendRelationshipUrl, RequestMethod.POST);
        request.add("lx_my_id", PreferenceStore.getInstance().getString("phone", ""));
        request.add("lx_hy_id", mData.getPhone());
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse baseResponse = BaseResponse.objectFromData(response.get());
                // xl_id is taken from any data payload before the code is checked, so it is set
                // even when the code is not 200.
                if (baseResponse.getData() != null) {
                    LxIdModel lxIdModel = LxIdModel.objectFromData(baseResponse.getData().toString());
                    xl_id = lxIdModel.getLx_id();
                }
                // Code 200 shows chat, tv_right and remark editing; any other code hides tv_right
                // and shows the add button.
                if (baseResponse.getCode() == 200) {
                    tv_chat.setVisibility(View.VISIBLE);
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvAlterName.setVisibility(View.VISIBLE);
                } else {
                    //非好友 显示添加好友，隐藏更多
                    mTvRight.setVisibility(View.GONE);
                    tvAddFriend.setVisibility(View.VISIBLE);
                }
                // Reapplying panDuan here lets the "sta" and "gd" extras override the tv_right
                // visibility just set above.
                panDuan();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 弹出菜单
     */
    JinYanPopupWindow menuWindow;
    /**
     * Written by the JinYanPopupWindow constructor, so it points at the menu view of the popup
     * created most recently.
     */
    private View mMenuView;
    private Button btn_take_photo, btn_pick_photo, btn_cancel;

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Closes the menu before acting; both group actions need a non-null groupId and otherwise
        // do nothing.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    //退出群组
                    if(groupId!=null){
                        // Posts this user's phone and the group id; success broadcasts
                        // "updateGroup", shows a toast and closes the screen, while failure stays
                        // silent.
                        StringRequest request = new StringRequest(new ApiUrls().groupQuitResultUrl, RequestMethod.POST);
                        request.add("firendid", phone);
                        request.add("groupid", groupId);
                        dialogRequest(1, request, new ResponseCallback<String>() {

                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                //发送更新
                                BroadcastHelper.getInstance(UserDetailActivity.this).sendEvent("updateGroup");
                                ToastBuilder.instance.showShortText("已退出该群").show();
                                finish();

                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }
                        });
                    }

                    break;
                case R.id.btn_take_photo:
                    //禁言
                    if (groupId != null) {
                        // Success logs the raw response with the group and phone and shows a
                        // toast; failure shows a network toast.
                        StringRequest request = new StringRequest(new ApiUrls().dontGagUrl, RequestMethod.POST);
                        request.add("groupid", groupId);
                        request.add("friendphone", phone);
                        dialogRequest(1, request, new ResponseCallback<String>() {

                            @Override
                            public void onSucceed(int what, Response<String> response) {

                                Logger.e(response.get() + "禁言返回" + groupId + ":" + phone);
                                ToastBuilder.instance.showShortText("该用户已被禁言").show();

                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                                ToastBuilder.instance.showShortText("请检查网络").show();
                            }
                        });
                    }


                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Inner class, so its constructor fills the outer activity's mMenuView and button fields.
     */
    class JinYanPopupWindow extends PopupWindow {

        public JinYanPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
            super(context);
            //加载弹出菜单的布局
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.jinyan_popuwindows, null);
            btn_take_photo = (Button) mMenuView
                    .findViewById(R.id.btn_take_photo);

            btn_pick_photo = (Button) mMenuView
                    .findViewById(R.id.btn_pick_photo);
            btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            //设置按钮监听
            btn_pick_photo.setOnClickListener(itemsOnClick);
            btn_take_photo.setOnClickListener(itemsOnClick);


            //设置弹出窗体的View
            this.setContentView(mMenuView);
            //设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体可点击
            this.setFocusable(true);

            //设置弹出窗体的动画和背景
            this.setAnimationStyle(R.style.AnimBottom);
            // A translucent black background, which PopupWindow also needs for outside taps and
            // back presses to close it.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);

            //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    // Touches ending above the top of pop_layout, which is the dimmed area,
                    // dismiss the menu; returning true consumes every touch on the menu view.
                    int height = mMenuView.findViewById(R.id.pop_layout)
                            .getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }

    }

}

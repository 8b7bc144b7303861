/*
 * Binds each post in a feed: avatar, name, weekly and total income, gender icon, emoji-parsed
 * text, counters, like state and a nested three-column picture grid. Clicks send network calls
 * through RequestManager2, all tagged with one shared lock object. Liking sets icon and count from
 * the server reply, the author's own posts can be deleted, and other authors can be added as
 * friends through two chained requests. Sharing opens a share panel and records pending-share
 * state in AppState. userId and phone are read once at construction, so an adapter built before
 * login keeps treating the user as a guest, who gets a login prompt and no friend or delete
 * controls.
 */
package io.dcloud.app.ui.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.entity.ValueHolder;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.H5D1FB38E.model.PraiseModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.ui.circle.activity.CommentDetailsActivity;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.UserDetailActivity;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.view.dialog.TouristDialog;
import io.dcloud.app.view.emojitextview.EmojiTextView;
import io.dcloud.app.view.emojitextview.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {
    /**
     * Scratch list reused while building one post's picture items; it is cleared right after being
     * handed to the nested adapter.
     */
    private List<ValueHolder> picItems;
    /**
     * The same object is passed with every request this adapter issues.
     */
    private Object requestLock = new Object();
    private String userId;
    private String phone;

    public DynamicListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        picItems = new ArrayList<>();
        // An empty user_id marks a guest; this snapshot drives every login check below.
        userId = PreferenceStore.getInstance().getString("user_id", "");
        phone = PreferenceStore.getInstance().getString("phone", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, final DynamicModel model) {
        ImageView head = holder.getView(R.id.iv_head);
        // The avatar path from the model is relative and is prefixed with the server host.
        ImageLoader.loadCircle(mContext, head, new ApiUrls().ipHost + model.getHead_img());
        holder.setText(R.id.tv_name, model.getUser_name());
        // Both income lines fill a format string resource with the model's amount.
        String weekIncome = String.format(mContext.getResources().getString(R.string.inCome_week), model.getWeek_money());
        holder.setText(R.id.tv_weekIncome, weekIncome);
        String totalIncome = String.format(mContext.getResources().getString(R.string.inCome_total), model.getTotal_money());
        String gender = model.getGender();
        // Only exactly "男" shows the man icon; every other value, including empty, shows the woman
        // icon. equals is called on the value directly, so gender must be non-null.
        if (gender.equals("男")) {
            holder.setImageResource(R.id.iv_sex, R.drawable.man);
        } else {
            holder.setImageResource(R.id.iv_sex, R.drawable.woman);
        }
        holder.setText(R.id.tv_totalIncome, totalIncome);
        EmojiTextView contentView = holder.getView(R.id.tv_content);
        CharSequence content = EmojiUtils.parse(model.getContent(), mContext, contentView);
        contentView.setText(content);
        holder.setText(R.id.tv_time, model.getTime());
        holder.setText(R.id.tv_transpond, model.getShare());
        holder.setText(R.id.tv_comment, model.getReply());
        // When the flag is null neither branch runs and the praise icon is left as it was.
        String likeFlag = model.getIs_like();
        if (likeFlag != null && likeFlag.equals("0")) {
            holder.setImageResource(R.id.iv_praise, R.drawable.ic_dynamiclist_praise_normal);
        }
        if (likeFlag != null && !likeFlag.equals("0")) {
            holder.setImageResource(R.id.iv_praise, R.drawable.ic_dynamiclist_praise_press);
        }
        final TextView praiseView = holder.getView(R.id.tv_praise);
        praiseView.setText(model.getLike());

        //点赞响应
        holder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests only see the login prompt; no request is sent.
                if (TextUtils.isEmpty(userId)) {
                    showLoginPrompt();
                } else {
                    StringRequest praiseRequest = new StringRequest(new ApiUrls().postLikeUrl, RequestMethod.POST);
                    praiseRequest.add("userId", userId);
                    praiseRequest.add("postId", model.getID());
                    RequestManager2.getInstance().executeRequest((Activity) mContext, requestLock, 1, praiseRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            // The server reply, not the local model, decides the result: isLike 0
                            // shows the normal icon, anything else the pressed one, and the
                            // returned count replaces the text.
                            PraiseModel tempmodel = PraiseModel.objectFromData(response.get());
                            if (tempmodel.getIsLike() == 0) {
                                holder.setImageResource(R.id.iv_praise, R.drawable.ic_dynamiclist_praise_normal);
                            } else {
                                holder.setImageResource(R.id.iv_praise, R.drawable.ic_dynamiclist_praise_press);
                            }
                            praiseView.setText(String.valueOf(tempmodel.getLikeCount()));
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("网络错误").show();
                        }
                    });
                }
            }
        });

        //头像响应
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the author up by phone number, not by user id.
                openUserDetail(model.getUser_phone());
            }
        });

        //动态图片列表
        RecyclerView imgList = (RecyclerView) holder.getView(R.id.rv_img);
        // A new grid adapter is created on every bind, so pictures from a recycled row never carry
        // over.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        imgList.setLayoutManager(layoutManager);
        DynamicImgListAdapter dynamicImgListAdapter = new DynamicImgListAdapter(R.layout.item_img_rv);
        imgList.setAdapter(dynamicImgListAdapter);
        if (!TextUtils.isEmpty(model.getPics())) {
            // Pics is a comma-separated list of relative paths; "a.jpg,b.jpg" yields two items,
            // each prefixed with the host.
            String[] imgs = model.getPics().split("\\,");
            for (int i = 0; i < imgs.length; i++) {
                ValueHolder myItem = new ValueHolder();
                myItem.setValue(new ApiUrls().ipHost + imgs[i]);
                picItems.add(myItem);
            }
            dynamicImgListAdapter.addData(picItems);
            // Cleared so the next bind starts from an empty scratch list.
            picItems.clear();
        }

        //评论响应
        holder.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentDetailsActivity.class).
                        putExtra("item", model);
                mContext.startActivity(intent);
            }
        });

        // 转发响应
        holder.getView(R.id.ll_transpond).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    showLoginPrompt();
                } else {
                    // Subtracting the header count turns the adapter position into a data index;
                    // with one header, adapter position 3 is data item 2. The user id is passed as
                    // the phone argument.
                    shareDynamic(model.getID(), model.getContent(), userId, holder.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });

        //加为好友和删除响应
        final TextView addFriend = holder.getView(R.id.tv_addFriend);
        final TextView delete = holder.getView(R.id.tv_delete);
        String isFriend = model.getIs_friend();
        // is_friend "0" shows the add button and "1" hides it; any other value leaves the
        // visibility as the layout or an earlier bind set it.
        if (isFriend != null && isFriend.equals("0")) {
            addFriend.setVisibility(View.VISIBLE);
            addFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //先进行服务器好友请求
                    ApiUrls urls = new ApiUrls();
                    // Addressed by phone numbers; the message embeds the stored full_name.
                    StringRequest stringRequest = new StringRequest(urls.addFriendUrl, RequestMethod.POST);
                    stringRequest.add("operation", "Request");
                    stringRequest.add("targetUserId", model.getUser_phone());
                    stringRequest.add("sourceUserId", phone);
                    stringRequest.add("message", "来自" + PreferenceStore.getInstance().getString("full_name", "") + "的好友请求");
                    stringRequest.add("extra", "1");
                    RequestManager2.getInstance().executeRequestWithDialog((Activity) mContext, requestLock, 1, stringRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            //好友请求发出后，再向服务器提交好友关系
                            StringRequest addFriendRequest = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
                            // Same phone pair as the request message, stored mine first and the
                            // friend second.
                            addFriendRequest.add("lx_my_id", phone);
                            addFriendRequest.add("lx_hy_id", model.getUser_phone());
                            RequestManager2.getInstance().executeRequestWithDialog((Activity) mContext, requestLock, 1, addFriendRequest, new ResponseCallback<String>() {
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    ToastBuilder.instance.showShortText("发送好友请求成功").show();
                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {
                                    ToastBuilder.instance.showShortText("发送好友请求失败").show();
                                }
                            });
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            // Both failure paths show the same toast, so the user cannot tell
                            // which step failed.
                            ToastBuilder.instance.showShortText("发送好友请求失败").show();
                        }
                    });
                }
            });
        } else if (isFriend != null && isFriend.equals("1")) {
            addFriend.setVisibility(View.GONE);
        }

        //用户自己的动态类型不需要添加好友
        if (model.getUser_id().equals(userId)) {
            addFriend.setVisibility(View.GONE);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringRequest deleteRequest = new StringRequest(new ApiUrls().postDeleteUrl, RequestMethod.POST);
                    deleteRequest.add("actID", model.getID());
                    RequestManager2.getInstance().executeRequest((Activity) mContext, requestLock, 1, deleteRequest, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            // The data index is computed when the reply arrives, so rows removed
                            // in the meantime are accounted for.
                            DynamicListAdapter.this.remove(holder.getAdapterPosition() - getHeaderLayoutCount());
                            ToastBuilder.instance.showShortText("删除成功").show();
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("删除失败").show();
                        }
                    });
                }
            });
        } else {
            // For other authors' posts the report control only shows a toast; no request is sent.
            delete.setText("举报");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastBuilder.instance.showShortText("举报成功").show();
                }
            });
        }

        //如果没有登录，动态无详情操作
        if (TextUtils.isEmpty(userId)) {
            // Applied last, so for guests it overrides whatever the branches above made visible.
            addFriend.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

    }

    /**
     * 转发分享信息
     */
    private void shareDynamic(final String id, String title, final String phone, final int positon) {
        // The shared page carries the URL-encoded post text as its description and the post id in
        // its target address.
        UMWeb web = new UMWeb("http://www.share-site.example/share.php?title=云帆生活圈分享&desc=" + Uri.encode(title) + "&url=" + ApiUrls.host("http://203.0.113.10:52/share/index.htm?id=") + id);
        web.setTitle("云帆");
        web.setThumb(new UMImage(mContext, R.mipmap.ic_share));
        web.setDescription("生活圈分享");

        new ShareAction((Activity) mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withText("——来自云帆的分享内容")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Records a pending share and its data index. The source is the selected
                        // page when shown from MainActivity, otherwise -1.
                        AppState.sharePending = true;
                        AppState.sharePosition = positon;
                        AppState.shareSource = mContext instanceof MainActivity ? AppState.selectedPage : -1;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        AppState.sharePending = false;
                        // A circle list (shareSource 0-2) counts and reports the share itself on "all_refresh".
                        if (AppState.shareSource != -1) {
                            BroadcastHelper.getInstance(mContext).sendEvent("all_refresh");
                            return;
                        }
                        //上传服务器分享数
                        StringRequest shareRequest = new StringRequest(new ApiUrls().shareAddUrl, RequestMethod.POST);
                        // Only a share started outside MainActivity posts the count from here. On
                        // success it toasts and broadcasts all_refresh; a failure is ignored.
                        shareRequest.add("postId", id);
                        shareRequest.add("userPhone", phone);
                        RequestManager2.getInstance().executeRequest((Activity) mContext, requestLock, 1, shareRequest, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("分享成功").show();
                                BroadcastHelper.getInstance(mContext).sendEvent("all_refresh");
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Error and cancel only clear the pending flag; no count is posted.
                        AppState.sharePending = false;
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        AppState.sharePending = false;
                    }
                }).open();
    }

    /**
     * 如果游客状态请求需要用户登录，通知用户登录
     */
    private void showLoginPrompt() {
        // Confirming the guest dialog runs its default action, then opens LoginActivity.
        new TouristDialog(mContext) {
            @Override
            public void doTry() {
                super.doTry();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }.show();
    }

    /**
     * 打开用户详情页
     */
    private void openUserDetail(final String phone) {
        ApiUrls urls = new ApiUrls();
        // The phone is appended directly to the detail URL of a GET request.
        StringRequest request = new StringRequest(urls.friendDetailUrl + phone, RequestMethod.GET);
        RequestManager2.getInstance().executeRequestWithDialog((Activity) mContext, requestLock, 2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A reply equal to this exact literal means the user is not registered. Any other
                // reply is parsed, and its first entry is passed on with flag 2.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.debug(response.get());
                    List<SearchFriendModel> users = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", users.get(0));
                    bundle.putInt("flag", 2);
                    Intent intent = new Intent(mContext, UserDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    ToastBuilder.instance.showShortText("该用户尚未注册").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

}

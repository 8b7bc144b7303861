/*
 * Binds CommentModel rows, showing the avatar, name, emoji-parsed content with an optional reply
 * prefix, like icon, like count and time. Tapping the like area posts to commentLikeUrl and
 * updates both the model and the row from the returned PraiseModel. Tapping the comment area
 * passes the comment to OnCommentClickListener. When no user id is stored, either tap opens
 * TouristDialog instead, and its action opens LoginActivity.
 */
package io.dcloud.app.ui.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.CommentModel;
import io.dcloud.H5D1FB38E.model.PraiseModel;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.view.dialog.TouristDialog;
import io.dcloud.app.view.emojitextview.EmojiTextView;
import io.dcloud.app.view.emojitextview.EmojiUtils;

/**
 * 评论列表适配器
 *
 */
public class CommentListAdapter extends BaseQuickAdapter {
    /**
     * Set through setClickListener. A comment tap by a signed-in user calls it directly.
     */
    private OnCommentClickListener clickListener;

    /**
     * Read only in the constructor. Empty means no signed-in user, which sends both taps to the
     * login dialog.
     */
    private String userId;

    /**
     * One tag object, shared by every like request this adapter sends through RequestManager2.
     */
    Object requestTag = new Object();

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item in this adapter's data is treated as a CommentModel.
        bindComment(holder, (CommentModel) item);
    }

    public CommentListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
      userId = PreferenceStore.getInstance().getString("user_id", "");

    }

    protected void bindComment(final BaseViewHolder holder, final CommentModel comment) {
        ImageView iv=  holder.getView(R.id.iv_head); //头像
        // The avatar URL is built by putting ipHost in front of the comment's head_img value.
        ImageLoader.loadCircle(mContext, iv,new ApiUrls().ipHost +comment.getHead_img());
        holder.setText(R.id.tv_name, comment.getUser_name()); //用户昵称
        EmojiTextView emojiTextView=holder.getView(R.id.tv_content);
        // For a reply, the text gets a prefix: reply_name "A" with content "hi" shows 回复@A:hi.
        if (TextUtils.isEmpty(comment.getReply_name())){ //不是回复时
            emojiTextView.setText(EmojiUtils.parse(comment.getContent(), mContext,emojiTextView));
        }else {
            emojiTextView.setText(EmojiUtils.parse("回复@"+comment.getReply_name()+":"+comment.getContent(), mContext,emojiTextView));
        }


        //本用户是否点赞
        if (comment.getIs_like().equals("0")){
            holder.setImageResource(R.id.iv_praise, R.drawable.ic_publish_praise_normal);
        }else {
            holder.setImageResource(R.id.iv_praise, R.drawable.ic_publish_praise_press);
        }
        holder.setText(R.id.tv_praise, comment.getLike()); //点赞人数
        holder.setText(R.id.tv_time, comment.getTime()); //评论时间


        //处理评论点赞
        LinearLayout praiseLayout = holder.getView(R.id.ll_praise);
        //评论内容
        LinearLayout commentLayout = holder.getView(R.id.ll_comment);

        // 评论点赞
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    showLoginDialog();
                } else {
                    StringRequest request = new StringRequest(new ApiUrls().commentLikeUrl, RequestMethod.POST);
                    // The id is read again from preferences here instead of using the userId
                    // field.
                    request.add("userId", PreferenceStore.getInstance().getString("user_id", ""));
                    request.add("commentId", comment.getID());
                    // The request goes through RequestManager2 with the hosting Activity, so
                    // mContext must be an Activity.
                    RequestManager2.getInstance().executeRequest((Activity) mContext, requestTag, 1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            PraiseModel model = PraiseModel.objectFromData(response.get());
                            // The model is updated as well as the visible row, so a later rebind
                            // of this position shows the server's like state and count.
                            comment.setIs_like(String.valueOf(model.getIsLike()));
                            comment.setLike(String.valueOf(model.getLikeCount()));
                            if (model.getIsLike() == 0) {
                                holder.setImageResource(R.id.iv_praise, R.drawable.ic_publish_praise_normal);
                            } else {
                                holder.setImageResource(R.id.iv_praise, R.drawable.ic_publish_praise_press);
                            }
                            holder.setText(R.id.tv_praise, String.valueOf(model.getLikeCount()));
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("网络错误").show();
                        }
                    });
                }
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)){
                    showLoginDialog();
                }else {
                    // The comment bound to this row is captured as final, so the listener receives
                    // the item shown at bind time.
                    clickListener.onCommentClick(comment);
                }
            }
        });
    }

    public void setClickListener(OnCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(CommentModel comment);
    }



    /**
     * Builds a TouristDialog whose doTry runs the base behaviour first and then starts
     * LoginActivity.
     */
    private void showLoginDialog() {
        new TouristDialog(mContext) {
            @Override
            public void doTry() {
                super.doTry();
                CommentListAdapter.this.mContext.startActivity(new Intent(CommentListAdapter.this.mContext, LoginActivity.class));
            }
        }.show();
    }
}

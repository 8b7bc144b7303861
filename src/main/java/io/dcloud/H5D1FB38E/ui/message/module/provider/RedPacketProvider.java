/*
 * Shows red-packet messages as chat bubbles and runs the claim flow when one is tapped. newView
 * saves the Context and builds the view holder, and bindView styles the bubble by message
 * direction. handleClick debounces taps, stores the tapped message in a field and either opens the
 * detail activity or shows a dialog. Showing the dialog posts a claim request at once; its reply
 * may open the activity, post a second info request or show a toast. The context, redPacketMessage
 * and dialog fields are shared across these steps, so each callback acts on whatever they hold
 * when the response arrives.
 */
package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.entity.ChatConfig;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.model.RedPacketEntity;
import io.dcloud.app.ui.message.activity.RedPacketGetActivity;
import io.dcloud.H5D1FB38E.ui.message.adapter.RedPacketViewHolder;
import io.dcloud.H5D1FB38E.ui.message.module.message.RedPacketMessage;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PanelToggleListener;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.view.CustomDialog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 红包的展示
 */
@ProviderTag(messageContent = RedPacketMessage.class, showReadState = true, showProgress = false, showSummaryWithName = true)
public class RedPacketProvider extends IContainerItemProvider.MessageProvider {

    /**
     * Holds the child views found in newView; stored in the item view's tag and read back by
     * bindRedPacketView.
     */
    class BriberyViewHolder {
        RelativeLayout layout;
        RelativeLayout bribeBackground;  // 按钮背景
        TextView messageText; //自定义感言
        TextView targetText;  //领取还是查看
        TextView nameText;    //红包名称
    }

    /**
     * Set on each newView call and used later for the dialog, the activity intent and the Activity
     * cast in both requests. newView must therefore have run before a tap, with an Activity
     * context.
     */
    private Context context;
    /**
     * Message of the last accepted tap. Both network callbacks read this field when their response
     * arrives, so a later tap changes which message they open.
     */
    RedPacketMessage redPacketMessage;

    /**
     * Replaced on every showRedPacketDialog call; callbacks dismiss whichever dialog is stored
     * when they run.
     */
    private CustomDialog dialog;
    private View dialogView;
    private RedPacketViewHolder viewHolder;
    private Object lock = new Object();

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage message) {
        RedPacketMessage bribery = (RedPacketMessage) content;
        bindRedPacketView(view, position, bribery, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent content) {
        RedPacketMessage bribery = (RedPacketMessage) content;
        return buildSummary(bribery);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        RedPacketMessage bribery = (RedPacketMessage) content;
        handleClick(view, position, bribery, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        RedPacketMessage bribery = (RedPacketMessage) content;
        handleLongClick(view, position, bribery, message);
    }

    public void bindRedPacketView(View view, int position, RedPacketMessage briberyMessage, UIMessage message) {
        BriberyViewHolder holder = (BriberyViewHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bribeBackground.setBackgroundResource(R.drawable.bg_from_redpacket);
            holder.targetText.setText("查看红包");
            // setPadding takes pixels, so the name sits 28 px in on sent bubbles and 48 px in on
            // received ones. Its text is never set in this class.
            holder.nameText.setPadding(28, 0, 0, 0);
        } else {
            holder.bribeBackground.setBackgroundResource(R.drawable.bg_to_redpacket);
            holder.targetText.setText("领取红包");
            holder.nameText.setPadding(48, 0, 0, 0);
        }
        // Only the custom message text comes from the message; the button label is chosen by
        // direction above.
        holder.messageText.setText(briberyMessage.getBribery_Message());

    }

    public Spannable buildSummary(RedPacketMessage briberyMessage) {
        // The message is ignored; every red packet gets the same summary label.
        return new SpannableString("[红包]");
    }


    /**
     * Time of the last accepted tap in milliseconds. It starts at 0, so the first tap always
     * passes the 500 ms check.
     */
    private long lastClickTime;

    public void handleClick(View view, int position, RedPacketMessage briberyMessage, UIMessage message) {
        long currentTime = System.currentTimeMillis();
        // 防止重复点击
        if ((currentTime - lastClickTime) > 500) {
            // Only accepted taps move lastClickTime. With taps at 1000, 1400 and 1600 ms, the 1400
            // tap is dropped (400 is not above 500) and the 1600 tap is accepted (600 after 1000).
            lastClickTime = currentTime;
            this.redPacketMessage = briberyMessage;

            // These static fields are overwritten on every accepted tap, with the sender ID,
            // conversation type and target ID.
            ChatConfig.targetId = message.getSenderUserId();
            ChatConfig.type = message.getConversationType();
            ChatConfig.title = message.getTargetId();

            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                // A sent packet in a private chat opens the detail activity directly, with no
                // claim request. In a group the sender gets the claim dialog like any receiver,
                // and other conversation types do nothing.
                if (message.getConversationType().getName().equals("private")) {
                    openRedPacketActivity(redPacketMessage);
                } else if (message.getConversationType().getName().equals("group")) {
                    // Reads the name and portrait URI from the message's user info, so the message
                    // must carry user info with a portrait.
                    showRedPacketDialog(new RedPacketEntity(redPacketMessage.getUserInfo().getName(), redPacketMessage.getUserInfo().getPortraitUri().toString(), "享见红包,大吉大利"));
                }

            } else {
                showRedPacketDialog(new RedPacketEntity(redPacketMessage.getUserInfo().getName(), redPacketMessage.getUserInfo().getPortraitUri().toString(), "享见红包,大吉大利"));
            }
        }

    }

    public void showRedPacketDialog(RedPacketEntity redPacket) {
        // A new view, holder and dialog are built on each call, using the context saved by
        // newView.
        dialogView = View.inflate(context, R.layout.dialog_red_packet, null);
        viewHolder = new RedPacketViewHolder(context, dialogView);
        dialog = new CustomDialog(context, dialogView, R.style.custom_dialog);

        viewHolder.setData(redPacket);
        viewHolder.setPanelToggleListener(new PanelToggleListener() {

            @Override
            public void onOpenClick() {
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
        viewHolder.onShown();
        // The claim request starts right after the dialog appears; its callbacks decide whether
        // and when the dialog closes.
        requestOpenRedPacket();
    }

    public void handleLongClick(View view, int position, RedPacketMessage briberyMessage, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View result = LayoutInflater.from(context).inflate(R.layout.item_bribery_item, null);
        BriberyViewHolder holder = new BriberyViewHolder();
        holder.layout = (RelativeLayout) result.findViewById(R.id.layout);
        holder.messageText = (TextView) result.findViewById(R.id.tv_bri_mess);
        holder.targetText = (TextView) result.findViewById(R.id.tv_bri_target);
        holder.nameText = (TextView) result.findViewById(R.id.tv_bri_name);
        holder.bribeBackground = (RelativeLayout) result.findViewById(R.id.bri_bg);
        result.setTag(holder);
        return result;
    }

    private void requestOpenRedPacket() {
        String url = new ApiUrls().countNewUrl;
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The user ID comes from stored preferences and falls back to an empty string when none is
        // saved.
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("RedPacketID", redPacketMessage.getBribery_ID());
        RequestManager2.getInstance().executeRequest((Activity) context, lock, 1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse redResponse = BaseResponse.objectFromData(response.get());
                // Code 0 or 2 opens the detail activity and closes the dialog, and code 1 hands
                // off to requestRedPacketInfo. Any other code shows a toast and leaves the dialog
                // open.
                if (redResponse.getCode() == 0) {
                    openRedPacketActivity(redPacketMessage);
                    dialog.dismiss();
                } else if (1 == redResponse.getCode()) {
                    requestRedPacketInfo();
                } else if (2 == redResponse.getCode()) {
                    openRedPacketActivity(redPacketMessage);
                    dialog.dismiss();
                } else {  // 异常
                    ToastBuilder.instance.showShortText("领取异常").show();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the dialog just closes and nothing is opened.
                dialog.dismiss();
            }
        });
    }


    private void requestRedPacketInfo() {
        String url = new ApiUrls().getRedPacketUrl;
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("RedPacketID", redPacketMessage.getBribery_ID());
        RequestManager2.getInstance().executeRequest((Activity) context, lock, 1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                BaseResponse redResponse = BaseResponse.objectFromData(response.get());
                // Every code except 1 opens the detail activity, while code 1 only shows a toast.
                // In all success cases the dialog is then dismissed.
                if (redResponse.getCode() == 0) {
                    openRedPacketActivity(redPacketMessage);
                } else if (redResponse.getCode() == 1) {
                    ToastBuilder.instance.showShortText("红包领取时出现错误").show();
                } else {
                    openRedPacketActivity(redPacketMessage);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                dialog.dismiss();
            }
        });
    }


    private void openRedPacketActivity(RedPacketMessage briberyMessage) {
        Intent intent = new Intent(context, RedPacketGetActivity.class);
        // The activity receives the message itself as the redInfo extra, along with the flag extra
        // set to the string "2".
        intent.putExtra("flag", "2");
        intent.putExtra("redInfo", briberyMessage);
        context.startActivity(intent);
    }
}

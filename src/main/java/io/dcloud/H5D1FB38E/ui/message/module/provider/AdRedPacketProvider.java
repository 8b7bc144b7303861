/*
 * Renders the ad red-packet chat bubble and opens its detail screen when the bubble is tapped.
 * newView inflates the layout, keeps the context and stores a view holder in the view's tag.
 * bindView reads that holder back, so newView must have built the view first. A tap writes the
 * sender, the conversation type and the target id into static ChatConfig fields, then starts
 * AdPacketActivity with the message content.
 */
package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.hybrid.entity.ChatConfig;
import io.dcloud.app.ui.message.activity.AdPacketActivity;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 广告红包Provider
 */
@ProviderTag(messageContent = AdRedPacketMessage.class,
        showProgress = false, showReadState = true, showSummaryWithName = true)
public class AdRedPacketProvider extends IContainerItemProvider.MessageProvider<AdRedPacketMessage> {

    //防止快速点击
    private long lastClickTime;

    /**
     * Caches the four child views so that binding a recycled row needs no further findViewById
     * lookups.
     */
    class AdPacketViewHolder {
        LinearLayout packetLayout;
        LinearLayout messageLayout;
        TextView bribeMessageText;
        TextView packetText;
    }

    /**
     * Set in newView and used by openAdPacket to start the activity, so a tap works only after at
     * least one view has been created.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, AdRedPacketMessage content, UIMessage message) {
        bindAdPacketView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(AdRedPacketMessage data) {
        return buildContentSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, AdRedPacketMessage content, UIMessage message) {
        openAdPacket(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, AdRedPacketMessage content, UIMessage message) {
        handleItemLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_packet, null);
        AdPacketViewHolder holder = new AdPacketViewHolder();
        holder.packetLayout = (LinearLayout) view.findViewById(R.id.ll_ad_packet);
        holder.messageLayout = (LinearLayout) view.findViewById(R.id.ll_ad_msg);
        holder.bribeMessageText = (TextView) view.findViewById(R.id.tv_ad_msg);
        holder.packetText = (TextView) view.findViewById(R.id.tv_packet_msg);
        view.setTag(holder);
        return view;
    }

    public void bindAdPacketView(View view, int position, AdRedPacketMessage content, UIMessage message) {
        AdPacketViewHolder holder = (AdPacketViewHolder) view.getTag();
        // Sent and received bubbles use mirrored backgrounds, and the left padding differs (2 for
        // sent, 10 for received) to fit each shape.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.packetLayout.setBackgroundResource(R.drawable.bg_ad_packet);
            holder.messageLayout.setPadding(2, 5, 0, 5);
        } else {
            holder.packetLayout.setBackgroundResource(R.drawable.bg_ad_packet_left);
            holder.messageLayout.setPadding(10, 5, 0, 5);
        }
        holder.bribeMessageText.setText(content.getBribery_Message());
        // Builds the line from the content text and the packet count, for example content "10" and
        // count 5 give "10享金币，5个红包".
        holder.packetText.setText(content.getContent() + "享金币，" + content.getBribery_Num() + "个红包");
    }

    /**
     * The summary is always the fixed tag "[红包广告]" whatever the message holds, so the conversation
     * list shows no details of the ad.
     */
    public Spannable buildContentSummary(AdRedPacketMessage data) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[红包广告]");
        return new SpannableString(stringBuilder.toString());
    }

    public void openAdPacket(View view, int position, AdRedPacketMessage content, UIMessage message) {
        // Drops any tap that comes within 500 ms of the last accepted one, so a double tap opens
        // only one activity; lastClickTime is updated only when a tap is accepted.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            // These static fields are shared app-wide state and must be set before the activity
            // starts, since they are how AdPacketActivity learns the sender, conversation type and
            // title.
            ChatConfig.targetId = message.getSenderUserId();
            ChatConfig.type = message.getConversationType();
            ChatConfig.title = message.getTargetId();

            Intent intent = new Intent(context, AdPacketActivity.class);
            intent.putExtra("message", content);
            context.startActivity(intent);
        }
    }

    /**
     * Long presses are accepted but do nothing here.
     */
    public void handleItemLongClick(View view, int position, AdRedPacketMessage content, UIMessage message) {

    }
}

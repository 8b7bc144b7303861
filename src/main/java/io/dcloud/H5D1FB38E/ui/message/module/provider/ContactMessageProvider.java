package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.app.ui.message.activity.AddFriendDetailActivity;
import io.dcloud.app.ui.message.activity.AddGroupDetailActivity;
import io.dcloud.H5D1FB38E.ui.message.module.message.ContactMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 好友请求 / 加群请求 的展示。A tap opens the friend request screen (AddFriendDetailActivity) or,
 * for a join-group request, the group request screen (AddGroupDetailActivity).
 */
@ProviderTag(messageContent = ContactMessage.class, showReadState = true, showProgress = false, showSummaryWithName = false)
public class ContactMessageProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.item_contact_message, null);
    }

    @Override
    public void bindView(View v, int position, ContactMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.tv_contact_msg)).setText(describe(content));
    }

    @Override
    public Spannable getContentSummary(ContactMessage data) {
        return new SpannableString(describe(data));
    }

    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        Context context = view.getContext();
        Intent intent;
        if (isFriendOperation(content.getOperation())) {
            // The asking (or answering) user is the source, this user the target.
            intent = new Intent(context, AddFriendDetailActivity.class);
            intent.putExtra("phone", content.getSourceUserId());
            intent.putExtra("msg", content.getMessage());
            intent.putExtra("own_phone", content.getTargetUserId());
            intent.putExtra("operation", content.getOperation());
        } else {
            intent = new Intent(context, AddGroupDetailActivity.class);
            intent.putExtra("contact", content);
        }
        context.startActivity(intent);
    }

    private static boolean isFriendOperation(String operation) {
        return "Request".equals(operation) || "AcceptResponse".equals(operation)
                || "RejectResponse".equals(operation);
    }

    private static String describe(ContactMessage content) {
        String operation = content.getOperation();
        if ("AcceptResponse".equals(operation)) {
            return "已同意好友请求";
        } else if ("RejectResponse".equals(operation)) {
            return "已拒绝好友请求";
        } else if ("Request".equals(operation)) {
            return content.getMessage() == null ? "好友请求" : content.getMessage();
        }
        return "加群请求";
    }
}

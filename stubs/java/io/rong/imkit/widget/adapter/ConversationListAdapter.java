/* Stand-in for RongCloud IMKit's ConversationListAdapter (not served by any registry): the rows of
 * a conversation list, each with the conversation's title, the summary of its last message (drawn
 * by the message's provider) and its unread count; subclasses adjust newView/bindView. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setConversations(List<UIConversation> rows) {
        conversations.clear();
        conversations.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /** A row of three texts: title, summary, unread. */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 3; i++) {
            row.addView(new TextView(context));
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIConversation data) {
        ViewGroup row = (ViewGroup) v;
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance()
                .getMessageTemplate(data.getLatestMessage().getContent().getClass());
        ((TextView) row.getChildAt(0)).setText(data.getUIConversationTitle());
        ((TextView) row.getChildAt(1)).setText(provider == null ? "" : provider.getContentSummary(data.getLatestMessage().getContent()));
        int unread = data.getUnReadMessageCount();
        ((TextView) row.getChildAt(2)).setText(unread == 0 ? ""
                : data.getUnreadType() == UIConversation.UnreadRemindType.REMIND_ONLY ? "●" : String.valueOf(unread));
    }
}

/*
 * Conversation list adapter for the Rong IM kit. Before each row is drawn, it switches discussion
 * conversations to a remind-only unread style, and otherwise it leaves everything to the library
 * adapter.
 */
package io.dcloud.H5D1FB38E.ui.main.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class DiscussionListAdapter extends ConversationListAdapter  {

    public DiscussionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        //获得子项的View Holder
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type is changed on the data object before super.bindView runs, so the parent
        // binds the row with the new setting. Null data skips the change but is still passed on to
        // the parent.
        if (data != null) {
            if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
            }
        }
        super.bindView(v, position, data);
    }
}

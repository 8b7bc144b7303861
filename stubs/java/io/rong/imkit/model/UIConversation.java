/* Stand-in for RongCloud IMKit's UIConversation (not served by any registry): a conversation as a
 * list row. Rows are made by the conversation list (later issue). */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    private Conversation.ConversationType conversationType;
    private UnreadRemindType unreadType;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setUnreadType(UnreadRemindType type) {
        unreadType = type;
    }

    public enum UnreadRemindType {
        REMIND_ONLY
    }
}

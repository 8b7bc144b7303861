/* Stand-in for RongCloud IMKit's UIConversation (not served by any registry): a conversation as a
 * list row: its type, target, title, last message and unread count. REMIND_ONLY rows show that
 * they have unread messages, not how many. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class UIConversation {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String title;
    private final Message latestMessage;
    private final int unreadCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Message latestMessage, String title, int unreadCount) {
        this.conversationType = latestMessage.getConversationType();
        this.targetId = latestMessage.getTargetId();
        this.title = title;
        this.latestMessage = latestMessage;
        this.unreadCount = unreadCount;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public UnreadRemindType getUnreadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType type) {
        unreadType = type;
    }

    public enum UnreadRemindType {
        REMIND_WITH_COUNTING,
        REMIND_ONLY
    }
}

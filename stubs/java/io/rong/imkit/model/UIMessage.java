/* Stand-in for RongCloud IMKit's UIMessage (not served by any registry): a message as a chat row,
 * with its upload progress (0 while sending, 100 once sent: the client reports no steps). */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {

    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public int getProgress() {
        return message.getSentStatus() == Message.SentStatus.SENDING ? 0 : 100;
    }
}

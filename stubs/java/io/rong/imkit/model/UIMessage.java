/* Stand-in for RongCloud IMKit's UIMessage (not served by any registry): a message as a chat row,
 * with its upload progress. Rows are made by the conversation screen (later issue). */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {

    private Message message;
    private int progress;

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
        return progress;
    }
}

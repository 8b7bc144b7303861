/* Stand-in for RongCloud IMKit's RongMentionManager (not served by any registry): holds the "@"
 * input listener that the conversation input bar calls, and takes the member picked for it; the
 * input bar that would show "@name" comes with the chat (later issue). */
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public class RongMentionManager {

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mentionedInputListener;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mentionedInputListener = listener;
    }

    /** Later issue: the member is not inserted into any input bar. */
    public void mentionMember(Conversation.ConversationType conversationType, String targetId, String userId) {
    }
}

/* Stand-in for RongCloud IMKit's IMentionedInputListener (not served by any registry): told when
 * "@" is typed in a conversation; true means the app handles it. */
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}

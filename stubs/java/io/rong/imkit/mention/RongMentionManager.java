/* Stand-in for RongCloud IMKit's RongMentionManager (not served by any registry): when "@" is typed
 * in a group conversation it asks the app's mention listener; the member the app picks for it
 * (mentionMember) is written after the "@" in the shown conversation's input bar, under the
 * member's group card, else the cached name, else the id. */
package io.rong.imkit.mention;

import android.widget.EditText;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mentionedInputListener;
    /** The input bar of the conversation shown, or null. */
    private EditText input;
    /** Where in the input the "@" typed last ends. */
    private int mentionEnd;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mentionedInputListener = listener;
    }

    /** Set by the conversation screen that is shown. */
    public void setInput(EditText input) {
        this.input = input;
    }

    /** "@" was typed in the conversation, ending at the position; whether the app handles it. */
    public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId, int end) {
        mentionEnd = end;
        return mentionedInputListener != null && mentionedInputListener.onMentionedInput(conversationType, targetId);
    }

    public void mentionMember(Conversation.ConversationType conversationType, String targetId, String userId) {
        if (input == null) {
            return;
        }
        GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(targetId, userId);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        String name = member != null ? member.getNickname() : user != null ? user.getName() : userId;
        input.getText().insert(Math.min(mentionEnd, input.length()), name + " ");
    }
}

/* Stand-in for RongCloud IMKit's RongMentionManager (not served by any registry): holds the "@"
 * input listener that the conversation input bar calls (later issue). */
package io.rong.imkit.mention;

public class RongMentionManager {

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mentionedInputListener;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mentionedInputListener = listener;
    }
}

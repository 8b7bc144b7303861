/*
 * Static fields shared across the process; all start null until assigned.
 */
package io.dcloud.hybrid.entity;

import io.rong.imlib.model.Conversation;

public class ChatConfig {

    public static Conversation.ConversationType type = null;
    public static String targetId;
    public static String title;
}

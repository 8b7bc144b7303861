/* Stand-in for RongCloud IMLib's Conversation (not served by any registry): the conversation type
 * and notification status enums, with the SDK's values and names. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        SYSTEM(6, "system"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String typeName;

        ConversationType(int value, String typeName) {
            this.value = value;
            this.typeName = typeName;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return typeName;
        }

        /** The type with the given value, or NONE. */
        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

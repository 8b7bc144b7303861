/* Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): holds the client state
 * (connection status, current user, registered message types) that RongIM reads. Connecting is a
 * later issue, so the status stays DISCONNECTED and the current user id null. */
package io.rong.imlib;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Registered content classes by their @MessageTag value (the object name on the wire). */
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** Set by connect/disconnect once the chat exists (later issue). */
    private ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /** The connected user's id; null while not connected. */
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        INSTANCE.messageTypes.put(tag.value(), type);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** Error codes are added with the first member that reports one (later issue). */
    public enum ErrorCode {
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Told each change of the connection status (none happens before connecting exists). */
    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}

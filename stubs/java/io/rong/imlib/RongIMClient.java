/* Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): the chat client. It
 * talks to the RongCloud server stand-in's relay (rong/... at the api.host setting, the backend
 * stand-in) on one worker thread and answers on the main thread. connect checks the token there and
 * reports the user id or the token error, and the status listener is told. While connected it
 * fetches the user's new messages every second (and at once after connecting; all of them with a
 * token other than the last one's), keeps them with the read marks and notification settings, and tells its observers (the kit's screens and unread
 * counts). Sending posts the message (a media message uploads its local file first, which gives
 * its URL) and calls back success with the stored message, or the error. Messages are decoded
 * through the content class registered for their object name (@MessageTag); flag 2 counts a
 * received message as unread until its conversation is read. disconnect and logout stop it. */
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Registered content classes by their @MessageTag value (the object name on the wire). */
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Every relay call runs here, one after another, so answers reach the main thread in order. */
    private final ScheduledExecutorService relay = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rong-relay");
        thread.setDaemon(true);
        return thread;
    });
    private ConnectionStatusListener connectionStatusListener;
    private ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /** The connected user's id and token; null while not connected. */
    private String currentUserId;
    private volatile String token;
    /** The token of the last connection: messages are kept over a reconnect with it. */
    private String lastToken;
    private ScheduledFuture<?> polling;
    /** The user's messages, sent and received, in the order they were stored. */
    private final List<Message> messages = new ArrayList<>();
    private final Set<Integer> storedIds = new HashSet<>();
    /** The highest message id stored from the relay (a fetch may overlap; ids already stored are skipped). */
    private volatile long fetchedId;
    /** Per conversation (conversationKey): the id of the last message read, the notification status. */
    private final Map<String, Long> readMarks = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();

    private RongIMClient() {
        for (Class<? extends MessageContent> type : new Class[]{TextMessage.class, ImageMessage.class,
                FileMessage.class, LocationMessage.class}) {
            messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client afresh, as at the start of the app's process: not connected, nothing stored, no observers. */
    public static void init(android.content.Context context) {
        INSTANCE.stopPolling();
        INSTANCE.token = null;
        INSTANCE.lastToken = null;
        INSTANCE.currentUserId = null;
        INSTANCE.connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        INSTANCE.messages.clear();
        INSTANCE.storedIds.clear();
        INSTANCE.readMarks.clear();
        INSTANCE.notificationStatus.clear();
        INSTANCE.observers.clear();
        INSTANCE.fetchedId = 0;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        INSTANCE.messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    /**
     * Posts the token to the relay's rong/connect; code 200 connects as the token's user, 31004 is
     * a token the server did not issue, and a failed request is RC_NET_UNAVAILABLE.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.relay.execute(() -> {
            final JsonObject answer = post("rong/connect", "token", String.valueOf(token));
            INSTANCE.mainHandler.post(() -> {
                if (answer == null) {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                } else if (answer.get("code").getAsInt() != 200) {
                    callback.onTokenIncorrect();
                } else {
                    INSTANCE.connected(token, answer.get("userId").getAsString());
                    callback.onSuccess(INSTANCE.currentUserId);
                }
            });
        });
    }

    private void connected(String token, String userId) {
        stopPolling();
        if (!token.equals(lastToken)) {
            messages.clear();
            storedIds.clear();
            readMarks.clear();
            notificationStatus.clear();
            fetchedId = 0;
        }
        this.token = token;
        lastToken = token;
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        polling = relay.scheduleWithFixedDelay(this::fetch, 0, 1, TimeUnit.SECONDS);
        notifyObservers();
    }

    /** On the relay thread: the messages after the last one fetched, stored on the main thread. */
    private void fetch() {
        final String asToken = token;
        final JsonObject answer = post("rong/messages", "token", asToken, "since", String.valueOf(fetchedId));
        if (answer == null || answer.get("code").getAsInt() != 200) {
            return;
        }
        mainHandler.post(() -> {
            if (asToken == null || !asToken.equals(token)) {
                return;
            }
            for (JsonElement row : answer.getAsJsonArray("messages")) {
                fetchedId = Math.max(fetchedId, row.getAsJsonObject().get("id").getAsLong());
                Message message = fromRelay(row.getAsJsonObject());
                if (message != null && storedIds.add(message.getMessageId())) {
                    messages.add(message);
                }
            }
            for (JsonElement row : answer.getAsJsonArray("reads")) {
                JsonObject read = row.getAsJsonObject();
                readMarks.put(read.get("type").getAsString() + "/" + read.get("targetId").getAsString(), read.get("messageId").getAsLong());
            }
            for (JsonElement row : answer.getAsJsonArray("notifications")) {
                JsonObject setting = row.getAsJsonObject();
                notificationStatus.put(setting.get("type").getAsString() + "/" + setting.get("targetId").getAsString(),
                        setting.get("status").getAsInt() == 0 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                                : Conversation.ConversationNotificationStatus.NOTIFY);
            }
            if (answer.getAsJsonArray("messages").size() > 0 || answer.getAsJsonArray("reads").size() > 0) {
                notifyObservers();
            }
        });
    }

    /** A relay row as this user's message, or null when its content type is not registered. */
    private Message fromRelay(JsonObject row) {
        Class<? extends MessageContent> type = messageTypes.get(row.get("objectName").getAsString());
        if (type == null) {
            return null;
        }
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance(row.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " has no public (byte[]) constructor", e);
        }
        String sender = row.get("sender").getAsString();
        Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(row.get("type").getAsString());
        boolean sent = sender.equals(currentUserId);
        // A private or system message to this user belongs to the conversation with its sender.
        String targetId = sent || conversationType == Conversation.ConversationType.GROUP ? row.get("targetId").getAsString() : sender;
        Message message = Message.obtain(targetId, conversationType, content);
        message.setMessageId(row.get("id").getAsInt());
        message.setSenderUserId(sender);
        message.setMessageDirection(sent ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(row.get("sentTime").getAsLong());
        return message;
    }

    /**
     * Sends as the connected user: onAttached at once (SENDING), then the stored message (SENT,
     * with its id) or the error (FAILED; not connected is RC_NET_UNAVAILABLE). A media content with a
     * local file and no URL is uploaded first.
     */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        messages.add(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        notifyObservers();
        final String asToken = token;
        relay.execute(() -> {
            JsonObject answer = null;
            MessageContent content = message.getContent();
            if (asToken != null && content instanceof MediaMessageContent && ((MediaMessageContent) content).getMediaUrl() == null
                    && ((MediaMessageContent) content).getLocalPath() != null) {
                JsonObject upload = upload(asToken, new File(((MediaMessageContent) content).getLocalPath().getPath()));
                if (upload != null && upload.get("code").getAsInt() == 200) {
                    ((MediaMessageContent) content).setMediaUrl(Uri.parse(upload.get("url").getAsString()));
                    answer = send(asToken, message);
                } else {
                    answer = upload;
                }
            } else if (asToken != null) {
                answer = send(asToken, message);
            }
            final JsonObject result = answer;
            mainHandler.post(() -> {
                int code = result == null ? ErrorCode.RC_NET_UNAVAILABLE.getValue() : result.get("code").getAsInt();
                if (code == 200) {
                    message.setMessageId(result.get("id").getAsInt());
                    message.setSentTime(result.get("sentTime").getAsLong());
                    storedIds.add(message.getMessageId());
                }
                message.setSentStatus(code == 200 ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                notifyObservers();
                if (callback != null && code == 200) {
                    callback.onSuccess(message);
                } else if (callback != null) {
                    callback.onError(message, ErrorCode.valueOf(code));
                }
            });
        });
    }

    private static JsonObject send(String token, Message message) {
        return post("rong/send", "token", token, "type", message.getConversationType().name(),
                "targetId", message.getTargetId(),
                "objectName", message.getContent().getClass().getAnnotation(MessageTag.class).value(),
                "content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
    }

    /** The messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> conversation = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                conversation.add(message);
            }
        }
        return conversation;
    }

    /** All the user's messages, oldest first. */
    public List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Received messages of the conversation after its read mark whose type counts as unread. */
    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Long read = readMarks.get(type.name() + "/" + targetId);
        int count = 0;
        for (Message message : getMessages(type, targetId)) {
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && message.getMessageId() > (read == null ? 0 : read) && (tag.flag() & 2) != 0) {
                count++;
            }
        }
        return count;
    }

    /** Marks the conversation read up to its last message, here and at the relay. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        long last = 0;
        for (Message message : getMessages(type, targetId)) {
            last = Math.max(last, message.getMessageId());
        }
        Long read = readMarks.get(type.name() + "/" + targetId);
        if (last > (read == null ? 0 : read)) {
            readMarks.put(type.name() + "/" + targetId, last);
            final String asToken = token;
            final long messageId = last;
            relay.execute(() -> post("rong/read", "token", asToken, "type", type.name(), "targetId", targetId,
                    "messageId", String.valueOf(messageId)));
            notifyObservers();
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus status = notificationStatus.get(type.name() + "/" + targetId);
        mainHandler.post(() -> callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status));
    }

    /** Stores the status at the relay; the callback gets it, or RC_NET_UNAVAILABLE. */
    public void setConversationNotificationStatus(final Conversation.ConversationType type, final String targetId,
            final Conversation.ConversationNotificationStatus status,
            final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final String asToken = token;
        relay.execute(() -> {
            final JsonObject answer = post("rong/notification", "token", asToken, "type", type.name(),
                    "targetId", targetId, "status", String.valueOf(status.getValue()));
            mainHandler.post(() -> {
                if (answer != null && answer.get("code").getAsInt() == 200) {
                    notificationStatus.put(type.name() + "/" + targetId, status);
                    callback.onSuccess(status);
                } else {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                }
            });
        });
    }

    /** Told on the main thread whenever the stored messages, their send status or read marks change. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    public void disconnect() {
        stopPolling();
        token = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        currentUserId = null;
    }

    private void stopPolling() {
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (status != connectionStatus) {
            connectionStatus = status;
            if (connectionStatusListener != null) {
                connectionStatusListener.onChanged(status);
            }
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** A form post to the relay; its JSON answer, or null when the request fails. */
    private static JsonObject post(String path, String... namesAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1]), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.host") + "/" + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return answer(connection);
        } catch (Exception e) {
            return null;
        }
    }

    /** Uploads the file (multipart, under a plain ASCII name) to the relay's rong/upload. */
    private static JsonObject upload(String token, File file) {
        try {
            String boundary = "rong" + System.nanoTime();
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.host") + "/rong/upload").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName().replaceAll("[^A-Za-z0-9._-]", "_")
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(Files.readAllBytes(file.toPath()));
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
            return answer(connection);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject answer(HttpURLConnection connection) throws java.io.IOException {
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        NOT_IN_GROUP(22406),
        FORBIDDEN_IN_GROUP(22408),
        RC_NET_UNAVAILABLE(30002),
        RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        /** The constant of a relay code, UNKNOWN for others. */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Told each change of the connection status. */
    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}

/* Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): holds the client state
 * (connection status, current user, registered message types) that RongIM reads. connect checks the
 * token with the RongCloud server stand-in (rong/connect at the api.host setting, the backend
 * stand-in) and reports the result on the main thread; disconnect and logout drop the connection.
 * Messages are a later issue. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Registered content classes by their @MessageTag value (the object name on the wire). */
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener connectionStatusListener;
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

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    /**
     * Posts the token to the server's rong/connect; code 200 connects as the token's user, 31004 is
     * a token the server did not issue, and a failed request is RC_NET_UNAVAILABLE.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonObject answer = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            System.getProperty("api.host") + "/rong/connect").openConnection();
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(("token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    answer = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
                } catch (Exception e) {
                    answer = null;
                }
                final JsonObject result = answer;
                INSTANCE.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                        } else if (result.get("code").getAsInt() != 200) {
                            callback.onTokenIncorrect();
                        } else {
                            INSTANCE.currentUserId = result.get("userId").getAsString();
                            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                            callback.onSuccess(INSTANCE.currentUserId);
                        }
                    }
                });
            }
        }).start();
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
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

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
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

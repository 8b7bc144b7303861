/* Part of the backend stand-in: RongCloud's server, which cannot be had here. Its server API issues
 * chat tokens (user/getToken.json, signed with the app's key and secret from the seed's config), kept
 * in the "rong_tokens" table ({token, userId, name, portraitUri}). The chat client stand-in
 * (io.rong.imlib.RongIMClient) talks to its relay with one of those tokens (rong/...): connect;
 * send a message to a user or a group; fetch the messages sent to the user, by the user and to the
 * user's groups since a message id, with the user's read marks and conversation notification
 * settings; mark a conversation read; set its notification status; upload a media file. Messages
 * are the rows of "rong_messages" ({id, sender, type, targetId, objectName, content, sentTime}: type
 * is the conversation type's name, targetId the receiving user or group, content the message
 * content's JSON); read marks of "rong_reads" ({userId, type, targetId, messageId}: the last
 * message read); notification settings of "rong_notifications" ({userId, type, targetId, status}).
 * A group's members are the app server's (the "group_members" rows of Chat, which the app's server
 * keeps in step with RongCloud's groups); a member muted there (Gag "1") cannot send to the group.
 * The app's server publishes system messages (friend requests and answers) with publish. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

class RongCloud {

    /** The relay's answer code for a token it did not issue. */
    static final int TOKEN_INCORRECT = 31004;
    /** The relay's answer code for a message to a group the sender is not a member of. */
    static final int NOT_IN_GROUP = 22406;
    /** The relay's answer code for a message to a group that has muted the sender. */
    static final int FORBIDDEN_IN_GROUP = 22408;

    static void register(BackendServer backend) {
        backend.route("user/getToken.json", RongCloud::getToken);
        backend.route("rong/connect", (params, b) -> {
            JsonObject token = token(b, params.get("token"));
            JsonObject answer = answer(token == null ? TOKEN_INCORRECT : 200);
            if (token != null) {
                answer.addProperty("userId", Accounts.field(token, "userId"));
            }
            return answer.toString();
        });
        backend.route("rong/send", (params, b) -> {
            String me = user(b, params);
            if (me == null) {
                return answer(TOKEN_INCORRECT).toString();
            }
            if ("GROUP".equals(params.get("type")) && !member(b, params.get("targetId"), me)) {
                return answer(NOT_IN_GROUP).toString();
            }
            if ("GROUP".equals(params.get("type")) && "1".equals(Accounts.field(Groups.member(b, params.get("targetId"), me), "Gag"))) {
                return answer(FORBIDDEN_IN_GROUP).toString();
            }
            JsonObject message = publish(b, me, params.get("type"), params.get("targetId"), params.get("objectName"), params.get("content"));
            JsonObject answer = answer(200);
            answer.add("id", message.get("id"));
            answer.add("sentTime", message.get("sentTime"));
            return answer.toString();
        });
        backend.route("rong/messages", (params, b) -> {
            String me = user(b, params);
            if (me == null) {
                return answer(TOKEN_INCORRECT).toString();
            }
            long since = Long.parseLong(params.get("since"));
            JsonArray messages = new JsonArray();
            for (JsonElement row : b.table("rong_messages")) {
                JsonObject message = row.getAsJsonObject();
                if (message.get("id").getAsLong() > since && visible(b, message, me)) {
                    messages.add(message);
                }
            }
            JsonObject answer = answer(200);
            answer.add("messages", messages);
            answer.add("reads", rowsOf(b, "rong_reads", me));
            answer.add("notifications", rowsOf(b, "rong_notifications", me));
            return answer.toString();
        });
        backend.route("rong/read", (params, b) -> setting(b, params, "rong_reads", "messageId"));
        backend.route("rong/notification", (params, b) -> setting(b, params, "rong_notifications", "status"));
        // The multipart body's file is kept by the server; its address is handed back.
        backend.route("rong/upload", (params, b) -> {
            JsonObject answer = answer(user(b, params) == null ? TOKEN_INCORRECT : 200);
            if (answer.get("code").getAsInt() == 200) {
                answer.addProperty("url", b.url() + "/" + params.get("file"));
            }
            return answer.toString();
        });
    }

    /** Stores a message from the sender to the user or group (type PRIVATE, GROUP or SYSTEM). */
    static JsonObject publish(BackendServer backend, String sender, String type, String targetId, String objectName, String content) {
        JsonArray messages = backend.table("rong_messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("sender", sender);
        message.addProperty("type", type);
        message.addProperty("targetId", targetId);
        message.addProperty("objectName", objectName);
        message.addProperty("content", content);
        message.addProperty("sentTime", System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    /** Whether the user is a member of the group. */
    static boolean member(BackendServer backend, String groupId, String userId) {
        return Groups.member(backend, groupId, userId) != null;
    }

    /** Sent by the user, or to the user, or to a group of the user. */
    private static boolean visible(BackendServer backend, JsonObject message, String userId) {
        String targetId = Accounts.field(message, "targetId");
        return Accounts.field(message, "sender").equals(userId)
                || ("GROUP".equals(Accounts.field(message, "type")) ? member(backend, targetId, userId) : targetId.equals(userId));
    }

    /** The user of the request's token, or null for a token the server did not issue. */
    private static String user(BackendServer backend, Map<String, String> params) {
        JsonObject token = token(backend, params.get("token"));
        return token == null ? null : Accounts.field(token, "userId");
    }

    private static JsonArray rowsOf(BackendServer backend, String table, String userId) {
        return BackendServer.select(backend.table(table), "userId", userId);
    }

    /** Sets the user's value of one conversation in the table (a read mark, a notification status). */
    private static String setting(BackendServer backend, Map<String, String> params, String table, String name) {
        String me = user(backend, params);
        if (me == null) {
            return answer(TOKEN_INCORRECT).toString();
        }
        JsonObject setting = null;
        for (JsonElement row : rowsOf(backend, table, me)) {
            if (Accounts.field(row.getAsJsonObject(), "type").equals(params.get("type"))
                    && Accounts.field(row.getAsJsonObject(), "targetId").equals(params.get("targetId"))) {
                setting = row.getAsJsonObject();
            }
        }
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("userId", me);
            setting.addProperty("type", params.get("type"));
            setting.addProperty("targetId", params.get("targetId"));
            backend.table(table).add(setting);
        }
        setting.addProperty(name, Long.parseLong(params.get(name)));
        return answer(200).toString();
    }

    private static JsonObject answer(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    /** The issued token's row, or null. */
    static JsonObject token(BackendServer backend, String token) {
        return BackendServer.row(backend.table("rong_tokens"), "token", token);
    }

    /** Signature is the SHA-1 (hex) of the app secret, Nonce and Timestamp. */
    private static String getToken(Map<String, String> params, BackendServer backend) {
        String nonce = backend.header("Nonce");
        String timestamp = backend.header("Timestamp");
        JsonObject answer = new JsonObject();
        if (!backend.header("App-Key").equals(backend.config("rongAppKey")) || nonce.isEmpty() || timestamp.isEmpty()
                || !Accounts.hex("SHA-1", backend.config("rongAppSecret") + nonce + timestamp).equalsIgnoreCase(backend.header("Signature"))) {
            answer.addProperty("code", 1004);
            answer.addProperty("errorMessage", "Incorrect signature");
            return answer.toString();
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        for (String field : new String[]{"userId", "name", "portraitUri"}) {
            token.addProperty(field, params.get(field));
        }
        backend.table("rong_tokens").add(token);
        answer.addProperty("code", 200);
        answer.addProperty("userId", params.get("userId"));
        answer.addProperty("token", token.get("token").getAsString());
        return answer.toString();
    }
}

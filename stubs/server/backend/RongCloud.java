/* Part of the backend stand-in: RongCloud's server, which cannot be had here. Its server API issues
 * chat tokens (user/getToken.json, signed with the app's key and secret from the seed's config), kept
 * in the "rong_tokens" table ({token, userId, name, portraitUri}); the chat client stand-in
 * (io.rong.imkit.RongIM) connects with one at rong/connect. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

class RongCloud {

    static void register(BackendServer backend) {
        backend.route("user/getToken.json", RongCloud::getToken);
        backend.route("rong/connect", (params, b) -> {
            JsonObject token = token(b, params.get("token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", token == null ? 31004 : 200);
            if (token != null) {
                answer.addProperty("userId", Accounts.field(token, "userId"));
            }
            return answer.toString();
        });
    }

    /** The issued token's row, or null. */
    static JsonObject token(BackendServer backend, String token) {
        for (JsonElement row : backend.table("rong_tokens")) {
            if (Accounts.field(row.getAsJsonObject(), "token").equals(token)) {
                return row.getAsJsonObject();
            }
        }
        return null;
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

/* Part of the RongCloud IMLib stand-in: reads and writes a message content's JSON bytes. */
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class Json {

    private Json() {
    }

    /** The JSON object of the bytes; an empty one when they are not JSON. */
    static JSONObject parse(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Puts a message content's own fields into its JSON. */
    interface Fields {
        void put(JSONObject json) throws JSONException;
    }

    /** The JSON bytes of a message content: its fields, then the sender's user when there is one. */
    static byte[] encode(Fields fields, JSONObject user) {
        JSONObject json = new JSONObject();
        try {
            fields.put(json);
            json.putOpt("user", user);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}

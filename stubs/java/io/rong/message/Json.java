/* Part of the RongCloud IMLib stand-in: reads a message content's JSON bytes. */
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
}

/* Stand-in for the HTML5 web runtime's JSON helpers (vendor SDK, not served by any registry), on
   org.json: parse errors give an empty object or array, absent keys an empty string. */
package io.dcloud.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonHelper {
    public static JSONObject createJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject parseJson(String json) {
        return createJSONObject(json);
    }

    public static JSONArray createJSONArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static boolean isNull(JSONObject object, String key) {
        return object == null || object.isNull(key);
    }

    public static String getString(JSONObject object, String key) {
        return isNull(object, key) ? "" : object.optString(key);
    }

    /** Copies the keys of from into to (overwriting). */
    public static void merge(JSONObject to, JSONObject from) {
        if (from == null || to == from) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}

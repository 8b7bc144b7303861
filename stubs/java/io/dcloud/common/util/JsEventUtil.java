/* Stand-in for the HTML5 web runtime's event helper (vendor SDK, not served by any registry): an
   event for a page's script as JSON text. */
package io.dcloud.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsEventUtil {
    public static String wrapEvent(String type, String data, boolean once) {
        try {
            return new JSONObject().put("type", type).put("data", data).put("once", once).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

/* Stand-in for the HTML5 web runtime's text helpers (vendor SDK, not served by any registry): a
   bridge call's error as the JSON text a page reads ({"error":message}); callbacks into a page's
   script are not made (no page here registers one). */
package io.dcloud.common.util;

import org.json.JSONObject;

import java.util.Collections;

import io.dcloud.common.DHInterface.IWebview;

public class TextUtil {
    public static final int CALLBACK_STATUS = 1;

    public static String wrapError(String message) {
        return new JSONObject(Collections.singletonMap("error", String.valueOf(message))).toString();
    }

    public static void execCallback(IWebview webview, String callbackId, String message, int status,
                                    boolean isJson, boolean keepCallback) {
    }
}

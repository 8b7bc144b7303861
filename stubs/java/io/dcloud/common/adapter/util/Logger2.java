/* Stand-in for the HTML5 web runtime's logger (vendor SDK, not served by any registry): Android's log. */
package io.dcloud.common.adapter.util;

import android.util.Log;

public class Logger2 {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d("Logger2", msg);
    }
}

/* Stand-in for RongCloud's push client (not served by any registry): there is no push service
 * here, so registering the vendor push channels does nothing. */
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void registerMiPush(Context context, String appId, String appKey) {
    }

    public static void registerHWPush(Context context) {
    }
}

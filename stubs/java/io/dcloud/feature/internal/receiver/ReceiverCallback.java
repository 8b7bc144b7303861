/* Stand-in for the HTML5 web runtime's ReceiverCallback (vendor SDK, not served by any registry):
   told of a broadcast that a page's window registered for. */
package io.dcloud.feature.internal.receiver;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallback {
    void onReceive(Context context, Intent intent);
}

/* Stand-in for the HTML5 web runtime's AppGlobal (vendor SDK, not served by any registry): the
   context AppResources.init keeps. */
package io.dcloud.common.adapter.util;

import android.content.Context;

public class AppGlobal {
    public static Context context;
}

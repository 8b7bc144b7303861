/* Stand-in for the HTML5 web runtime's DensityUtil (vendor SDK, not served by any registry): screen
   width and dp to pixels from the display metrics. */
package io.dcloud.common.adapter.util;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

package io.dcloud.app.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density, for code that has no context.
 */
public class DeviceUtil {

    /**
     * E.g. 10 dp at density 3.0 gives 30 px.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

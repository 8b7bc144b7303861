package io.dcloud.app.utils;

import android.content.Context;

/**
 * dp to pixel conversion with a context's display density.
 */
public class DensityUtils {

    /**
     * E.g. 6 dp at density 3.0 gives 18 px.
     */
    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

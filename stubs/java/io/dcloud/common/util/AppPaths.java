/* Stand-in for the HTML5 web runtime's paths and screen settings (vendor SDK, not served by any
   registry): the stand-in installs no web apps (no apps root) and has no immersive status bar. */
package io.dcloud.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class AppPaths {
    public static String appsRootPath;
    public static boolean immersiveEnabled = false;

    public static boolean isFullScreen(Context context) {
        return context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}

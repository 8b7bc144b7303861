package io.dcloud.H5D1FB38E.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Common look of the status bar and of the toolbars. Screens that want another look (a
 * transparent toolbar, a back icon) change it after these calls.
 */
public class ToolbarUtils {

    /**
     * Default toolbar look: white bar with black title text.
     */
    public static void styleToolbar(Activity activity, Toolbar toolbar) {
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.BLACK);
    }

    /**
     * Gives the status bar a solid black background (Lollipop and later).
     */
    public static void setStatusBarStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * For screens with their own toolbar (not R.id.toolbar): makes it the action bar without a
     * title, and its navigation button finishes the activity. The toolbar's own background and
     * back view are kept.
     */
    public static void initToolbar(final AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}

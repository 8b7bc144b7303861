package io.dcloud.H5D1FB38E.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog whose whole content is a view built by the caller, shown with the given theme (the red
 * packet card).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}

/*
 * Shows a full-screen loading dialog with a message and keeps it in a static field so that a later
 * dismiss() can cancel it. Each show call creates a new dialog and overwrites the field, so
 * dismiss() only reaches the most recent one.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;

public class LoadingDialogs {
    public static Dialog dialog;

    /**
     * cancelable controls the Back key only. A touch outside the dialog never closes it.
     */
    public static Dialog show(Activity activity, String message, boolean cancelable) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_dialog_loading, null);
        TextView textView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        textView.setText(message);
        dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }

    public static Dialog show(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_dialog_loading, null);
        TextView textView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        // The no-message overload uses a fixed loading label and is never cancelable.
        textView.setText("加载中...");
        dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }

    /**
     * Uses cancel, so any cancel listener on the dialog also runs. Clearing the field makes a
     * second call do nothing.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}

/*
 * Keeps at most one loading indicator, held in a static field shared by every caller. show
 * replaces any indicator already present, blocks cancelling for the first 3000 ms and then lets
 * the user cancel it. dismiss closes the indicator and clears the field. Errors in either call are
 * printed and swallowed.
 */
package io.dcloud.app.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import io.dcloud.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog {

    /**
     * volatile, so the timer thread sees the latest dialog when it compares it with the one it was
     * scheduled for.
     */
    private static volatile ProgressDialog progressDialog;

    public static void show(Context context) {
        try {
            // Closes the previous indicator first, so calling show twice never leaves two on
            // screen.
            if (progressDialog != null){
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(context, R.style.CustomProgressDialog);
            progressDialog.setCancelable(false);
            // The content view is set after show(), so the custom layout replaces the default
            // progress content.
            View view = progressDialog.getLayoutInflater().inflate(R.layout.dialog_loading,null);
            progressDialog.show();
            progressDialog.setContentView(view);
            // The dialog cannot be cancelled for 3000 ms, then becomes cancellable. The task checks
            // that the static field still holds this dialog, so after dismiss() it does nothing.
            final ProgressDialog shownDialog = progressDialog;
            // A daemon timer thread; the task cancels the timer after its single run.
            final Timer timer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (progressDialog == shownDialog){
                        shownDialog.setCancelable(true);
                    }
                    timer.cancel();
                }
            };
            timer.schedule(task, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field even if it was already null, so a pending timer task finds no match and
     * leaves its dialog alone.
     */
    public static void dismiss() {
        try {
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds and immediately shows a progress dialog, and exposes its ProgressBar publicly so callers
 * can update the progress. Touches outside do not close it. The back key is left to the dialog's
 * normal handling, while every other key is consumed.
 */
package io.dcloud.app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.dcloud.app.R;

public class HotDownloadDialog {

    public ProgressBar progressBar;
    Context context;
    AlertDialog dialog;

    public HotDownloadDialog(@NonNull Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout rLayout = (RelativeLayout) inflater.inflate(
                R.layout.dialog_hot_download, null);
        dialog.setView(rLayout);
        dialog.setOnKeyListener(keyListener);
        dialog.setCanceledOnTouchOutside(false);

        // The window content is replaced after show, and progressBar is looked up in that replaced
        // content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_hot_download);
        progressBar = (ProgressBar) window.findViewById(R.id.progress_bar);

        // Runs once, after progressBar is bound; its body is empty here.
        initProgress();
    }

    public void initProgress() {
    }

    /**
     * 显示出来
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * 取消回调
     */
    public void onDismiss() {

    }

    /**
     * Returning false for back lets the dialog's default back handling run, which cancels it
     * because an AlertDialog is cancellable by default. Returning true for all other keys swallows
     * them.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return false;
                default:
                    break;
            }
            return true;
        }
    };

}

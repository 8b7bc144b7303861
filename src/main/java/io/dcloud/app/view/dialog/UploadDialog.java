package io.dcloud.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.dcloud.app.R;

/**
 * Progress of a file upload, with a cancel button that calls doCancel (callers override it to
 * stop the upload) and closes the dialog.
 */
public class UploadDialog extends Dialog {

    private final TextView percentView;
    private final ProgressBar progressBar;

    public UploadDialog(Context context) {
        super(context, R.style.EasyDialogStyle);
        setContentView(R.layout.dialog_upload);
        percentView = (TextView) findViewById(R.id.upload_percent);
        progressBar = (ProgressBar) findViewById(R.id.upload_progress);
        findViewById(R.id.upload_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCancel();
                dismiss();
            }
        });
    }

    /**
     * Shows the upload progress, percent running from 0 to 100.
     */
    public void doTry(double percent) {
        progressBar.setProgress((int) percent);
        percentView.setText("正在上传 " + (int) percent + "%");
    }

    /**
     * Called when the user cancels the upload.
     */
    public void doCancel() {
    }
}

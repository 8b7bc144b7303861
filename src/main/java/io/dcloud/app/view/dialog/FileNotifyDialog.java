/*
 * Shows one file's details from a FileListModel (name, size, uploader, download count and upload
 * time) with a link to the group's file list. The constructor only stores the model, activity and
 * group id. onCreate, which runs on first show, sets the theme, dims the background, binds the
 * views and fills them in. "More files" opens FileListActivity for the stored group id and closes
 * the dialog. The other button only closes it.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.FileListModel;
import io.dcloud.app.ui.message.activity.FileListActivity;
import io.dcloud.H5D1FB38E.utils.DateFormatUtil;

import java.text.ParseException;

public class FileNotifyDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;

    TextView mTvMoreFile;
    ImageView mIvFileType;
    TextView mTvFileName;
    TextView mTvFileTime;
    TextView mTvFileSize;
    TextView mTvUploadName;
    TextView mTvDownloadNum;
    TextView mTvKnow;
    private FileListModel model;
    private String mGroupId;

    /**
     * id is the group id passed to FileListActivity as the "groupId" extra. model must be
     * non-null, because onCreate reads it without a check.
     */
    public FileNotifyDialog(@NonNull Activity context, FileListModel model,String id) {
        super(context);
        this.mGroupId = id;
        this.mContext = context;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that inflating the layout uses this theme.
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.dialog_file_notify);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning flags replaces every window flag rather than adding one, leaving only
        // FLAG_DIM_BEHIND. With dimAmount 0.5 the screen behind is darkened by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        // Both dimensions wrap, so the window takes the size of its layout.
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTvMoreFile = (TextView) findViewById(R.id.tv_more_file);
        mIvFileType = (ImageView) findViewById(R.id.iv_file_type);
        mTvFileName = (TextView) findViewById(R.id.tv_file_name);
        mTvFileTime = (TextView) findViewById(R.id.tv_file_time);
        mTvFileSize = (TextView) findViewById(R.id.tv_file_size);
        mTvUploadName = (TextView) findViewById(R.id.tv_upload_name);
        mTvDownloadNum = (TextView) findViewById(R.id.tv_download_num);
        mTvKnow = (TextView) findViewById(R.id.tv_know);

        mTvFileName.setText(model.getFileName());
        mTvFileSize.setText(model.getFileSize());
        mTvUploadName.setText(model.getUploadUser());
        // The download count is followed by a fixed suffix string.
        mTvDownloadNum.setText(model.getDownLoadNum() + "人下载");
        // If the upload time cannot be parsed, the exception is only printed and the time view
        // keeps whatever text the layout gave it.
        try {
            mTvFileTime.setText(DateFormatUtil.formatMessageTime(model.getUploadTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        mTvMoreFile.setOnClickListener(this);
        mTvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_file:
                // The list is started with the activity as context. The dialog is then dismissed
                // so it does not remain over the new screen.
                Intent intent = new Intent(mContext, FileListActivity.class);
                intent.putExtra("groupId",mGroupId);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_know:
                dismiss();
                break;
        }
    }

    /**
     * Only delegates to Dialog.dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}

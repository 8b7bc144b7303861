/*
 * Binds FileListModel rows for a file list. Each row shows the name, size, uploader, a download
 * count with a suffix, and the upload time formatted by DateFormatUtil. A type icon is picked from
 * the text after the last dot of the file name.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.FileListModel;
import io.dcloud.H5D1FB38E.utils.DateFormatUtil;

import java.text.ParseException;

public class FileListAdapter extends BaseQuickAdapter<FileListModel, BaseViewHolder> {

    public FileListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileListModel item) {
         // The download count is joined to a fixed suffix; setText calls chain because each
         // returns the same holder.
         helper.setText(R.id.tv_file_name,item.getFileName())
                 .setText(R.id.tv_file_size,item.getFileSize())
                 .setText(R.id.tv_user,item.getUploadUser())
                 .setText(R.id.tv_down_num,item.getDownLoadNum() +"人下载");
        // On a ParseException the time view is cleared, but the rest of the row still binds.
        try {
            helper.setText(R.id.tv_file_time, DateFormatUtil.formatMessageTime(item.getUploadTime()));
        } catch (ParseException e) {
            helper.setText(R.id.tv_file_time, "");
            e.printStackTrace();
        }

        //判断文件类型
        switch (getFileExtension(item.getFileName())) {
            case "doc":
            case "docx":
                //显示为word图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ic_word);
                break;
            case "xls":
            case "xlsx":
                //显示为excel图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ic_excel);
                break;
            case "ppt":
            case "pptx":
                //显示为ppt图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ic_ppt);
                break;
            case "txt":
                //显示为txt图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ic_txt);
                break;
            case "pdf":
                //显示为pdf图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ix_pdf);
                break;
            default:
                //显示为其他图标
                helper.setImageResource(R.id.iv_file_type,R.drawable.ic_other);
        }
    }
    /**
     * Returns "" when there is no dot or the name ends with a dot. A null name throws inside the
     * try, the error is swallowed and "" is returned, so the switch never receives null.
     */
    private String getFileExtension(String filePath) {
        String extension = "";
        try {
            // 取最后一个点之后的部分，文件名中可能含有多个点
            int dot = filePath.lastIndexOf('.');
            if (dot >= 0) {
                extension = filePath.substring(dot + 1);
            }
        } catch (Exception e) {
        }
        return extension;
    }
}

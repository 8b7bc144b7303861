/*
 * Subclasses the library's FilePreviewActivity to change only how a file is opened: it builds a
 * view intent with FileOpenUtils, grants read access to its URI and starts it, or shows a toast
 * when no intent can be built.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;

import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.FileOpenUtils;
import io.rong.imkit.activity.FilePreviewActivity;

public class FilePreviewExActivity extends FilePreviewActivity {
    @Override
    public void openFile(String fileName, String filePath) {
        Intent intent = FileOpenUtils.createOpenFileIntent(fileName, filePath);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            ToastBuilder.instance.showShortText("无法打开文件").show();
        }
    }
}

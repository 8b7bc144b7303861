/* Stand-in for RongCloud IMKit's FilePreviewActivity (not served by any registry): the preview of
 * the file message in the "FileMessage" extra: its name and size (android.R.id.text1) and one
 * button (android.R.id.button1): "开始下载" fetches the file from its URL into the app's cache on a
 * worker thread, then "打开文件" hands it to openFile (a local file is opened at once). */
package io.rong.imkit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.rong.imkit.RongBaseActivity;
import io.rong.message.FileMessage;

public class FilePreviewActivity extends RongBaseActivity {

    private FileMessage file;
    private File local;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file = getIntent().getParcelableExtra("FileMessage");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setId(android.R.id.text1);
        name.setText(file.getName() + " " + Formatter.formatShortFileSize(this, file.getSize()));
        root.addView(name);
        button = new Button(this);
        button.setId(android.R.id.button1);
        root.addView(button);
        setContentView(root);
        if (file.getLocalPath() != null && new File(file.getLocalPath().getPath()).isFile()) {
            local = new File(file.getLocalPath().getPath());
        }
        button.setText(local != null ? "打开文件" : "开始下载");
        button.setOnClickListener(v -> {
            if (local != null) {
                openFile(file.getName(), local.getPath());
            } else if (button.isEnabled()) {
                download();
            }
        });
    }

    private void download() {
        button.setEnabled(false);
        final File target = new File(new File(getCacheDir(), "rong/files"), file.getName());
        new Thread(() -> {
            boolean done;
            try (InputStream in = new URL(file.getMediaUrl().toString()).openStream()) {
                target.getParentFile().mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                done = true;
            } catch (Exception e) {
                done = false;
            }
            final boolean downloaded = done;
            runOnUiThread(() -> {
                button.setEnabled(true);
                if (downloaded) {
                    local = target;
                    button.setText("打开文件");
                } else {
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /** Opens a downloaded file with the app the system picks for its type; subclasses replace the opener. */
    public void openFile(String fileName, String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(filePath)),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)));
    }
}

package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.FileListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.shownToastCount;
import static org.robolectric.Shadows.shadowOf;

/** A group's file downloaded from the cloud store and opened. */
@RunWith(RobolectricTestRunner.class)
public class FileOpenActivityTest {

    @Test
    public void aFileUploadedElsewhereIsDownloadedCountedAndOpened() throws Exception {
        BackendServer backend = backend(FILES);
        FileListActivity files = files(LI, "secret1");
        File notes = textFile("notes.txt", "Chapter 1, by Friday.");
        waitFor("the owner's rights", () -> isAdmin(files));
        upload(files, notes, "");
        waitForToast("文件上传成功");
        byte[] content = Files.readAllBytes(notes.toPath());
        // Another phone: the uploader's copy is not there.
        assertTrue(notes.delete());

        waitFor("the new file", () -> shown(files.findViewById(R.id.rv_file), "notes.txt") != null);
        tap(files.findViewById(R.id.rv_file), "notes.txt");
        FileOpenActivity open = launch(started(FileOpenActivity.class));
        Button button = open.findViewById(R.id.rc_ac_btn_download_button);
        assertEquals(open.getString(R.string.rc_ac_file_preview_begin_download), button.getText().toString());
        click(button);
        waitFor("the download", () -> button.getText().toString().equals("用其他应用打开"));
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "notes.txt");
        assertEquals(new String(content), new String(Files.readAllBytes(downloaded.toPath())));
        assertEquals(1, backend.table("group_files").get(1).getAsJsonObject().get("downLoadNum").getAsInt());

        click(button);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void aFileWhoseStoredCopyIsGoneFailsAndCanBeTriedAgain() throws Exception {
        // plan.pdf is listed, but the cloud store holds no copy of it.
        backend(FILES);
        FileListActivity files = files(HAN, "secret2");
        tap(files.findViewById(R.id.rv_file), "plan.pdf");
        FileOpenActivity open = launch(started(FileOpenActivity.class));
        Button button = open.findViewById(R.id.rc_ac_btn_download_button);
        click(button);
        waitForToast("下载失败");
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.rc_ac_ll_progress_view).getVisibility());

        int toasts = shownToastCount();
        click(button);
        waitFor("the second try", () -> shownToastCount() > toasts);
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}

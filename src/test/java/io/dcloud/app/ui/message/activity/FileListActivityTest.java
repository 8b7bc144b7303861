package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group's files: listed, uploaded by its owner or admins to the cloud store, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    static final String FILES = with(SEED, "group_files", "{\"id\": 3, \"groupId\": \"5\", \"fileName\": \"plan.pdf\", \"fileSize\": \"2KB\","
            + " \"uploadTime\": \"2026-01-01 10:00\", \"uploadUser\": \"Li Lei\", \"userid\": \"7\", \"localPath\": \"/nowhere/plan.pdf\","
            + " \"qiniuName\": \"5/group_file/plan.pdf\", \"downLoadNum\": 2}");

    /** The group's files, as a member reaches them from the group's page. */
    static FileListActivity files(String phone, String password) {
        GroupDetailActivity detail = detail(logInToChat(phone, password), "Book club");
        click(detail, R.id.group_file);
        FileListActivity files = launch(started(FileListActivity.class));
        waitFor("the files", () -> shown(files.findViewById(R.id.rv_file), "plan.pdf") != null);
        return files;
    }

    /** A text file in the cache folder. */
    static File textFile(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** 上传: the file picked in the chooser, then named in the dialog (a blank name keeps the file's). */
    static void upload(FileListActivity files, File file, String name) {
        click(files, R.id.tv_right);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(files).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(name);
        click(dialog.findViewById(R.id.dialog_positive));
    }

    @Test
    public void theOwnerUploadsAFileThatTheListAndTheGroupsChatShow() throws Exception {
        BackendServer backend = backend(FILES);
        FileListActivity files = files(LI, "secret1");
        RecyclerView list = files.findViewById(R.id.rv_file);
        assertEquals("2人下载", ((TextView) list.getChildAt(0).findViewById(R.id.tv_down_num)).getText().toString());
        waitFor("the owner's rights", () -> isAdmin(files));

        File notes = textFile("notes.txt", "Chapter 1, by Friday.");
        upload(files, notes, "minutes");
        waitForToast("文件上传成功");
        JsonObject added = backend.table("group_files").get(1).getAsJsonObject();
        assertEquals("minutes.txt", added.get("fileName").getAsString());
        assertEquals("Li Lei", added.get("uploadUser").getAsString());
        assertTrue(added.get("qiniuName").getAsString().matches("5/group_file/[-0-9a-f]{36}\\.txt"));
        // The cloud store keeps the file under that key.
        JsonObject stored = backend.table("qiniu_objects").get(0).getAsJsonObject();
        assertEquals(added.get("qiniuName"), stored.get("key"));
        assertArrayEquals(Files.readAllBytes(notes.toPath()), backend.file(stored.get("path").getAsString()));
        waitFor("the list reloaded", () -> shown(list, "minutes.txt") != null);
        // The group's chat gets the file.
        waitFor("the file message", () -> backend.table("rong_messages").toString().contains("minutes.txt"));
        JsonObject message = backend.table("rong_messages").get(0).getAsJsonObject();
        assertEquals("GROUP", message.get("type").getAsString());
        assertEquals("5", message.get("targetId").getAsString());
    }

    @Test
    public void aFileOver50MegabytesIsRefusedAndACancelledNameUploadsNothing() throws Exception {
        BackendServer backend = backend(FILES);
        FileListActivity files = files(LI, "secret1");
        waitFor("the owner's rights", () -> isAdmin(files));
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.zip");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            out.setLength(50L * 1024 * 1024 + 1);
        }
        click(files, R.id.tv_right);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(files).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        waitForToast("最大只能传50M");
        assertEquals(1, backend.table("group_files").size());

        click(files, R.id.tv_right);
        chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(files).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(textFile("notes.txt", "draft"))));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative));
        pause(1000);
        assertEquals(0, backend.table("qiniu_objects").size());
        assertEquals(1, backend.table("group_files").size());
    }

    @Test
    public void theOwnerRenamesAndDeletesAFile() throws Exception {
        BackendServer backend = backend(FILES);
        FileListActivity files = files(LI, "secret1");
        waitFor("the owner's rights", () -> isAdmin(files));
        RecyclerView list = files.findViewById(R.id.rv_file);
        swipeMenu(list, 0, "修 改");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("agenda");
        click(dialog.findViewById(R.id.dialog_positive));
        waitForToast("修改成功");
        assertEquals("agenda.pdf", backend.table("group_files").get(0).getAsJsonObject().get("fileName").getAsString());
        idle();
        assertEquals("agenda.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());

        swipeMenu(list, 0, "删 除");
        waitForToast("删除成功");
        assertEquals(0, backend.table("group_files").size());
    }

    @Test
    public void aMemberNeitherUploadsNorRenamesNorDeletes() throws Exception {
        BackendServer backend = backend(FILES);
        FileListActivity files = files(HAN, "secret2");
        click(files, R.id.tv_right);
        waitForToast("群主或管理员才能上传");
        RecyclerView list = files.findViewById(R.id.rv_file);
        swipeMenu(list, 0, "修 改");
        waitForToast("群主或管理员才能修改");
        swipeMenu(list, 0, "删 除");
        waitForToast("群主或管理员才能删除");
        assertEquals(1, backend.table("group_files").size());
    }

    /** Whether the screen has its answer that the user may manage the files (the upload waits for it). */
    static boolean isAdmin(FileListActivity files) {
        try {
            java.lang.reflect.Field admin = FileListActivity.class.getDeclaredField("isAdmin");
            admin.setAccessible(true);
            return admin.getBoolean(files);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.convenience.Convenience_activity;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddGuanggaoActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(withHomeFeed(USERS).replace("]}", "], \"news_catgs\": [{\"id\": \"1\", \"name\": \"出租\", \"icon\": \"img/c1.png\"},"
                + " {\"id\": \"5\", \"name\": \"招聘\", \"icon\": \"img/c5.png\"}]}"));
    }

    /** The form, opened from the 便民 screen's 发布 entry by a logged-in user. */
    private AddGuanggaoActivity open() {
        Convenience_activity convenience = fromHomeMenu(logIn("13800000001", "secret1"), "便民", Convenience_activity.class);
        click(convenience, R.id.add_guanggao);
        return launch(started(AddGuanggaoActivity.class));
    }

    /** A picture file of that name (a small PNG of the colour). */
    private static File picture(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the files in the picker the form has just opened; returns how many it allowed. */
    private static int pick(AddGuanggaoActivity form, File... files) {
        Intent picker = started(BoxingActivity.class);
        BoxingActivity boxing = launch(picker);
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(boxing).receiveResult(system, Activity.RESULT_OK, answer);
        shadowOf(form).receiveResult(picker, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());
        return picker.getIntExtra(Boxing.EXTRA_MAX_COUNT, 0);
    }

    private static void fill(AddGuanggaoActivity form, String title, String subtitle, String phone, String address) {
        type(form, R.id.guanggao_title, title);
        type(form, R.id.guanggao_subtitle, subtitle);
        type(form, R.id.guanggao_phone, phone);
        type(form, R.id.guanggao_address, address);
    }

    @Test
    public void anAdIsPublishedWithItsPicturesAndWaitsForReview() throws Exception {
        AddGuanggaoActivity form = open();
        click(form, R.id.type_relative);
        Dialog categories = ShadowDialog.getLatestDialog();
        RecyclerView names = categories.findViewById(R.id.allbank_lrecycleview);
        waitFor("the categories", () -> rows(names).equals(Arrays.asList("出租", "招聘")));
        click(row(names, 1));
        assertEquals("招聘", texts(form.findViewById(R.id.show_type)));
        assertFalse(categories.isShowing());

        fill(form, " Cook wanted ", "Noodle shop", "13900000005", "Road 5");
        File first = picture("a.png", Color.RED);
        File second = picture("b.png", Color.BLUE);
        click(form, R.id.guanggao_addphoto);
        assertEquals(5, pick(form, first, second));
        RecyclerView shown = form.findViewById(R.id.add_imagelist);
        assertEquals(3, shown.getAdapter().getItemCount());

        click(form, R.id.fabu_guanggao);
        waitForToast("发布成功!请等待审核!");
        assertTrue(form.isFinishing());
        JsonObject listing = backend.table("news").get(0).getAsJsonObject();
        assertEquals("5", listing.get("catgid").getAsString());
        assertEquals("Cook wanted", listing.get("title").getAsString());
        assertEquals("Noodle shop", listing.get("sub_title").getAsString());
        assertEquals("13900000005", listing.get("tel").getAsString());
        assertEquals("Road 5", listing.get("addr").getAsString());
        assertEquals("7", listing.get("userId").getAsString());
        assertEquals("0", listing.get("status").getAsString());
        String[] pictures = listing.get("pics").getAsString().split(",");
        assertEquals(Arrays.asList("a.png", "b.png"), Arrays.asList(new File(pictures[0]).getName(), new File(pictures[1]).getName()));
        assertArrayEquals(Files.readAllBytes(first.toPath()), backend.file(pictures[0]));
        assertArrayEquals(Files.readAllBytes(second.toPath()), backend.file(pictures[1]));
    }

    @Test
    public void theFirstMissingFieldIsReportedAndNothingIsSentUntilAllAreFilled() {
        AddGuanggaoActivity form = open();
        fill(form, "", "", "", "");
        click(form, R.id.fabu_guanggao);
        waitForToast("标题不能为空");
        fill(form, "Bike", "  ", "", "");
        click(form, R.id.fabu_guanggao);
        waitForToast("副标题不能为空");
        fill(form, "Bike", "red", "", "Road 3");
        click(form, R.id.fabu_guanggao);
        waitForToast("电话号码不能为空");
        fill(form, "Bike", "red", "13900000003", "");
        click(form, R.id.fabu_guanggao);
        waitForToast("地址不能为空");

        // No category and no picture: neither is checked, the listing is sent without them.
        fill(form, "Bike", "red", "13900000003", "Road 3");
        click(form, R.id.fabu_guanggao);
        waitForToast("发布成功!请等待审核!");
        JsonArray news = backend.table("news");
        assertEquals(1, news.size());
        assertEquals("", news.get(0).getAsJsonObject().get("catgid").getAsString());
        assertEquals("", news.get(0).getAsJsonObject().get("pics").getAsString());
    }

    @Test
    public void atMostFivePicturesArePicked() throws Exception {
        AddGuanggaoActivity form = open();
        click(form, R.id.guanggao_addphoto);
        assertEquals(5, pick(form, picture("1.png", Color.RED), picture("2.png", Color.GREEN), picture("3.png", Color.BLUE)));
        RecyclerView shown = form.findViewById(R.id.add_imagelist);
        // The picker opened from the add cell after the pictures allows only what is left.
        click(row(shown, 3).findViewById(R.id.addpic));
        assertEquals(2, pick(form, picture("4.png", Color.YELLOW), picture("5.png", Color.CYAN)));
        assertEquals(6, shown.getAdapter().getItemCount());
        click(row(shown, 5).findViewById(R.id.addpic));
        waitForToast("最多只能选择5张!");
        assertNothingStarted();
    }

    @Test
    public void aTouristIsOfferedTheLoginInstead() {
        click(launch(LoginActivity.class), R.id.tv_tourist);
        Convenience_activity convenience = fromHomeMenu(launch(started(MainActivity.class)), "便民", Convenience_activity.class);
        click(convenience, R.id.add_guanggao);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
        assertNothingStarted();
    }
}

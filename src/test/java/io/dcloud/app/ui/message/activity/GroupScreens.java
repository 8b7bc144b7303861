package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.fragment.MessageFragment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the group and friend tests share: their seed, the 圈圈 tab's sub-tabs, the way to a group's
 * page (public, as the tests of the sub-tabs' fragments use it too).
 */
public final class GroupScreens {

    /**
     * Chats' two users and Wang Wu (user 11, 13800000003 / secret3). Li Lei owns Book club (5, its
     * sub-group password 123456, recommended), Han Meimei is its member; Han owns Chess club (6, an
     * interest group, joined after the owner's approval). Li and Han are friends.
     */
    public static final String SEED = "{" + USERS.replace("}]", "}, {\"user_id\": \"11\", \"phone\": \"13800000003\","
            + " \"user_password\": \"secret3\", \"user_full_name\": \"Wang Wu\", \"lx_picture\": \"img/wang.png\", \"types\": \"1\"}]")
            + ", \"groups\": [" + group("5", "Book club", LI, "1") + ", " + group("6", "Chess club", HAN, "0") + "],"
            + " \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\", \"group_Administration\": \"2\"},"
            + " {\"group_id\": \"5\", \"phone\": \"13800000002\", \"group_Administration\": \"0\"},"
            + " {\"group_id\": \"6\", \"phone\": \"13800000002\", \"group_Administration\": \"2\"}],"
            + " \"friends\": [{\"lx_id\": \"1\", \"lx_my_id\": \"13800000001\", \"lx_hy_id\": \"13800000002\", \"status\": \"1014\"}]}";
    public static final String WANG = "13800000003";

    private GroupScreens() {
    }

    private static String group(String id, String name, String owner, String type) {
        return "{\"id\": \"" + id + "\", \"group_name\": \"" + name + "\", \"myphone\": \"" + owner + "\", \"myuser_id\": \"" + owner
                + "\", \"qunid\": \"100" + id + "\", \"TYPE\": \"" + type + "\", \"secretkey\": \"123456\", \"introduce\": \"We meet weekly.\","
                + " \"group_type\": \"商务群\", \"group_type_id\": \"1\", \"parent_id\": \"0\", \"tuijianstats\": \"1\", \"xinquestats\": \"1\"}";
    }

    /** The seed with more rows (JSON objects, comma-separated) in a table. */
    public static String with(String seed, String table, String rows) {
        return seed.contains("\"" + table + "\": [") ? seed.replace("\"" + table + "\": [", "\"" + table + "\": [" + rows + ", ")
                : seed.replaceFirst("}$", ", \"" + table + "\": [" + rows + "]}");
    }

    /** Opens the 圈圈 tab and its sub-tab of this title; returns the sub-tab's fragment. */
    public static Fragment subTab(MainActivity main, String title) {
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1));
        MessageFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof MessageFragment ? (MessageFragment) fragment : tab;
        }
        tap(tab.getView().findViewById(R.id.xTabLayout), title);
        android.support.v4.view.ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        return ((io.dcloud.app.base.FragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The group's page as a member reaches it: the 群组 list, the group's chat, the chat's header. */
    static GroupDetailActivity detail(MainActivity main, String name) {
        View list = subTab(main, "群组").getView();
        waitFor("the group " + name, () -> shown(list, name) != null);
        tap(list, name);
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        // The header answers once the chat has the group's data.
        waitFor("the group's page", () -> {
            click(chat, R.id.iv_add);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        GroupDetailActivity detail = launch(started(GroupDetailActivity.class));
        waitFor("the member count", () -> ((TextView) detail.findViewById(R.id.tv_num)).getText().length() > 0);
        return detail;
    }

    /** The group of the table's row, as the server gives it to the group's screens. */
    static GroupDetailModel groupData(BackendServer backend, int row) {
        return new Gson().fromJson(backend.table("groups").get(row), GroupDetailModel.class);
    }

    /** The group's management screen, as its owner reaches it from the group's page. */
    static ManagementGroupActivity management(MainActivity main, String name) {
        GroupDetailActivity detail = detail(main, name);
        waitFor("the owner's controls", () -> detail.findViewById(R.id.guanli_group).isShown());
        click(detail, R.id.guanli_group);
        return launch(started(ManagementGroupActivity.class));
    }

    /** Swipes the list's row open and taps the item of its menu. */
    static void swipeMenu(RecyclerView list, int position, String item) {
        list.scrollToPosition(position);
        idle();
        SwipeMenuLayout row = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(position).itemView;
        row.smoothOpenRightMenu();
        pass(Duration.ofMillis(500));
        row.computeScroll();
        tap(row, item);
    }

    /** A picture file (solid red) in the cache folder. */
    public static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Picks a picture in the picker the screen has just started (and, where the screen asks for a
     * crop, answers the cropper with a crop, as its screen cannot run here); the screen gets the
     * picker's result.
     */
    public static void pickPicture(Activity screen) throws Exception {
        Intent picker = started(BoxingActivity.class);
        BoxingActivity boxing = launch(picker);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(boxing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("photo.png"))));
        Intent cropping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (cropping != null) {
            Uri output = cropping.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            assertTrue(picture("crop.png").renameTo(new File(output.getPath())));
            shadowOf(boxing).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        }
        shadowOf(screen).receiveResult(picker, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());
    }

    /** The QR code that the screen shows, saved as a picture. */
    public static Uri card(Intent screen) throws Exception {
        ImageView code = launch(screen).findViewById(R.id.iv_code);
        waitFor("the code", () -> code.getDrawable() != null);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(picture);
    }

    /** Taps the scan button, picks the card from the album in the scanner; the screen (host) gets the scanner's result. */
    public static void scan(Activity host, View button, Uri card) {
        click(button);
        Intent scan = started(ScannerActivity2.class);
        ScannerActivity2 scanner = launch(scan);
        click(scanner, R.id.tv_choice_photo);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(card));
        waitFor("the scan result", scanner::isFinishing);
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

}

package io.dcloud.app.ui.home.activity.convenience;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import me.weyye.hipermission.PermissionActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Convenience_activityTest {

    static final String[] CATEGORIES = {"出租", "娱乐", "二手", "家政", "招聘", "咨询", "宠物", "本地", "教育", "房产"};
    private static final Class<?>[] SCREENS = {Rent_Activity.class, Entertainment_Activity.class, SecondHand_Activity.class,
            Housekeeping_Activity.class, Recruitment_Activity.class, Consulting_Activity.class, Pet_Activity.class, Local_Activity.class};

    /** The categories 1..10 and the listings given (the extra fields of each after its id). */
    static String seed(String... listings) {
        StringBuilder seed = new StringBuilder(USERS.replace("]}", "], \"news_catgs\": ["));
        for (int i = 0; i < CATEGORIES.length; i++) {
            seed.append(i == 0 ? "" : ", ").append("{\"id\": \"").append(i + 1).append("\", \"name\": \"").append(CATEGORIES[i])
                    .append("\", \"icon\": \"img/c").append(i + 1).append(".png\"}");
        }
        seed.append("], \"news\": [");
        for (int i = 0; i < listings.length; i++) {
            seed.append(i == 0 ? "" : ", ").append("{\"id\": \"").append(i + 1).append("\", ").append(listings[i]).append("}");
        }
        return seed.append("]}").toString();
    }

    /** A reviewed listing of the category. */
    static String listing(int category, String title) {
        return "\"catgid\": \"" + category + "\", \"title\": \"" + title + "\", \"sub_title\": \"about " + title
                + "\", \"pics\": \"img/" + title + "1.png,img/" + title + "2.png\", \"tel\": \"1390000000" + category + "\", \"addr\": \"Road " + category + "\"";
    }

    static String shown(int category, String title) {
        return title + "|about " + title + "|电话:1390000000" + category + "|地址:Road " + category;
    }

    private BackendServer backend;
    private Convenience_activity convenience;
    private RecyclerView list;

    private void open(String seed) throws Exception {
        backend = backend(withHomeFeed(seed));
        convenience = fromHomeMenu(logIn("13800000001", "secret1"), "便民", Convenience_activity.class);
        list = convenience.findViewById(R.id.convenience_recycleview);
    }

    @Test
    public void allListingsShowFiveAPageToTheEndUnderTheCategoryGrid() throws Exception {
        open(seed(listing(1, "Room"), listing(2, "Karaoke"), listing(3, "Bike"), listing(1, "Flat"),
                listing(5, "Cook") + ", \"status\": \"0\"", listing(4, "Cleaner"), listing(7, "Puppy")));
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 7);
        assertEquals(String.join("|", CATEGORIES), texts(row(list, 0)));
        assertEquals(Arrays.asList(shown(1, "Room"), shown(2, "Karaoke"), shown(3, "Bike"), shown(1, "Flat"), shown(4, "Cleaner")),
                Arrays.asList(texts(row(list, 1)), texts(row(list, 2)), texts(row(list, 3)), texts(row(list, 4)), texts(row(list, 5))));

        // The listing waiting for review is not shown; after the last one the list ends.
        row(list, 6);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 8);
        assertEquals(shown(7, "Puppy"), texts(row(list, 6)));
        waitFor("the end", () -> texts(row(list, 7)).equals("没有更多了"));
    }

    @Test
    public void eachCategoryOfTheGridOpensItsListings() throws Exception {
        open(seed(listing(1, "Room"), listing(2, "Karaoke"), listing(3, "Bike"), listing(4, "Cleaner"), listing(5, "Cook"),
                listing(6, "Lawyer"), listing(7, "Puppy"), listing(8, "Market"), listing(9, "Tutor"), listing(10, "House")));
        waitFor("the grid", () -> ((RecyclerView) row(list, 0).findViewById(R.id.grid_recycle)).getAdapter().getItemCount() == 10);
        RecyclerView grid = row(list, 0).findViewById(R.id.grid_recycle);
        for (int i = 0; i < SCREENS.length; i++) {
            click(row(grid, i));
            Intent category = started((Class<? extends Activity>) SCREENS[i]);
            assertEquals(String.valueOf(i + 1), category.getStringExtra("id"));
            assertEquals(CATEGORIES[i], category.getStringExtra("name"));
        }
        // The grid opens no screen for the categories after the eighth.
        click(row(grid, 8));
        assertNothingStarted();

        Rent_Activity rent = launch(new Intent(convenience, Rent_Activity.class).putExtra("id", "1").putExtra("name", "出租"));
        assertEquals("出租", rent.getmCustomTitleTextView().getText().toString());
        RecyclerView rooms = rent.findViewById(R.id.education);
        waitFor("the rooms to the end", () -> rows(rooms).equals(Arrays.asList(shown(1, "Room"), "没有更多了")));
    }

    /**
     * Education_Activity and House_Activity: nothing starts them (the grid opens screens for its
     * first eight categories only); they list the category whose id they are given.
     */
    @Test
    public void theEducationAndHouseScreensListTheCategoryTheyAreGiven() throws Exception {
        open(seed(listing(9, "Tutor"), listing(10, "House"), listing(9, "Piano")));
        for (Class<? extends BaseActivity> screen : Arrays.asList(Education_Activity.class, House_Activity.class)) {
            BaseActivity category = launch(new Intent(convenience, screen).putExtra("id", screen == House_Activity.class ? "10" : "9"));
            RecyclerView shown = category.findViewById(R.id.education);
            waitFor(screen.getSimpleName(), () -> rows(shown).equals(screen == House_Activity.class
                    ? Arrays.asList(shown(10, "House"), "没有更多了") : Arrays.asList(shown(9, "Tutor"), shown(9, "Piano"), "没有更多了")));
        }
    }

    @Test
    public void aPullAfterLoadingMoreReloadsTheFirstPage() throws Exception {
        open(seed(listing(1, "Room"), listing(1, "Flat"), listing(1, "Loft"), listing(1, "Barn"), listing(1, "Shed"), listing(1, "Attic")));
        waitFor("the grid", () -> ((RecyclerView) row(list, 0).findViewById(R.id.grid_recycle)).getAdapter().getItemCount() == 10);
        click(row((RecyclerView) row(list, 0).findViewById(R.id.grid_recycle), 0));
        Rent_Activity rent = launch(started(Rent_Activity.class));
        RecyclerView rooms = rent.findViewById(R.id.education);
        waitFor("page 1", () -> rooms.getAdapter().getItemCount() == 6);
        row(rooms, 5);
        waitFor("page 2", () -> rows(rooms).contains(shown(1, "Attic")));

        // The first room is renamed; a pull shows page 1 anew.
        backend.table("news").get(0).getAsJsonObject().addProperty("title", "Suite");
        backend.table("news").get(0).getAsJsonObject().addProperty("sub_title", "about Suite");
        rent.onRefresh();
        waitFor("page 1 again", () -> texts(row(rooms, 0)).equals(shown(1, "Suite")));
        assertEquals(6, rooms.getAdapter().getItemCount());
    }

    @Test
    public void aListingsPhoneIsCalledOnceAllowedAndConfirmed() throws Exception {
        open(seed(listing(3, "Bike")));
        waitFor("the listing", () -> list.getAdapter().getItemCount() > 1);
        click(row(list, 1).findViewById(R.id.convenience_phone));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打13900000003这个号码吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());

        // Cancelled: no call.
        click(row(list, 1).findViewById(R.id.convenience_phone));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNothingStarted();

        // The permission refused: no call.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(list, 1).findViewById(R.id.convenience_phone));
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, started(PermissionActivity.class)).setup().get();
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("权限开启失败！");
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Only Android's own permission request was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNothingStarted();
    }
}

package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.app.AppDriver;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.home.HomeDriver;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.click;
import static io.dcloud.app.AppDriver.idle;
import static io.dcloud.app.AppDriver.launch;
import static io.dcloud.app.AppDriver.started;
import static io.dcloud.app.AppDriver.waitFor;
import static org.junit.Assert.assertNotNull;

/** Reads the lists of the home tab's shop and classified screens as shown, and taps their tabs. */
public final class Lists {

    private Lists() {
    }

    /** The seed with the home column's lists (HomeDriver.FEED) added, so that the 首页 tab shows its menu. */
    public static String withHomeFeed(String seed) {
        return seed.substring(0, seed.lastIndexOf('}')) + ", " + HomeDriver.FEED + "}";
    }

    /** Taps the entry of the 首页 tab's menu (tab1_: 体验馆, 便民) and opens the screen it starts. */
    public static <T extends Activity> T fromHomeMenu(MainActivity main, String entry, Class<T> screen) {
        View home = main.getWindow().getDecorView();
        waitFor("the home menu", () -> AppDriver.shown(home, entry) != null);
        AppDriver.tap(home, entry);
        return launch(started(screen));
    }

    /** The shown rows of the list, each the texts of its views joined by "|" (rows without text left out). */
    public static List<String> rows(RecyclerView list) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = texts(list.getChildAt(i));
            if (!text.isEmpty()) {
                rows.add(text);
            }
        }
        return rows;
    }

    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.append(texts.length() == 0 ? "" : "|").append(text);
            }
        }
        return texts.toString();
    }

    /** The row shown at the adapter position (the list scrolled to it). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the tab with the title, as a user does. */
    public static void tapTab(View root, String title) {
        View tab = AppDriver.shown(root, title);
        assertNotNull("no tab " + title, tab);
        click((View) tab.getParent());
    }

    /** The list (by its id) of the pager's current page. */
    public static RecyclerView page(ViewPager pager, int listId) {
        Fragment page = ((FragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertNotNull("page not shown", page.getView());
        return (RecyclerView) page.getView().findViewById(listId);
    }
}

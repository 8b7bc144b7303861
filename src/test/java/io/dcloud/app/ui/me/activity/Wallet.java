package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

/** The money screens of the 我的 tab, as their tests reach and read them. */
final class Wallet {

    private Wallet() {
    }

    /** MeTab's two users and these tables ("\"orders\": [...], ..."). */
    static String seed(String tables) {
        return MeTab.USERS.substring(0, MeTab.USERS.length() - 1) + ", " + tables + "}";
    }

    /** The rows the function makes for 1..count, comma-separated. */
    static String repeat(int count, java.util.function.IntFunction<String> row) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? ", " : "").append(row.apply(i));
        }
        return rows.toString();
    }

    /** The texts of the view with this id in each row of the list, in order (other rows left out). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the list shows this many rows holding the id (letting frames pass, as a list lays out in one). */
    static List<String> rows(RecyclerView list, int id, int count) {
        waitFor(count + " rows", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return texts(list, id).size() == count;
        });
        return texts(list, id);
    }

    /** Whether the list's last row says that there are no more pages. */
    static boolean ended(RecyclerView list) {
        View last = list.getChildAt(list.getChildCount() - 1);
        return last instanceof android.view.ViewGroup && ((android.view.ViewGroup) last).getChildAt(1) instanceof TextView
                && "没有更多了".equals(((TextView) ((android.view.ViewGroup) last).getChildAt(1)).getText().toString());
    }

    /** The second that a screen waits before it loads the next page, and the page's answer. */
    static void nextPage() {
        pass(Duration.ofMillis(1100));
        idle();
    }

    /** Li Lei opens 账户管理 from the 我的 tab, taps the row and gets the screen it starts. */
    static <T extends Activity> T fromAccount(int row, Class<T> screen) {
        ZhangHuActivity account = MeTab.reach("13800000001", "secret1", R.id.relative_zhanghuInfo, ZhangHuActivity.class);
        click(account, row);
        return launch(started(screen));
    }
}

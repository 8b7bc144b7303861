package io.dcloud.app.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.dcloud.app.AppDriver;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;

/** What the home tab's tests share: the shown texts of a screen, and rows of the feed tables. */
public final class HomeDriver {

    /** Two users: Li Lei (7) and Han Meimei (9), whom Li Lei referred. */
    public static final String USERS = "\"users\": [{\"user_id\": \"7\", \"phone\": \"13800000001\", \"user_password\": \"secret1\","
            + " \"user_full_name\": \"Li Lei\", \"user_sex\": \"男\", \"user_Age\": \"4\", \"lx_picture\": \"img/li.png\","
            + " \"user_Income_range\": \"2\", \"first_Invitation_code\": \"0\", \"types\": \"1\"},"
            + " {\"user_id\": \"9\", \"phone\": \"13800000002\", \"user_password\": \"secret2\", \"user_full_name\": \"Han Meimei\","
            + " \"lx_picture\": \"img/han.png\", \"first_Invitation_code\": \"13800000001\", \"types\": \"1\"}]";

    /**
     * The users and the home column's lists, to be closed with "}" or more tables: 2 banner adverts,
     * 4 hotspots, 12 videos and 13 news (two pages each); the columns 推荐 (the home column) and 汽车.
     */
    public static final String HOME = "{" + USERS + ", " + feed();

    /** The home column's lists alone (the columns and "journalism" tables of HOME), for other seeds. */
    public static final String FEED = feed();

    private static String feed() {
        return "\"columns\": [{\"lx_id\": 1, \"lx_name\": \"推荐\"}, {\"lx_id\": 5, \"lx_name\": \"汽车\"}],"
                + " \"journalism\": [" + news(0, "Revised", 100, 2, "banner", 1) + ", " + news(0, "Hotspot", 200, 4, "hot", 1) + ", "
                + news(0, "Video", 300, 12, "video", 1) + ", " + news(0, "OAS", 400, 13, "info", 0) + "]";
    }

    /**
     * The "adverts" table, to be put in a seed: shop1..shop12 (ids 701..712) of advert type 40, then
     * bakery (713) of type 41. The higher the id the newer, the lower the hotter. Shops 1 and 2 are
     * banners of their type, shop3 a front-page banner, shops 4 to 7 videos, shop8 for women only.
     */
    public static final String ADVERTS = adverts();

    private static String adverts() {
        StringBuilder rows = new StringBuilder("\"adverts\": [");
        for (int i = 1; i <= 13; i++) {
            rows.append(i == 1 ? "" : ", ").append(String.format(Locale.ROOT, "{\"lx_id\": \"%d\", \"lx_name\": \"%s\","
                    + " \"guanggao_type\": \"%d\", \"lx_time\": \"2024-05-01 10:%02d:00\", \"num\": \"%d\", \"是否收费\": \"0\"%s}",
                    700 + i, i < 13 ? "shop" + i : "bakery", i < 13 ? 40 : 41, i, 100 - i,
                    i <= 2 ? ", \"frontpagepicture\": \"img/b.png\"" : i == 3 ? ", \"In_order_picture\": \"img/f.png\""
                            : i <= 7 ? ", \"是否视频\": \"1\"" : i == 8 ? ", \"user_sex\": \"女\"" : ""));
        }
        return rows.append("]").toString();
    }

    private HomeDriver() {
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Scrolls the list from its top down to its end as a user does, and returns the texts shown on the way, each
     * once, in order. Reaching the end may ask for the next page.
     */
    public static List<String> scrollThrough(RecyclerView list) {
        Set<String> seen = new LinkedHashSet<>();
        list.scrollToPosition(0);
        idle();
        for (int i = 0; i < 200; i++) {
            seen.addAll(texts(list));
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 3));
            idle();
        }
        return new ArrayList<>(seen);
    }

    /** Scrolls the list from its top until the text is shown, and taps it. */
    public static void tap(RecyclerView list, String text) {
        list.scrollToPosition(0);
        idle();
        for (int i = 0; i < 200 && shown(list, text) == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, Math.max(1, list.getHeight() / 3));
            idle();
        }
        AppDriver.tap(list, text);
    }

    /** A row of the "journalism" table, listed in the list Type under the column (or advert) id. */
    public static String news(int id, String type, int lxId, String name, int advertising) {
        return String.format(Locale.ROOT, "{\"ID\": \"%d\", \"Type\": \"%s\", \"lx_id\": %d, \"detailsid\": %d, \"lx_name\": \"%s\","
                + " \"Advertising\": %d, \"num\": \"%d\"}", id, type, lxId, lxId + 1000, name, advertising, lxId * 10);
    }

    /** Rows of the "journalism" table: count rows named prefix1.. of that list, ids from first. */
    public static String news(int id, String type, int first, int count, String prefix, int advertising) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ", ").append(news(id, type, first + i, prefix + (i + 1), advertising));
        }
        return rows.toString();
    }

    /** Enters as a tourist, through the login screen's tourist button, and returns the main screen. */
    public static MainActivity tourist() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_tourist);
        return launch(started(MainActivity.class));
    }

    /** The first fragment of that class on the screen, at any depth, or null. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.getHost() == null ? null : fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Shows the fragment on the main screen, as a screen that holds it would. */
    public static <T extends Fragment> T show(MainActivity main, T fragment) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}

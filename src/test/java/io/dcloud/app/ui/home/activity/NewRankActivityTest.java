package io.dcloud.app.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.dcloud.H5D1FB38E.ui.home.fragment.AllRankFragment;
import io.dcloud.H5D1FB38E.ui.home.fragment.TjrRankFragment;
import io.dcloud.H5D1FB38E.ui.home.fragment.WeekRankFragment;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab1_;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewRankActivityTest {

    private static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

    /**
     * Li Lei (7) referred Han Meimei (9), Wang Wu (11), Zhao Liu (12) and Zhou Ba (14); Wang Wu referred
     * Sun Qi (13). Earnings in all: Han 120, Li 80, Wang 60, Zhao 40.4, Sun 10; this week: Wang 60,
     * Li 50, Zhao 40.4, Sun 10.
     */
    static final String RANKS = ", \"earnings\": [{\"user_id\": \"7\", \"p_money\": \"50\", \"p_time\": \"" + NOW + "\"},"
            + " {\"user_id\": \"7\", \"p_money\": \"30\", \"p_time\": \"2000-01-01 08:00:00\"}, {\"user_id\": \"9\", \"p_money\": \"120\", \"p_time\": \"2000-01-01 08:00:00\"},"
            + " {\"user_id\": \"11\", \"p_money\": \"60\", \"p_time\": \"" + NOW + "\"}, {\"user_id\": \"12\", \"p_money\": \"40.4\", \"p_time\": \"" + NOW + "\"},"
            + " {\"user_id\": \"13\", \"p_money\": \"10\", \"p_time\": \"" + NOW + "\"}]}";

    private static String users() {
        return USERS.replace("}]", "}, " + user(11, "Wang Wu", "13800000001") + ", " + user(12, "Zhao Liu", "13800000001") + ", "
                + user(13, "Sun Qi", "13800000011") + ", " + user(14, "Zhou Ba", "13800000001") + "]");
    }

    private static String user(int id, String name, String referrer) {
        return String.format(Locale.ROOT, "{\"user_id\": \"%d\", \"phone\": \"138000000%d\", \"user_password\": \"secret\","
                + " \"user_full_name\": \"%s\", \"first_Invitation_code\": \"%s\", \"types\": \"1\"}", id, id, name, referrer);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static List<String> header(Fragment fragment) {
        return Arrays.asList(text(fragment, R.id.name1), text(fragment, R.id.jifen1), text(fragment, R.id.name2), text(fragment, R.id.jifen2),
                text(fragment, R.id.name3), text(fragment, R.id.jifen3));
    }

    private static <T extends Fragment> T tab(NewRankActivity ranks, int label, Class<T> type, int list) {
        click(ranks, label);
        T fragment = fragment(ranks.getSupportFragmentManager(), type);
        waitFor("the " + type.getSimpleName(), () -> ((RecyclerView) fragment.getView().findViewById(list)).getAdapter().getItemCount() > 0);
        return fragment;
    }

    @Test
    public void theTotalAndWeeklyRanksShowTheTopThreeTheOthersAndMyScore() throws Exception {
        backend(HOME.replace(USERS, users()) + RANKS);
        MainActivity main = logIn("13800000001", "secret1");
        waitFor("the home menu", () -> fragment(main.getSupportFragmentManager(), tab1_.class) != null
                && shown(main.getWindow().getDecorView(), "排名") != null);
        tap(main.getWindow().getDecorView(), "排名");
        NewRankActivity ranks = launch(started(NewRankActivity.class));

        AllRankFragment all = tab(ranks, R.id.rankall_tv, AllRankFragment.class, R.id.rank_view);
        assertEquals(Arrays.asList("Han Meimei", "120", "Li Lei", "80", "Wang Wu", "60"), header(all));
        waitFor("my score", () -> text(all, R.id.my_jifen).equals("80"));
        assertEquals("Li Lei", text(all, R.id.my_name));
        assertEquals(Arrays.asList("4", "Zhao Liu", "40.4", "5", "Sun Qi", "10"), texts(all.getView().findViewById(R.id.rank_view)).subList(6, 12));

        WeekRankFragment week = tab(ranks, R.id.rankweek_tv, WeekRankFragment.class, R.id.rank_view);
        assertEquals(Arrays.asList("Wang Wu", "60", "Li Lei", "50", "Zhao Liu", "40.4"), header(week));
        waitFor("my weekly score", () -> text(week, R.id.my_jifen).equals("50"));
        assertEquals(Arrays.asList("4", "Sun Qi", "10"), texts(week.getView().findViewById(R.id.rank_view)).subList(6, 9));
    }

    @Test
    public void withoutAUserMyRowIsHidden() throws Exception {
        backend("{" + users() + RANKS);
        tourist();
        NewRankActivity ranks = launch(NewRankActivity.class);
        AllRankFragment all = tab(ranks, R.id.rankall_tv, AllRankFragment.class, R.id.rank_view);
        assertEquals(View.GONE, all.getView().findViewById(R.id.lin).getVisibility());
        WeekRankFragment week = tab(ranks, R.id.rankweek_tv, WeekRankFragment.class, R.id.rank_view);
        assertEquals(View.GONE, week.getView().findViewById(R.id.lin).getVisibility());
        assertEquals("Wang Wu", text(week, R.id.name1));
    }

    @Test
    public void withFewerThanThreeEarnersTheHeaderShowsThoseThereAre() throws Exception {
        backend("{" + USERS + ", \"earnings\": [{\"user_id\": \"7\", \"p_money\": \"50\", \"p_time\": \"" + NOW + "\"},"
                + " {\"user_id\": \"9\", \"p_money\": \"120\", \"p_time\": \"2000-01-01 08:00:00\"}]}");
        logIn("13800000001", "secret1");
        NewRankActivity ranks = launch(NewRankActivity.class);
        AllRankFragment all = tab(ranks, R.id.rankall_tv, AllRankFragment.class, R.id.rank_view);
        assertEquals(Arrays.asList("Han Meimei", "120", "Li Lei", "50"), header(all).subList(0, 4));
        WeekRankFragment week = tab(ranks, R.id.rankweek_tv, WeekRankFragment.class, R.id.rank_view);
        assertEquals(Arrays.asList("Li Lei", "50"), header(week).subList(0, 2));
    }

    @Test
    public void theReferredRankFillsThreeSlotsOrAHeaderAndAList() throws Exception {
        backend("{" + users() + RANKS);
        logIn("13800000001", "secret1");
        NewRankActivity ranks = launch(NewRankActivity.class);
        TjrRankFragment referred = tab(ranks, R.id.ranktuijianren_tv, TjrRankFragment.class, R.id.tjr_recycleview);
        assertEquals(View.GONE, referred.getView().findViewById(R.id.linear_tjr).getVisibility());
        assertEquals(Arrays.asList("Han Meimei", "120", "Wang Wu", "60", "Zhao Liu", "40.4"), header(referred));
        assertEquals(Arrays.asList("4", "Zhou Ba", "0"), texts(referred.getView().findViewById(R.id.tjr_recycleview)).subList(6, 9));

        logIn("13800000011", "secret");
        ranks = launch(NewRankActivity.class);
        click(ranks, R.id.ranktuijianren_tv);
        TjrRankFragment slots = fragment(ranks.getSupportFragmentManager(), TjrRankFragment.class);
        waitFor("Sun Qi", () -> text(slots, R.id.tjr_name1).equals("Sun Qi"));
        assertEquals("10", text(slots, R.id.tjr_jifen1));
        assertEquals(View.VISIBLE, slots.getView().findViewById(R.id.linear_tjr).getVisibility());
    }
}

package io.dcloud.app.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.dcloud.app.R;
import io.dcloud.app.ui.home.fragment.infolist_Fragment.Infolist_hot;
import io.dcloud.app.ui.home.fragment.infolist_Fragment.Infolist_new;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;

/** Nothing in the app opens this screen; started here as a screen that names it would, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class Infolist_ActivityTest {

    private static List<String> names(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.tab_car_recycleview);
        waitFor("all pages", () -> scrollThrough(list).contains("没有更多了"));
        return scrollThrough(list).stream().filter(text -> text.startsWith("shop") || text.equals("bakery")).collect(Collectors.toList());
    }

    @Test
    public void theNewestAndTheHottestAdvertsListUnderTheColumnNames() throws Exception {
        backend("{" + USERS + ", \"columns\": [{\"lx_id\": 1, \"lx_name\": \"最新\"}, {\"lx_id\": 2, \"lx_name\": \"最热\"}], " + ADVERTS + "}");
        logIn("13800000001", "secret1");
        Infolist_Activity infos = launch(Infolist_Activity.class);
        waitFor("the tabs", () -> texts(infos.tabs).equals(Arrays.asList("最新", "最热")));

        List<String> newest = names(fragment(infos.getSupportFragmentManager(), Infolist_new.class));
        assertEquals(Arrays.asList("bakery", "shop12", "shop11"), newest.subList(0, 3));
        assertEquals(13, newest.size());
        tap(infos.getWindow().getDecorView(), "最热");
        Infolist_hot hot = fragment(infos.getSupportFragmentManager(), Infolist_hot.class);
        assertEquals(Arrays.asList("shop1", "shop2", "shop3"), names(hot).subList(0, 3));

        tap((RecyclerView) hot.getView().findViewById(R.id.tab_car_recycleview), "shop2");
        assertEquals("702", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
    }
}

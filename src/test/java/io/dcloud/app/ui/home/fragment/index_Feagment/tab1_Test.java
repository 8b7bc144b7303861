package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.CarInsuranceActivity;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.utils.CarInsuranceDialog;
import io.dcloud.app.utils.TjCarInsuranceDialog;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class tab1_Test {

    /** The home feed once its banner is shown. */
    private static tab1_ home(MainActivity main) {
        waitFor("the home feed", () -> fragment(main.getSupportFragmentManager(), tab1_.class) != null
                && texts(fragment(main.getSupportFragmentManager(), tab1_.class).recyclerView).contains("banner1"));
        return fragment(main.getSupportFragmentManager(), tab1_.class);
    }

    private static List<String> only(List<String> seen, String... wanted) {
        return seen.stream().filter(Arrays.asList(wanted)::contains).collect(Collectors.toList());
    }

    @Test
    public void theHomeFeedShowsItsSectionsAndATapOpensTheDetailTheRowNames() throws Exception {
        backend(HOME + "}");
        tab1_ feed = home(logIn("13800000001", "secret1"));

        assertEquals(Arrays.asList("banner1", "体验馆", "视频", "便民", "排名", "hot1", "hot4", "video1", "video4", "资讯", "info1", "info2", "info10"),
                only(scrollThrough(feed.recyclerView), "banner1", "体验馆", "视频", "便民", "排名", "hot1", "hot4", "video1", "video4",
                        "资讯", "info1", "info2", "info10", "video5"));

        tap(feed.recyclerView, "info3");
        Intent news = started(NewDetailActivity.class);
        assertEquals(Arrays.asList("402", "1402", "0"), Arrays.asList(news.getStringExtra("lx_id"), news.getStringExtra("detail_id"),
                news.getStringExtra("advertising")));
        tap(feed.recyclerView, "hot2");
        assertEquals("201", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
        tap(feed.recyclerView, "video3");
        assertEquals("302", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
        tap(feed.recyclerView, "info1");
        assertEquals("400", started(NewDetailActivity.class).getStringExtra("lx_id"));
    }

    @Test
    public void fewerThanFourHotspotsAndVideosShowAsTheyAre() throws Exception {
        backend(HOME.replace(news(0, "Hotspot", 200, 4, "hot", 1), news(0, "Hotspot", 200, 2, "hot", 1))
                .replace(news(0, "Video", 300, 12, "video", 1), news(0, "Video", 300, 3, "video", 1)) + "}");
        tab1_ feed = home(logIn("13800000001", "secret1"));
        assertEquals(Arrays.asList("hot1", "hot2", "video1", "video3", "info1"),
                only(scrollThrough(feed.recyclerView), "hot1", "hot2", "video1", "video3", "info1"));
    }

    @Test
    public void theEndOfTheListShowsNoDataAndAPullReloadsThePageOne() throws Exception {
        BackendServer backend = backend(HOME + "}");
        tab1_ feed = home(logIn("13800000001", "secret1"));
        scrollThrough(feed.recyclerView);
        waitFor("page 2", () -> scrollThrough(feed.recyclerView).contains("info13"));
        scrollThrough(feed.recyclerView);
        waitFor("the end of the list", () -> feed.nodata.getVisibility() == View.VISIBLE);

        backend.table("journalism").get(19).getAsJsonObject().addProperty("lx_name", "info2 updated");
        feed.onRefresh();
        waitFor("the reload", () -> scrollThrough(feed.recyclerView).contains("info2 updated"));
        // Page 1 replaces the rows: the old one is gone.
        assertFalse(scrollThrough(feed.recyclerView).contains("info2"));
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void aUserWithCarInsuranceOffersIsShownThemAndCancellingStopsThem() throws Exception {
        backend(HOME + ", \"insurance_offers\": [{\"userID\": \"7\", \"kind\": \"self\"}, {\"userID\": \"7\", \"kind\": \"partner\"}]}");
        MainActivity main = logIn("13800000001", "secret1");
        waitFor("both offers", () -> shown(CarInsuranceDialog.class) != null && shown(TjCarInsuranceDialog.class) != null);

        click(shown(CarInsuranceDialog.class).findViewById(R.id.carInsurance_get_tv));
        started(CarInsuranceActivity.class);
        assertTrue(main.enabled);
        click(shown(TjCarInsuranceDialog.class).findViewById(R.id.carInsurance_cancl_tv));
        assertFalse(main.enabled);
        assertEquals(null, shown(TjCarInsuranceDialog.class));
    }

    @Test
    public void noOfferIsShownToATouristNorToAUserWhoTookIt() throws Exception {
        backend(HOME + ", \"insurance_offers\": [{\"userID\": \"7\", \"kind\": \"self\", \"got\": \"1\"}, {\"userID\": \"\", \"kind\": \"partner\"}]}");
        home(logIn("13800000001", "secret1"));
        home(tourist());
        assertEquals(null, shown(CarInsuranceDialog.class));
        assertEquals(null, shown(TjCarInsuranceDialog.class));
    }
}

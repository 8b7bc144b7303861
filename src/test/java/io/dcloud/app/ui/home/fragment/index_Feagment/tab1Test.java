package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.ui.home.activity.GuessLikeActivity;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old home tab: nothing shows it since tab1_ took its place; shown here as a screen holding it would. */
@RunWith(RobolectricTestRunner.class)
public class tab1Test {

    @Test
    public void theOldHomeShowsTheNewestAdvertsTheGuessGridAndReportsThePlace() throws Exception {
        BackendServer backend = backend("{" + USERS + ", " + ADVERTS + "}");
        tab1 home = show(logIn("13800000001", "secret1"), tab1.newInstance());
        TextView newest = home.getView().findViewById(R.id.index_info_headitem_title);
        waitFor("the newest advert", () -> newest.getText().toString().equals("bakery"));
        // The old tab asks for page 4 of one row: the fourth advert for Li Lei.
        RecyclerView guesses = home.getView().findViewById(R.id.guesslike_recycleview);
        waitFor("the guess grid", () -> texts(guesses).contains("shop4"));
        click(home.getView().findViewById(R.id.more_guesslike));
        started(GuessLikeActivity.class);

        waitFor("page 2", () -> scrollThrough(home.tab1Recycleview).containsAll(Arrays.asList("shop1", "没有更多了")));
        List<String> seen = scrollThrough(home.tab1Recycleview);
        assertTrue(seen.toString(), seen.indexOf("shop12") < seen.indexOf("shop5") && seen.indexOf("shop5") < seen.indexOf("shop1"));
        JsonObject li = backend.table("users").get(0).getAsJsonObject();
        waitFor("the place report", () -> li.has("longitude"));
        assertEquals(AppState.longitude, li.get("longitude").getAsString());

        tap(home.tab1Recycleview, "shop5");
        assertEquals("705", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
    }
}

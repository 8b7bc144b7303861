package io.dcloud.app.ui.home.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Opened by the old home tab's 猜你喜欢 更多 (see tab1Test). */
@RunWith(RobolectricTestRunner.class)
public class GuessLikeActivityTest {

    @Test
    public void theAdvertsForTheUsersAudienceListPageByPageAndATapOpensOne() throws Exception {
        backend("{" + USERS + ", " + ADVERTS + "}");
        logIn("13800000001", "secret1");
        GuessLikeActivity guesses = launch(GuessLikeActivity.class);
        RecyclerView list = guesses.findViewById(R.id.video_view);

        waitFor("all pages", () -> scrollThrough(list).containsAll(Arrays.asList("shop1", "shop12", "bakery", "没有更多了")));
        // shop8 is for women only.
        assertFalse(scrollThrough(list).contains("shop8"));
        tap(list, "shop9");
        assertEquals("709", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
    }
}

package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class tab2Test {

    @Test
    public void aColumnShowsItsBannerAndItsRowsPageByPageAndATapOpensTheRowsDetail() throws Exception {
        // Column 5 (汽车): 2 banner adverts, 12 news and 2 adverts (two pages); one news of column 8.
        backend("{" + USERS + ", \"columns\": [{\"lx_id\": 1, \"lx_name\": \"推荐\"}, {\"lx_id\": 5, \"lx_name\": \"汽车\"}],"
                + " \"journalism\": [" + news(5, "Recommend", 550, 2, "car banner", 1) + ", " + news(5, "OAS", 500, 12, "car", 0) + ", "
                + news(5, "OAS", 520, 2, "ad", 1) + ", " + news(8, "OAS", 800, 1, "food", 0) + "]}");
        MainActivity main = logIn("13800000001", "secret1");
        waitFor("the columns", () -> shown(main.getWindow().getDecorView(), "汽车") != null);
        tap(main.getWindow().getDecorView(), "汽车");
        tab2 column = fragment(main.getSupportFragmentManager(), tab2.class);
        waitFor("the column's rows", () -> column.recyclerView.getAdapter().getItemCount() > 1);

        waitFor("page 2", () -> scrollThrough(column.recyclerView).containsAll(Arrays.asList("car banner1", "car1", "car10", "car12", "ad2")));
        waitFor("the end", () -> scrollThrough(column.recyclerView).contains("没有更多了"));
        assertFalse(scrollThrough(column.recyclerView).contains("food1"));

        tap(column.recyclerView, "car3");
        Intent news = started(NewDetailActivity.class);
        assertEquals(Arrays.asList("502", "1502", "0"), Arrays.asList(news.getStringExtra("lx_id"), news.getStringExtra("detail_id"),
                news.getStringExtra("advertising")));
        tap(column.recyclerView, "ad1");
        Intent advert = started(IndexGuanggaoDetailActivity.class);
        assertEquals(Arrays.asList("520", "1"), Arrays.asList(advert.getStringExtra("lx_id"), advert.getStringExtra("advertising")));

        column.recyclerView.scrollToPosition(0);
        idle();
        BGABanner banner = column.recyclerView.findViewById(R.id.banner);
        int shownItem = banner.getCurrentItem();
        click(banner.getItemView(shownItem));
        assertEquals(String.valueOf(550 + shownItem), started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
    }
}

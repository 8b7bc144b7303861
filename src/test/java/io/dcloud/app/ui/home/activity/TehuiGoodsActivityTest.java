package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Experience_ActivityTest.good;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;

/**
 * The discount goods alone, which only the old home tab1 opens (the 首页 menu's 体验馆 opens
 * Experience_Activity): launched as tab1 starts it, without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class TehuiGoodsActivityTest {

    @Test
    public void theOldHomesHallShowsTheDiscountGoodsByCategory() throws Exception {
        backend(USERS.replace("]}", "], \"goods\": [" + good(1, "Tea set", 38) + ", " + good(3, "Tyres", 39) + "]}"));
        logIn("13800000001", "secret1");
        TehuiGoodsActivity tehui = launch(TehuiGoodsActivity.class);
        ViewPager pager = tehui.findViewById(R.id.viewpager_odds);
        waitFor("all goods", () -> rows(page(pager, R.id.tuangou_recycleview)).containsAll(
                Arrays.asList("Tea set|sub 1|1.50|1人已购买", "Tyres|sub 3|3.50|3人已购买")));
        tapTab(tehui.findViewById(R.id.tabs_odds), "生活服务");
        assertEquals(2, pager.getCurrentItem());
        waitFor("the 生活服务 goods", () -> rows(page(pager, R.id.tuangou_recycleview)).equals(
                Arrays.asList("Tyres|sub 3|3.50|3人已购买", "没有更多了")));
    }
}

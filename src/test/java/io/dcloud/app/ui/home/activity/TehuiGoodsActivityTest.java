package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.dcloud.H5D1FB38E.ui.home.activity.BuyCarXianActivity;
import io.dcloud.app.R;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.PageDriver;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TehuiGoodsActivityTest {

    private static final String[] CATEGORIES = {"汽车", "生活服务", "家居装饰", "餐饮美食", "金融服务", "休闲娱乐", "电子电器", "医疗健康", "文化旅游"};

    /** A discount good of the category (fenl); a good without a purchase count when spid is even. */
    static String good(int spid, String name, int category) {
        return "{\"SPID\": \"" + spid + "\", \"商品名称\": \"" + name + "\", \"副标题\": \"sub " + spid + "\", \"分类\": \"" + category
                + "\", \"现价\": \"" + spid + ".5\", \"已购人数\": \"" + (spid % 2 == 0 ? "" : spid) + "\", \"分类图片\": \"img/g" + spid + ".png\"}";
    }

    private TehuiGoodsActivity tehui;
    private ViewPager pager;

    private void open(String goods) throws Exception {
        backend(withHomeFeed(USERS).replace("]}", "], \"goods\": [" + goods + "]}"));
        tehui = fromHomeMenu(logIn("13800000001", "secret1"), "体验馆", TehuiGoodsActivity.class);
        pager = tehui.findViewById(R.id.viewpager_odds);
    }

    @Test
    public void allGoodsShowTenAPageToTheEndAndARowOpensItsDetail() throws Exception {
        StringBuilder goods = new StringBuilder(good(1, "Tea set", 38));
        for (int spid = 2; spid <= 12; spid++) {
            goods.append(", ").append(good(spid, "Good " + spid, 38 + spid % 9));
        }
        open(goods.toString());
        RecyclerView list = page(pager, R.id.tuangou_recycleview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 11);
        assertEquals(Arrays.asList("Tea set|sub 1|1.50|1人已购买", "Good 2|sub 2|2.50|0人已购买"), rows(list).subList(0, 2));

        // Scrolling to the end asks for page 2, then page 3, which is past the end.
        row(list, 10);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("Good 12|sub 12|12.50|0人已购买", texts(row(list, 11)));
        waitFor("the end", () -> texts(row(list, 12)).equals("没有更多了"));

        click(row(list, 11));
        assertEquals("12", started(GoodsDetailActivity.class).getStringExtra("spid"));
    }

    @Test
    public void eachCategoryTabShowsItsOwnGoods() throws Exception {
        StringBuilder goods = new StringBuilder();
        for (int i = 0; i < CATEGORIES.length - 1; i++) {
            goods.append(i == 0 ? "" : ", ").append(good(i + 1, CATEGORIES[i], 38 + i));
        }
        open(goods.toString());
        for (int i = 0; i < CATEGORIES.length; i++) {
            tapTab(tehui.findViewById(R.id.tabs_odds), CATEGORIES[i]);
            assertEquals(i + 1, pager.getCurrentItem());
            RecyclerView list = page(pager, R.id.tuangou_recycleview);
            if (i < CATEGORIES.length - 1) {
                // One page of one good, then the end.
                List<String> shown = Arrays.asList(CATEGORIES[i] + "|sub " + (i + 1) + "|" + (i + 1) + ".50|"
                        + ((i + 1) % 2 == 0 ? 0 : i + 1) + "人已购买", "没有更多了");
                waitFor(CATEGORIES[i] + " " + shown, () -> rows(list).equals(shown));
            } else {
                // 文化旅游 (46) has none: its first page is already the end; pulled down, it stops at none.
                SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
                pull.setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) ((FragmentTabAdapter) pager.getAdapter()).getItem(i + 1)).onRefresh();
                waitFor("the end of " + CATEGORIES[i], () -> !pull.isRefreshing());
                assertEquals(Collections.emptyList(), rows(list));
            }
        }
    }

    @Test
    public void theCarCategorysBannerOffersCarInsurance() throws Exception {
        open(good(1, "Tyres", 38));
        tapTab(tehui.findViewById(R.id.tabs_odds), "汽车");
        click(page(pager, R.id.tuangou_recycleview).getRootView().findViewById(R.id.car_headview));
        // The car-insurance page, for the user.
        String page = PageDriver.address(launch(started(BuyCarXianActivity.class)));
        assertTrue(page, page.startsWith("file:///android_asset/apps/HTML5/www/chexianad.html?user_id=7&"));
    }
}

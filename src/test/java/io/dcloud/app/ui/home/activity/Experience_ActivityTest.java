package io.dcloud.app.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.dcloud.app.R;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.BigOdds_Fragment;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The 体验馆 with its two halves, discount goods and group buys. Nothing in the app starts
 * Experience_Activity (the home menu's 体验馆 opens TehuiGoodsActivity, the discount half alone):
 * it is launched here as its code reads it, without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class Experience_ActivityTest {

    private static final String[] CATEGORIES = {"汽车", "生活服务", "家居装饰", "餐饮美食", "金融服务", "休闲娱乐", "电子电器", "医疗健康", "文化旅游"};

    /** A group buy of the category (fenl) that has signups people signed up. */
    private static String groupBuy(int tid, int category, int signups) {
        return "{\"TID\": \"" + tid + "\", \"标题\": \"Deal " + tid + "\", \"分类\": \"" + category + "\", \"团购分类图\": \"img/t" + tid
                + ".png\", \"报名人数\": \"" + signups + "\"}";
    }

    private Experience_Activity open(String groupBuys) throws Exception {
        backend(USERS.replace("]}", "], \"goods\": [" + TehuiGoodsActivityTest.good(1, "Tea set", 41) + "], \"group_buys\": ["
                + groupBuys + "]}"));
        logIn("13800000001", "secret1");
        return launch(Experience_Activity.class);
    }

    private static Fragment shown(Experience_Activity experience, Class<? extends Fragment> half) {
        return experience.getSupportFragmentManager().findFragmentByTag(half.getName());
    }

    private static RecyclerView groupBuys(Experience_Activity experience) {
        return page((ViewPager) experience.findViewById(R.id.viewpager_bigodds_exp), R.id.tuangou_recycleview);
    }

    @Test
    public void theHallSwitchesBetweenDiscountGoodsAndGroupBuys() throws Exception {
        Experience_Activity experience = open(groupBuy(1, 38, 3));
        Fragment goods = shown(experience, Odds_Fragment.class);
        assertTrue(goods.isVisible());
        assertTrue(experience.findViewById(R.id.odds_tv_exp).isSelected());
        RecyclerView goodsList = page((ViewPager) goods.getView().findViewById(R.id.viewpager_odds), R.id.tuangou_recycleview);
        waitFor("the goods", () -> rows(goodsList).contains("Tea set|sub 1|1.50|1人已购买"));

        click(experience, R.id.bigodds_tv_exp);
        assertFalse(goods.isVisible());
        assertTrue(shown(experience, BigOdds_Fragment.class).isVisible());
        assertTrue(experience.findViewById(R.id.bigodds_tv_exp).isSelected());
        assertFalse(experience.findViewById(R.id.odds_tv_exp).isSelected());
        waitFor("the group buys", () -> rows(groupBuys(experience)).contains("已有3人报名|立即参加"));

        click(experience, R.id.odds_tv_exp);
        assertSame(goods, shown(experience, Odds_Fragment.class));
        assertTrue(goods.isVisible());
        assertFalse(shown(experience, BigOdds_Fragment.class).isVisible());

        click(experience, R.id.back_index);
        assertTrue(experience.isFinishing());
    }

    @Test
    public void allGroupBuysShowFiveAPageToTheEndAndARowOpensItsDetail() throws Exception {
        StringBuilder deals = new StringBuilder(groupBuy(1, 38, 1));
        for (int tid = 2; tid <= 7; tid++) {
            deals.append(", ").append(groupBuy(tid, 38 + tid, tid));
        }
        Experience_Activity experience = open(deals.toString());
        click(experience, R.id.bigodds_tv_exp);
        RecyclerView list = groupBuys(experience);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("已有1人报名|立即参加", texts(row(list, 0)));

        // Scrolling to the end asks for the next page a second later.
        row(list, 5);
        pass(Duration.ofSeconds(1));
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("已有7人报名|立即参加", texts(row(list, 6)));
        row(list, 7);
        pass(Duration.ofSeconds(1));
        waitFor("the end", () -> texts(row(list, 7)).equals("没有更多了"));

        click(row(list, 6));
        assertEquals("7", started(GoodsGroupDetailActivity.class).getStringExtra("FBID"));
    }

    @Test
    public void eachCategoryTabShowsItsOwnGroupBuys() throws Exception {
        StringBuilder deals = new StringBuilder();
        for (int i = 0; i < CATEGORIES.length; i++) {
            deals.append(i == 0 ? "" : ", ").append(groupBuy(i + 1, 38 + i, 10 + i));
        }
        Experience_Activity experience = open(deals.toString());
        click(experience, R.id.bigodds_tv_exp);
        for (int i = 0; i < CATEGORIES.length; i++) {
            tapTab(experience.findViewById(R.id.tabs_bigodds), CATEGORIES[i]);
            RecyclerView list = groupBuys(experience);
            // One page of one deal, then the end.
            List<String> shown = Arrays.asList("已有" + (10 + i) + "人报名|立即参加", "没有更多了");
            waitFor(CATEGORIES[i] + " " + shown, () -> {
                pass(Duration.ofMillis(500));
                return rows(list).equals(shown);
            });
        }
    }
}

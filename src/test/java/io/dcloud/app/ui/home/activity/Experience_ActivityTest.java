package io.dcloud.app.ui.home.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.ui.home.activity.BuyCarXianActivity;
import io.dcloud.app.R;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.PageDriver;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.BigOdds_Fragment;
import io.dcloud.app.ui.home.fragment.Experience_Fragment.Odds_Fragment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 体验馆 of the 首页 menu with its two halves, discount goods and group buys. */
@RunWith(RobolectricTestRunner.class)
public class Experience_ActivityTest {

    private static final String[] CATEGORIES = {"汽车", "生活服务", "家居装饰", "餐饮美食", "金融服务", "休闲娱乐", "电子电器", "医疗健康", "文化旅游"};

    /** A discount good of the category (fenl); a good without a purchase count when spid is even. */
    static String good(int spid, String name, int category) {
        return "{\"SPID\": \"" + spid + "\", \"商品名称\": \"" + name + "\", \"副标题\": \"sub " + spid + "\", \"分类\": \"" + category
                + "\", \"现价\": \"" + spid + ".5\", \"已购人数\": \"" + (spid % 2 == 0 ? "" : spid) + "\", \"分类图片\": \"img/g" + spid + ".png\"}";
    }

    /** A group buy of the category (fenl) that has signups people signed up. */
    static String groupBuy(int tid, int category, int signups) {
        return "{\"TID\": \"" + tid + "\", \"标题\": \"Deal " + tid + "\", \"分类\": \"" + category + "\", \"团购分类图\": \"img/t" + tid
                + ".png\", \"报名人数\": \"" + signups + "\"}";
    }

    private static BackendServer server;

    /** Li Lei's way to the 体验馆 from the start: the 首页 menu. */
    static Experience_Activity open(String goods, String groupBuys) throws Exception {
        server = backend(withHomeFeed(USERS).replace("]}", "], \"goods\": [" + goods + "], \"group_buys\": [" + groupBuys + "]}"));
        return fromHomeMenu(logIn("13800000001", "secret1"), "体验馆", Experience_Activity.class);
    }

    private static Fragment shown(Experience_Activity experience, Class<? extends Fragment> half) {
        return experience.getSupportFragmentManager().findFragmentByTag(half.getName());
    }

    private static RecyclerView groupBuys(Experience_Activity experience) {
        return page((ViewPager) experience.findViewById(R.id.viewpager_bigodds_exp), R.id.tuangou_recycleview);
    }

    /** The device's connection: lost, or back (Wi-Fi). */
    private static void online(boolean on) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Pulls the list of the pager's current page down, as a user does. */
    private static void pull(ViewPager pager, RecyclerView list) {
        ((SwipeRefreshLayout) list.getParent()).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).onRefresh();
    }

    /** Whether a request waits for the backend, which the test holds. */
    private static boolean requestWaits() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getState() == Thread.State.BLOCKED
                && Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(BackendServer.class.getName())));
    }

    @Test
    public void theHallSwitchesBetweenDiscountGoodsAndGroupBuys() throws Exception {
        Experience_Activity experience = open(good(1, "Tea set", 41), groupBuy(1, 38, 3));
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
        Experience_Activity experience = open("", deals.toString());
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
        Experience_Activity experience = open("", deals.toString());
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

    @Test
    public void allGoodsShowTenAPageToTheEndAndARowOpensItsDetail() throws Exception {
        StringBuilder goods = new StringBuilder(good(1, "Tea set", 38));
        for (int spid = 2; spid <= 12; spid++) {
            goods.append(", ").append(good(spid, "Good " + spid, 38 + spid % 9));
        }
        Experience_Activity experience = open(goods.toString(), "");
        ViewPager pager = experience.findViewById(R.id.viewpager_odds);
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
        Experience_Activity experience = open(goods.toString(), "");
        ViewPager pager = experience.findViewById(R.id.viewpager_odds);
        for (int i = 0; i < CATEGORIES.length; i++) {
            tapTab(experience.findViewById(R.id.tabs_odds), CATEGORIES[i]);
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
        Experience_Activity experience = open(good(1, "Tyres", 38), "");
        ViewPager pager = experience.findViewById(R.id.viewpager_odds);
        tapTab(experience.findViewById(R.id.tabs_odds), "汽车");
        click(page(pager, R.id.tuangou_recycleview).getRootView().findViewById(R.id.car_headview));
        // The car-insurance page, for the user.
        String page = PageDriver.address(launch(started(BuyCarXianActivity.class)));
        assertTrue(page, page.startsWith("file:///android_asset/apps/HTML5/www/chexianad.html?user_id=7&"));
    }

    @Test
    public void groupBuysLoadTheFailedPageOnRetryAndKeepTheirRowsWhenARefreshFails() throws Exception {
        StringBuilder deals = new StringBuilder(groupBuy(1, 38, 1));
        for (int tid = 2; tid <= 7; tid++) {
            deals.append(", ").append(groupBuy(tid, 38, tid));
        }
        Experience_Activity experience = open("", deals.toString());
        click(experience, R.id.bigodds_tv_exp);
        ViewPager pager = experience.findViewById(R.id.viewpager_bigodds_exp);
        RecyclerView list = groupBuys(experience);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 6);

        // Offline, page 2 fails; back online, a tap on the footer loads page 2 itself.
        online(false);
        pass(Duration.ofSeconds(1));
        waitFor("the failed page", () -> texts(row(list, 5)).equals("加载失败，点击重试"));
        online(true);
        click(row(list, 5));
        pass(Duration.ofSeconds(1));
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("已有7人报名|立即参加", texts(row(list, 6)));
        pass(Duration.ofSeconds(1));
        waitFor("the end", () -> texts(row(list, 7)).equals("没有更多了"));

        // A refresh after the last page shows page 1 anew; an offline one keeps the rows shown.
        backend(withHomeFeed(USERS).replace("]}", "], \"group_buys\": [" + deals.toString().replace("\"报名人数\": \"1\"", "\"报名人数\": \"9\"") + "]}"));
        pull(pager, list);
        pass(Duration.ofSeconds(1));
        waitFor("page 1 anew", () -> texts(row(list, 0)).equals("已有9人报名|立即参加"));
        assertEquals(6, list.getAdapter().getItemCount());
        online(false);
        ShadowToast.reset();
        pull(pager, list);
        pass(Duration.ofSeconds(1));
        waitForToast("网络不可用，请检查网络或权限是否打开");
        online(true);
        assertEquals("已有9人报名|立即参加", texts(row(list, 0)));
    }

    @Test
    public void goodsLoadTheFailedPageOnRetry() throws Exception {
        StringBuilder goods = new StringBuilder(good(1, "Tea set", 38));
        for (int spid = 2; spid <= 12; spid++) {
            goods.append(", ").append(good(spid, "Good " + spid, 38));
        }
        Experience_Activity experience = open(goods.toString(), "");
        RecyclerView list = page((ViewPager) experience.findViewById(R.id.viewpager_odds), R.id.tuangou_recycleview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 11);

        online(false);
        waitFor("the failed page", () -> texts(row(list, 10)).equals("加载失败，点击重试"));
        online(true);
        click(row(list, 10));
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("Good 12|sub 12|12.50|0人已购买", texts(row(list, 11)));
    }

    @Test
    public void goodsKeepTheirFirstPageWhenPulledWhileTheNextPageLoads() throws Exception {
        StringBuilder goods = new StringBuilder(good(1, "Tea set", 38));
        for (int spid = 2; spid <= 12; spid++) {
            goods.append(", ").append(good(spid, "Good " + spid, 38));
        }
        Experience_Activity experience = open(goods.toString(), "");
        ViewPager pager = experience.findViewById(R.id.viewpager_odds);
        RecyclerView list = page(pager, R.id.tuangou_recycleview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 11);
        List<Integer> shown = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(list.getAdapter().getItemCount());
            }
        });

        // The backend holds page 2 until the user has pulled the list down; page 2 answers first.
        synchronized (server) {
            row(list, 10);
            waitFor("page 2 at the backend", Experience_ActivityTest::requestWaits);
            pull(pager, list);
        }
        waitFor("the refresh", () -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
        assertEquals(Collections.singletonList(11), shown);
        assertEquals("Tea set|sub 1|1.50|1人已购买", texts(row(list, 0)));
    }
}

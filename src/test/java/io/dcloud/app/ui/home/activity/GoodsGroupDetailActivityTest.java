package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static io.dcloud.app.ui.home.activity.Experience_ActivityTest.groupBuy;
import static io.dcloud.app.ui.home.activity.Experience_ActivityTest.open;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsGroupDetailActivityTest {

    @Test
    public void aGroupBuyOpensWithItsPageAndJoiningItThroughAlipayIsUnpaid() throws Exception {
        // 首页's 体验馆, its 大团购 half, the group buy's row.
        Experience_Activity experience = open("", groupBuy(3, 38, 2));
        click(experience, R.id.bigodds_tv_exp);
        RecyclerView list = page((ViewPager) experience.findViewById(R.id.viewpager_bigodds_exp), R.id.tuangou_recycleview);
        waitFor("the group buy", () -> rows(list).contains("已有2人报名|立即参加"));
        click(row(list, 0));
        GoodsGroupDetailActivity detail = launch(started(GoodsGroupDetailActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqinggroup.html?fbid=3&user_id=7", address(detail));
        loaded(detail);
        assertEquals("javascript:huichuan('sasdas')", address(detail));

        call(detail, "buy_tuangou", "3", "Rice", "19.9");
        waitForToast("3Rice19.9");
        waitForToast("支付失败6001");
    }

    @Test
    public void theUserMayLeaveThePageWhileTheGroupBuyIsBeingPaid() throws Exception {
        Experience_Activity experience = open("", groupBuy(3, 38, 2));
        click(experience, R.id.bigodds_tv_exp);
        RecyclerView list = page((ViewPager) experience.findViewById(R.id.viewpager_bigodds_exp), R.id.tuangou_recycleview);
        waitFor("the group buy", () -> rows(list).contains("已有2人报名|立即参加"));
        click(row(list, 0));
        ActivityController<GoodsGroupDetailActivity> screen = Robolectric.buildActivity(GoodsGroupDetailActivity.class,
                started(GoodsGroupDetailActivity.class)).setup();
        GoodsGroupDetailActivity detail = screen.get();

        // The user leaves the page while the payment is still open; its answer comes afterwards.
        CountDownLatch left = new CountDownLatch(1);
        Thread[] payment = new Thread[1];
        PayTask.setNextResultForTest(new HashMap<String, String>() {
            {
                put("resultStatus", "9000");
            }

            @Override
            public Set<Entry<String, String>> entrySet() {
                payment[0] = Thread.currentThread();
                try {
                    left.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.entrySet();
            }
        });
        call(detail, "buy_tuangou", "3", "Rice", "19.9");
        waitFor("the payment", () -> payment[0] != null);
        screen.pause().stop().destroy();
        left.countDown();
        waitFor("the payment's answer", () -> !payment[0].isAlive());
    }
}

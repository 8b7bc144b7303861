package io.dcloud.app.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import com.alipay.sdk.app.PayTask;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static io.dcloud.app.ui.home.activity.Experience_ActivityTest.good;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(withHomeFeed(USERS).replace("]}", "], \"goods\": [" + good(5, "Green tea", 38) + "]}"));
    }

    /** The good's detail, as the main screen's user reaches it: 首页's 体验馆, the good's row. */
    private static GoodsDetailActivity goods(MainActivity main) {
        Experience_Activity experience = fromHomeMenu(main, "体验馆", Experience_Activity.class);
        RecyclerView list = page((ViewPager) experience.findViewById(R.id.viewpager_odds), R.id.tuangou_recycleview);
        waitFor("the good", () -> rows(list).contains("Green tea|sub 5|5.50|5人已购买"));
        click(row(list, 0));
        return launch(started(GoodsDetailActivity.class));
    }

    @Test
    public void aGoodOpensWithItsPageAndBuyingItThroughAlipayIsUnpaid() throws Exception {
        GoodsDetailActivity detail = goods(logIn("13800000001", "secret1"));
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqing.html?spid=5&user_id=7", address(detail));
        loaded(detail);
        assertEquals("javascript:huichuan('sasdas')", address(detail));

        call(detail, "test", "100", "Green tea", "9.90");
        waitForToast("支付失败6001");
        assertNull(call(detail, "Chat", "13900000000"));
    }

    @Test
    public void aPaidOrderIsShownPaid() throws Exception {
        GoodsDetailActivity detail = goods(logIn("13800000001", "secret1"));
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        call(detail, "test", "100", "Green tea", "9.90");
        waitForToast("支付成功");
    }

    @Test
    public void aTouristGetsThePageWithoutUserAndIsOfferedTheLogin() throws Exception {
        click(launch(LoginActivity.class), R.id.tv_tourist);
        GoodsDetailActivity detail = goods(launch(started(MainActivity.class)));
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqing.html?spid=5&user_id=", address(detail));
        call(detail, "jumpLogin");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }
}

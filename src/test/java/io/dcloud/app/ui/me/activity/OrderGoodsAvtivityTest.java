package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.dcloud.app.R;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Peisong;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

/** The older twin of OrderActivity's goods-order tabs: nothing starts it; it works when started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderGoodsAvtivityTest {

    @Test
    public void itListsTheGoodsOrdersOfEachStatus() throws Exception {
        backend(Wallet.seed(OrderActivityTest.ORDERS));
        logIn("13800000001", "secret1");
        OrderGoodsAvtivity orders = launch(OrderGoodsAvtivity.class);
        tap(orders.findViewById(R.id.tabs_goodsorder), "配送中");
        RecyclerView delivering = OrderActivityTest.list(orders, GoodsOrder_Peisong.class);
        assertEquals(Arrays.asList("NO2"), Wallet.rows(delivering, R.id.order_num, 1));
    }
}

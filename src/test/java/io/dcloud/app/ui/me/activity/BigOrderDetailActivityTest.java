package io.dcloud.app.ui.me.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BigOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
    }

    /** As the group-buy order row starts it: 查看详情 gives the order, 立即付款 also int "1". */
    private static Intent order() {
        return new Intent(RuntimeEnvironment.getApplication(), BigOrderDetailActivity.class).putExtra("bmid", "21");
    }

    @Test
    public void anOrderToViewOpensWithItsPageAndItsPayCallIsUnpaid() throws Exception {
        BigOrderDetailActivity detail = launch(order());
        assertEquals("file:///android_asset/apps/HTML5/www/orderdetail.html?did=21&goods=", address(detail));
        loaded(detail);
        assertEquals(android.view.View.VISIBLE, webView(detail).getVisibility());
        call(detail, "test");
        waitForToast("6001");
    }

    @Test
    public void anOrderToPayStartsItsPaymentOnOpeningAndIsUnpaid() throws Exception {
        launch(order().putExtra("int", "1"));
        waitForToast("6001");
    }
}

package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.dcloud.app.R;
import io.dcloud.app.ui.me.fragment.GoodsOrder_NoPay;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(Wallet.seed(OrderActivityTest.ORDERS));
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static OrderDetailActivity open(String did) {
        OrderDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("did", did));
        waitFor("the order", () -> text(detail, R.id.orderdetail_title).length() > 0);
        return detail;
    }

    @Test
    public void anUnpaidOrderShowsItsDetailAndAlipayAnswersUnpaid() {
        OrderActivity orders = MeTab.reach("13800000001", "secret1", R.id.my_order, OrderActivity.class);
        RecyclerView unpaid = OrderActivityTest.list(orders, GoodsOrder_NoPay.class);
        Wallet.rows(unpaid, R.id.order_num, 1);
        click(unpaid.getChildAt(0).findViewById(R.id.ordergoods_info));
        OrderDetailActivity detail = launch(started(OrderDetailActivity.class));
        waitFor("the order", () -> text(detail, R.id.orderdetail_title).length() > 0);
        assertEquals("Tea 1", text(detail, R.id.orderdetail_title));
        assertEquals("2", text(detail, R.id.orderdetail_number));
        assertEquals("Li Lei", text(detail, R.id.orderdetail_peoplename));
        assertEquals("13800000001", text(detail, R.id.orderdetail_phone));
        assertEquals("Guiyang Road 1", text(detail, R.id.orderdetail_address));
        // The price's format is a blank string in the code: it shows nothing.
        assertEquals("", text(detail, R.id.orderdetail_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.orderdetail_pay).getVisibility());

        click(detail, R.id.orderdetail_pay);
        waitForToast("6001");
    }

    @Test
    public void theAlipayAnswersPaidAndWaitingShowTheirOwnResult() {
        OrderDetailActivity detail = open("1");
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "8000"));
        click(detail, R.id.orderdetail_pay);
        waitForToast("支付结果确认中");

        // Paid: the app's toast for it is a blank string.
        ShadowToast.reset();
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(detail, R.id.orderdetail_pay);
        waitForToast("");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aPaidOrderOffersNoPayment() {
        OrderDetailActivity detail = open("3");
        assertEquals("Tea 3", text(detail, R.id.orderdetail_title));
        assertEquals(View.GONE, detail.findViewById(R.id.orderdetail_pay).getVisibility());
    }
}

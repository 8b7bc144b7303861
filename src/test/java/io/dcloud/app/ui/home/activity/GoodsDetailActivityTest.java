package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.BackendServer;
import com.alipay.sdk.app.PayTask;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(USERS);
    }

    private static Intent goods() {
        return new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spid", "5");
    }

    @Test
    public void aGoodOpensWithItsPageAndBuyingItThroughAlipayIsUnpaid() throws Exception {
        logIn("13800000001", "secret1");
        GoodsDetailActivity detail = launch(goods());
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqing.html?spid=5&user_id=7", address(detail));
        loaded(detail);
        assertEquals("javascript:huichuan('sasdas')", address(detail));

        call(detail, "test", "100", "Green tea", "9.90");
        waitForToast("支付失败6001");
        assertNull(call(detail, "Chat", "13900000000"));
    }

    @Test
    public void aPaidOrderIsShownPaid() throws Exception {
        logIn("13800000001", "secret1");
        GoodsDetailActivity detail = launch(goods());
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        call(detail, "test", "100", "Green tea", "9.90");
        waitForToast("支付成功");
    }

    @Test
    public void aTouristGetsThePageWithoutUserAndIsOfferedTheLogin() throws Exception {
        GoodsDetailActivity detail = launch(goods());
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqing.html?spid=5&user_id=", address(detail));
        call(detail, "jumpLogin");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }
}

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
public class GoodsGroupDetailActivityTest {

    @Test
    public void aGroupBuyOpensWithItsPageAndJoiningItThroughAlipayIsUnpaid() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        GoodsGroupDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), GoodsGroupDetailActivity.class)
                .putExtra("FBID", "3"));
        assertEquals("file:///android_asset/apps/HTML5/www/xiangqinggroup.html?fbid=3&user_id=7", address(detail));
        loaded(detail);
        assertEquals("javascript:huichuan('sasdas')", address(detail));

        call(detail, "buy_tuangou", "3", "Rice", "19.9");
        waitForToast("3Rice19.9");
        waitForToast("支付失败6001");
    }
}

package io.dcloud.app.ui.me.activity;

import android.app.Dialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChongzhiActivityTest {

    private static Dialog paidDialog() {
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.toast_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRechargeOrderIsRecordedAndAlipayAnswersUnpaid() throws Exception {
        BackendServer backend = backend(WithDrawalActivityTest.seed(""));
        ChongzhiActivity recharge = MeTab.reach("13800000001", "secret1", R.id.chongzhi_relative, ChongzhiActivity.class);
        waitFor("the notice", () -> WithDrawalActivityTest.text(recharge.getWindow().getDecorView(), R.id.chongzhixuzhi_tv).equals("充值须知"));
        click(recharge, R.id.chongzhi_button);
        waitForToast("请输入充值金额!");

        type(recharge, R.id.chongzhi_money, "50");
        click(recharge, R.id.chongzhi_button);
        waitForToast("支付失败6001");
        JsonObject order = backend.table("recharges").get(0).getAsJsonObject();
        assertEquals("50", order.get("rechargemony").getAsString());
        assertEquals("7", order.get("userid").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("3000", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void aPaidRechargeOffersAnother() throws Exception {
        backend(WithDrawalActivityTest.seed(""));
        logIn("13800000001", "secret1");
        ChongzhiActivity recharge = launch(ChongzhiActivity.class);
        type(recharge, R.id.chongzhi_money, "50");
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(recharge, R.id.chongzhi_button);
        Dialog dialog = paidDialog();
        assertEquals("您已充值成功,是否继续充值？", WithDrawalActivityTest.text(dialog.getWindow().getDecorView(), R.id.toast_tv));
        click(dialog.findViewById(R.id.order_Cancle));
        assertTrue(recharge.isFinishing());
    }
}

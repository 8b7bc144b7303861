package io.dcloud.app.ui.me.activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import com.alipay.sdk.app.PayTask;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HuoBanActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
    }

    @Test
    public void thePartnerCentreOpensAndTheUpgradeThroughAlipayIsUnpaid() throws Exception {
        HuoBanActivity partner = launch(HuoBanActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/xjhhr.html?user_id=7", address(partner));
        loaded(partner);
        assertEquals("javascript:huichuan('sasdas')", address(partner));
        call(partner, "zhifu", "1000", "Partner", "99");
        waitForToast("支付失败6001");
    }

    @Test
    public void aPaidUpgradeWelcomesThePartner() throws Exception {
        HuoBanActivity partner = launch(HuoBanActivity.class);
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        call(partner, "zhifu", "1000", "Partner", "99");
        waitForToast("支付成功");
        String welcome = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast_tv)).getText().toString();
        assertTrue(welcome, welcome.startsWith("恭喜您成为") && welcome.endsWith("合伙人!"));
    }
}

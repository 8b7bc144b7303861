package io.dcloud.app.ui.me.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingPayPwdActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(MeTab.USERS);
    }

    private String stored() {
        return backend.table("users").get(0).getAsJsonObject().get("Withdrawals_password").getAsString();
    }

    @Test
    public void aPayPasswordIsSetWhenTypedTwiceAlike() {
        SettingPayPwdActivity first = MeTab.payPasswordRow(R.id.SettingPayPwd_linear, SettingPayPwdActivity.class);
        type(first, R.id.again_paypswd_pet, "123456");
        Intent again = started(AgainSettingPayPwdActivity.class);
        assertEquals("123456", again.getStringExtra("pwd"));
        AgainSettingPayPwdActivity second = launch(again);
        type(second, R.id.again_paypswd_pet, "123457");
        click(second, R.id.settingsuccess_button);
        waitForToast("两次输入的密码不一致!");
        assertEquals(false, backend.table("users").get(0).getAsJsonObject().has("Withdrawals_password"));

        type(second, R.id.again_paypswd_pet, "123456");
        click(second, R.id.settingsuccess_button);
        waitForToast("设置密码成功!");
        assertEquals(MeTab.payDigest("123456"), stored());
        assertTrue(first.isFinishing() && second.isFinishing());

        // Once set, it can only be changed: a second setting is refused and starts over.
        second = launch(again);
        type(second, R.id.again_paypswd_pet, "123456");
        click(second, R.id.settingsuccess_button);
        waitForToast("设置密码失败!请重新设置");
        started(SettingPayPwdActivity.class);
    }
}

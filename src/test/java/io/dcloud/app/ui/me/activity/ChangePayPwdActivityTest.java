package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.widget.TextView;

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
public class ChangePayPwdActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(MeTab.USERS.replace("\"level\"", "\"Withdrawals_password\": \"" + MeTab.payDigest("123456") + "\", \"level\""));
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOneIsChecked() {
        ChangePayPwdActivity old = MeTab.payPasswordRow(R.id.ChangePayPwd_linear, ChangePayPwdActivity.class);
        type(old, R.id.again_paypswd_pet, "111111");
        waitForToast("旧密码不正确，请重新输入!");
        type(old, R.id.again_paypswd_pet, "123456");
        waitForScreen();
        ChangeSettingPayPwdActivity fresh = launch(started(ChangeSettingPayPwdActivity.class));

        type(fresh, R.id.again_paypswd_pet, "123456");
        waitForToast("新密码不能和旧密码一致");
        assertEquals("", ((TextView) fresh.findViewById(R.id.again_paypswd_pet)).getText().toString());
        type(fresh, R.id.again_paypswd_pet, "654321");
        Intent confirm = started(AgainChangePayPwdActivity.class);
        AgainChangePayPwdActivity again = launch(confirm);
        type(again, R.id.again_paypswd_pet, "654320");
        click(again, R.id.settingsuccess_button);
        waitForToast("两次输入的密码不一致!");
        type(again, R.id.again_paypswd_pet, "654321");
        click(again, R.id.settingsuccess_button);
        waitForToast("修改密码成功!");
        assertEquals(MeTab.payDigest("654321"), backend.table("users").get(0).getAsJsonObject().get("Withdrawals_password").getAsString());
        assertTrue(old.isFinishing() && fresh.isFinishing() && again.isFinishing());
    }
}

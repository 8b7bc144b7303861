package io.dcloud.app.ui.me.activity;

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
public class ForgetPayPwdActivityTest {

    private BackendServer backend;
    private ForgetPayPwdActivity forget;

    @Before
    public void setUp() throws Exception {
        backend = backend(MeTab.USERS.replace("\"level\"", "\"Withdrawals_password\": \"" + MeTab.payDigest("123456") + "\", \"level\""));
        forget = MeTab.payPasswordRow(R.id.ForgetPayPwd_linear, ForgetPayPwdActivity.class);
    }

    /** Asks for an SMS code to the stored phone and returns the code sent. */
    private String askCode() {
        click(forget, R.id.forgetpaypad_getyzm);
        waitFor("the SMS code", () -> backend.table("sms_codes").size() > 0);
        return backend.table("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
    }

    private void submit(String code) {
        type(forget, R.id.forgetpaypad_yzm, code);
        click(forget, R.id.forgetpaypad_next);
    }

    private AgainForgetPayPwdActivity newPassword(String pin) {
        waitForScreen();
        ForgetSettingPayPwdActivity fresh = launch(started(ForgetSettingPayPwdActivity.class));
        type(fresh, R.id.again_paypswd_pet, pin);
        AgainForgetPayPwdActivity again = launch(started(AgainForgetPayPwdActivity.class));
        type(again, R.id.again_paypswd_pet, pin);
        click(again, R.id.settingsuccess_button);
        return again;
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheSmsCode() {
        assertEquals("138****0001", ((TextView) forget.findViewById(R.id.forgetpaypad_phone)).getText().toString());
        click(forget, R.id.forgetpaypad_next);
        waitForToast("验证码不能为空");
        String code = askCode();
        TextView ask = forget.findViewById(R.id.forgetpaypad_getyzm);
        waitFor("the countdown", () -> ask.getText().toString().equals("60s") && !ask.isClickable());
        submit(code + "0");
        waitForToast("验证码错误");

        submit(code);
        AgainForgetPayPwdActivity again = newPassword("222222");
        waitForToast("设置密码成功!");
        assertEquals(MeTab.payDigest("222222"), backend.table("users").get(0).getAsJsonObject().get("Withdrawals_password").getAsString());
        assertTrue(forget.isFinishing() && again.isFinishing());
    }

    @Test
    public void aRefusedResetStartsTheForgottenPasswordStepsAgain() {
        submit(askCode());
        backend.table("users").get(0).getAsJsonObject().addProperty("user_id", "70");
        newPassword("222222");
        waitForToast("设置密码失败!请重新设置");
        started(ForgetPayPwdActivity.class);
    }
}

package io.dcloud.app.ui.main.activity;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.view.CaptchaManager;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private BackendServer backend;
    private ForgetPasswordActivity forget;
    private View page1;

    @Before
    public void setUp() throws Exception {
        backend = backend(LoginActivityTest.USERS);
        click(launch(LoginActivity.class), R.id.tv_forget);
        forget = launch(started(ForgetPasswordActivity.class));
        page1 = forget.getFragment1().getView();
    }

    private void type(View page, int id, String text) {
        ((android.widget.TextView) page.findViewById(id)).setText(text);
        idle();
    }

    /** Types the phone and the captcha shown for it, and asks for the SMS code. */
    private void askForSmsCode(String phone) {
        type(page1, R.id.et_phone, phone);
        type(page1, R.id.et_code, CaptchaManager.getInstance().getCode());
        click(page1.findViewById(R.id.tv_getSecurity));
    }

    private String smsCode() {
        waitFor("the SMS code", () -> backend.table("sms_codes").size() > 0);
        return backend.table("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void theSmsCodeSentToThePhoneSetsANewLoginPassword() {
        askForSmsCode("13800000001");
        type(page1, R.id.et_security, smsCode());
        click(page1.findViewById(R.id.tv_in));
        waitFor("the second page", () -> forget.getViewPager().getCurrentItem() == 1);

        View page2 = forget.getFragment2().getView();
        type(page2, R.id.et_password, "newpass");
        type(page2, R.id.et_rePassword, "newpass");
        // A code that has lapsed on the server by then changes nothing.
        String code = smsCode();
        backend.table("sms_codes").get(0).getAsJsonObject().addProperty("code", "0" + code);
        click(page2.findViewById(R.id.tv_in));
        waitForToast("找回密码失败");
        assertEquals("secret1", backend.table("users").get(0).getAsJsonObject().get("user_password").getAsString());
        backend.table("sms_codes").get(0).getAsJsonObject().addProperty("code", code);
        click(page2.findViewById(R.id.tv_in));
        waitForToast("找回密码成功");
        assertTrue(forget.isFinishing());
        assertEquals("newpass", backend.table("users").get(0).getAsJsonObject().get("user_password").getAsString());
    }

    @Test
    public void theFirstPageChecksThePhoneTheCaptchaAndTheSmsCode() {
        askForSmsCode("");
        waitForToast("手机号不能为空");
        askForSmsCode("12345");
        waitForToast("请输入正确的手机号");
        type(page1, R.id.et_phone, "13800000001");
        type(page1, R.id.et_code, "wrong");
        click(page1.findViewById(R.id.tv_getSecurity));
        waitForToast("请输入正确的验证码");
        assertEquals(0, backend.table("sms_codes").size());

        click(page1.findViewById(R.id.tv_in));
        waitForToast("手机验证码不能为空");
        askForSmsCode("13800000001");
        type(page1, R.id.et_security, "0" + smsCode());
        click(page1.findViewById(R.id.tv_in));
        waitForToast("验证码不正确");
        assertEquals(0, forget.getViewPager().getCurrentItem());
    }

    @Test
    public void theSecondPageChecksTheNewPasswordTwice() {
        View page2 = forget.getFragment2().getView();
        click(page2.findViewById(R.id.tv_in));
        waitForToast("密码不能为空");
        type(page2, R.id.et_password, "newpass");
        click(page2.findViewById(R.id.tv_in));
        waitForToast("重复密码不能为空");
        type(page2, R.id.et_rePassword, "other");
        click(page2.findViewById(R.id.tv_in));
        waitForToast("密码不一致");
        assertEquals("secret1", backend.table("users").get(0).getAsJsonObject().get("user_password").getAsString());
    }
}

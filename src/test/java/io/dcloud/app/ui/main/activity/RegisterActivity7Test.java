package io.dcloud.app.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.view.CaptchaManager;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.app.ui.me.activity.MyErWeiMaActivity;
import io.dcloud.app.ui.message.activity.ScannerActivity2;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivity7Test {

    private BackendServer backend;
    private RegisterActivity7 register;

    @Before
    public void setUp() throws Exception {
        backend = backend(LoginActivityTest.USERS);
        click(launch(LoginActivity.class), R.id.tv_register);
        register = launch(started(RegisterActivity7.class));
    }

    /** Asks for an SMS code for the phone, with the captcha shown, and reads the code sent. */
    private String smsCode(String phone) {
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_code, CaptchaManager.getInstance().getCode());
        click(register, R.id.btn_getSecurity);
        waitFor("the SMS code", () -> backend.table("sms_codes").size() > 0);
        return backend.table("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
    }

    private void fill(String phone, String smsCode, String password, String repeat, String invitation) {
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_security, smsCode);
        type(register, R.id.et_password, password);
        type(register, R.id.et_rePassword, repeat);
        type(register, R.id.et_invitation, invitation);
        click(register, R.id.tv_in);
    }

    /** The referrer's QR card, as their 我的二维码 screen shows it, saved as a picture. */
    private Uri referrersCard(String phone) throws Exception {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), MyErWeiMaActivity.class).putExtra("phone", phone);
        ImageView code = launch(card).findViewById(R.id.iv_code);
        waitFor("the code", () -> code.getDrawable() != null);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(picture);
    }

    @Test
    public void aNewUserRegistersWithAReferrerScannedFromAPictureOfTheirCard() throws Exception {
        Uri card = referrersCard("13800000001");
        click(register, R.id.btn_scan);
        Intent scan = started(ScannerActivity2.class);
        ScannerActivity2 scanner = launch(scan);
        click(scanner, R.id.tv_choice_photo);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(card));
        waitFor("the scan result", scanner::isFinishing);
        shadowOf(register).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("13800000001", ((TextView) register.findViewById(R.id.et_invitation)).getText().toString());

        fill("13900000002", smsCode("13900000002"), "pass2", "pass2", "13800000001");
        waitForToast("注册成功!");
        started(RegisterActivity1.class);
        JsonObject user = backend.table("users").get(1).getAsJsonObject();
        assertEquals("13900000002", user.get("phone").getAsString());
        assertEquals("139****0002", user.get("user_full_name").getAsString());
        assertEquals("13800000001", user.get("first_Invitation_code").getAsString());
        assertEquals("13900000002", AppDataCache.getInstance().getAccount());
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() {
        fill("", "1", "p", "p", "");
        waitForToast("手机号不能为空");
        fill("139000", "1", "p", "p", "");
        waitForToast("请输入正确的手机号");
        fill("13900000002", "", "p", "p", "");
        waitForToast("手机验证码不能为空");
        fill("13900000002", "1", "", "p", "");
        waitForToast("密码不能为空");
        fill("13900000002", "1", "p", "", "");
        waitForToast("重复密码不能为空");
        fill("13900000002", "1", "p", "q", "");
        waitForToast("密码不一致");
        fill("13900000002", "1", "p", "p", "13900000002");
        waitForToast("邀请码不能为自己的手机号");
        assertEquals(1, backend.table("users").size());
    }

    @Test
    public void eachRefusalOfTheServerIsExplained() throws Exception {
        fill("13800000001", "1", "p", "p", "");
        waitForToast("你的账号已经在示例App注册!");
        fill("13900000002", "1", "p", "p", "");
        waitForToast("验证码不存在!");
        fill("13900000002", "0" + smsCode("13900000002"), "p", "p", "");
        waitForToast("短信验证码错误!");

        backend(LoginActivityTest.USERS.replaceFirst("\\{", "{\"config\": {\"referralLimit\": \"1\"},")
                .replace("\"first_Invitation_code\": \"0\"", "\"first_Invitation_code\": \"13800000001\""));
        fill("13900000002", smsCode("13900000002"), "p", "p", "13800000001");
        waitForToast("推荐邀请已达到上限!");
        assertEquals(1, backend.table("users").size());
    }
}

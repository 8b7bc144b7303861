package io.dcloud.app.ui.me.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.view.dialog.TouristDialog;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SafeSettingActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Wang (13800000003) has no referrer; Zhao (13800000004) was referred by Han, whom Li referred.
        backend = backend(MeTab.USERS.replace("}]}", "}, {\"user_id\": \"10\", \"phone\": \"13800000003\", \"first_Invitation_code\": \"0\"},"
                + " {\"user_id\": \"11\", \"phone\": \"13800000004\", \"first_Invitation_code\": \"13800000002\"}]}"));
    }

    private static SafeSettingActivity safeSetting() {
        return MeTab.reach("13800000001", "secret1", R.id.relative_safesetting, SafeSettingActivity.class);
    }

    private JsonObject li() {
        return backend.table("users").get(0).getAsJsonObject();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theLoginPasswordIsChangedAfterItsChecksAndTheUserLogsInAgain() {
        click(safeSetting(), R.id.change_password);
        ChangePasswordActivity change = launch(started(ChangePasswordActivity.class));
        type(change, R.id.old_pwd, "secret1");
        type(change, R.id.new_pwd, "better1");
        type(change, R.id.new_pwd_again, "better2");
        click(change, R.id.change_ok_passwoed);
        waitForToast("两次密码输入不一致!");

        type(change, R.id.old_pwd, "wrong");
        type(change, R.id.new_pwd_again, "better1");
        click(change, R.id.change_ok_passwoed);
        waitFor("the old password cleared", () -> text(change, R.id.old_pwd).isEmpty());
        assertEquals("secret1", li().get("user_password").getAsString());

        type(change, R.id.old_pwd, "secret1");
        click(change, R.id.change_ok_passwoed);
        waitForScreen();
        started(LoginActivity.class);
        assertEquals("better1", li().get("user_password").getAsString());
        assertEquals("", pref("userName"));
        assertEquals("", pref("password"));
        logIn("13800000001", "better1");
    }

    @Test
    public void aReferrerIsBoundOnceAfterItsChecksAndThenShown() {
        SafeSettingActivity safe = safeSetting();
        click(safe, R.id.add_yaoqingma);
        waitForScreen();
        AddYaoqingmaActivity add = launch(started(AddYaoqingmaActivity.class));
        String[][] refusals = {{"", "请输入电话号码"}, {"1380000", "请输入正确的手机号"}, {"13800000001", "不能绑定自己为自己的推荐人"},
                {"13900000000", "该电话号码没有注册会员"}, {"13800000004", "不能绑定自己的下级成为自己的推荐人"}};
        for (String[] refusal : refusals) {
            type(add, R.id.add_yqm, refusal[0]);
            click(add, R.id.querenbangding_btn);
            waitForToast(refusal[1]);
        }
        assertEquals("0", li().get("first_Invitation_code").getAsString());

        type(add, R.id.add_yqm, "13800000003");
        click(add, R.id.querenbangding_btn);
        waitForToast("补绑推荐人成功");
        assertEquals("13800000003", text(launch(started(HaveActivity.class)), R.id.tuijianrenshow_tv));
        assertEquals("13800000003", li().get("first_Invitation_code").getAsString());
        click(add, R.id.querenbangding_btn);
        waitForToast("该会员已经绑定了推荐人");

        click(safe, R.id.add_yaoqingma);
        waitForScreen();
        assertEquals("13800000003", text(launch(started(HaveTuijianrenActivity.class)), R.id.tuijianrenshow_tv));
    }

    @Test
    public void loggingOutRemovesTheStoredLoginProfileAndChatSession() {
        SafeSettingActivity safe = safeSetting();
        PreferenceStore.getInstance().putString("bankNumber", "6222020200112233445");
        click(safe, R.id.tuichulogin_button);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录", ((TextView) ask.findViewById(R.id.toast_tv)).getText().toString());
        click(ask.findViewById(R.id.order_Delete));

        started(LoginActivity.class);
        for (String key : new String[]{"userName", "password", "bankNumber", "user_id", "phone", "full_name", "token", "pwd", "types"}) {
            assertEquals(key, "", pref(key));
        }
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertEquals("DISCONNECTED", RongIMClient.getInstance().getCurrentConnectionStatus().name());
    }

    @Test
    public void aTouristIsAskedToLogInAndSeesNoPayPasswordRows() {
        click(launch(LoginActivity.class), R.id.tv_tourist);
        click(MeTab.open(launch(started(MainActivity.class))).getView().findViewById(R.id.relative_safesetting));
        SafeSettingActivity safe = launch(started(SafeSettingActivity.class));
        assertEquals(View.GONE, safe.findViewById(R.id.SettingPayPwd_linear).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.PayPwd_linear).getVisibility());
        for (int entry : new int[]{R.id.change_password, R.id.add_yaoqingma}) {
            click(safe, entry);
            assertTrue(ShadowDialog.getLatestDialog() instanceof TouristDialog);
            assertNothingStarted();
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }
}

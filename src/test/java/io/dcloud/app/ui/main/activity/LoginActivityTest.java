package io.dcloud.app.ui.main.activity;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.config.AppState;
import io.dcloud.app.utils.RsaKeyStoreHelper;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static final String USERS = "{\"users\": [{\"user_id\": \"7\", \"phone\": \"13800000001\", \"user_password\": \"secret1\","
            + " \"user_full_name\": \"Li Lei\", \"user_sex\": \"男\", \"user_Age\": \"4\", \"lx_picture\": \"img/li.png\","
            + " \"user_Income_range\": \"2\", \"first_Invitation_code\": \"0\", \"user_Invitation_code\": \"13800000001\","
            + " \"Advertising_interest\": \"8,9\", \"money\": \"120\", \"types\": \"1\"}]}";

    private BackendServer backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = backend(USERS);
        login = launch(LoginActivity.class);
    }

    private void submit(String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_in);
    }

    @Test
    public void aSeededUserLogsInAndReachesTheMainScreen() {
        submit("13800000001", "secret1");
        waitForScreen();
        started(MainActivity.class);

        assertEquals("7", pref("user_id"));
        assertEquals("Li Lei", pref("full_name"));
        assertEquals("120", pref("money"));
        assertEquals("13800000001", RsaKeyStoreHelper.getInstance().decrypt(pref("userName"), AppState.secretKey));
        assertEquals("secret1", RsaKeyStoreHelper.getInstance().decrypt(pref("password"), AppState.secretKey));
        // The chat token is the one the RongCloud server stand-in issued for this phone.
        assertEquals("13800000001", backend.table("rong_tokens").get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals(backend.table("rong_tokens").get(0).getAsJsonObject().get("token").getAsString(), pref("token"));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        submit("", "secret1");
        waitForToast("手机号不能为空");
        submit("1380000000", "secret1");
        waitForToast("请输入正确的手机号");
        submit("13800000001", "");
        waitForToast("密码不能为空");
        submit("13800000001", "wrong");
        waitForToast("手机号或密码错误");
        assertEquals("", pref("user_id"));
    }

    @Test
    public void withoutNetworkTheUserIsToldToCheckIt() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        submit("13800000001", "secret1");
        waitForToast("请检查网络");
        assertEquals("", pref("user_id"));
    }

    @Test
    public void aTouristBrowsesWithoutTheLastUsersData() {
        logIn("13800000001", "secret1");
        login = launch(LoginActivity.class);

        click(login, R.id.tv_tourist);
        started(MainActivity.class);
        assertEquals("", pref("phone"));
        assertEquals("", pref("password"));
    }
}

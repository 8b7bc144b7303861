package io.dcloud.app.ui.main.activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile questionnaire that follows a registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivity1Test {

    private BackendServer backend;
    private RegisterActivity5 interests;

    @Before
    public void setUp() throws Exception {
        backend = backend("{\"users\": [{\"user_id\": \"8\", \"phone\": \"13900000002\", \"user_password\": \"pass2\","
                + " \"user_full_name\": \"139****0002\", \"lx_picture\": \"\", \"types\": \"0\"}]}");
        // As a registration through the login screen leaves it (RegisterActivity7Test).
        click(launch(LoginActivity.class), R.id.tv_register);
        started(RegisterActivity7.class);
        AppDataCache.getInstance().savePhone("13900000002");

        click(launch(RegisterActivity1.class), R.id.man);
        click(launch(started(RegisterActivity2.class)), R.id.iv_b02);
        click(launch(started(RegisterActivity3.class)), R.id.zhiye6);
        click(launch(started(RegisterActivity4.class)), R.id.shouru3);
        interests = launch(started(RegisterActivity5.class));
    }

    @Test
    public void theAnswersAreStoredWithTheUserThenTheUserLogsIn() {
        click(interests, R.id.guanzhu1);
        click(interests, R.id.guanzhu4);
        click(interests, R.id.next_guanzhu);
        RegisterActivity6 region = launch(started(RegisterActivity6.class));
        click(region, R.id.next_argion);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        click(region, R.id.tv_next);

        waitForToast("提交成功");
        started(LoginActivity.class);
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        assertEquals("男", user.get("user_sex").getAsString());
        assertEquals("4", user.get("user_Age").getAsString());
        assertEquals("26", user.get("Occupation_Range").getAsString());
        assertEquals("2", user.get("user_Income_range").getAsString());
        assertEquals("8,17", user.get("Advertising_interest").getAsString());
        assertEquals("贵州省贵阳市观山湖区", user.get("lx_region").getAsString());
        assertEquals("1", user.get("types").getAsString());
    }

    @Test
    public void anInterestAndARegionMustBeChosen() {
        click(interests, R.id.next_guanzhu);
        waitForToast("请至少关注一个行业");
        assertNothingStarted();

        click(interests, R.id.guanzhu2);
        click(interests, R.id.next_guanzhu);
        RegisterActivity6 region = launch(started(RegisterActivity6.class));
        click(region, R.id.tv_next);
        waitForToast("请选择地址");
        assertEquals("0", backend.table("users").get(0).getAsJsonObject().get("types").getAsString());
    }
}

package io.dcloud.app.ui.main.activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(LoginActivityTest.USERS);
    }

    @Test
    public void firstRunShowsTheGuidanceThenLaterRunsGoToLogin() {
        launch(SplashActivity.class);
        started(GuidanceActivity.class);
        launch(GuidanceActivity.class);

        launch(SplashActivity.class);
        started(LoginActivity.class);
    }

    @Test
    public void aStoredLoginLogsInAgainAtLaunchAndOpensTheMainScreenAfterTheCountdown() {
        logIn("13800000001", "secret1");
        String firstToken = pref("token");

        launch(SplashActivity.class);
        waitFor("a new chat token", () -> !pref("token").equals(firstToken));
        assertEquals(2, backend.table("rong_tokens").size());
        pass(Duration.ofSeconds(2));
        started(MainActivity.class);
    }

    @Test
    public void aStoredLoginThatNoLongerMatchesIsReportedAndLeadsToTheLogin() {
        logIn("13800000001", "secret1");
        backend.table("users").get(0).getAsJsonObject().addProperty("user_password", "changed");

        launch(SplashActivity.class);
        waitForToast("登录失败");
        started(LoginActivity.class);
    }
}

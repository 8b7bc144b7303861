package io.dcloud.app.ui.home.activity;

import android.view.View;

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

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(USERS);
        shareTarget();
    }

    @Test
    public void homeSearchOpensTheUsersPageAndASharedAdvertIsCounted() throws Exception {
        MainActivity main = logIn("13800000001", "secret1");
        click(main, R.id.search);
        SearchActivity search = launch(started(SearchActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/search.html?user_id=7&user_name=Li%2BLei&phone=13800000001&yaoqingma=0",
                address(search));
        assertEquals(View.INVISIBLE, webView(search).getVisibility());
        loaded(search);
        assertEquals(View.VISIBLE, webView(search).getVisibility());
        assertEquals("javascript:huichuan('sasdas')", address(search));

        assertNull(call(search, "Share_QQ", "12", "Tea", "Green tea", "34"));
        assertTrue(shared().contains("Green tea"));
        waitForToast("分享成功");
        JsonObject forward = backend.table("forwards").get(0).getAsJsonObject();
        assertEquals("1", forward.get("advertising").getAsString());
        assertEquals("12", forward.get("lx_id").getAsString());
        assertEquals("34", forward.get("detailsid").getAsString());
        assertEquals("7", forward.get("HYID").getAsString());
    }

    @Test
    public void theInvitePanelSharesTheRegisterLinkWithThePhone() throws Exception {
        logIn("13800000001", "secret1");
        SearchActivity search = launch(SearchActivity.class);
        call(search, "select_share", "12", "Tea", "Green tea", "34");
        assertTrue(shared().contains("Register.html?phone=13800000001"));
        waitForToast("分享成功");
        assertEquals("12", backend.table("forwards").get(0).getAsJsonObject().get("lx_id").getAsString());
    }

    @Test
    public void aTouristGetsThePageWithoutAUserHisShareIsNotCountedAndLoginIsOffered() throws Exception {
        SearchActivity search = launch(SearchActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/search.html?user_id=&user_name=&phone=&yaoqingma=", address(search));
        call(search, "test", "12", "Tea", "Green tea", "34");
        waitForToast("分享失败");
        assertEquals(0, backend.table("forwards").size());

        assertNull(call(search, "Chat", "13000000000"));
        call(search, "jumpLogin");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }

    @Test
    public void theBridgeAnswersAnUnknownFeatureActionOrMethodWithAnError() throws Exception {
        SearchActivity search = launch(SearchActivity.class);
        assertEquals("{\"error\":\"not found the Camera feature\"}", exec(search, "Camera", "invoke", "[]"));
        assertEquals("{\"error\":\"not found the open function\"}", exec(search, "Invocation", "open", "[\"test\"]"));
        assertEquals("{\"error\":\"not found the pay function\"}", call(search, "pay", "1"));
        assertEquals("{\"error\":\"not found the Chat function\"}", call(search, "Chat"));
        assertNothingStarted();
    }
}

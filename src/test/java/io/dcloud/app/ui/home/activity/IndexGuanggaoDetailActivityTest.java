package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexGuanggaoDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(USERS);
        shareTarget();
    }

    private static Intent advert() {
        return new Intent(RuntimeEnvironment.getApplication(), IndexGuanggaoDetailActivity.class)
                .putExtra("lx_id", "12").putExtra("detail_id", "34").putExtra("advertising", "1");
    }

    @Test
    public void anAdvertOpensWithTheUsersPageAndItsShareIsCounted() throws Exception {
        logIn("13800000001", "secret1");
        IndexGuanggaoDetailActivity detail = launch(advert());
        assertEquals("file:///android_asset/apps/HTML5/www/index.html?user_id=7&user_name=Li%2BLei&user_phone=13800000001"
                + "&yaoqingma=0&lx_id=12&user_yaoqingma=13800000001&detailsid=34&Advertising=1&apiServer=" + backend.url() + "/",
                address(detail));
        loaded(detail);
        assertEquals(View.VISIBLE, webView(detail).getVisibility());
        assertEquals("javascript:huichuan('sasdas')", address(detail));

        call(detail, "Share_Circle", "12", "Tea house", "Green tea", "34");
        assertTrue(shared().contains("Tea house"));
        waitForToast("分享成功");
        JsonObject forward = backend.table("forwards").get(0).getAsJsonObject();
        assertEquals("12", forward.get("lx_id").getAsString());
        assertEquals("34", forward.get("detailsid").getAsString());
        assertNull(call(detail, "Chat", "13000000000"));
    }

    @Test
    public void aTouristIsOfferedTheLogin() throws Exception {
        IndexGuanggaoDetailActivity detail = launch(advert());
        assertTrue(address(detail).startsWith("file:///android_asset/apps/HTML5/www/index.html?user_id=&user_name=&user_phone=&"));
        call(detail, "jumpLogin");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }
}

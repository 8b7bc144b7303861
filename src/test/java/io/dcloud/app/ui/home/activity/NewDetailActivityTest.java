package io.dcloud.app.ui.home.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(USERS);
        shareTarget();
    }

    private static Intent article() {
        return new Intent(RuntimeEnvironment.getApplication(), NewDetailActivity.class)
                .putExtra("detail_id", "34").putExtra("lx_id", "12").putExtra("advertising", "0");
    }

    @Test
    public void anArticleOpensWithTheUsersPageAndItsShareIsCountedAsNews() throws Exception {
        logIn("13800000001", "secret1");
        NewDetailActivity news = launch(article());
        assertEquals("file:///android_asset/apps/HTML5/www/newsDetail.html?newsId=34&lx_id=12&userId=7&username=Li%2BLei"
                + "&img=img/li.png&phone=13800000001&yqm=0", address(news));
        loaded(news);
        assertEquals("javascript:huichuan('sasdas')", address(news));

        call(news, "test", "34", "Rain today", "12");
        assertTrue(shared().contains("Rain today"));
        waitForToast("分享成功");
        JsonObject forward = backend.table("forwards").get(0).getAsJsonObject();
        assertEquals("0", forward.get("advertising").getAsString());
        assertEquals("12", forward.get("lx_id").getAsString());
        assertEquals("34", forward.get("detailsid").getAsString());

        int toasts = ShadowToast.shownToastCount();
        call(news, "select_share", "Rain today", "", "", "34");
        assertTrue(shared().contains("qrcode.html?&type=ios&city=gy&v1=&v2=&v3=&phone=13800000001"));
        waitFor("the invitation's share counted", () -> ShadowToast.shownToastCount() > toasts);
        forward = backend.table("forwards").get(1).getAsJsonObject();
        assertEquals("1", forward.get("advertising").getAsString());
        assertEquals("12", forward.get("lx_id").getAsString());
        assertEquals("34", forward.get("detailsid").getAsString());
    }

    @Test
    public void aTouristGetsThePageWithoutUserFieldsAndIsOfferedTheLogin() throws Exception {
        NewDetailActivity news = launch(article());
        assertEquals("file:///android_asset/apps/HTML5/www/newsDetail.html?newsId=34&lx_id=12", address(news));
        call(news, "jumpLogin");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }
}

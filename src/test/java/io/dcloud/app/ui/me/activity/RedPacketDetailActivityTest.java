package io.dcloud.app.ui.me.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityTest {

    @Test
    public void theRedPacketPageOpensWithTheUser() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        RedPacketDetailActivity page = launch(RedPacketDetailActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/hyhbsd.html?user_id=7&user_name=Li%2BLei&user_img=img/li.png", address(page));
        loaded(page);
        assertEquals(android.view.View.VISIBLE, webView(page).getVisibility());
    }
}

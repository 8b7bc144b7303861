package io.dcloud.app.ui.me.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChengweihuobanActivityTest {

    @Test
    public void theBecomeAPartnerPageOpens() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        ChengweihuobanActivity page = launch(ChengweihuobanActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/cwhhr.html", address(page));
        loaded(page);
        assertEquals(android.view.View.VISIBLE, webView(page).getVisibility());
    }
}

package io.dcloud.app.ui.me.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZhanghuInfoActivityTest {

    @Test
    public void theAccountPageOpensWithTheUsersIdAndCode() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        ZhanghuInfoActivity page = launch(ZhanghuInfoActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/zhanghuxingxi.html?userid=7&tuijianma=13800000001", address(page));
        loaded(page);
        assertEquals("javascript:huichuan('7+13800000001')", address(page));
    }
}

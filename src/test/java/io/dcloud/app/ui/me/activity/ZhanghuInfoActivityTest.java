package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import com.alipay.sdk.app.PayTask;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

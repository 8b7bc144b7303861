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

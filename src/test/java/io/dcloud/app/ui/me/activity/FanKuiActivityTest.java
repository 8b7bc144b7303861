package io.dcloud.app.ui.me.activity;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FanKuiActivityTest {

    @Test
    public void meOpensTheFeedbackPageWithThePhone() throws Exception {
        backend(USERS);
        MainActivity main = logIn("13800000001", "secret1");
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(2));
        click(main, R.id.relative_fankui);
        FanKuiActivity fankui = launch(started(FanKuiActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/fankui.html?phone=13800000001",
                address(fankui));
        loaded(fankui);
        assertEquals("javascript:huichuan('sasdas')", address(fankui));
    }
}

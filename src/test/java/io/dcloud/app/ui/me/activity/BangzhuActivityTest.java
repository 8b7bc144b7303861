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
public class BangzhuActivityTest {

    @Test
    public void meOpensTheHelpPage() throws Exception {
        backend(USERS);
        MainActivity main = logIn("13800000001", "secret1");
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(2));
        click(main, R.id.relative_bangzhu);
        BangzhuActivity bangzhu = launch(started(BangzhuActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/bangzhu.html",
                address(bangzhu));
        loaded(bangzhu);
        assertEquals("javascript:huichuan('sasdas')", address(bangzhu));
    }
}

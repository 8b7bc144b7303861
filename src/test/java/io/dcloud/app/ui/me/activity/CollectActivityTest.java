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
public class CollectActivityTest {

    @Test
    public void meOpensMyCollectionWithTheUsersPage() throws Exception {
        backend(USERS);
        MainActivity main = logIn("13800000001", "secret1");
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(2));
        click(main, R.id.relative_collect);
        CollectActivity collect = launch(started(CollectActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/delete.html?user_id=7&user_name=Li%2BLei&phone=13800000001&yqm=0",
                address(collect));
        loaded(collect);
        assertEquals("javascript:huichuan('sasdas')", address(collect));
    }
}

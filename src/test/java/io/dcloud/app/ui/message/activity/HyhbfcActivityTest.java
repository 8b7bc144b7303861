package io.dcloud.app.ui.message.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HyhbfcActivityTest {

    @Test
    public void theAllTakenPageOpensWithThePacketAndTheUser() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        HyhbfcActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), HyhbfcActivity.class).putExtra("redId", "8")
                .putExtra("name", "Han Mei").putExtra("img", "img/han.png").putExtra("num", "3").putExtra("money", "500")
                .putExtra("liuyan", "Good luck"));
        assertEquals("file:///android_asset/apps/HTML5/www/hyhbqwl.html?RedPacketID=8&name=Li%2BLei&img=img%2Fli.png&money=500", address(page));
        loaded(page);
        assertEquals("javascript:huichuan('sasdas')", address(page));
    }
}

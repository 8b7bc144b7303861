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
public class HyhbylActivityTest {

    @Test
    public void theTakenPageOpensWithThePacketItsSenderAndTheUser() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        HyhbylActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), HyhbylActivity.class).putExtra("redId", "8")
                .putExtra("name", "Han Mei").putExtra("img", "img/han.png").putExtra("num", "3").putExtra("money", "500")
                .putExtra("liuyan", "Good luck"));
        assertEquals("file:///android_asset/apps/HTML5/www/hyhbll.html?RedPacketID=8&name=Han%2BMei&img=img%2Fhan.png&money=500&liuyan=Good%2Bluck&user_id=7&user_name=Li%2BLei&user_img=img%2Fli.png", address(page));
        loaded(page);
        assertEquals("javascript:huichuan('sasdas')", address(page));
    }
}

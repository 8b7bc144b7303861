package io.dcloud.app.ui.me.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @Test
    public void aUserOfType0IsOfferedTheInfoPageWithHisLogin() throws Exception {
        backend(USERS.replace("\"types\": \"1\"", "\"types\": \"0\"").replace("secret1", "secret&1"));
        logIn("13800000001", "secret&1");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_show));
        PersonInfoActivity info = launch(started(PersonInfoActivity.class));
        assertEquals("file:///android_asset/apps/HTML5/www/diypersonaldata.html?user_id=7&phone=13800000001&password=secret%261",
                address(info));
        loaded(info);
        assertEquals("javascript:huichuan('7')", address(info));
    }

    @Test
    public void aUserOfAnotherTypeIsNotOfferedIt() throws Exception {
        backend(USERS);
        logIn("13800000001", "secret1");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}

package io.dcloud.app.ui.message.activity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The password that creating a sub-group asks for, shown and renewed by the owner. */
@RunWith(RobolectricTestRunner.class)
public class SetCreatSubGroupPwdActivityTest {

    @Test
    public void theOwnerSeesThePasswordAndSavesANewOne() throws Exception {
        BackendServer backend = backend(SEED);
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        click(manage, R.id.tv_zgpassword);
        SetCreatSubGroupPwdActivity password = launch(started(SetCreatSubGroupPwdActivity.class));
        TextView shown = password.findViewById(R.id.setSubGroup_Pwd);
        waitFor("the password", () -> shown.getText().toString().equals("123456"));
        click(password, R.id.setSubGroup_updatePwd);
        String renewed = shown.getText().toString();
        assertTrue(renewed.matches("[1-9]\\d{5}"));
        assertNotEquals("123456", renewed);
        click(password, R.id.setSubGroup_ok);
        waitForToast("更新成功");
        assertEquals(renewed, backend.table("groups").get(0).getAsJsonObject().get("secretkey").getAsString());
    }
}

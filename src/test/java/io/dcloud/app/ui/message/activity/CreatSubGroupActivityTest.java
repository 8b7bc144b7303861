package io.dcloud.app.ui.message.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupDetailActivityTest.memberOf;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A sub-group, created by a member who knows the group's password. */
@RunWith(RobolectricTestRunner.class)
public class CreatSubGroupActivityTest {

    @Test
    public void aMemberWithThePasswordCreatesASubGroupWithAPicture() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.chuangjianqun);
        CreatSubGroupActivity create = launch(started(CreatSubGroupActivity.class));
        assertEquals("Book club", create.CreatSubGroupMainName.getText().toString());
        click(create, R.id.relative_HeadImg);
        pickPicture(create);
        type(create, R.id.Creat_SubGroup_name, "Poetry");
        type(create, R.id.Creat_SubGroup_password, "123456");
        waitFor("the picture uploaded", () -> backend.table("uploads").size() == 1);
        click(create, R.id.Creat_SubGroup);
        waitForToast("子群创建成功，赶紧去邀请群成员吧");

        JsonObject group = backend.table("groups").get(2).getAsJsonObject();
        assertEquals("Poetry", group.get("group_name").getAsString());
        assertEquals("5", group.get("parent_id").getAsString());
        assertNotNull(backend.file(group.get("group_picture").getAsString()));
        assertEquals("2", memberOf(backend, "7", HAN).get("group_Administration").getAsString());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/group?targetId=7&title=Poetry", chat.getDataString());
    }

    @Test
    public void thePasswordAndTheNameAreChecked() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.chuangjianqun);
        CreatSubGroupActivity create = launch(started(CreatSubGroupActivity.class));
        click(create, R.id.Creat_SubGroup);
        waitForToast("建群密码不能为空");
        type(create, R.id.Creat_SubGroup_password, "654321");
        click(create, R.id.Creat_SubGroup);
        waitForToast("子群密码与母群密码不符");
        type(create, R.id.Creat_SubGroup_password, "123456");
        click(create, R.id.Creat_SubGroup);
        waitForToast("子群昵称不能为空");
        type(create, R.id.Creat_SubGroup_name, "P");
        click(create, R.id.Creat_SubGroup);
        waitForToast("子群昵称不能少于两个字");
        assertEquals(2, backend.table("groups").size());
    }
}

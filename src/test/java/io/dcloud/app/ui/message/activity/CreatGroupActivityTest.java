package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupDetailActivityTest.memberOf;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a group: its type, its name and picture, the friends in it. */
@RunWith(RobolectricTestRunner.class)
public class CreatGroupActivityTest {

    private static final String PARTNERS = SEED.replace("\"types\": \"1\"}", "\"types\": \"1\", \"level\": \"资讯合伙人\"}");

    /** From the 群组 sub-tab's 创建群 to the name screen of a group of the type. */
    private static CreatGroupActivity nameScreen(View groups, int type) {
        click(groups.findViewById(R.id.ll_create));
        waitForScreen();
        SelectGroupTypeActivity types = launch(started(SelectGroupTypeActivity.class));
        click(types, type);
        click(types, R.id.Creat_GroupType_next);
        return launch(started(CreatGroupActivity.class));
    }

    @Test
    public void aPartnerCreatesAGroupOfTheChosenTypeWithAPictureAndFriends() throws Exception {
        BackendServer backend = backend(PARTNERS);
        View groups = subTab(logIn(HAN, "secret2"), "群组").getView();
        CreatGroupActivity create = nameScreen(groups, R.id.lin_government);
        click(create, R.id.img_Group_portrait);
        pickPicture(create);
        assertEquals(View.VISIBLE, create.findViewById(R.id.deleteItem).getVisibility());
        type(create, R.id.create_groupname, "Go club");
        click(create, R.id.create_ok);
        waitForScreen();

        SelectFriendsActivity friends = launch(started(SelectFriendsActivity.class));
        RecyclerView choices = friends.findViewById(R.id.dis_friendlistview);
        waitFor("the friends", () -> shown(choices, "Li Lei") != null);
        click(choices.getChildAt(0).findViewById(R.id.dis_select));
        click(friends, R.id.idea_send);
        waitForScreen();

        JsonObject group = backend.table("groups").get(2).getAsJsonObject();
        assertEquals("Go club", group.get("group_name").getAsString());
        assertEquals("行政群", group.get("group_type").getAsString());
        assertEquals("2", group.get("group_type_id").getAsString());
        assertTrue(group.get("secretkey").getAsString().matches("[1-9]\\d{5}"));
        byte[] uploaded = backend.file(group.get("group_picture").getAsString());
        assertNotNull(uploaded);
        assertEquals("2", memberOf(backend, "7", HAN).get("group_Administration").getAsString());
        assertEquals("0", memberOf(backend, "7", LI).get("group_Administration").getAsString());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/group?targetId=7&title=Go%20club", chat.getDataString());
        assertTrue(friends.isFinishing());
        assertTrue(create.isFinishing());
        // The 群组 list has the new group.
        AddressAdapter list = (AddressAdapter) ((RecyclerView) groups.findViewById(R.id.recyclerView)).getAdapter();
        waitFor("the list reloaded", () -> list.getData().size() == 3 && list.getData().get(2).getName().equals("Go club"));
    }

    @Test
    public void theNameIsCheckedAFriendMustBeChosenAndOnlyPartnersCreate() throws Exception {
        BackendServer backend = backend(PARTNERS);
        CreatGroupActivity create = nameScreen(subTab(logIn(HAN, "secret2"), "群组").getView(), R.id.lin_busines);
        click(create, R.id.create_ok);
        waitForToast("群名称不能为空");
        type(create, R.id.create_groupname, "G");
        click(create, R.id.create_ok);
        waitForToast("群名称不能少于2个字");
        assertNothingStarted();

        type(create, R.id.create_groupname, "Go club");
        click(create, R.id.create_ok);
        Intent choose = started(SelectFriendsActivity.class);
        assertEquals("商务群", choose.getStringExtra("grouptype"));
        assertEquals("", choose.getStringExtra("picPath"));
        SelectFriendsActivity friends = launch(choose);
        click(friends, R.id.idea_send);
        waitForToast("请至少选择一位好友");

        // The server refuses a plain member.
        backend(SEED);
        RecyclerView list = friends.findViewById(R.id.dis_friendlistview);
        waitFor("the friends", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.dis_select));
        click(friends, R.id.idea_send);
        waitForToast("您不是资讯合伙人,不能建群");
        assertEquals(2, backend.table("groups").size());
    }
}

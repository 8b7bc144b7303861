package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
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

/** A group's members: owner and admins first, the others from A to Z; a member's profile; inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class GroupUserInfoListActivityTest {

    /** Book club with Wang as its admin and Zhao (a user without a login here) as a member. */
    private static final String MEMBERS = with(with(SEED, "users", "{\"user_id\": \"12\", \"phone\": \"13800000004\", \"user_full_name\": \"Zhao Liu\"}"),
            "group_members", "{\"group_id\": \"5\", \"phone\": \"13800000003\", \"group_Administration\": \"1\"},"
                    + " {\"group_id\": \"5\", \"phone\": \"13800000004\", \"group_Administration\": \"0\"}");

    @Test
    public void theMembersAreListedByRoleAndAMembersProfileOpensWithTheAdminsMenu() throws Exception {
        backend(MEMBERS);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        assertEquals("4名成员", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        click(detail, R.id.ll_groupUserInfoNum);
        GroupUserInfoListActivity members = launch(started(GroupUserInfoListActivity.class));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        waitFor("the members", () -> ((AddressAdapter) list.getAdapter()).getData().size() == 2);
        RecyclerView heads = list.findViewById(R.id.tab_car_recycleview);
        assertEquals("Li Lei", ((TextView) heads.getChildAt(0).findViewById(R.id.friendname)).getText().toString());
        assertEquals("群主", ((TextView) heads.getChildAt(0).findViewById(R.id.touxian)).getText().toString());
        assertEquals("Wang Wu", ((TextView) heads.getChildAt(1).findViewById(R.id.friendname)).getText().toString());
        assertEquals("管理员", ((TextView) heads.getChildAt(1).findViewById(R.id.touxian)).getText().toString());
        assertEquals("Han Meimei", ((AddressAdapter) list.getAdapter()).getData().get(0).getName());
        assertEquals("Zhao Liu", ((AddressAdapter) list.getAdapter()).getData().get(1).getName());

        // The owner opens a plain member: the profile with the admin's menu.
        tap(list, "Zhao Liu");
        waitForScreen();
        Bundle profile = started(UserDetailActivity.class).getExtras();
        assertEquals("13800000004", ((SearchFriendModel) profile.getSerializable("data")).getPhone());
        assertEquals("5", profile.getString("groupId"));
        assertTrue(profile.getBoolean("sta"));
        assertEquals("gd", profile.getString("gd"));
        assertEquals(2, profile.getInt("flag"));

        // Another admin's profile has no admin's menu; a friend's is opened as a friend's.
        tap(heads, "Wang Wu");
        waitForScreen();
        assertEquals("no", started(UserDetailActivity.class).getStringExtra("gd"));
        tap(list, "Han Meimei");
        waitForScreen();
        assertEquals(1, started(UserDetailActivity.class).getIntExtra("flag", 0));
    }

    @Test
    public void aMemberInvitesAFriendIntoTheGroup() throws Exception {
        BackendServer backend = backend(with(SEED, "friends", "{\"lx_id\": \"2\", \"lx_my_id\": \"13800000003\", \"lx_hy_id\": \"13800000002\", \"status\": \"1014\"}"));
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.ll_groupUserInfoNum);
        GroupUserInfoListActivity members = launch(started(GroupUserInfoListActivity.class));
        click(members, R.id.iv_add);
        Intent invite = started(SelectFriendsActivity.class);
        SelectFriendsActivity friends = launch(invite);
        RecyclerView list = friends.findViewById(R.id.dis_friendlistview);
        waitFor("the friends", () -> shown(list, "Wang Wu") != null);
        click(((View) shown(list, "Wang Wu").getParent()).findViewById(R.id.dis_select));
        click(friends, R.id.idea_send);
        waitForToast("好友已拉入群组");
        assertNotNull(memberOf(backend, "5", WANG));
        shadowOf(members).receiveResult(invite, 0, null);
        RecyclerView shown = members.findViewById(R.id.recyclerView);
        waitFor("the list reloaded", () -> ((AddressAdapter) shown.getAdapter()).getData().size() == 2);
    }
}

package io.dcloud.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupDetailActivityTest.memberOf;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A group's admins: at most ten, added from its members and removed by a swipe. */
@RunWith(RobolectricTestRunner.class)
public class SetAdminxqActivityTest {

    /** Book club with Wang as an admin and Zhao, Sun and more members. */
    private static String members(int more) {
        StringBuilder users = new StringBuilder("{\"user_id\": \"12\", \"phone\": \"13800000004\", \"user_full_name\": \"Zhao Liu\"}");
        StringBuilder members = new StringBuilder("{\"group_id\": \"5\", \"phone\": \"13800000003\", \"group_Administration\": \"1\"},"
                + " {\"group_id\": \"5\", \"phone\": \"13800000004\"}");
        for (int i = 0; i < more; i++) {
            users.append(", {\"user_id\": \"").append(20 + i).append("\", \"phone\": \"139000000").append(10 + i)
                    .append("\", \"user_full_name\": \"Sun ").append((char) ('A' + i)).append("\"}");
            members.append(", {\"group_id\": \"5\", \"phone\": \"139000000").append(10 + i).append("\"}");
        }
        return with(with(SEED, "users", users.toString()), "group_members", members.toString());
    }

    private static String count(SetAdminxqActivity admins) {
        return ((TextView) admins.findViewById(R.id.tv_adminnum)).getText().toString();
    }

    @Test
    public void theOwnerMakesAMemberAnAdminAndRemovesAnother() throws Exception {
        BackendServer backend = backend(members(0));
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        click(manage, R.id.tv_admin);
        SetAdminxqActivity admins = launch(started(SetAdminxqActivity.class));
        waitFor("the admins", () -> count(admins).equals("管理员(1/10)"));
        click(admins, R.id.tv_addadmin);
        Intent adding = started(SetAdminActivity.class);
        SetAdminActivity choose = launch(adding);
        RecyclerView list = choose.findViewById(R.id.dis_friendlistview);
        // The members other than the owner.
        waitFor("the members", () -> list.getChildCount() == 3);
        click(((android.view.View) shown(list, "Zhao Liu").getParent()).findViewById(R.id.dis_select));
        click(choose, R.id.idea_send);
        waitForToast("添加成功");
        assertEquals("1", memberOf(backend, "5", "13800000004").get("group_Administration").getAsString());
        shadowOf(admins).receiveResult(adding, shadowOf(choose).getResultCode(), null);
        waitFor("the admins reloaded", () -> count(admins).equals("管理员(2/10)"));

        // The second admin, Zhao, is removed; Wang stays.
        RecyclerView shown = admins.findViewById(R.id.recyclerview);
        swipeMenu(shown, 1, "删 除");
        waitFor("the admin removed", () -> count(admins).equals("管理员(1/10)"));
        assertEquals("0", memberOf(backend, "5", "13800000004").get("group_Administration").getAsString());
        assertEquals("1", memberOf(backend, "5", WANG).get("group_Administration").getAsString());
    }

    @Test
    public void anAdminCannotRemoveThemselves() throws Exception {
        BackendServer backend = backend(members(0));
        logIn(WANG, "secret3");
        SetAdminxqActivity admins = launch(new Intent(RuntimeEnvironment.getApplication(), SetAdminxqActivity.class)
                .putExtra("data", groupData(backend, 0)));
        waitFor("the admins", () -> count(admins).equals("管理员(1/10)"));
        swipeMenu(admins.findViewById(R.id.recyclerview), 0, "删 除");
        waitForToast("不能删除自己");
        assertEquals("1", memberOf(backend, "5", WANG).get("group_Administration").getAsString());
    }

    @Test
    public void withoutTheAdminListAddingAnAdminSaysToCheckTheNetwork() throws Exception {
        BackendServer backend = backend(members(0));
        logIn(LI, "secret1");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SetAdminxqActivity admins = launch(new Intent(RuntimeEnvironment.getApplication(), SetAdminxqActivity.class)
                .putExtra("data", groupData(backend, 0)));
        waitForToast("网络不可用，请检查网络或权限是否打开");
        ShadowToast.reset();
        click(admins, R.id.tv_addadmin);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
    }

    @Test
    public void aChoiceStaysWhileTheListScrollsAndTenAdminsAreTheMost() throws Exception {
        BackendServer backend = backend(members(12));
        logIn(LI, "secret1");
        Intent adding = new Intent(RuntimeEnvironment.getApplication(), SetAdminActivity.class)
                .putExtra("data", groupData(backend, 0)).putExtra("total", 1);
        SetAdminActivity choose = launch(adding);
        RecyclerView list = choose.findViewById(R.id.dis_friendlistview);
        waitFor("the members", () -> list.getAdapter().getItemCount() == 15);
        idle();
        click(list.getChildAt(0).findViewById(R.id.dis_select));
        list.scrollToPosition(14);
        idle();
        click(choose, R.id.idea_send);
        waitForToast("添加成功");
        assertEquals("1", memberOf(backend, "5", HAN).get("group_Administration").getAsString());

        // With nine admins, two more are too many.
        SetAdminActivity again = launch(adding.putExtra("total", 9));
        RecyclerView members = again.findViewById(R.id.dis_friendlistview);
        waitFor("the members", () -> members.getChildCount() > 2);
        click(members.getChildAt(1).findViewById(R.id.dis_select));
        click(members.getChildAt(2).findViewById(R.id.dis_select));
        click(again, R.id.idea_send);
        waitForToast("添加失败，最多添加十个管理员");
    }
}

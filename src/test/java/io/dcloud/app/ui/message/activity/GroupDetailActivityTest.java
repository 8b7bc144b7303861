package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.bingoogolapple.bgabanner.BGABanner;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group's page: what its owner, a member and a visitor see and do there. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    private static String text(GroupDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Taps the page's ⋯ and the one action of its menu, which must read so. */
    private static void act(GroupDetailActivity detail, String action) {
        click(detail, R.id.img_more);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(action, ((TextView) menu.findViewById(R.id.btn_exit)).getText().toString());
        click(menu.findViewById(R.id.btn_exit));
    }

    @Test
    public void theOwnerSeesTheGroupsNumberMembersPhotosAndOwnersControls() throws Exception {
        backend(with(SEED, "group_pictures", "{\"group_id\": \"5\", \"lx_picture\": \"upload/1/a.png,upload/2/b.png\"}"));
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        assertEquals("Book club", text(detail, R.id.tv_name_top));
        assertEquals("群号：1005", text(detail, R.id.tv_userId));
        assertEquals("2名成员", text(detail, R.id.tv_num));
        assertEquals("We meet weekly.", text(detail, R.id.tv_content));
        waitFor("the owner's controls", () -> detail.findViewById(R.id.guanli_group).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_shouyi).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_edit).getVisibility());
        BGABanner banner = detail.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getItemCount());
    }

    @Test
    public void aMemberHasNoOwnersControlsAndQuits() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        waitFor("the member's view", () -> detail.findViewById(R.id.guanli_group).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.group_shouyi).getVisibility());
        click(detail, R.id.jieshao);
        waitForToast("群主或者管理员才能修改");

        act(detail, "退出并删除该群");
        waitForToast("已退出该群");
        assertTrue(detail.isFinishing());
        assertEquals(null, memberOf(backend, "5", HAN));
    }

    @Test
    public void aVisitorJoinsAnOpenGroupAtOnceAndAsksToJoinAReviewedOne() throws Exception {
        BackendServer backend = backend(SEED);
        MainActivity main = logInToChat(WANG, "secret3");
        View cards = subTab(main, "加群").getView();
        waitFor("the recommended groups", () -> shown(cards, "Book club") != null);
        tap(cards.findViewById(R.id.ll_recommend1), "Book club");
        GroupDetailActivity open = launch(started(GroupDetailActivity.class));
        waitFor("the members", () -> text(open, R.id.tv_num).equals("2名成员"));
        act(open, "加入该群");
        waitForToast("已加入该群,开始聊天吧");
        assertEquals("0", memberOf(backend, "5", WANG).get("group_Administration").getAsString());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/group?targetId=5&title=Book%20club", chat.getDataString());

        tap(cards.findViewById(R.id.ll_recommend2), "Chess club");
        GroupDetailActivity reviewed = launch(started(GroupDetailActivity.class));
        waitFor("the members", () -> text(reviewed, R.id.tv_num).equals("1名成员"));
        act(reviewed, "加入该群");
        waitForToast("加群消息已发出，等待审核中。。。");
        assertEquals(null, memberOf(backend, "6", WANG));
        // The owner gets the request in the chat's system conversation.
        JsonObject request = backend.table("rong_messages").get(0).getAsJsonObject();
        assertEquals("SYSTEM", request.get("type").getAsString());
        assertEquals(HAN, request.get("targetId").getAsString());
        assertTrue(request.get("content").getAsString().contains("\"operation\":\"JoinGroup\",\"sourceUserId\":\"13800000003\""));
    }

    @Test
    public void theOwnerDissolvesTheGroup() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        act(detail, "解散该群");
        waitForToast("已解散该群");
        assertTrue(detail.isFinishing());
        assertFalse(backend.table("groups").toString().contains("Book club"));
        assertEquals(null, memberOf(backend, "5", HAN));
    }

    @Test
    public void doNotDisturbIsTheChatsNotificationSettingOfTheGroup() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        Switch quiet = detail.findViewById(R.id.switch_on);
        assertFalse(quiet.isChecked());
        click(quiet);
        waitForToast("开启免打扰");
        assertTrue(backend.table("rong_notifications").toString().contains("\"type\":\"GROUP\",\"targetId\":\"5\",\"status\":0"));

        GroupDetailActivity again = launch(new Intent(detail.getIntent()));
        waitFor("the setting read back", () -> ((Switch) again.findViewById(R.id.switch_on)).isChecked());
        click(again, R.id.switch_on);
        waitForToast("关闭免打扰");
        assertTrue(backend.table("rong_notifications").toString().contains("\"status\":1"));
    }

    @Test
    public void myCardInTheGroupIsSetAndAnEmptyOneRefused() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.ll_myname);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("  ");
        click(dialog.findViewById(R.id.dialog_positive));
        assertTrue(ShadowToast.showedToast("群名片不能为空"));
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("Meimei");
        click(dialog.findViewById(R.id.dialog_positive));
        waitForToast("修改成功");
        assertEquals("Meimei", text(detail, R.id.tv_myname));
        assertEquals("Meimei", memberOf(backend, "5", HAN).get("Groupcard").getAsString());
        assertEquals("Meimei", RongUserInfoManager.getInstance().getGroupUserInfo("5", HAN).getNickname());
    }

    static JsonObject memberOf(BackendServer backend, String group, String phone) {
        for (com.google.gson.JsonElement row : backend.table("group_members")) {
            JsonObject member = row.getAsJsonObject();
            if (member.get("group_id").getAsString().equals(group) && member.get("phone").getAsString().equals(phone)) {
                return member;
            }
        }
        return null;
    }
}

package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupDetailActivityTest.memberOf;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile: their card and photo, becoming friends, chatting, a remark, unfriending, a group admin's actions. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private static final String PROFILE = SEED.replace("\"lx_picture\": \"img/han.png\"",
            "\"lx_picture\": \"img/han.png\", \"user_sex\": \"女\", \"Advertising_interest\": \"旅游,读书\"");

    /** The friend's profile, opened from the 好友 sub-tab. */
    private static UserDetailActivity friend(MainActivity main, String name) {
        View list = subTab(main, "好友").getView();
        waitFor("the friends", () -> shown(list, name) != null);
        tap(list, name);
        waitForScreen();
        UserDetailActivity profile = launch(started(UserDetailActivity.class));
        waitFor("the friendship", () -> profile.findViewById(R.id.tv_chat).isShown());
        return profile;
    }

    private static String text(UserDetailActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendsProfileShowsTheirCardAndPhoto() throws Exception {
        backend(PROFILE);
        UserDetailActivity profile = friend(logIn(LI, "secret1"), "Han Meimei");
        assertEquals("Han Meimei", text(profile, R.id.tv_name));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.rv_interest)).getAdapter().getItemCount());

        click(profile, R.id.iv_code);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("示例号：13800000002", ((TextView) card.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(((ImageView) card.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);

        click(profile, R.id.iv_head);
        Intent photo = started(OnePhotoActivity.class);
        assertEquals(ApiUrls.ipHost + "img/han.png", photo.getStringExtra("imageUrl"));
        launch(photo);
    }

    @Test
    public void aUserWhoIsNoFriendIsAskedToBeOne() throws Exception {
        BackendServer backend = backend(SEED);
        logIn(WANG, "secret3");
        // As the friend search opens a profile.
        SearchFriendActivity search = launch(SearchFriendActivity.class);
        type(search, R.id.search_edit, LI);
        click(search, R.id.tv_search);
        waitForScreen();
        UserDetailActivity profile = launch(started(UserDetailActivity.class));
        waitFor("the add button", () -> profile.findViewById(R.id.tv_add_friend).isShown());
        assertTrue(!profile.findViewById(R.id.tv_chat).isShown());
        click(profile, R.id.tv_add_friend);
        waitFor("the request", () -> backend.table("rong_messages").size() == 1);
        assertTrue(backend.table("rong_messages").get(0).toString().contains("\\\"operation\\\":\\\"Request\\\""));
        assertEquals(LI, backend.table("rong_messages").get(0).getAsJsonObject().get("targetId").getAsString());

        // Asked already: asked again. Refused: told so.
        UserDetailActivity again = launch(new Intent(profile.getIntent()));
        waitFor("the add button", () -> again.findViewById(R.id.tv_add_friend).isShown());
        click(again, R.id.tv_add_friend);
        waitForToast("正在等待添加");
        waitFor("the second request", () -> backend.table("rong_messages").size() == 2);
        backend.table("friends").get(1).getAsJsonObject().addProperty("status", "0");
        UserDetailActivity refused = launch(new Intent(profile.getIntent()));
        waitFor("the add button", () -> refused.findViewById(R.id.tv_add_friend).isShown());
        click(refused, R.id.tv_add_friend);
        waitForToast("添加好友失败");
    }

    @Test
    public void aFriendIsChattedWith() throws Exception {
        backend(SEED);
        UserDetailActivity profile = friend(logIn(LI, "secret1"), "Han Meimei");
        click(profile, R.id.tv_chat);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/private?targetId=13800000002&title=Han%20Meimei", chat.getDataString());
    }

    @Test
    public void aRemarkNamesTheFriendInMyListOnly() throws Exception {
        BackendServer backend = backend(SEED);
        MainActivity main = logIn(LI, "secret1");
        UserDetailActivity profile = friend(main, "Han Meimei");
        click(profile, R.id.tv_alter_name);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("Meimei");
        click(dialog.findViewById(R.id.dialog_positive));
        waitForToast("修改成功");
        assertEquals("Meimei", text(profile, R.id.tv_name));
        assertEquals("Meimei", RongUserInfoManager.getInstance().getUserInfo(HAN).getName());
        RecyclerView list = subTab(main, "好友").getView().findViewById(R.id.recyclerView);
        waitFor("the list reloaded", () -> ((AddressAdapter) list.getAdapter()).getData().get(0).getName().equals("Meimei"));

        // Han's list still names Li by his name.
        View hans = subTab(logIn(HAN, "secret2"), "好友").getView();
        waitFor("Han's friends", () -> shown(hans, "Li Lei") != null);
    }

    @Test
    public void aFriendIsDeletedAfterAConfirmation() throws Exception {
        BackendServer backend = backend(SEED);
        MainActivity main = logIn(LI, "secret1");
        UserDetailActivity profile = friend(main, "Han Meimei");
        click(profile, R.id.tv_right);
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("the friend deleted", () -> profile.isFinishing());
        assertEquals(0, backend.table("friends").size());
        RecyclerView list = subTab(main, "好友").getView().findViewById(R.id.recyclerView);
        waitFor("the list reloaded", () -> ((AddressAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void theOwnerMutesAMemberWhoseGroupMessagesAreThenRefusedAndRemovesThem() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        click(detail, R.id.ll_groupUserInfoNum);
        GroupUserInfoListActivity members = launch(started(GroupUserInfoListActivity.class));
        View list = members.findViewById(R.id.recyclerView);
        waitFor("the members", () -> shown(list, "Han Meimei") != null);
        tap(list, "Han Meimei");
        waitForScreen();
        Intent opened = started(UserDetailActivity.class);
        UserDetailActivity profile = launch(opened);
        waitFor("the admin's menu", () -> text(profile, R.id.tv_right).equals("更多") && profile.findViewById(R.id.tv_right).isShown());
        click(profile, R.id.tv_right);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        waitForToast("该用户已被禁言");
        assertEquals("1", memberOf(backend, "5", HAN).get("Gag").getAsString());

        // Han's message to the group is refused.
        MainActivity hans = logInToChat(HAN, "secret2");
        io.rong.imkit.RongIM.getInstance().startGroupChat(hans, "5", "Book club");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        type(chat, android.R.id.edit, "Hello?");
        click(chat, android.R.id.button1);
        pause(500);
        assertEquals(0, backend.table("rong_messages").size());

        logIn(LI, "secret1");
        UserDetailActivity again = launch(opened);
        waitFor("the admin's menu", () -> again.findViewById(R.id.tv_right).isShown());
        click(again, R.id.tv_right);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo));
        waitForToast("已退出该群");
        assertNull(memberOf(backend, "5", HAN));
    }
}

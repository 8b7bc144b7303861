package io.dcloud.app.ui.message.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;
import io.dcloud.app.view.dialog.FileNotifyDialog;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.fragment.MessageFragment;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    private BackendServer backend;

    private static final String GROUP = ", \"groups\": [{\"id\": \"5\", \"group_name\": \"Book club\", \"group_picture\": \"img/book.png\","
            + " \"myphone\": \"13800000001\", \"qunid\": \"1005\"}],"
            + " \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\", \"Groupcard\": \"Lei\"},"
            + " {\"group_id\": \"5\", \"phone\": \"13800000002\"}],"
            + " \"group_files\": [{\"id\": \"3\", \"groupId\": \"5\", \"fileName\": \"notes.pdf\", \"fileSize\": \"2KB\","
            + " \"uploadTime\": \"2026-01-01 10:00:00\", \"uploadUser\": \"Li Lei\", \"userid\": \"7\"}]";

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS + GROUP + "}");
    }

    /** The 消息 list of the 圈圈 tab. */
    private static ListView conversations(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1));
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_content) instanceof MessageFragment
                ? (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_content) : null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                tab = (MessageFragment) fragment;
            }
        }
        return (ListView) tab.getView().findViewById(android.R.id.list);
    }

    @Test
    public void aTextSentToAUserIsInThatUsersListAndUnreadCountAndChat() {
        MainActivity main = logInToChat(LI, "secret1");
        // As a user's profile starts it (UserDetailActivity's 发消息).
        RongIM.getInstance().startPrivateChat(main, HAN, "Han Meimei");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        assertEquals("Han Meimei", chat.getmCustomTitleTextView().getText().toString());
        type(chat, android.R.id.edit, "你好");
        click(chat, android.R.id.button1);
        waitFor("the message at the relay", () -> backend.table("rong_messages").size() == 1);
        waitFor("the message sent", () -> shown(chat.findViewById(R.id.conversation), "你好") == 1);
        assertEquals("", ((android.widget.TextView) chat.findViewById(android.R.id.edit)).getText().toString());

        main = logInToChat(HAN, "secret2");
        ListView list = conversations(main);
        waitFor("the conversation", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, shown(row, "Li Lei"));
        assertEquals(1, shown(row, "你好"));
        assertEquals(1, shown(row, "1"));
        // The 圈圈 tab's badge.
        assertEquals(1, shown(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1), "1"));

        list.performItemClick(row, 0, 0);
        ConversationActivity received = launchStarted(ConversationActivity.class);
        assertEquals(1, shown(received.findViewById(R.id.conversation), "你好"));
        assertEquals(1, shown(received.findViewById(R.id.conversation), "Li Lei"));
        waitFor("the read mark at the relay", () -> backend.table("rong_reads").toString().contains("{\"userId\":\"" + HAN + "\",\"type\":\"PRIVATE\",\"targetId\":\"" + LI + "\",\"messageId\":1}"));
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, LI));
        idle();
        assertEquals(0, shown(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1), "1"));
    }

    @Test
    public void aGroupChatTakesTheGroupsNameAndCardsShowsTheFileNoticeOnceAndMentionsAMember() {
        MainActivity main = logInToChat(HAN, "secret2");
        // As the 群组 list starts it.
        RongIM.getInstance().startGroupChat(main, "5", "Book club");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        waitFor("the group's name", () -> RongUserInfoManager.getInstance().getGroupInfo("5") != null);
        assertEquals("Book club", RongUserInfoManager.getInstance().getGroupInfo("5").getName());
        assertEquals("Lei", RongUserInfoManager.getInstance().getGroupUserInfo("5", LI).getNickname());

        // The group's new file: its notice leads to the group's files, and is not shown again.
        waitFor("the file notice", () -> ShadowDialog.getLatestDialog() instanceof FileNotifyDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(1, shown(notice.getWindow().getDecorView(), "notes.pdf"));
        click(notice.findViewById(R.id.tv_more_file));
        assertEquals("5", started(FileListActivity.class).getStringExtra("groupId"));
        waitFor("the notice seen", () -> backend.table("group_file_reads").size() == 1);
        assertEquals("9", backend.table("group_file_reads").get(0).getAsJsonObject().get("userid").getAsString());

        click(chat, R.id.iv_add);
        assertEquals("Book club", ((GroupDetailModel) started(GroupDetailActivity.class).getSerializableExtra("data")).getGroup_name());

        // "@" asks for the member: the others of the group, under their names.
        type(chat, android.R.id.edit, "@");
        Intent pick = started(MentionedActivity.class);
        assertEquals(3, pick.getIntExtra("conversationType", 0));
        MentionedActivity members = launch(pick);
        ListView list = members.findViewById(R.id.lv_members);
        waitFor("the members", () -> list.getAdapter().getCount() == 1);
        assertEquals("Li Lei", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("@Lei ", ((TextView) chat.findViewById(android.R.id.edit)).getText().toString());
        click(chat, android.R.id.button1);
        waitFor("the message at the relay", () -> backend.table("rong_messages").size() == 1);

        ConversationActivity again = launch(new Intent(chat.getIntent()));
        pause(500);
        assertFalse(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog() instanceof FileNotifyDialog);
        again.finish();

        main = logInToChat(LI, "secret1");
        ListView conversations = conversations(main);
        waitFor("the group conversation", () -> conversations.getAdapter().getCount() == 1);
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals(1, shown(row, "Book club"));
        assertEquals(1, shown(row, "@Lei "));
    }

    @Test
    public void aMessageToAGroupTheUserIsNotInFailsAndAGoneGroupIsSaidToBeDissolved() {
        MainActivity main = logInToChat(HAN, "secret2");
        RongIM.getInstance().startGroupChat(main, "8", "Old club");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        waitForToast("该群已解散");
        type(chat, android.R.id.edit, "hello?");
        click(chat, android.R.id.button1);
        waitFor("the failed message", () -> shown(chat.findViewById(R.id.conversation), "!") == 1);
        assertEquals(1, shown(chat.findViewById(R.id.conversation), "hello?"));
        assertEquals(0, backend.table("rong_messages").size());
        ShadowToast.reset();
        click(chat, R.id.iv_add);
        assertTrue(ShadowToast.showedToast("该群已解散"));
        assertNothingStarted();
    }
}

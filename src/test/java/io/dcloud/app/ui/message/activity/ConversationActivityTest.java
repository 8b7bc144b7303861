package io.dcloud.app.ui.message.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.fragment.MessageFragment;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS + "}");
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
}

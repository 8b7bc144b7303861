package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.main.activity.SplashActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;

/** The chat screens a notification opens (rong:// intents), reconnecting with the stored token. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    /** Han Meimei wrote to Li Lei and to group 5. */
    private static final String MESSAGES = ", \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\"},"
            + " {\"group_id\": \"5\", \"phone\": \"13800000002\"}], \"rong_messages\": ["
            + "{\"id\": 1, \"sender\": \"13800000002\", \"type\": \"PRIVATE\", \"targetId\": \"13800000001\","
            + " \"objectName\": \"RC:TxtMsg\", \"content\": \"{\\\"content\\\": \\\"hi\\\"}\", \"sentTime\": 1},"
            + "{\"id\": 2, \"sender\": \"13800000002\", \"type\": \"GROUP\", \"targetId\": \"5\","
            + " \"objectName\": \"RC:TxtMsg\", \"content\": \"{\\\"content\\\": \\\"hi all\\\"}\", \"sentTime\": 2}]";

    @Before
    public void setUp() throws Exception {
        backend("{" + USERS + MESSAGES + "}");
        logInToChat(LI, "secret1");
        RongIM.getInstance().disconnect();
    }

    private static Intent rong(String pathAndQuery) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://io.dcloud.app/" + pathAndQuery))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void theNotifiedListReconnectsAndGoesToTheMainScreen() {
        RuntimeEnvironment.getApplication().startActivity(rong("conversationlist?push=true"));
        launchStarted(ConversationListActivity.class);
        waitForScreen();
        started(MainActivity.class);
        assertEquals("CONNECTED", RongIMClient.getInstance().getCurrentConnectionStatus().name());
    }

    @Test
    public void theNotifiedListWithoutAUsableTokenGoesToTheSplash() {
        PreferenceStore.getInstance().remove("token");
        RuntimeEnvironment.getApplication().startActivity(rong("conversationlist?push=true"));
        launchStarted(ConversationListActivity.class);
        waitForScreen();
        started(SplashActivity.class);

        PreferenceStore.getInstance().putString("token", "not-issued");
        RuntimeEnvironment.getApplication().startActivity(rong("conversationlist?push=true"));
        launchStarted(ConversationListActivity.class);
        waitForScreen();
        started(SplashActivity.class);
    }

    @Test
    public void aNotifiedChatReconnectsShowsTheMessagesAndBackGoesToTheMainScreen() {
        RuntimeEnvironment.getApplication().startActivity(rong("conversation/private?targetId=13800000002&title=Han&isFromPush=true"));
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        waitFor("the messages", () -> count(chat.findViewById(R.id.conversation), "hi") == 1);
        assertEquals("CONNECTED", RongIMClient.getInstance().getCurrentConnectionStatus().name());
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        started(MainActivity.class);
    }

    @Test
    public void aChatOpenedOfflineReconnectsAfterAMomentAndAnUnusableTokenDoesNot() {
        RuntimeEnvironment.getApplication().startActivity(rong("conversation/group?targetId=5&title=Club"));
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        pass(java.time.Duration.ofMillis(400));
        waitFor("the messages", () -> count(chat.findViewById(R.id.conversation), "hi all") == 1);

        RongIM.getInstance().disconnect();
        PreferenceStore.getInstance().putString("token", "not-issued");
        RuntimeEnvironment.getApplication().startActivity(rong("conversation/group?targetId=5&title=Club"));
        ConversationActivity refused = launchStarted(ConversationActivity.class);
        pass(java.time.Duration.ofMillis(400));
        pause(1000);
        assertEquals("DISCONNECTED", RongIMClient.getInstance().getCurrentConnectionStatus().name());
        type(refused, android.R.id.edit, "anyone?");
        click(refused, android.R.id.button1);
        assertEquals("anyone?", ((TextView) refused.findViewById(android.R.id.edit)).getText().toString());

        PreferenceStore.getInstance().putString("token", "default");
        RuntimeEnvironment.getApplication().startActivity(rong("conversation/group?targetId=5&title=Club&isFromPush=true"));
        launchStarted(ConversationActivity.class);
        started(SplashActivity.class);
    }

    @Test
    public void theListOfOneTypeShowsThatTypesConversations() {
        RongIM.connect(pref("token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RuntimeEnvironment.getApplication().startActivity(rong("subconversationlist?type=group"));
        SubConversationListActivtiy groups = launchStarted(SubConversationListActivtiy.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.de_actionbar_sub_group),
                ((TextView) groups.findViewById(R.id.tv_title)).getText().toString());
        ListView list = groups.findViewById(android.R.id.list);
        waitFor("the group conversation", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, count(list.getAdapter().getView(0, null, list), "hi all"));
    }
}

package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;

/** A friend request that reached the user as a system message, answered. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        String request = "{\"operation\": \"Request\", \"sourceUserId\": \"13800000001\", \"targetUserId\": \"13800000002\","
                + " \"message\": \"来自Li Lei的好友请求\", \"extra\": \"1\", \"user\": " + user(LI, "Li Lei", "img/li.png") + "}";
        backend = backend("{" + USERS + ", \"friends\": [{\"lx_id\": \"1\", \"lx_my_id\": \"13800000001\", \"lx_hy_id\": \"13800000002\","
                + " \"status\": \"1013\"}], \"rong_messages\": [" + message(1, LI, "SYSTEM", HAN, "RC:ContactNtf", request) + "]}");
    }

    /** Han Meimei opens the request from her system conversation with Li Lei. */
    private AddFriendDetailActivity openRequest() {
        MainActivity main = logInToChat(HAN, "secret2");
        ConversationActivity chat = openChat(main, "system", LI, "Li Lei", "来自Li Lei的好友请求");
        clickMessage(chat, "来自Li Lei的好友请求");
        Intent request = started(AddFriendDetailActivity.class);
        assertEquals(LI, request.getStringExtra("phone"));
        assertEquals(HAN, request.getStringExtra("own_phone"));
        AddFriendDetailActivity screen = launch(request);
        waitFor("the asking user", () -> "Li Lei".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_request).getVisibility());
        return screen;
    }

    @Test
    public void agreeingMakesThemFriendsAndTheAskingUserGetsTheAnswerAndAFirstMessage() {
        AddFriendDetailActivity screen = openRequest();
        click(screen, R.id.tv_agree);
        waitFor("the first message", () -> backend.table("rong_messages").size() == 3);
        assertEquals("1014", backend.table("friends").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("已同意添加", ((TextView) screen.findViewById(R.id.tv_flag)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_request).getVisibility());

        MainActivity main = logInToChat(LI, "secret1");
        openChat(main, "private", HAN, "Han Meimei", "添加成功,开始聊天吧");
        ConversationActivity answers = openChat(main, "system", HAN, "Han Meimei", "已同意好友请求");
        clickMessage(answers, "已同意好友请求");
        AddFriendDetailActivity answer = launch(started(AddFriendDetailActivity.class));
        assertEquals("已同意好友请求", ((TextView) answer.findViewById(R.id.tv_flag)).getText().toString());
    }

    @Test
    public void refusingEndsTheRequestForGood() {
        AddFriendDetailActivity screen = openRequest();
        click(screen, R.id.tv_reject);
        waitFor("the refusal", () -> "已拒接添加".equals(((TextView) screen.findViewById(R.id.tv_flag)).getText().toString()));
        assertEquals("0", backend.table("friends").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("RejectResponse", new com.google.gson.JsonParser().parse(backend.table("rong_messages").get(1).getAsJsonObject()
                .get("content").getAsString()).getAsJsonObject().get("operation").getAsString());

        AddFriendDetailActivity again = launch(new Intent(screen.getIntent()));
        waitFor("the refusal", () -> "已拒接添加".equals(((TextView) again.findViewById(R.id.tv_flag)).getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.rv_request).getVisibility());
    }
}

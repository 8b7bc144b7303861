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
import io.rong.imkit.RongIM;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;

/** A request to join the owner's group, approved from the owner's system conversation. */
@RunWith(RobolectricTestRunner.class)
public class AddGroupDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        String join = "{\"operation\": \"JoinGroup\", \"sourceUserId\": \"13800000002\", \"targetUserId\": \"13800000001\","
                + " \"message\": \"5\", \"user\": " + user(HAN, "Han Meimei", "img/han.png") + "}";
        backend = backend("{" + USERS + ", \"groups\": [{\"id\": \"5\", \"group_name\": \"Book club\", \"myphone\": \"13800000001\"}],"
                + " \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\"}],"
                + " \"rong_messages\": [" + message(1, HAN, "SYSTEM", LI, "RC:ContactNtf", join) + "]}");
    }

    @Test
    public void theOwnerApprovesAndTheUserIsAMemberFromThen() {
        ConversationActivity chat = openChat(logInToChat(LI, "secret1"), "system", HAN, "Han Meimei", "加群请求");
        clickMessage(chat, "加群请求");
        Intent request = started(AddGroupDetailActivity.class);
        AddGroupDetailActivity screen = launch(request);
        assertEquals("138****0002", ((TextView) screen.findViewById(R.id.tv_incidental_msg)).getText().toString());
        waitFor("the requester", () -> "Han Meimei".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        waitFor("the request's buttons", () -> screen.findViewById(R.id.rv_request).getVisibility() == View.VISIBLE);

        click(screen, R.id.tv_agree);
        waitFor("the approval", () -> "已同意添加".equals(((TextView) screen.findViewById(R.id.tv_flag)).getText().toString()));
        assertEquals(HAN, backend.table("group_members").get(1).getAsJsonObject().get("phone").getAsString());

        // A member already: the request shows as done.
        AddGroupDetailActivity again = launch(request);
        waitFor("the member found", () -> again.findViewById(R.id.tv_flag).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.rv_request).getVisibility());

        // Now the group's messages reach the new member.
        RongIM.getInstance().startGroupChat(chat, "5", "Book club");
        ConversationActivity group = launchStarted(ConversationActivity.class);
        type(group, android.R.id.edit, "欢迎");
        click(group, android.R.id.button1);
        waitFor("the group message", () -> backend.table("rong_messages").size() == 2);
        openChat(logInToChat(HAN, "secret2"), "group", "5", "Book club", "欢迎");
    }
}

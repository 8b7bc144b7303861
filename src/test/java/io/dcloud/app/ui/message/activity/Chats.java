package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import io.dcloud.app.ui.main.activity.MainActivity;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the chat tests share: two users, logging in until the chat is connected, the rong:// screens. */
final class Chats {

    /** Li Lei (user 7, 13800000001 / secret1) and Han Meimei (user 9, 13800000002 / secret2). */
    static final String USERS = "\"users\": ["
            + "{\"user_id\": \"7\", \"phone\": \"13800000001\", \"user_password\": \"secret1\", \"user_full_name\": \"Li Lei\","
            + " \"lx_picture\": \"img/li.png\", \"money\": \"1000\", \"types\": \"1\"},"
            + "{\"user_id\": \"9\", \"phone\": \"13800000002\", \"user_password\": \"secret2\", \"user_full_name\": \"Han Meimei\","
            + " \"lx_picture\": \"img/han.png\", \"money\": \"100\", \"types\": \"1\"}]";
    static final String LI = "13800000001";
    static final String HAN = "13800000002";

    private Chats() {
    }

    /** Logs the user in (the stored login is replaced) and waits until the chat is connected as that user. */
    static MainActivity logInToChat(String phone, String password) {
        // The screens started before are not the login's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        MainActivity main = logIn(phone, password);
        waitFor("the chat connection", () -> phone.equals(RongIMClient.getInstance().getCurrentUserId())
                && "CONNECTED".equals(RongIMClient.getInstance().getCurrentConnectionStatus().name()));
        return main;
    }

    /** Lets the chat client's relay fetches run while the main looper runs. */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time to pass", () -> System.currentTimeMillis() > end);
    }

    /** The screen that the manifest routes the app's last started (implicit) intent to, launched. */
    static <T extends Activity> T launchStarted(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest routes no screen for " + intent, target);
        org.junit.Assert.assertEquals(screen.getName(), target.activityInfo.name);
        return launch(new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** Taps the chat message that shows the text (the message's view, as the chat screen takes taps). */
    static void clickMessage(Activity chat, String text) {
        View view = shown(chat.findViewById(io.dcloud.app.R.id.conversation), text);
        assertNotNull("no message shows " + text, view);
        clickMessage(view);
    }

    /** Taps the chat message that holds the view. */
    static void clickMessage(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A relay row: a message from the sender to the user or group, content the content's JSON. */
    static String message(int id, String sender, String type, String targetId, String objectName, String content) {
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        row.addProperty("id", id);
        row.addProperty("sender", sender);
        row.addProperty("type", type);
        row.addProperty("targetId", targetId);
        row.addProperty("objectName", objectName);
        row.addProperty("content", content);
        row.addProperty("sentTime", id);
        return row.toString();
    }

    /** The JSON of a sent content's user: the backend stand-in's address of the picture. */
    static String user(String phone, String name, String picture) {
        return "{\"id\": \"" + phone + "\", \"name\": \"" + name + "\", \"portrait\": \"" + System.getProperty("api.host") + "/" + picture + "\"}";
    }

    /** Opens a conversation of the type (as the conversation list does) and waits until it shows the text. */
    static ConversationActivity openChat(Activity from, String type, String targetId, String title, String shows) {
        io.rong.imkit.RongIM.getInstance().startConversation(from,
                io.rong.imlib.model.Conversation.ConversationType.valueOf(type.toUpperCase()), targetId, title);
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        waitFor("the chat's messages", () -> shown(chat.findViewById(io.dcloud.app.R.id.conversation), shows) != null);
        return chat;
    }

    /** The shown views under root whose text is this one, counted. */
    static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int count = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += count(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }
}

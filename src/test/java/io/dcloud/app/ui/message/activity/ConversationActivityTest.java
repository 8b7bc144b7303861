package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.ImageView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import io.dcloud.hybrid.entity.ChatConfig;
import io.rong.imkit.plugin.image.PicturePagerActivity;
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
import static org.robolectric.Shadows.shadowOf;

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
        MessageFragment tab = null;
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
        waitFor("the message sent", () -> count(chat.findViewById(R.id.conversation), "你好") == 1);
        assertEquals("", ((android.widget.TextView) chat.findViewById(android.R.id.edit)).getText().toString());

        main = logInToChat(HAN, "secret2");
        ListView list = conversations(main);
        waitFor("the conversation", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, count(row, "Li Lei"));
        assertEquals(1, count(row, "你好"));
        assertEquals(1, count(row, "1"));
        // The 圈圈 tab's badge.
        assertEquals(1, count(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1), "1"));

        list.performItemClick(row, 0, 0);
        ConversationActivity received = launchStarted(ConversationActivity.class);
        assertEquals(1, count(received.findViewById(R.id.conversation), "你好"));
        assertEquals(1, count(received.findViewById(R.id.conversation), "Li Lei"));
        waitFor("the read mark at the relay", () -> backend.table("rong_reads").toString().contains("{\"userId\":\"" + HAN + "\",\"type\":\"PRIVATE\",\"targetId\":\"" + LI + "\",\"messageId\":1}"));
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, LI));
        idle();
        assertEquals(0, count(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1), "1"));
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
        assertEquals(1, count(notice.getWindow().getDecorView(), "notes.pdf"));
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
        assertEquals(1, count(row, "Book club"));
        assertEquals(1, count(row, "@Lei "));
    }

    /** The conversation screen the app started, created and resumed; its controller pauses and closes it. */
    private static ActivityController<ConversationActivity> startedChat() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class)).setup();
        idle();
        return chat;
    }

    @Test
    public void aGroupChatStillMentionsAfterAChatOpenedOverItIsClosed() {
        MainActivity main = logInToChat(HAN, "secret2");
        RongIM.getInstance().startGroupChat(main, "5", "Book club");
        ActivityController<ConversationActivity> group = startedChat();
        waitFor("the group's name", () -> RongUserInfoManager.getInstance().getGroupInfo("5") != null);

        // A private chat opened over the group's, then left with back.
        group.pause();
        RongIM.getInstance().startPrivateChat(group.get(), LI, "Li Lei");
        ActivityController<ConversationActivity> chat = startedChat();
        chat.get().finish();
        chat.pause();
        group.resume();
        chat.stop().destroy();
        idle();

        type(group.get(), android.R.id.edit, "@");
        MentionedActivity members = launch(started(MentionedActivity.class));
        ListView list = members.findViewById(R.id.lv_members);
        waitFor("the members", () -> list.getAdapter().getCount() == 1);
        assertEquals("Li Lei", list.getAdapter().getItem(0));
    }

    @Test
    public void aMessageToAGroupTheUserIsNotInFailsAndAGoneGroupIsSaidToBeDissolved() {
        MainActivity main = logInToChat(HAN, "secret2");
        RongIM.getInstance().startGroupChat(main, "8", "Old club");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        waitForToast("该群已解散");
        type(chat, android.R.id.edit, "hello?");
        click(chat, android.R.id.button1);
        waitFor("the failed message", () -> count(chat.findViewById(R.id.conversation), "!") == 1);
        assertEquals(1, count(chat.findViewById(R.id.conversation), "hello?"));
        assertEquals(0, backend.table("rong_messages").size());
        ShadowToast.reset();
        click(chat, R.id.iv_add);
        assertTrue(ShadowToast.showedToast("该群已解散"));
        assertNothingStarted();
    }

    @Test
    public void thePluginsSendAPictureAPlaceAndAFileWhichTheOtherUserOpens() throws Exception {
        MainActivity main = logInToChat(LI, "secret1");
        RongIM.getInstance().startPrivateChat(main, HAN, "Han Meimei");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        click(chat, android.R.id.button2);
        View bar = chat.findViewById(R.id.conversation);
        for (String plugin : new String[]{"图片", "位置", "文件", "红包", "小视频"}) {
            assertEquals(plugin, 1, count(bar, plugin));
        }
        assertEquals(0, count(bar, "广告红包"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(bar, "图片");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the picture sent", () -> backend.table("rong_messages").size() == 1);

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.65);
        fix.setLongitude(106.63);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        tap(bar, "位置");
        waitFor("the place sent", () -> backend.table("rong_messages").size() == 2);

        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        Files.write(notes.toPath(), "%PDF-1.4 notes".getBytes(StandardCharsets.UTF_8));
        tap(bar, "文件");
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        waitFor("the file sent", () -> backend.table("rong_messages").size() == 3);

        tap(bar, "红包");
        assertEquals("2", started(PrivateRedPacketActivity.class).getStringExtra("Type"));
        assertEquals(HAN, ChatConfig.title);

        main = logInToChat(HAN, "secret2");
        ConversationActivity received = openChat(main, "private", LI, "Li Lei", "notes.pdf 14 B");
        assertEquals(1, count(received.findViewById(R.id.conversation), "26.65000,106.63000"));

        // The picture full screen, from the server.
        clickMessage(received.findViewById(R.id.rc_img));
        PicturePagerActivity pager = launchStarted(PicturePagerActivity.class);
        waitFor("the picture", () -> ((ImageView) pager.findViewById(android.R.id.icon)).getDrawable() != null);

        // The place on the map, and the navigation choices.
        clickMessage(received, "26.65000,106.63000");
        AMapPreviewActivity map = launch(started(AMapPreviewActivity.class));
        assertEquals("26.65000,106.63000", ((TextView) map.findViewById(R.id.location)).getText().toString());
        click(map, R.id.img_map);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The file, downloaded from the server, then opened.
        clickMessage(received, "notes.pdf 14 B");
        FilePreviewExActivity preview = launchStarted(FilePreviewExActivity.class);
        click(preview, android.R.id.button1);
        waitFor("the download", () -> "打开文件".equals(((TextView) preview.findViewById(android.R.id.button1)).getText().toString()));
        click(preview, android.R.id.button1);
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("%PDF-1.4 notes", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }
}

package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.ui.message.activity.VideoRecordPlayActivity;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.rong.imkit.RongIM;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A little video recorded from the chat's 小视频 plugin, sent, and played by the other user. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS + "}");
        // The device's storage, where clips are kept.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
        idle();
    }

    @Test
    public void aHeldRecordingIsUsedSentAndDownloadedToPlay() throws Exception {
        MainActivity main = logInToChat(LI, "secret1");
        RongIM.getInstance().startPrivateChat(main, HAN, "Han Meimei");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        click(chat, android.R.id.button2);
        tap(chat.findViewById(R.id.conversation), "小视频");
        Intent recordIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        RecordVideoActivity record = launch(recordIntent);

        // Held: recording starts after half a second; released: the clip is offered.
        View ring = record.findViewById(R.id.recordView);
        touch(ring, MotionEvent.ACTION_DOWN);
        pass(Duration.ofMillis(600));
        touch(ring, MotionEvent.ACTION_UP);
        Intent playIntent = shadowOf(record).getNextStartedActivityForResult().intent;
        String clip = playIntent.getStringExtra("URL");
        // Under Robolectric the recorder writes nothing: the clip is handed in as it would have written it.
        Files.write(new File(clip).toPath(), "clip bytes".getBytes(StandardCharsets.UTF_8));
        VideoRecordPlayActivity play = launch(playIntent);
        click(play, R.id.btn_use_video);
        assertEquals(VideoRecordPlayActivity.RESULT_USE_VIDEO, shadowOf(play).getResultCode());
        shadowOf(record).receiveResult(playIntent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        assertTrue(record.isFinishing());
        shadowOf(chat).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        waitFor("the video sent", () -> backend.table("rong_messages").size() == 1);
        assertEquals("RC:LittleVideoMsg", backend.table("rong_messages").get(0).getAsJsonObject().get("objectName").getAsString());

        // Han Meimei's device has no copy: play downloads it first, then plays it.
        String name = new File(clip).getName();
        Files.delete(new File(clip).toPath());
        ConversationActivity received = openChat(logInToChat(HAN, "secret2"), "private", LI, "Li Lei", "Li Lei");
        click(received.findViewById(R.id.iv_play));
        waitFor("the download", () -> new File(clip).exists() && received.findViewById(R.id.iv_play).getVisibility() == View.VISIBLE);
        assertEquals("clip bytes", new String(Files.readAllBytes(new File(clip).toPath()), StandardCharsets.UTF_8));
        click(received.findViewById(R.id.iv_play));
        Intent playing = started(VideoRecordPlayActivity.class);
        assertTrue(playing.getBooleanExtra("flag", false));
        assertTrue(playing.getStringExtra("URL").startsWith(System.getProperty("api.host")));
        assertEquals(name, new File(clip).getName());
    }
}

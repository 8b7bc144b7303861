package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A complaint about a user: its reason, its words and pictures; the rules of complaints. */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {

    @Test
    public void aUserIsComplainedAboutForAReason() throws Exception {
        BackendServer backend = backend(with(SEED, "complaint_types", "{\"id\": \"1\", \"Comp\": \"广告骚扰\"}, {\"id\": \"2\", \"Comp\": \"欺诈\"}"));
        View friends = subTab(logIn(LI, "secret1"), "好友").getView();
        waitFor("the friends", () -> shown(friends, "Han Meimei") != null);
        tap(friends, "Han Meimei");
        waitForScreen();
        UserDetailActivity profile = launch(started(UserDetailActivity.class));
        click(profile, R.id.tv_complain);
        ComplainReasonActivity reasons = launch(started(ComplainReasonActivity.class));
        RecyclerView list = reasons.findViewById(R.id.complain_recycleView_reason);
        waitFor("the reasons", () -> shown(list, "欺诈") != null);
        click(reasons, R.id.complain_notice_tv);
        launch(started(ComplainNoticeActivity.class));

        tap(list, "欺诈");
        ComplainActivity complain = launch(started(ComplainActivity.class));
        click(complain, R.id.complain_submit);
        waitForToast("不能提交空的说明");
        click(complain, R.id.complain_addImg);
        pickPicture(complain);
        assertEquals(View.VISIBLE, complain.findViewById(R.id.complain_recycleView).getVisibility());
        type(complain, R.id.complain_edittext, "Asked me for money.");
        click(complain, R.id.complain_submit);
        waitForToast("投诉已受理。");
        assertEquals("{\"user_id\":\"7\",\"contents\":\"Asked me for money.\",\"type\":\"2\",\"passiveid\":\"9\"}",
                backend.table("complaints").get(0).toString());
        // The picked picture went with it.
        assertEquals("photo.png", backend.table("uploads").get(0).getAsJsonObject().get("field").getAsString());
        assertTrue(complain.isFinishing());
    }
}

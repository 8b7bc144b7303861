package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The group's introduction, edited by its owner. */
@RunWith(RobolectricTestRunner.class)
public class GroupIntroduceActivityTest {

    @Test
    public void theOwnerWritesTheIntroductionAndThePageShowsIt() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        waitFor("the owner's view", () -> detail.findViewById(R.id.guanli_group).isShown());
        click(detail, R.id.jieshao);
        Intent edit = started(GroupIntroduceActivity.class);
        GroupIntroduceActivity introduce = launch(edit);
        type(introduce, R.id.groupintrodiction_edittext, "We read a book a month.");
        click(introduce, R.id.groupintrodiction_send);
        waitForToast("保存成功");
        assertEquals("We read a book a month.", backend.table("groups").get(0).getAsJsonObject().get("introduce").getAsString());
        shadowOf(detail).receiveResult(edit, shadowOf(introduce).getResultCode(), shadowOf(introduce).getResultIntent());
        assertEquals("We read a book a month.", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}

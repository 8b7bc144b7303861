package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupDetailActivityTest.memberOf;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** A group's muted members: each opens their profile, and a swipe lets them speak again. */
@RunWith(RobolectricTestRunner.class)
public class JinYanListActivityTest {

    @Test
    public void theMutedAreListedAndOneIsLetSpeakAgain() throws Exception {
        BackendServer backend = backend(SEED.replace("\"phone\": \"13800000002\", \"group_Administration\": \"0\"",
                "\"phone\": \"13800000002\", \"group_Administration\": \"0\", \"Gag\": \"1\""));
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        click(manage, R.id.tv_jinyan);
        JinYanListActivity muted = launch(started(JinYanListActivity.class));
        RecyclerView list = muted.findViewById(R.id.recyclerview);
        waitFor("the muted", () -> shown(list, "Han Meimei") != null);
        tap(list, "Han Meimei");
        waitForScreen();
        assertEquals(HAN, ((SearchFriendModel) started(UserDetailActivity.class).getSerializableExtra("data")).getPhone());

        swipeMenu(list, 0, "删 除");
        waitFor("Han may speak", () -> memberOf(backend, "5", HAN).get("Gag").getAsString().equals("0"));
        waitFor("Han's row gone", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void noneMutedIsToldSo() throws Exception {
        BackendServer backend = backend(SEED);
        logIn(LI, "secret1");
        launch(new Intent(RuntimeEnvironment.getApplication(), JinYanListActivity.class).putExtra("data", groupData(backend, 0)));
        waitForToast("禁言列表为空哦");
    }
}

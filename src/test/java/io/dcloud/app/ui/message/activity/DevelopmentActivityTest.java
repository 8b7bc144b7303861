package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static org.junit.Assert.assertEquals;

/** FriendDynamicActivity's older twin (nothing starts it): a user's posts, started as its twin is. */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentActivityTest {

    @Test
    public void aUsersPostsAreListed() throws Exception {
        backend(SEED);
        logIn(LI, "secret1");
        DevelopmentActivity posts = launch(new Intent(RuntimeEnvironment.getApplication(), DevelopmentActivity.class)
                .putExtra("id", "9").putExtra("name", "Han Meimei"));
        assertEquals("Han Meimei", posts.getmCustomTitleTextView().getText().toString());
        RecyclerView list = posts.findViewById(R.id.rv_friend_msg);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the posts", () -> adapter.getData().size() == 2);
        assertEquals("Only friends", ((DynamicModel) adapter.getData().get(0)).getContent());
        idle();
        assertEquals("1", text(list.getChildAt(1), R.id.tv_like));
    }
}

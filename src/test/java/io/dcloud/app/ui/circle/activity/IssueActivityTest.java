package io.dcloud.app.ui.circle.activity;

import android.content.Intent;
import android.view.View;

import com.bilibili.boxing.Boxing;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.circle.fragment.CircleFragment;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Posting to the life circle or the friends' circle from the 生活圈 tab's camera button. */
@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {

    private static IssueActivity compose(CircleFragment circle, String page, int position) {
        page(circle, page);
        click(circle.getView().findViewById(R.id.iv_camera));
        Intent intent = started(IssueActivity.class);
        assertEquals(position, intent.getExtras().getInt("position"));
        return launch(intent);
    }

    private static JsonObject lastPost(BackendServer backend) {
        return backend.table("posts").get(backend.table("posts").size() - 1).getAsJsonObject();
    }

    @Test
    public void aPostWithTwoPicturesGoesToTheLifeFeed() throws Exception {
        BackendServer backend = backend(SEED);
        CircleFragment circle = circle(logIn(LI, "secret1"));
        IssueActivity issue = compose(circle, "生活圈", 0);
        click(issue, R.id.picture);
        pickPicture(issue);
        idle();
        // The grid's add cell asks the picker for the eight pictures left.
        click(issue.ImgList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addpic));
        assertEquals(8, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getIntExtra(Boxing.EXTRA_MAX_COUNT, 0));
        pickPicture(issue);
        type(issue, R.id.idea_content, "Sunny day");
        click(issue, R.id.idea_send);
        waitFor("the post sent", issue::isFinishing);

        JsonObject post = lastPost(backend);
        assertEquals("Sunny day", post.get("content").getAsString());
        assertEquals("7", post.get("user_id").getAsString());
        String[] pictures = post.get("pics").getAsString().split(",");
        assertEquals(2, pictures.length);
        assertNotNull(backend.file(pictures[1]));
        // The "refresh" broadcast reloads the feed.
        assertContents(posts(page(circle, "生活圈"), 4), "Sunny day", "Li's day", "Wang's lunch", "Han's walk");
    }

    @Test
    public void aTextGoesToTheFriendsCircleOnceItIsNeitherEmptyNorTooLong() throws Exception {
        BackendServer backend = backend(SEED);
        CircleFragment circle = circle(logIn(LI, "secret1"));
        page(circle, "我的动态");
        assertEquals(View.GONE, circle.getView().findViewById(R.id.iv_camera).getVisibility());
        IssueActivity issue = compose(circle, "好友圈", 1);
        click(issue, R.id.idea_send);
        waitForToast("至少说点什么吧");
        type(issue, R.id.idea_content, new String(new char[145]).replace('\0', 'x'));
        click(issue, R.id.idea_send);
        waitForToast("最多只能输入144字");
        click(issue, R.id.emoticonbutton);
        waitForToast("功能待开发");
        int before = backend.table("posts").size();
        type(issue, R.id.idea_content, "Friends only");
        click(issue, R.id.idea_send);
        waitFor("the post sent", issue::isFinishing);
        assertEquals(before + 1, backend.table("posts").size());
        assertEquals("friends", lastPost(backend).get("circle").getAsString());
        assertEquals("", lastPost(backend).get("pics").getAsString());
    }
}

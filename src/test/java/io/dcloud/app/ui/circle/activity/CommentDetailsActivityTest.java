package io.dcloud.app.ui.circle.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.CommentModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.model.TranspondModel;
import io.dcloud.app.AppDriver;
import io.dcloud.app.R;
import io.dcloud.app.ui.circle.adapter.CommentListAdapter;
import io.dcloud.app.ui.circle.adapter.TranspondListAdapter;
import io.dcloud.app.ui.message.activity.UserDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A post's page: its comments, sharers and likers; commenting, replying, liking a comment; its poster. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsActivityTest {

    /** Han Meimei's comment (liked by Wang) on Wang's post, which Han has shared. */
    private static final String COMMENTED = with(with(with(SEED.replace("\"content\": \"Wang's lunch\"", "\"content\": \"Wang's lunch\", \"reply\": \"1\""),
            "post_comments", "{\"ID\": \"1\", \"postId\": \"2\", \"user_id\": \"9\", \"content\": \"Looks good\", \"time\": \"2026-01-01 10:00\"}"),
            "comment_likes", "{\"commentId\": \"1\", \"userId\": \"11\"}"),
            "post_shares", "{\"postId\": \"2\", \"userId\": \"9\"}");

    /** Li's way to the page of Wang's post: the life feed's comment button. */
    private static CommentDetailsActivity wangsPost() throws Exception {
        View post = row(posts(page(circle(logIn(LI, "secret1")), "生活圈"), 3), "Wang's lunch");
        click(post.findViewById(R.id.ll_comment));
        return launch(started(CommentDetailsActivity.class));
    }

    private static List<String> shown(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        List<String> shown = new ArrayList<>();
        if (list.getAdapter() instanceof CommentListAdapter) {
            for (Object comment : ((CommentListAdapter) list.getAdapter()).getData()) {
                CommentModel model = (CommentModel) comment;
                shown.add((model.getReply_name().isEmpty() ? "" : "@" + model.getReply_name() + " ") + model.getContent());
            }
        } else {
            for (TranspondModel user : ((TranspondListAdapter) list.getAdapter()).getData()) {
                shown.add(user.getUser_name());
            }
        }
        return shown;
    }

    private static void assertTabs(CommentDetailsActivity page, String... titles) {
        for (String title : titles) {
            assertNotNull("no tab " + title, AppDriver.shown(page.findViewById(R.id.xTab), title));
        }
    }

    @Test
    public void aPostsPageShowsItsCommentsSharersAndLikersAndLeadsToItsPoster() throws Exception {
        BackendServer backend = backend(COMMENTED);
        CommentDetailsActivity page = wangsPost();
        assertTabs(page, "评论 1", "转发 2", "赞 3");
        waitFor("the three lists", () -> shown(page.commentFragment).size() == 1 && shown(page.transpondFragment).size() == 1
                && shown(page.likeFragment).size() == 3);
        assertEquals("[Looks good]", shown(page.commentFragment).toString());
        assertEquals("[Han Meimei]", shown(page.transpondFragment).toString());
        assertEquals("[Li Lei, Han Meimei, Wang Wu]", shown(page.likeFragment).toString());

        click(page, R.id.iv_head);
        waitForScreen();
        assertEquals("13800000003", ((SearchFriendModel) started(UserDetailActivity.class).getSerializableExtra("data")).getPhone());

        click(page, R.id.tv_addFriend);
        waitForToast("已发送邀请");
        JsonObject invitation = backend.table("blacklist").get(0).getAsJsonObject();
        assertEquals(LI + " 13800000003 1", invitation.get("lx_my_id").getAsString() + " " + invitation.get("friend_id").getAsString()
                + " " + invitation.get("type").getAsString());
        assertEquals("1013", backend.table("friends").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aFriendsPostOffersNoFriendRequest() throws Exception {
        backend(SEED);
        View post = row(posts(page(circle(logIn(LI, "secret1")), "生活圈"), 3), "Han's walk");
        click(post.findViewById(R.id.ll_comment));
        CommentDetailsActivity page = launch(started(CommentDetailsActivity.class));
        assertEquals(View.GONE, page.findViewById(R.id.tv_addFriend).getVisibility());
    }

    @Test
    public void aCommentAndAReplyUnderTheCommentItAnswers() throws Exception {
        BackendServer backend = backend(COMMENTED);
        CommentDetailsActivity page = wangsPost();
        waitFor("the comment", () -> shown(page.commentFragment).size() == 1);
        // Plain text with no comment picked: a comment on the post.
        type(page, R.id.et_talk, "Nice");
        click(page, R.id.tv_comment);
        waitFor("the comment shown", () -> shown(page.commentFragment).size() == 2);
        assertTabs(page, "评论 2");
        // Tapping Han's comment picks it and writes "@Han Meimei:"; the text written after it answers it.
        RecyclerView comments = page.commentFragment.getView().findViewById(R.id.rv);
        comments.scrollToPosition(1);
        idle();
        click(comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_comment));
        assertEquals("@Han Meimei:", page.et_talk.getText().toString());
        type(page, R.id.et_talk, "@Han Meimei:Thanks");
        click(page, R.id.tv_comment);
        waitFor("the reply shown", () -> shown(page.commentFragment).size() == 3);
        // Plain text after that is a comment again, though the picked comment is still kept.
        type(page, R.id.et_talk, "Bye");
        click(page, R.id.tv_comment);
        waitFor("the comment shown", () -> shown(page.commentFragment).size() == 4);
        assertEquals("[Bye, @Han Meimei @Han Meimei:Thanks, Nice, Looks good]", shown(page.commentFragment).toString());
        assertTabs(page, "评论 4");
        assertEquals("4", backend.table("posts").get(1).getAsJsonObject().get("reply").getAsString());
        StringBuilder stored = new StringBuilder();
        for (int i = 1; i < 4; i++) {
            JsonObject comment = backend.table("post_comments").get(i).getAsJsonObject();
            stored.append(comment.get("postId").getAsString()).append(" ").append(comment.get("content").getAsString()).append(" <")
                    .append(comment.get("commentId").getAsString()).append("> ");
        }
        assertEquals("2 Nice <> 2 @Han Meimei:Thanks <1> 2 Bye <> ", stored.toString());
    }

    @Test
    public void aCommentIsLiked() throws Exception {
        BackendServer backend = backend(COMMENTED);
        CommentDetailsActivity page = wangsPost();
        waitFor("the comment", () -> shown(page.commentFragment).size() == 1);
        RecyclerView comments = page.commentFragment.getView().findViewById(R.id.rv);
        View comment = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(comment, R.id.tv_praise));
        click(comment.findViewById(R.id.ll_praise));
        waitFor("the like", () -> text(comment, R.id.tv_praise).equals("2"));
        assertEquals("{\"commentId\":\"1\",\"userId\":\"7\"}", backend.table("comment_likes").get(1).toString());
    }
}

/* Part of the backend stand-in: the circle (生活圈 | 好友圈 | 我的动态), on Groups' "posts",
 * "post_likes" and "post_shares" (a user's posts, likes, shares and deletion are served there) and:
 * - "posts" rows also hold circle: "friends" for a post sent to the friends' circle (seen only by the
 *   poster and the poster's friends), else a life-circle post that everyone sees.
 * - "post_comments" ({ID, postId, user_id, content, commentId: the comment it replies to, time}) with
 *   "comment_likes" ({commentId, userId}).
 * - "blacklist" ({lx_my_id, friend_id, message, type}): type "1" is the invitation the post's page
 *   sends after asking for a friendship.
 * Post lists are newest first; a page with no rows answers an object (the lists' end). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Accounts.field;
import static backend.BackendServer.nextId;
import static backend.BackendServer.number;
import static backend.BackendServer.retCode;
import static backend.BackendServer.row;
import static backend.BackendServer.select;

class Circle {

    static void register(BackendServer backend) {
        String posts = "LifeArea/Posts.ashx?flag=";
        // Page 0: the life circle's most liked posts of yesterday, this week and this month.
        backend.route(posts + "GetPost", (p, b) -> "0".equals(p.get("page")) ? hottest(b, p.get("userId"))
                : page(posts(b, p.get("userId"), row -> !field(row, "circle").equals("friends")), p.get("page"), p.get("pageSize")));
        backend.route(posts + "Friend", (p, b) -> {
            List<String> circle = friends(b, p.get("userId"));
            return page(posts(b, p.get("userId"), row -> circle.contains(field(row, "user_id"))), p.get("page"), p.get("pageSize"));
        });
        backend.route(posts + "SendPost", (p, b) -> send(b, p.get("userPhone"), p, "life"));
        backend.route(posts + "FriendSend", (p, b) -> send(b, p.get("userId"), p, "friends"));
        backend.route(posts + "GetComment", (p, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject comment : newest(select(b.table("post_comments"), row -> field(row, "postId").equals(p.get("postId"))))) {
                JsonObject author = Accounts.user(b, "user_id", field(comment, "user_id"));
                JsonObject replied = row(b.table("post_comments"), "ID", field(comment, "commentId"));
                JsonObject repliedAuthor = replied == null ? null : Accounts.user(b, "user_id", field(replied, "user_id"));
                JsonArray likes = select(b.table("comment_likes"), like -> field(like, "commentId").equals(field(comment, "ID")));
                JsonObject row = new JsonObject();
                row.addProperty("ID", field(comment, "ID"));
                row.addProperty("user_name", author == null ? "" : field(author, "user_full_name"));
                row.addProperty("head_img", author == null ? "" : field(author, "lx_picture"));
                row.addProperty("content", field(comment, "content"));
                row.addProperty("reply_name", repliedAuthor == null ? "" : field(repliedAuthor, "user_full_name"));
                row.addProperty("is_like", select(likes, like -> field(like, "userId").equals(p.get("userId"))).size() > 0 ? "1" : "0");
                row.addProperty("like", String.valueOf(likes.size()));
                row.addProperty("time", field(comment, "time"));
                rows.add(row);
            }
            return page(rows, p.get("page"), p.get("pageSize"));
        });
        backend.route(posts + "GetShareList", (p, b) -> users(b, "post_shares", p));
        backend.route(posts + "GetLikeList", (p, b) -> users(b, "post_likes", p));
        backend.route(posts + "SendComment", (p, b) -> comment(b, p, null));
        // A reply to the comment commentId; without one (or with an unknown one) a comment on the post.
        backend.route(posts + "ReplyComment", (p, b) -> comment(b, p, row(b.table("post_comments"), "ID", p.get("commentId"))));
        backend.route(posts + "CommentLikeAction", (p, b) -> {
            JsonObject like = null;
            for (JsonElement row : select(b.table("comment_likes"), row -> field(row, "commentId").equals(p.get("commentId")))) {
                like = field(row.getAsJsonObject(), "userId").equals(p.get("userId")) ? row.getAsJsonObject() : like;
            }
            if (like == null) {
                like = new JsonObject();
                like.addProperty("commentId", p.get("commentId"));
                like.addProperty("userId", p.get("userId"));
                b.table("comment_likes").add(like);
            } else {
                b.table("comment_likes").remove(like);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isLike", b.table("comment_likes").contains(like) ? 1 : 0);
            answer.addProperty("likeCount", select(b.table("comment_likes"), row -> field(row, "commentId").equals(p.get("commentId"))).size());
            return answer.toString();
        });
        backend.route("admin/webapi/Friends.ashx?flag=FrienduseraddBlacklist", (p, b) -> {
            if (Accounts.user(b, "phone", p.get("lx_my_id")) == null || Accounts.user(b, "phone", p.get("friend_id")) == null) {
                return retCode("1");
            }
            JsonObject row = new JsonObject();
            for (String name : new String[]{"lx_my_id", "friend_id", "message", "type"}) {
                row.addProperty(name, p.get(name));
            }
            b.table("blacklist").add(row);
            return retCode("0");
        });
    }

    /** The posts that pass the test, newest first, each as the reader sees it. */
    private static JsonArray posts(BackendServer backend, String reader, Predicate<JsonObject> test) {
        JsonArray rows = new JsonArray();
        for (JsonObject post : newest(select(backend.table("posts"), test))) {
            if (Accounts.user(backend, "user_id", field(post, "user_id")) != null) {
                rows.add(Groups.post(backend, post, reader));
            }
        }
        return rows;
    }

    /** The life circle's most liked post (the newest of equals) of each time span with posts, labelled. */
    private static String hottest(BackendServer backend, String reader) {
        LocalDate today = LocalDate.now();
        String[] labels = {"昨日最热", "本周最热", "本月最热"};
        LocalDate[] from = {today.minusDays(1), today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1)};
        LocalDate[] to = {today.minusDays(1), today, today};
        JsonArray rows = new JsonArray();
        JsonArray life = posts(backend, reader, row -> !field(row, "circle").equals("friends"));
        for (int i = 0; i < labels.length; i++) {
            JsonObject hottest = null;
            for (JsonElement element : life) {
                JsonObject post = element.getAsJsonObject();
                String day = field(post, "time").length() < 10 ? "" : field(post, "time").substring(0, 10);
                if (day.compareTo(from[i].toString()) >= 0 && day.compareTo(to[i].toString()) <= 0
                        && (hottest == null || Integer.parseInt(field(post, "like")) > Integer.parseInt(field(hottest, "like")))) {
                    hottest = post;
                }
            }
            if (hottest != null) {
                JsonObject row = hottest.deepCopy();
                row.addProperty("hot", labels[i]);
                rows.add(row);
            }
        }
        return rows.toString();
    }

    /** The user ids of the user (by id) and of the user's friends. */
    private static List<String> friends(BackendServer backend, String userId) {
        List<String> circle = new ArrayList<>();
        JsonObject user = Accounts.user(backend, "user_id", userId);
        if (user == null) {
            return circle;
        }
        circle.add(userId);
        for (JsonElement element : select(backend.table("friends"), row -> field(row, "status").equals("1014"))) {
            JsonObject friendship = element.getAsJsonObject();
            String other = field(friendship, "lx_my_id").equals(field(user, "phone")) ? field(friendship, "lx_hy_id")
                    : field(friendship, "lx_hy_id").equals(field(user, "phone")) ? field(friendship, "lx_my_id") : null;
            JsonObject friend = other == null ? null : Accounts.user(backend, "phone", other);
            if (friend != null) {
                circle.add(field(friend, "user_id"));
            }
        }
        return circle;
    }

    /** Stores the user's post (text, uploaded pictures) in the circle. */
    private static String send(BackendServer backend, String userId, Map<String, String> params, String circle) {
        if (Accounts.user(backend, "user_id", userId) == null || param(params, "content").trim().isEmpty()) {
            return retCode("1");
        }
        JsonObject post = new JsonObject();
        post.addProperty("ID", nextId(backend.table("posts"), "ID"));
        post.addProperty("user_id", userId);
        post.addProperty("content", params.get("content"));
        post.addProperty("pics", param(params, "pics"));
        post.addProperty("time", Accounts.now());
        post.addProperty("share", "0");
        post.addProperty("reply", "0");
        post.addProperty("circle", circle);
        backend.table("posts").add(post);
        return retCode("0");
    }

    /** Stores the user's (userPhone: a user id) comment on the post, a reply when a comment is given. */
    private static String comment(BackendServer backend, Map<String, String> params, JsonObject replied) {
        JsonObject post = row(backend.table("posts"), "ID", params.get("postId"));
        if (post == null || Accounts.user(backend, "user_id", params.get("userPhone")) == null || param(params, "content").isEmpty()) {
            return retCode("1");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("ID", nextId(backend.table("post_comments"), "ID"));
        comment.addProperty("postId", params.get("postId"));
        comment.addProperty("user_id", params.get("userPhone"));
        comment.addProperty("content", params.get("content"));
        comment.addProperty("commentId", replied == null ? "" : field(replied, "ID"));
        comment.addProperty("time", Accounts.now());
        backend.table("post_comments").add(comment);
        post.addProperty("reply", String.valueOf(number(field(post, "reply")) + 1));
        return retCode("0");
    }

    /** One page (pageIndex) of the users of the post's rows of the table: TranspondModel rows. */
    private static String users(BackendServer backend, String table, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonElement entry : select(backend.table(table), row -> field(row, "postId").equals(params.get("postId")))) {
            JsonObject user = Accounts.user(backend, "user_id", field(entry.getAsJsonObject(), "userId"));
            if (user != null) {
                JsonObject row = new JsonObject();
                row.addProperty("user_name", field(user, "user_full_name"));
                row.addProperty("head_img", field(user, "lx_picture"));
                rows.add(row);
            }
        }
        return page(rows, params.get("pageIndex"), params.get("pageSize"));
    }

    /** One page of the rows, or an object past the end (the lists end on a reply that is no array). */
    private static String page(JsonArray rows, String page, String pageSize) {
        JsonArray slice = BackendServer.page(rows, page == null ? "1" : page, pageSize == null ? "10" : pageSize);
        return slice.size() > 0 ? slice.toString() : retCode("1");
    }

    private static List<JsonObject> newest(JsonArray rows) {
        List<JsonObject> sorted = new ArrayList<>();
        rows.forEach(row -> sorted.add(row.getAsJsonObject()));
        sorted.sort(Comparator.comparingLong((JsonObject row) -> number(field(row, "ID"))).reversed());
        return sorted;
    }

    private static String param(Map<String, String> params, String name) {
        return params.get(name) == null ? "" : params.get(name);
    }
}

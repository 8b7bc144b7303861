/* Part of the backend stand-in: groups and friends, on the tables Chat describes ("groups",
 * "group_members", "group_files", "friends") and these:
 * - "groups" rows also hold what these screens read: myuser_id (the owner's phone, as the app compares
 *   it), TYPE ("0" joining needs the owner's approval, "1" direct), secretkey (the sub-group password),
 *   parent_id (the group a sub-group belongs to), introduce, tuijianstats / xinquestats ("1":
 *   recommended / an interest group), qunid (the group number people search and scan).
 * - "group_members": group_Administration is "2" for the owner, "1" for an admin, "0" (or none) for a
 *   member; Gag "1" for a muted member, whose group messages the RongCloud relay refuses.
 * - "group_pictures" ({group_id, lx_picture: uploaded paths, comma-separated, lx_time}): the group's
 *   banner photos; "group_sections" ({groupid, lx_type 1-4: 简介 活动 产品 服务, lx_content: HTML});
 *   "group_earnings" ({groupid, user_id, p_money, p_time}).
 * - "group_files" rows also hold localPath, qiniuName (the file's key in the cloud store) and
 *   downLoadNum. The cloud store (Qiniu's upload server) is answered here too, at the root path: an
 *   upload token from "qiniu_tokens" ({token}) stores the file, kept in "qiniu_objects" ({key, path}).
 * - "friends": each side of a friendship has its own lx_id, the row's for the user who asked and its
 *   negative for the other; each side's remark is kept on the row (lx_nickname: the asker's, of the
 *   other; lx_hy_nickname: the other's, of the asker) and shown in that side's friend list.
 * - "posts" ({ID, user_id, content, pics, time, share, reply}) with "post_likes" ({postId, userId})
 *   and "post_shares" ({postId, userId}: the sharer's user id, which the app sends as userPhone):
 *   a user's posts, their likes, shares and deletion; the poster's week and total money are their
 *   "earnings" (see Feeds).
 * - "complaint_types" ({id, Comp}) and "complaints" ({user_id, contents, type, passiveid}). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Accounts.field;
import static backend.BackendServer.nextId;
import static backend.BackendServer.number;
import static backend.BackendServer.retCode;
import static backend.BackendServer.retState;
import static backend.BackendServer.row;
import static backend.BackendServer.select;

class Groups {

    static void register(BackendServer backend) {
        String group = "groupapi/group.ashx?flag=";
        String management = "groupapi/Group_management.ashx?flag=";
        backend.route(group + "cxgroupTotal", Groups::myGroups);
        backend.route(group + "grouptuijian_list", (p, b) -> {
            JsonObject answer = new JsonObject();
            answer.add("Recommends", counted(b, select(b.table("groups"), row -> field(row, "tuijianstats").equals("1"))));
            answer.add("Hobbys", counted(b, select(b.table("groups"), row -> field(row, "xinquestats").equals("1"))));
            return answer.toString();
        });
        backend.route(group + "grouptype", (p, b) -> {
            JsonObject member = member(b, p.get("groupid"), p.get("myphone"));
            JsonObject role = new JsonObject();
            role.addProperty("group_Administration", member == null ? "" : role(member));
            return member == null ? "[]" : Accounts.array(role).toString();
        });
        backend.route(group + "grouppicturelist", (p, b) -> {
            List<String> pictures = new ArrayList<>();
            select(b.table("group_pictures"), row -> field(row, "group_id").equals(p.get("groupid")))
                    .forEach(row -> pictures.add(field(row.getAsJsonObject(), "lx_picture")));
            JsonObject row = new JsonObject();
            row.addProperty("group_id", p.get("groupid"));
            row.addProperty("lx_picture", String.join(",", pictures));
            return Accounts.array(row).toString();
        });
        backend.route(group + "grouppictureadd", (p, b) -> {
            if (group(b, p.get("groupid")) == null || p.get("lxpicture") == null) {
                return retCode("1");
            }
            JsonObject row = new JsonObject();
            row.addProperty("group_id", p.get("groupid"));
            row.addProperty("lx_picture", p.get("lxpicture"));
            row.addProperty("lx_time", Accounts.now());
            b.table("group_pictures").add(row);
            return retCode("0");
        });
        backend.route(group + "groupnoticeadd", (p, b) -> {
            JsonObject row = group(b, p.get("groupid"));
            if (row == null) {
                return retCode("1");
            }
            row.addProperty("introduce", p.get("Remarks"));
            return retCode("0");
        });
        backend.route(group + "groupjoin", Groups::join);
        backend.route(group + "groupquitResult", (p, b) -> {
            b.table("group_members").remove(member(b, p.get("groupid"), p.get("firendid")));
            return retCode("200");
        });
        // Only the owner dissolves the group; its members go with it.
        backend.route(group + "groupdelete", (p, b) -> {
            JsonObject row = group(b, p.get("groupid"));
            if (row == null || !field(row, "myphone").equals(p.get("firendid"))) {
                return retCode("404");
            }
            b.table("groups").remove(row);
            select(b.table("group_members"), m -> field(m, "group_id").equals(p.get("groupid"))).forEach(b.table("group_members")::remove);
            return retCode("200");
        });
        // Switches joining between needing approval ("0") and direct ("1").
        backend.route(group + "Group_Click", (p, b) -> {
            JsonObject row = group(b, p.get("groupid"));
            if (row == null) {
                return retCode("404");
            }
            row.addProperty("TYPE", field(row, "TYPE").equals("0") ? "1" : "0");
            return retCode("200");
        });
        // Makes the listed members admins ("1") or plain members again ("0"); the owner stays.
        backend.route(management + "groupmangeadd", (p, b) -> {
            for (String phone : p.getOrDefault("friendid", "").split(",")) {
                JsonObject member = member(b, p.get("groupid"), phone);
                if (member != null && !role(member).equals("2")) {
                    member.addProperty("group_Administration", p.get("groupAdministration"));
                }
            }
            return retCode("200");
        });
        backend.route(management + "DontGag", (p, b) -> gag(b, p, "1"));
        backend.route(management + "DontGagDelete", (p, b) -> gag(b, p, "0"));
        backend.route(management + "DontDisturblist", (p, b) -> {
            JsonArray muted = new JsonArray();
            for (JsonElement member : Chat.members(b, p.get("groupid"))) {
                if (field(member.getAsJsonObject(), "Gag").equals("1")) {
                    muted.add(member);
                }
            }
            JsonArray page = BackendServer.page(muted, p.get("page"), p.get("pageSize"));
            return page.size() == 0 ? Accounts.array(retState("404", "no data")).toString() : page.toString();
        });

        backend.route("api/User/XJGroup/XJGroupAdd", (p, b) -> {
            JsonObject user = Accounts.user(b, "phone", p.get("myphone"));
            if (user == null || field(user, "level").matches("|会员")) {
                return lower(404, "您不是资讯合伙人", null);
            }
            return lower(200, "success", groupId(create(b, p, new LinkedHashSet<>(List.of(p.getOrDefault("firendid", "").split(","))))));
        });
        // A sub-group: its password must be its parent group's.
        backend.route("api/User/XJGroup/SubGroupAdd", (p, b) -> {
            JsonObject parent = group(b, p.get("id"));
            if (parent == null || !field(parent, "secretkey").equals(p.get("secretkey"))) {
                return lower(400, "子群密码与母群密码不符", null);
            }
            return lower(200, "success", groupId(create(b, p, Set.of(p.get("myphone")))));
        });
        backend.route("api/User/XJGroup/GroupUpdate", (p, b) -> {
            JsonObject row = group(b, p.get("id"));
            if (row == null || p.get("secretkey") == null) {
                return lower(404, "no data", null);
            }
            row.addProperty("secretkey", p.get("secretkey"));
            return lower(200, "success", null);
        });
        // Groups whose name holds the words, or whose number they are; 10 a page.
        backend.route("api/User/XJGroup/GroupList", (p, b) -> {
            String words = p.getOrDefault("GroupName", "");
            JsonArray found = new JsonArray();
            for (JsonElement element : select(b.table("groups"), row -> field(row, "group_name").contains(words) || field(row, "qunid").equals(words))) {
                JsonObject row = element.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.add("id", row.get("id"));
                shown.addProperty("sub_name", field(row, "group_name"));
                shown.addProperty("number", Chat.members(b, field(row, "id")).size());
                shown.addProperty("parent_id", field(row, "parent_id").isEmpty() ? "0" : field(row, "parent_id"));
                JsonObject parent = group(b, field(row, "parent_id"));
                shown.addProperty("mot_name", parent == null ? "" : field(parent, "group_name"));
                shown.addProperty("group_type", field(row, "group_type"));
                shown.addProperty("group_picture", field(row, "group_picture"));
                found.add(shown);
            }
            return pageOf(found, p.get("PageIndex"));
        });
        backend.route("api/User/XJGroup/XJGrouplist", (p, b) ->
                pageOf(counted(b, select(b.table("groups"), row -> field(row, "parent_id").equals(p.get("ID")))), p.get("PageIndex")));

        backend.route("api/User/Group/UpdateGroupcard", (p, b) -> {
            JsonObject member = member(b, p.get("groupid"), p.get("friendphone"));
            if (member == null) {
                return Accounts.envelope(404, null);
            }
            member.addProperty("Groupcard", p.get("Groupcard"));
            return Accounts.envelope(200, null);
        });
        backend.route("api/User/Group/UpdateGroupName", (p, b) -> setGroup(b, p.get("id"), "group_name", p.get("group_name")));
        backend.route("api/User/Group/UpdataGroupPicture", (p, b) -> setGroup(b, p.get("id"), "group_picture", p.get("group_picture")));
        // The section (lx_type = ID) of the group.
        backend.route("api/User/Group/Grouplist", (p, b) -> {
            JsonArray section = select(b.table("group_sections"),
                    row -> field(row, "groupid").equals(p.get("Groupid")) && field(row, "lx_type").equals(p.get("ID")));
            return Accounts.envelope(section.size() == 0 ? 404 : 200, section);
        });
        backend.route("api/User/groupProfit/GroupProfitTotal", (p, b) -> {
            BigDecimal balance = BigDecimal.ZERO;
            for (JsonElement row : earnings(b, p.get("groupid"))) {
                balance = balance.add(new BigDecimal(field(row.getAsJsonObject(), "p_money")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("groupid", p.get("groupid"));
            data.addProperty("balance", balance);
            return lower(200, "success", data);
        });
        backend.route("api/User/groupProfit/GroupProfitList", (p, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : earnings(b, p.get("ID"))) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                JsonObject user = Accounts.user(b, "user_id", field(row, "user_id"));
                row.addProperty("Row", rows.size() + 1);
                row.addProperty("user_full_name", user == null ? "" : field(user, "user_full_name"));
                rows.add(row);
            }
            return pageOf(rows, p.get("PageIndex"));
        });

        String files = "api/User/GroupFile/";
        backend.route(files + "GroupFilelist", (p, b) -> {
            JsonArray page = BackendServer.page(select(b.table("group_files"), row -> field(row, "groupId").equals(p.get("Groupid"))),
                    p.getOrDefault("PageIndex", "1"), "10");
            return Accounts.envelope(page.size() == 0 ? 404 : 200, page);
        });
        backend.route(files + "GroupFileAdd", Groups::addFile);
        backend.route(files + "GroupFileUpdate", (p, b) -> {
            JsonObject file = row(b.table("group_files"), "id", p.get("id"));
            if (file == null || p.get("fileName") == null) {
                return Accounts.envelope(404, null);
            }
            file.addProperty("fileName", p.get("fileName"));
            return Accounts.envelope(200, null);
        });
        // The file and its stored copy (its key in the cloud store).
        backend.route(files + "GroupFileDelete", (p, b) -> {
            JsonObject file = row(b.table("group_files"), "id", p.get("ID"));
            if (file == null) {
                return Accounts.envelope(404, null);
            }
            b.table("group_files").remove(file);
            b.table("qiniu_objects").remove(row(b.table("qiniu_objects"), "key", p.get("key")));
            return Accounts.envelope(200, null);
        });
        // The address of the file's stored copy (URL-encoded), counted as a download.
        backend.route(files + "GroupFileaccUrl", (p, b) -> {
            JsonObject file = row(b.table("group_files"), "id", p.get("ID"));
            JsonObject stored = file == null ? null : row(b.table("qiniu_objects"), "key", field(file, "qiniuName"));
            if (stored == null) {
                return Accounts.envelope(404, null);
            }
            file.addProperty("downLoadNum", number(field(file, "downLoadNum")) + 1);
            return Accounts.envelope(200, new JsonPrimitive(URLEncoder.encode(b.url() + "/" + field(stored, "path"), StandardCharsets.UTF_8)));
        });
        // An upload token of the cloud store (its form: access key, signature, encoded policy).
        backend.route("api/User/GroupToken/Grouplist", (p, b) -> {
            String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"group-files\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
            JsonObject token = new JsonObject();
            token.addProperty("token", "stand-in:" + UUID.randomUUID() + ":" + policy);
            b.table("qiniu_tokens").add(token);
            return Accounts.envelope(200, token.get("token"));
        });
        // The cloud store's upload: a file part with its key, under a token it issued.
        backend.route("", (p, b) -> {
            JsonObject answer = new JsonObject();
            if (row(b.table("qiniu_tokens"), "token", p.get("token")) == null || p.get("file") == null) {
                answer.addProperty("error", "bad token");
                return answer.toString();
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("key", p.get("key"));
            stored.addProperty("path", p.get("file"));
            b.table("qiniu_objects").add(stored);
            answer.addProperty("key", p.get("key"));
            answer.addProperty("hash", Accounts.hex("SHA-1", p.get("file")));
            return answer.toString();
        });

        String friends = "admin/webapi/Friends.ashx?flag=";
        backend.route("admin/webapi/friends.ashx?flag=Friendsquery", Groups::friendList);
        backend.route(friends + "FriendRelationship", (p, b) -> {
            JsonObject friendship = friendship(b, p.get("lx_my_id"), p.get("lx_hy_id"));
            JsonObject data = new JsonObject();
            if (friendship != null) {
                data.addProperty("lx_id", lxId(friendship, p.get("lx_my_id")));
            }
            return Accounts.envelope(friendship != null && field(friendship, "status").equals("1014") ? 200 : 404, data);
        });
        backend.route(friends + "FriendsEfit", (p, b) -> {
            String lxId = p.getOrDefault("lxid", "");
            JsonObject friendship = row(b.table("friends"), "lx_id", lxId.replaceFirst("^-", ""));
            if (friendship == null || p.get("remarks") == null) {
                return Accounts.jieg("0");
            }
            friendship.addProperty(lxId.startsWith("-") ? "lx_hy_nickname" : "lx_nickname", p.get("remarks"));
            return Accounts.jieg("200");
        });
        backend.route(friends + "Friendsdelete", (p, b) -> {
            JsonObject friendship = friendship(b, p.get("lx_my_id"), p.get("lx_hy_id"));
            b.table("friends").remove(friendship);
            return Accounts.jieg(friendship == null ? "0" : "OK");
        });

        String posts = "LifeArea/Posts.ashx?flag=";
        backend.route(posts + "FriendOnly", Groups::posts);
        // Likes or unlikes the post for the user: {isLike, likeCount}.
        backend.route(posts + "PostLikeAction", (p, b) -> {
            JsonObject like = null;
            for (JsonElement row : likes(b, p.get("postId"))) {
                like = field(row.getAsJsonObject(), "userId").equals(p.get("userId")) ? row.getAsJsonObject() : like;
            }
            if (like == null) {
                like = new JsonObject();
                like.addProperty("postId", p.get("postId"));
                like.addProperty("userId", p.get("userId"));
                b.table("post_likes").add(like);
            } else {
                b.table("post_likes").remove(like);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isLike", b.table("post_likes").contains(like) ? 1 : 0);
            answer.addProperty("likeCount", likes(b, p.get("postId")).size());
            return answer.toString();
        });
        backend.route(posts + "ShareAdd", (p, b) -> {
            JsonObject post = row(b.table("posts"), "ID", p.get("postId"));
            if (post == null) {
                return Accounts.jieg("0");
            }
            post.addProperty("share", String.valueOf(number(field(post, "share")) + 1));
            JsonObject share = new JsonObject();
            share.addProperty("postId", p.get("postId"));
            share.addProperty("userId", p.get("userPhone"));
            b.table("post_shares").add(share);
            return Accounts.jieg("OK");
        });
        backend.route(posts + "Delete", (p, b) -> {
            JsonObject post = row(b.table("posts"), "ID", p.get("actID"));
            b.table("posts").remove(post);
            return Accounts.jieg(post == null ? "0" : "OK");
        });

        backend.route("api/User/ComplaintType/ComplaintTypelist", (p, b) -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : b.table("complaint_types")) {
                JsonObject type = element.getAsJsonObject().deepCopy();
                type.addProperty("Row", types.size() + 1);
                types.add(type);
            }
            return Accounts.envelope(200, BackendServer.page(types, p.getOrDefault("PageIndex", "1"), "20"));
        });
        backend.route("api/User/Complaint/Complaintadd", (p, b) -> {
            if (Accounts.user(b, "user_id", p.get("user_id")) == null || row(b.table("complaint_types"), "id", p.get("type")) == null) {
                return Accounts.envelope(404, null);
            }
            JsonObject complaint = new JsonObject();
            for (String name : new String[]{"user_id", "contents", "type", "passiveid"}) {
                complaint.addProperty(name, p.get(name));
            }
            b.table("complaints").add(complaint);
            return Accounts.envelope(200, null);
        });
    }

    /** The groups the user is a member of, with the user's role in each. */
    private static String myGroups(Map<String, String> params, BackendServer backend) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : select(backend.table("group_members"), row -> field(row, "phone").equals(params.get("myphone")))) {
            JsonObject group = group(backend, field(element.getAsJsonObject(), "group_id"));
            if (group != null) {
                JsonObject row = new JsonObject();
                row.addProperty("RowNum", String.valueOf(rows.size() + 1));
                for (String name : new String[]{"id", "group_name", "group_picture", "lx_time"}) {
                    row.addProperty(name, field(group, name));
                }
                row.addProperty("group_Administration", role(element.getAsJsonObject()));
                rows.add(row);
            }
        }
        return BackendServer.page(rows, params.get("page"), params.get("pageSize")).toString();
    }

    /**
     * Joining: type "1" adds the listed users (comma-separated) at once; type "0" asks the owner,
     * who gets the request as a system message (operation JoinGroup, message: the group's id).
     */
    private static String join(Map<String, String> params, BackendServer backend) {
        JsonObject group = group(backend, params.get("groupid"));
        if (group == null) {
            return retCode("404");
        }
        for (String phone : params.getOrDefault("firendid", "").split(",")) {
            JsonObject user = Accounts.user(backend, "phone", phone);
            if (user == null || member(backend, params.get("groupid"), phone) != null) {
                continue;
            }
            if ("1".equals(params.get("type"))) {
                addMember(backend, params.get("groupid"), phone, "0");
            } else {
                JsonObject content = new JsonObject();
                content.addProperty("operation", "JoinGroup");
                content.addProperty("sourceUserId", phone);
                content.addProperty("targetUserId", field(group, "myphone"));
                content.addProperty("message", params.get("groupid"));
                JsonObject sender = new JsonObject();
                sender.addProperty("id", phone);
                sender.addProperty("name", field(user, "user_full_name"));
                sender.addProperty("portrait", backend.url() + "/" + field(user, "lx_picture"));
                content.add("user", sender);
                RongCloud.publish(backend, phone, "SYSTEM", field(group, "myphone"), "RC:ContactNtf", content.toString());
            }
        }
        return retCode("200");
    }

    /** A new group of the request's fields, its creator (myphone) the owner and the others members. */
    private static JsonObject create(BackendServer backend, Map<String, String> params, Set<String> members) {
        JsonObject group = new JsonObject();
        String id = nextId(backend.table("groups"), "id");
        group.addProperty("id", id);
        for (String name : new String[]{"group_name", "group_picture", "myphone", "group_type_id", "group_type", "parent_id", "pid", "secretkey"}) {
            group.addProperty(name, params.getOrDefault(name, ""));
        }
        group.addProperty("myuser_id", params.get("myphone"));
        group.addProperty("qunid", String.valueOf(1000 + Long.parseLong(id)));
        group.addProperty("TYPE", "1");
        group.addProperty("introduce", "");
        group.addProperty("lx_time", Accounts.now());
        backend.table("groups").add(group);
        addMember(backend, id, params.get("myphone"), "2");
        for (String phone : members) {
            if (Accounts.user(backend, "phone", phone) != null && member(backend, id, phone) == null) {
                addMember(backend, id, phone, "0");
            }
        }
        return group;
    }

    private static JsonObject groupId(JsonObject group) {
        JsonObject data = new JsonObject();
        data.addProperty("Groupid", Long.parseLong(field(group, "id")));
        return data;
    }

    private static void addMember(BackendServer backend, String groupId, String phone, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("group_id", groupId);
        member.addProperty("phone", phone);
        member.addProperty("group_Administration", role);
        backend.table("group_members").add(member);
    }

    /** Mutes ("1") or unmutes ("0") the member. */
    private static String gag(BackendServer backend, Map<String, String> params, String gag) {
        JsonObject member = member(backend, params.get("groupid"), params.get("friendphone"));
        if (member == null) {
            return retCode("404");
        }
        member.addProperty("Gag", gag);
        return retCode("200");
    }

    /** {Code, Msg, Data}: 200 once the group's field is set, 404 for no such group. */
    private static String setGroup(BackendServer backend, String id, String name, String value) {
        JsonObject group = group(backend, id);
        if (group == null || value == null) {
            return Accounts.envelope(404, null);
        }
        group.addProperty(name, value);
        return Accounts.envelope(200, null);
    }

    private static String addFile(Map<String, String> params, BackendServer backend) {
        if (group(backend, params.get("groupId")) == null || row(backend.table("qiniu_objects"), "key", params.get("qiniuName")) == null) {
            return Accounts.envelope(404, null);
        }
        JsonObject file = new JsonObject();
        file.addProperty("id", Long.parseLong(nextId(backend.table("group_files"), "id")));
        for (String name : new String[]{"fileName", "fileSize", "groupId", "localPath", "qiniuName", "uploadTime", "uploadUser", "userid", "settype"}) {
            file.addProperty(name, params.getOrDefault(name, ""));
        }
        file.addProperty("downLoadNum", 0);
        backend.table("group_files").add(file);
        return Accounts.envelope(200, null);
    }

    /** The user's agreed friends (FriendModel rows), named by the user's remark where there is one. */
    private static String friendList(Map<String, String> params, BackendServer backend) {
        String me = params.get("lx_my_id");
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.table("friends")) {
            JsonObject friendship = element.getAsJsonObject();
            boolean asker = field(friendship, "lx_my_id").equals(me);
            String other = field(friendship, asker ? "lx_hy_id" : "lx_my_id");
            JsonObject user = Accounts.user(backend, "phone", other);
            if (user == null || !(asker || field(friendship, "lx_hy_id").equals(me)) || !field(friendship, "status").equals("1014")) {
                continue;
            }
            String remark = field(friendship, asker ? "lx_nickname" : "lx_hy_nickname");
            JsonObject row = new JsonObject();
            row.addProperty("RowNum", String.valueOf(rows.size() + 1));
            row.addProperty("lx_id", lxId(friendship, me));
            row.addProperty("lx_my_id", me);
            row.addProperty("lx_hy_id", other);
            row.addProperty("lx_stats", "1014");
            row.addProperty("lx_nickname", remark);
            for (String name : new String[]{"user_id", "phone", "lx_picture"}) {
                row.addProperty(name, field(user, name));
            }
            row.addProperty("user_full_name", remark.isEmpty() ? field(user, "user_full_name") : remark);
            rows.add(row);
        }
        return BackendServer.page(rows, params.getOrDefault("pags", "1"), params.getOrDefault("page", "20")).toString();
    }

    /** The friendship between the two users (either asking), or null. */
    private static JsonObject friendship(BackendServer backend, String one, String other) {
        for (JsonElement element : backend.table("friends")) {
            JsonObject row = element.getAsJsonObject();
            if (field(row, "lx_my_id").equals(one) && field(row, "lx_hy_id").equals(other)
                    || field(row, "lx_my_id").equals(other) && field(row, "lx_hy_id").equals(one)) {
                return row;
            }
        }
        return null;
    }

    /** The lx_id of the user's side of the friendship. */
    private static String lxId(JsonObject friendship, String phone) {
        return (field(friendship, "lx_my_id").equals(phone) ? "" : "-") + field(friendship, "lx_id");
    }

    /** One page of the user's posts (DynamicModel rows), newest first, as the reader (myId; none: the user) sees them. */
    private static String posts(Map<String, String> params, BackendServer backend) {
        JsonObject poster = Accounts.user(backend, "user_id", params.get("userId"));
        JsonArray rows = new JsonArray();
        List<JsonElement> mine = new ArrayList<>();
        select(backend.table("posts"), row -> field(row, "user_id").equals(params.get("userId"))).forEach(mine::add);
        for (int i = mine.size() - 1; poster != null && i >= 0; i--) {
            rows.add(post(backend, mine.get(i).getAsJsonObject(), params.getOrDefault("myId", params.get("userId"))));
        }
        return BackendServer.page(rows, params.getOrDefault("page", "1"), params.getOrDefault("pageSize", "6")).toString();
    }

    /** The stored post (its poster a user) as the reader (a user id, or none) sees it: a DynamicModel row. */
    static JsonObject post(BackendServer backend, JsonObject stored, String myId) {
        JsonObject poster = Accounts.user(backend, "user_id", field(stored, "user_id"));
        JsonObject reader = Accounts.user(backend, "user_id", myId);
        JsonObject row = stored.deepCopy();
        JsonArray likes = likes(backend, field(row, "ID"));
        JsonObject friendship = reader == null ? null : friendship(backend, field(reader, "phone"), field(poster, "phone"));
        row.addProperty("user_phone", field(poster, "phone"));
        row.addProperty("user_name", field(poster, "user_full_name"));
        row.addProperty("head_img", field(poster, "lx_picture"));
        row.addProperty("gender", field(poster, "user_sex"));
        row.addProperty("like", String.valueOf(likes.size()));
        row.addProperty("is_like", select(likes, like -> field(like, "userId").equals(myId)).size() > 0 ? "1" : "0");
        row.addProperty("is_friend", friendship != null && field(friendship, "status").equals("1014") ? "1" : "0");
        row.addProperty("share", String.valueOf(number(field(row, "share"))));
        row.addProperty("reply", String.valueOf(number(field(row, "reply"))));
        row.addProperty("week_money", earned(backend, field(poster, "user_id"), System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000));
        row.addProperty("total_money", earned(backend, field(poster, "user_id"), 0));
        return row;
    }

    /** What the user earned since the time (the "earnings" rows, p_time "yyyy-MM-dd..."). */
    private static String earned(BackendServer backend, String userId, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(since));
        for (JsonElement element : select(backend.table("earnings"), row -> field(row, "user_id").equals(userId))) {
            JsonObject row = element.getAsJsonObject();
            if (since == 0 || field(row, "p_time").compareTo(from) >= 0) {
                sum = sum.add(new BigDecimal(field(row, "p_money")));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    private static JsonArray likes(BackendServer backend, String postId) {
        return select(backend.table("post_likes"), row -> field(row, "postId").equals(postId));
    }

    private static JsonArray earnings(BackendServer backend, String groupId) {
        return select(backend.table("group_earnings"), row -> field(row, "groupid").equals(groupId));
    }

    /** Copies of the groups with their member count (number). */
    private static JsonArray counted(BackendServer backend, JsonArray groups) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : groups) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("number", String.valueOf(Chat.members(backend, field(row, "id")).size()));
            rows.add(row);
        }
        return rows;
    }

    /** {code, msg, data} with one page of 10 rows: 404 when there are none at all, else 200 (an empty page past the end). */
    private static String pageOf(JsonArray rows, String page) {
        return rows.size() == 0 ? lower(404, "no data", null) : lower(200, "success", BackendServer.page(rows, page == null ? "1" : page, "10"));
    }

    static JsonObject group(BackendServer backend, String id) {
        return row(backend.table("groups"), "id", id);
    }

    static JsonObject member(BackendServer backend, String groupId, String phone) {
        JsonArray found = select(backend.table("group_members"), row -> field(row, "group_id").equals(groupId) && field(row, "phone").equals(phone));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** "2" owner, "1" admin, "0" member. */
    private static String role(JsonObject member) {
        return field(member, "group_Administration").isEmpty() ? "0" : field(member, "group_Administration");
    }

    /** The XJGroup and groupProfit answers: lower-case {code, msg, data}. */
    private static String lower(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer.toString();
    }
}

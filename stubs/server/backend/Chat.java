/* Part of the backend stand-in: the app server's side of the chat. Groups are the rows of "groups"
 * (the fields of the app's GroupDetailModel: id, group_name, group_picture, myphone (the owner),
 * qunid, ...), their members of "group_members" ({group_id, phone, Groupcard, group_Administration},
 * shown with the user's name and picture), group files of "group_files" ({id, groupId, fileName,
 * fileSize, uploadTime, uploadUser, userid (the uploader)}) with "group_file_reads" ({id, userid}:
 * who has seen a file's notice). Friendships are the rows of "friends" ({lx_id, lx_my_id (who
 * asked), lx_hy_id, status: "1013" asked, "1014" agreed, "0" refused}); friend requests and answers
 * reach the other user as RongCloud system messages. Red packets are the rows of "red_packets" ({ID,
 * UserID, TotalMoney, Num, Type, Name, GroupID or ToUserPhone, Advert, Url, SendTime}) and their
 * claims of "red_packet_claims" ({ID, RedPacketID, UserID, RedPacketMoney, GetTime}); amounts are
 * coins, taken from the sender's and given to the claimer's "money". Sending needs an account
 * activated by a withdrawal (a "withdrawals" row with the user's user_id). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Chat {

    static void register(BackendServer backend) {
        backend.route("groupapi/group.ashx?flag=groupdata", Chat::groupData);
        backend.route("groupapi/Group_management.ashx?flag=grouplist", (params, b) -> {
            JsonArray members = members(b, params.get("groupid"));
            // GL: the group's admins only.
            for (int i = members.size() - 1; "GL".equals(params.get("type")) && i >= 0; i--) {
                if (!Accounts.field(members.get(i).getAsJsonObject(), "group_Administration").equals("1")) {
                    members.remove(i);
                }
            }
            return BackendServer.page(members, params.get("page"), params.get("pageSize")).toString();
        });
        backend.route("groupapi/group.ashx?flag=groupjoinAgreed", (params, b) -> {
            if (BackendServer.row(b.table("groups"), "id", params.get("groupid")) == null) {
                return BackendServer.retState("404", "no data").toString();
            }
            if (!RongCloud.member(b, params.get("groupid"), params.get("firendid"))) {
                JsonObject member = new JsonObject();
                member.addProperty("group_id", params.get("groupid"));
                member.addProperty("phone", params.get("firendid"));
                b.table("group_members").add(member);
            }
            return BackendServer.retState("200", "success").toString();
        });
        backend.route("api/User/GroupFile/GroupFiledetails", Chat::groupFileNotice);
        backend.route("api/User/GroupFile/GroupFileSetUpdate", (params, b) -> {
            JsonObject read = new JsonObject();
            read.addProperty("id", params.get("id"));
            read.addProperty("userid", params.get("userid"));
            b.table("group_file_reads").add(read);
            return Accounts.envelope(200, null);
        });
        backend.route("admin/webapi/Friends.ashx?flag=Friendsadd", Chat::friendship);
        backend.route("admin/webapi/Friends.ashx?flag=Friendsaddtongyi", (params, b) -> {
            JsonObject friendship = friendship(b, params.get("lx_my_id"), params.get("lx_hy_id"));
            if (friendship == null) {
                return Accounts.jieg("0");
            }
            friendship.addProperty("status", "1014");
            return Accounts.jieg("OK");
        });
        backend.route("User/UserAbout.ashx?flag=AddFriend", Chat::friendRequest);
        backend.route("RedPacket/RedPacket.ashx?flag=SendRedPacketNew", (params, b) -> sendRedPacket(b, params.get("userID"), params, false));
        backend.route("RedPacket/RedPacket.ashx?flag=SendRedPacketAdvert", (params, b) -> sendRedPacket(b, params.get("UserID"), params, true));
        backend.route("RedPacket/RedPacket.ashx?flag=GetCountNew", (params, b) -> {
            JsonObject packet = BackendServer.row(b.table("red_packets"), "ID", params.get("RedPacketID"));
            JsonArray claims = claims(b, params.get("RedPacketID"));
            // 0: claimed by this user already; 2: none left; 1: there is one to claim.
            int code = packet == null ? 3 : BackendServer.row(claims, "UserID", params.get("UserID")) != null ? 0
                    : claims.size() >= BackendServer.number(Accounts.field(packet, "Num")) ? 2 : 1;
            return Accounts.envelope(code, null);
        });
        backend.route("RedPacket/RedPacket.ashx?flag=GetRedPacket", (params, b) -> claim(b, params));
        backend.route("RedPacket/RedPacket.ashx?flag=GetRedPacketAdvert", (params, b) -> claim(b, params));
        backend.route("RedPacket/RedPacket.ashx?flag=RedSurplus", (params, b) -> {
            JsonObject data = new JsonObject();
            data.addProperty("number", String.valueOf(claims(b, params.get("RedPacketID")).size()));
            return Accounts.envelope(200, data);
        });
        backend.route("RedPacket/RedPacket.ashx?flag=RedPacketGetHistory", (params, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement claim : claims(b, params.get("RedPacketID"))) {
                JsonObject row = claim.getAsJsonObject().deepCopy();
                JsonObject user = Accounts.user(b, "user_id", Accounts.field(row, "UserID"));
                row.addProperty("Row", rows.size() + 1);
                row.addProperty("UserName", user == null ? "" : Accounts.field(user, "user_full_name"));
                row.addProperty("HeadImg", user == null ? "" : Accounts.field(user, "lx_picture"));
                rows.add(row);
            }
            return Accounts.envelope(200, BackendServer.page(rows, params.get("pageIndex"), params.get("pageSize")));
        });
    }

    /** The group (with the asking user's card in it), or "no data" for a group that is gone. */
    private static String groupData(Map<String, String> params, BackendServer backend) {
        JsonObject group = BackendServer.row(backend.table("groups"), "id", params.get("groupid"));
        if (group == null) {
            return Accounts.array(BackendServer.retState("404", "no data")).toString();
        }
        JsonObject answer = group.deepCopy();
        answer.addProperty("ret_code", "200");
        answer.addProperty("ret_state", "success");
        for (JsonElement member : members(backend, params.get("groupid"))) {
            if (Accounts.field(member.getAsJsonObject(), "phone").equals(params.get("friendphone"))) {
                answer.addProperty("Groupcard", Accounts.field(member.getAsJsonObject(), "Groupcard"));
            }
        }
        return Accounts.array(answer).toString();
    }

    /** The group's members with their names, pictures and roles ("0" where none is set). */
    static JsonArray members(BackendServer backend, String groupId) {
        JsonArray members = new JsonArray();
        for (JsonElement row : backend.table("group_members")) {
            JsonObject member = row.getAsJsonObject();
            if (Accounts.field(member, "group_id").equals(groupId)) {
                JsonObject shown = member.deepCopy();
                JsonObject user = Accounts.user(backend, "phone", Accounts.field(member, "phone"));
                shown.addProperty("user_full_name", user == null ? "" : Accounts.field(user, "user_full_name"));
                shown.addProperty("lx_picture", user == null ? "" : Accounts.field(user, "lx_picture"));
                shown.addProperty("group_Administration", Accounts.field(member, "group_Administration").isEmpty() ? "0" : Accounts.field(member, "group_Administration"));
                members.add(shown);
            }
        }
        return members;
    }

    /** The group's last file, settype 0 while the user has not seen its notice (1 once seen, or for the uploader). */
    private static String groupFileNotice(Map<String, String> params, BackendServer backend) {
        JsonObject file = null;
        for (JsonElement row : backend.table("group_files")) {
            if (Accounts.field(row.getAsJsonObject(), "groupId").equals(params.get("groupId"))) {
                file = row.getAsJsonObject().deepCopy();
            }
        }
        if (file == null) {
            return Accounts.envelope(404, null);
        }
        boolean seen = Accounts.field(file, "userid").equals(params.get("userid"));
        for (JsonElement read : backend.table("group_file_reads")) {
            seen |= Accounts.field(read.getAsJsonObject(), "id").equals(Accounts.field(file, "id"))
                    && Accounts.field(read.getAsJsonObject(), "userid").equals(params.get("userid"));
        }
        file.addProperty("settype", seen ? 1 : 0);
        return Accounts.envelope(200, file);
    }

    /**
     * The friendship's status code between the two users (either asking): 1014 agreed, 1013 asked,
     * 0 refused. Without one, the asking user's request is started ("1013") and 1 answered.
     */
    private static String friendship(Map<String, String> params, BackendServer backend) {
        JsonObject friendship = friendship(backend, params.get("lx_my_id"), params.get("lx_hy_id"));
        if (friendship != null) {
            return BackendServer.retState(Accounts.field(friendship, "status"), "success").toString();
        }
        friendship = new JsonObject();
        friendship.addProperty("lx_id", String.valueOf(backend.table("friends").size() + 1));
        friendship.addProperty("lx_my_id", params.get("lx_my_id"));
        friendship.addProperty("lx_hy_id", params.get("lx_hy_id"));
        friendship.addProperty("status", "1013");
        backend.table("friends").add(friendship);
        return BackendServer.retState("1", "success").toString();
    }

    private static JsonObject friendship(BackendServer backend, String one, String other) {
        for (JsonElement row : backend.table("friends")) {
            JsonObject friendship = row.getAsJsonObject();
            String asker = Accounts.field(friendship, "lx_my_id");
            String asked = Accounts.field(friendship, "lx_hy_id");
            if (asker.equals(one) && asked.equals(other) || asker.equals(other) && asked.equals(one)) {
                return friendship;
            }
        }
        return null;
    }

    /**
     * A friend request (operation Request) or its answer (AcceptResponse, RejectResponse) from the
     * source user, handed to the target user as a system message; a refusal ends the friendship.
     */
    private static String friendRequest(Map<String, String> params, BackendServer backend) {
        JsonObject source = Accounts.user(backend, "phone", params.get("sourceUserId"));
        JsonObject answer = new JsonObject();
        if (source == null || Accounts.user(backend, "phone", params.get("targetUserId")) == null) {
            answer.addProperty("Code", 404);
            return answer.toString();
        }
        JsonObject friendship = friendship(backend, params.get("sourceUserId"), params.get("targetUserId"));
        if ("RejectResponse".equals(params.get("operation")) && friendship != null) {
            friendship.addProperty("status", "0");
        }
        JsonObject content = new JsonObject();
        for (String field : new String[]{"operation", "sourceUserId", "targetUserId", "message", "extra"}) {
            content.addProperty(field, params.get(field));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", Accounts.field(source, "phone"));
        user.addProperty("name", Accounts.field(source, "user_full_name"));
        user.addProperty("portrait", backend.url() + "/" + Accounts.field(source, "lx_picture"));
        content.add("user", user);
        RongCloud.publish(backend, params.get("sourceUserId"), "SYSTEM", params.get("targetUserId"), "RC:ContactNtf", content.toString());
        answer.addProperty("Code", 200);
        return answer.toString();
    }

    /**
     * Takes the coins from the sender: 4 when the account is not activated, 1 (2 for an advert
     * packet) when the balance is too little, else 0 with the packet's ID.
     */
    private static String sendRedPacket(BackendServer backend, String userId, Map<String, String> params, boolean advert) {
        JsonObject user = Accounts.user(backend, "user_id", userId);
        long number = BackendServer.number(params.get("Num"));
        long total = BackendServer.number(params.get("TotalMoney"));
        if (user == null || number < 1 || total < number) {
            return Accounts.envelope(1, null);
        }
        if (BackendServer.row(backend.table("withdrawals"), "user_id", userId) == null) {
            return Accounts.envelope(4, null);
        }
        long money = (long) Double.parseDouble(Accounts.field(user, "money").isEmpty() ? "0" : Accounts.field(user, "money"));
        if (money < total) {
            return Accounts.envelope(advert ? 2 : 1, null);
        }
        user.addProperty("money", String.valueOf(money - total));
        JsonObject packet = new JsonObject();
        packet.addProperty("ID", backend.table("red_packets").size() + 1);
        packet.addProperty("UserID", userId);
        for (String field : new String[]{"TotalMoney", "Num", "Type", "Name", "GroupID", "ToUserPhone", "Url"}) {
            if (params.containsKey(field)) {
                packet.addProperty(field, params.get(field));
            }
        }
        packet.addProperty("Advert", advert);
        packet.addProperty("SendTime", Accounts.now());
        backend.table("red_packets").add(packet);
        JsonObject data = new JsonObject();
        data.add("ID", packet.get("ID"));
        return Accounts.envelope(0, data);
    }

    /**
     * The user's share of the packet: 0 with the coins given, or 1 when the user has claimed it,
     * none is left, or a private packet is for another user. Each share is the total divided by
     * the number; the last takes what is left.
     */
    private static String claim(BackendServer backend, Map<String, String> params) {
        JsonObject packet = BackendServer.row(backend.table("red_packets"), "ID", params.get("RedPacketID"));
        JsonObject user = Accounts.user(backend, "user_id", params.get("UserID"));
        JsonArray claims = claims(backend, params.get("RedPacketID"));
        if (packet == null || user == null || BackendServer.row(claims, "UserID", params.get("UserID")) != null
                || claims.size() >= BackendServer.number(Accounts.field(packet, "Num"))
                || packet.has("ToUserPhone") && !Accounts.field(packet, "ToUserPhone").equals(Accounts.field(user, "phone"))) {
            return Accounts.envelope(1, null);
        }
        long total = BackendServer.number(Accounts.field(packet, "TotalMoney"));
        long number = BackendServer.number(Accounts.field(packet, "Num"));
        long share = total / number;
        if (claims.size() == number - 1) {
            share = total - share * claims.size();
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("ID", backend.table("red_packet_claims").size() + 1);
        claim.addProperty("RedPacketID", params.get("RedPacketID"));
        claim.addProperty("UserID", params.get("UserID"));
        claim.addProperty("RedPacketMoney", String.valueOf(share));
        claim.addProperty("GetTime", Accounts.now());
        backend.table("red_packet_claims").add(claim);
        long money = (long) Double.parseDouble(Accounts.field(user, "money").isEmpty() ? "0" : Accounts.field(user, "money"));
        user.addProperty("money", String.valueOf(money + share));
        return Accounts.envelope(0, null);
    }

    private static JsonArray claims(BackendServer backend, String packetId) {
        return BackendServer.select(backend.table("red_packet_claims"), "RedPacketID", packetId);
    }
}

/* Part of the backend stand-in: the "me" area's profile and security. It works on the users table
 * (see Accounts) with the app's model field names: the profile card (the user row, the member level
 * in "level_id"/"level", a user without one being a plain "会员"; the order count from the "orders"
 * table by "HYID"; the earnings total is the Feeds rank's sum of the "earnings" table), the avatar
 * (an uploaded file and "lx_picture"), the login password, the referrer ("first_Invitation_code", a
 * phone) and the pay password, kept in "Withdrawals_password" as the app sends it (its own digest):
 * compared, never decoded. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class Profile {

    /** The columns the app reads from a user row without a check: "" where the row has none. */
    private static final String[] COLUMNS = {"user_full_name", "user_sex", "user_Age", "lx_picture", "lx_region",
            "Occupation_Range", "user_Income_range", "Advertising_interest", "identity_zhen", "mail", "Work_address",
            "emergency_contact"};

    static void register(BackendServer backend) {
        backend.route("LifeArea/User.ashx?flag=order_total", Profile::personInfo);
        backend.route("admin/webapi/lx_channel.ashx?flag=UpLoad", (params, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("path", params.containsKey("Filedata") ? params.get("Filedata") : "");
            return answer.toString();
        });
        backend.route("admin/webapi/lx_user_Withdrawals.ashx?flag=update_head_pic", (params, b) -> {
            JsonObject user = Accounts.user(b, "user_id", params.get("user_id"));
            if (user == null || params.get("head_pic") == null) {
                return Accounts.jieg("0");
            }
            user.addProperty("lx_picture", params.get("head_pic"));
            return Accounts.jieg("OK");
        });
        // The app's only caller sends the user id under the name "phone".
        backend.route("LifeArea/User.ashx?flag=QryUser", (params, b) -> {
            JsonObject user = Accounts.user(b, "user_id", params.get("phone"));
            return user == null ? "[]" : Accounts.array(columns(user)).toString();
        });
        backend.route("admin/webapi/lx_user_Withdrawals.ashx?flag=update_login_pwd", Profile::changeLoginPassword);
        backend.route("admin/webapi/binding.ashx?flag=Checklist", (params, b) -> {
            JsonObject user = Accounts.user(b, "user_id", params.get("user_id"));
            if (user == null) {
                return "[]";
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", Accounts.field(user, "user_id"));
            row.addProperty("first_Invitation_code", Accounts.field(user, "first_Invitation_code"));
            return Accounts.array(row).toString();
        });
        backend.route("admin/webapi/binding.ashx?flag=BinDin", Profile::bindReferrer);
        backend.route("User/UserAbout.ashx?flag=IsSetPayPwd", (params, b) ->
                Accounts.envelope(payPassword(b, params.get("UserId")).isEmpty() ? 400 : 200, null));
        backend.route("User/UserAbout.ashx?flag=SetPayPwd", (params, b) ->
                storePayPassword(b, params, payPassword(b, params.get("UserId")).isEmpty()));
        backend.route("User/UserAbout.ashx?flag=UsePayPwd", (params, b) -> {
            String stored = payPassword(b, params.get("UserId"));
            return Accounts.envelope(!stored.isEmpty() && stored.equals(params.get("Pwd")) ? 200 : 400, null);
        });
        backend.route("User/UserAbout.ashx?flag=UpdatePayPwd", (params, b) -> storePayPassword(b, params, true));
        // 201: the code is not the one last sent to the phone (the app tells the user so).
        backend.route("User/UserAbout.ashx?flag=ForgetPayPwd", (params, b) -> {
            String code = Accounts.smsCode(b, params.get("Phone"));
            if (Accounts.user(b, "phone", params.get("Phone")) == null) {
                return Accounts.envelope(400, null);
            }
            return Accounts.envelope(!code.isEmpty() && code.equals(params.get("Code")) ? 200 : 201, null);
        });
    }

    /** A copy of the user row with "" in each column it has no value for. */
    static JsonObject columns(JsonObject user) {
        JsonObject row = user.deepCopy();
        for (String column : COLUMNS) {
            row.addProperty(column, Accounts.field(user, column));
        }
        return row;
    }

    /** PersonModel: the user row, balance, member levels and order count. */
    private static String personInfo(Map<String, String> params, BackendServer backend) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("userid"));
        JsonObject answer = new JsonObject();
        JsonArray personal = new JsonArray();
        JsonArray balance = new JsonArray();
        JsonArray identity = new JsonArray();
        JsonArray orders = new JsonArray();
        if (user != null) {
            personal.add(columns(user));
            JsonObject money = new JsonObject();
            money.addProperty("jieg", Accounts.field(user, "money"));
            balance.add(money);
            JsonObject level = new JsonObject();
            level.addProperty("level_id", Accounts.field(user, "level_id"));
            level.addProperty("level", Accounts.field(user, "level").isEmpty() ? "会员" : Accounts.field(user, "level"));
            identity.add(level);
            int count = BackendServer.select(backend.table("orders"), "HYID", Accounts.field(user, "user_id")).size();
            JsonObject total = new JsonObject();
            total.addProperty("count", String.valueOf(count));
            orders.add(total);
        }
        answer.add("Personal", personal);
        answer.add("mybalance", balance);
        answer.add("myidentity", identity);
        answer.add("ordertotal", orders);
        return answer.toString();
    }

    /** jieg: "" changed, "404" the old password is wrong, "0" no such user (as the app reads them). */
    private static String changeLoginPassword(Map<String, String> params, BackendServer backend) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("user_id"));
        if (user == null || params.get("new_login_pwd") == null) {
            return Accounts.jieg("0");
        }
        if (!Accounts.field(user, "user_password").equals(params.get("old_login_pwd"))) {
            return Accounts.jieg("404");
        }
        user.addProperty("user_password", params.get("new_login_pwd"));
        return Accounts.jieg("");
    }

    /**
     * ret_code: "404" a referrer is already bound, "1" no user has that phone, "2" that user is the
     * user's own downline (referred by the user, directly or further down), "0" bound.
     */
    private static String bindReferrer(Map<String, String> params, BackendServer backend) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("userid"));
        JsonObject referrer = Accounts.user(backend, "phone", params.get("firstInvitationcode"));
        String code;
        if (user == null || !Accounts.field(user, "first_Invitation_code").matches("0?")) {
            code = "404";
        } else if (referrer == null) {
            code = "1";
        } else if (downline(backend, referrer, Accounts.field(user, "phone"))) {
            code = "2";
        } else {
            user.addProperty("first_Invitation_code", Accounts.field(referrer, "phone"));
            code = "0";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_code", code);
        return answer.toString();
    }

    /** Whether the chain of referrers from this user up reaches the phone. */
    private static boolean downline(BackendServer backend, JsonObject user, String phone) {
        for (int steps = backend.table("users").size(); user != null && steps >= 0; steps--) {
            if (Accounts.field(user, "phone").equals(phone)) {
                return true;
            }
            user = Accounts.user(backend, "phone", Accounts.field(user, "first_Invitation_code"));
        }
        return false;
    }

    /** The user's stored pay password, "" when none is set or there is no such user. */
    static String payPassword(BackendServer backend, String userId) {
        JsonObject user = Accounts.user(backend, "user_id", userId);
        return user == null ? "" : Accounts.field(user, "Withdrawals_password");
    }

    private static String storePayPassword(BackendServer backend, Map<String, String> params, boolean allowed) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("UserId"));
        String password = params.get("Pwd");
        if (user == null || !allowed || password == null || password.isEmpty()) {
            return Accounts.envelope(400, null);
        }
        user.addProperty("Withdrawals_password", password);
        return Accounts.envelope(200, null);
    }
}

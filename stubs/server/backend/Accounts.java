/* Part of the backend stand-in: the accounts. Users are the rows of the "users" table, with the
 * fields of the app's UserInfoModel (user_id, phone, user_password, user_full_name, user_sex,
 * user_Age, lx_picture, ...). SMS codes are the rows of "sms_codes" ({phone, code}); the stand-in
 * sends no SMS, it prints each code and keeps it there for a test or the start to read. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

class Accounts {

    private static final SecureRandom random = new SecureRandom();

    static void register(BackendServer backend) {
        backend.route("api/User/Login/Loginlist", Accounts::login);
        backend.route("api/User/AuthCode/AuthCodeList", Accounts::sendSmsCode);
        backend.route("admin/webapi/dx.ashx?flag=VerifyAuthCode", (params, b) -> {
            String code = smsCode(b, params.get("phone"));
            return envelope(!code.isEmpty() && code.equals(params.get("code")) ? 200 : 400, null);
        });
        backend.route("admin/webapi/dx.ashx?flag=users_edit", Accounts::resetPassword);
        backend.route("admin/webapi/dx.ashx?flag=UsersAddNew", Accounts::addUser);
        backend.route("admin/webapi/friends.ashx?flag=Friendxiangqing", (params, b) -> {
            JsonObject user = user(b, "phone", params.get("phone"));
            return user == null ? jieg("0") : array(Profile.columns(user)).toString();
        });
        backend.route("admin/webapi/lx_users.ashx?flag=users_edit", Accounts::editProfile);
        backend.route("User/UserAbout.ashx?flag=RegSucc", (params, b) -> {
            JsonObject user = user(b, "user_id", params.get("userId"));
            if (user == null || !field(user, "phone").equals(params.get("phone"))) {
                return jieg("0");
            }
            user.addProperty("reg_succ", now());
            return jieg("OK");
        });
        backend.route("admin/webapi/statusGET.ashx?flag=Ajaxtbstatus", (params, b) -> {
            JsonObject user = user(b, "user_id", params.get("hyid"));
            if (user == null) {
                return jieg("0");
            }
            user.addProperty("longitude", params.get("longitude"));
            user.addProperty("latitude", params.get("latitude"));
            return jieg("OK");
        });
    }

    /** The user whose field has the value, or null. */
    static JsonObject user(BackendServer backend, String field, String value) {
        return BackendServer.row(backend.table("users"), field, value);
    }

    /** The SMS code last sent to the phone, or "" when none was. */
    static String smsCode(BackendServer backend, String phone) {
        JsonObject row = BackendServer.row(backend.table("sms_codes"), "phone", phone);
        return row == null ? "" : field(row, "code");
    }

    /** A field of a row as text, "" when the row has none. */
    static String field(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String login(Map<String, String> params, BackendServer backend) {
        JsonObject user = user(backend, "phone", params.get("phone"));
        if (user == null || !field(user, "user_password").equals(params.get("user_password"))) {
            return envelope(400, null);
        }
        return envelope(200, array(user));
    }

    /** Token is the MD5 of the SMS sign key and today's date, as the app's TokenStore makes it. */
    private static String sendSmsCode(Map<String, String> params, BackendServer backend) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String phone = params.get("Phone");
        if (!hex("MD5", backend.config("smsSignKey") + day).equals(params.get("Token")) || phone == null
                || !phone.matches("1\\d{10}")) {
            return envelope(400, null);
        }
        JsonArray codes = backend.table("sms_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (field(codes.get(i).getAsJsonObject(), "phone").equals(phone)) {
                codes.remove(i);
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        codes.add(code);
        System.out.println("backend: SMS code for " + phone + ": " + code.get("code").getAsString());
        return envelope(200, null);
    }

    /** A new login password for the phone, when ls_identify is the SMS code sent to it. */
    private static String resetPassword(Map<String, String> params, BackendServer backend) {
        JsonObject user = user(backend, "phone", params.get("phone"));
        String code = smsCode(backend, params.get("phone"));
        if (user == null || code.isEmpty() || !code.equals(params.get("ls_identify"))) {
            return registerResult("101");
        }
        user.addProperty("user_password", params.get("DLMM"));
        return registerResult("200");
    }

    private static String addUser(Map<String, String> params, BackendServer backend) {
        String phone = params.get("phone");
        String referrer = params.get("first_Invitation_code");
        String code = smsCode(backend, phone);
        if (user(backend, "phone", phone) != null) {
            return registerResult("102");
        }
        if (code.isEmpty()) {
            return registerResult("104");
        }
        if (!code.equals(params.get("ls_identify"))) {
            return registerResult("101");
        }
        if (referrer != null && !"0".equals(referrer) && !backend.config("referralLimit").isEmpty()) {
            int referred = BackendServer.select(backend.table("users"), "first_Invitation_code", referrer).size();
            if (referred >= Integer.parseInt(backend.config("referralLimit"))) {
                return registerResult("103");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(backend.table("users").size() + 1));
        for (String field : new String[]{"phone", "user_password", "user_full_name", "first_Invitation_code", "user_Invitation_code"}) {
            user.addProperty(field, params.get(field));
        }
        for (String field : new String[]{"user_sex", "user_Age", "lx_picture", "user_Income_range", "Advertising_interest"}) {
            user.addProperty(field, "");
        }
        user.addProperty("money", "0");
        // "0": the profile questionnaire is not filled in yet.
        user.addProperty("types", "0");
        backend.table("users").add(user);
        return registerResult("200");
    }

    /** The answers of the profile questionnaire. */
    private static String editProfile(Map<String, String> params, BackendServer backend) {
        JsonObject user = user(backend, "user_id", params.get("user_id"));
        if (user == null) {
            return jieg("0");
        }
        for (String field : new String[]{"lx_picture", "user_sex", "user_Age", "lx_region", "Occupation_Range",
                "user_full_name", "user_address", "Advertising_interest", "often_region", "identity_zhen",
                "Work_address", "mail", "emergency_contact"}) {
            if (params.containsKey(field)) {
                user.addProperty(field, params.get(field));
            }
        }
        if (params.containsKey("userIncomerange")) {
            user.addProperty("user_Income_range", params.get("userIncomerange"));
        }
        user.addProperty("types", "1");
        return jieg("OK");
    }

    /** {Code, Msg, Data}, the envelope of the api/ addresses. */
    static String envelope(int code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Msg", code == 200 ? "成功" : "失败");
        answer.add("Data", data);
        return answer.toString();
    }

    /** [{"jieg": value}], the answer of the .ashx handlers. */
    static String jieg(String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("jieg", value);
        return array(answer).toString();
    }

    private static String registerResult(String parameter) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_code", "200".equals(parameter) ? "0" : "1");
        answer.addProperty("ret_state", "200".equals(parameter) ? "success" : "fail");
        answer.addProperty("parameter", parameter);
        return answer.toString();
    }

    static JsonArray array(JsonElement... rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The lower-case hex digest of the text with the algorithm ("MD5", "SHA-1"). */
    static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

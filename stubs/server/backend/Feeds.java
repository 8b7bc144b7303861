/* Part of the backend stand-in: the home tab's feeds and ranks.
 * - "columns" ({lx_id, lx_name, lx_picture, parent: the column it sits under, "0" or none for the
 *   top}): the column list, {Code, Msg, Data}.
 * - "journalism" (the fields of the app's Tab1*Model / AdvTypeModel / VideoModel rows, plus ID: the
 *   column or advert it is listed under, and Type: the list, Revised / Hotspot / Video / OAS /
 *   Recommend / Relationid): the api/ news lists, {Code, Msg, Data}, 10 a page, Code 400 past the end.
 * - "adverts" (the fields of IndexTabTypeModel / AdvDetailModel: lx_id, lx_name, guanggao_type,
 *   lx_time, num, 是否视频, frontpagepicture and In_order_picture for banners, the audience user_sex /
 *   user_age / user_money, lx_phone, url, longitude, latitude ...): the .ashx advert lists, bare
 *   arrays, [{"ret_code":"0"}] (or [{"jieg":"0"}]) past the end. Forwards are kept in "forwards".
 * - "insurance_offers" ({userID, kind: "self" or "partner", got: "1" once taken}).
 * - "earnings" ({user_id, p_money, p_time "yyyy-MM-dd[ HH:mm:ss]"}): the ranks add them up per user of
 *   "users" (the 我的 tab's earnings total is the same sum). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Accounts.field;
import static backend.BackendServer.row;
import static backend.BackendServer.select;

class Feeds {

    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    static void register(BackendServer backend) {
        backend.route("api/User/Classification/Classificationlist", (p, b) -> envelope(BackendServer.page(
                select(b.table("columns"), row -> or(field(row, "parent"), "0").equals(p.get("ID"))), or(p.get("PageIndex"), "1"), "20")));
        backend.route("api/User/Journalism/Journalismlist", (p, b) -> envelope(BackendServer.page(
                select(b.table("journalism"), row -> field(row, "ID").equals(p.get("ID"))
                        && field(row, "Type").equals(or(p.get("Type"), "").trim())), or(p.get("PageIndex"), "1"), "10")));

        String adverts = "admin/webapi/Handlerlx_guanggao.ashx?flag=";
        backend.route(adverts + "tb_lx_guanggao_show", (p, b) -> select(b.table("adverts"), row -> field(row, "lx_id").equals(p.get("lx_id"))).toString());
        backend.route(adverts + "tb_lx_guanggao_query", (p, b) -> pageOrEnd(
                select(b.table("adverts"), row -> field(row, "guanggao_type").equals(p.get("guanggao_type"))), p.get("page"), p.get("pageSize"), "ret_code"));
        backend.route(adverts + "guanggaovideo", (p, b) -> pageOrEnd(
                select(b.table("adverts"), row -> field(row, "是否视频").equals("1")), p.get("page"), p.get("pageSize"), "ret_code"));
        // Guess-you-like: the adverts whose audience (sex, age and income bracket; none: everyone) takes the user in.
        backend.route(adverts + "tb_lx_guanggao_mytuijian", (p, b) -> pageOrEnd(select(b.table("adverts"), row -> audience(row, "user_sex", p.get("usersex"))
                && audience(row, "user_age", p.get("userage")) && audience(row, "user_money", p.get("usermoney"))), p.get("page"), p.get("pags"), "jieg"));
        backend.route(adverts + "AjaxtbFront", (p, b) -> BackendServer.page(
                select(b.table("adverts"), row -> !field(row, "In_order_picture").isEmpty()), or(p.get("page"), "1"), or(p.get("pageSize"), "6")).toString());
        // The banners of the advert lists: TB, of one advert type; QB, of all.
        backend.route("admin/webapi/Handler_tb_advertisement.ashx?flag=advertisement_classification", (p, b) -> BackendServer.page(
                select(b.table("adverts"), row -> !field(row, "frontpagepicture").isEmpty()
                        && (!"TB".equals(p.get("type")) || field(row, "guanggao_type").equals(p.get("guanggao_type")))),
                or(p.get("page"), "1"), or(p.get("pageSize"), "6")).toString());
        backend.route("admin/webapi/NewsTop.ashx?flag=GetByTime", (p, b) -> pageOrEnd(sorted(select(b.table("adverts"), row -> true),
                Comparator.comparing((JsonObject row) -> field(row, "lx_time")).reversed()), p.get("pageIndex"), p.get("pageSize"), "ret_code"));
        backend.route("admin/webapi/NewsTop.ashx?flag=GetByHot", (p, b) -> pageOrEnd(sorted(select(b.table("adverts"), row -> true),
                Comparator.comparing((JsonObject row) -> number(field(row, "num"))).reversed()), p.get("pageIndex"), p.get("pageSize"), "ret_code"));
        backend.route("Shop/ggcomment.ashx?flag=Forward", Feeds::forward);

        backend.route("Insurance/Insurance.ashx?flag=InsuranceIsGet", (p, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("ret_code", offered(b, p.get("userID"), "self") ? "10002" : "10001");
            return answer.toString();
        });
        backend.route("Insurance/Insurance.ashx?flag=InsurPartnerIsGet", (p, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", offered(b, p.get("userID"), "partner") ? 1 : 0);
            return answer.toString();
        });

        backend.route("Shop/Rank.ashx?flag=totalRank", (p, b) -> rank(b, 0).page(p));
        backend.route("Shop/Rank.ashx?flag=weekrk", (p, b) -> rank(b, System.currentTimeMillis() - WEEK).page(p));
        backend.route("Shop/rank.ashx?flag=totalbenfit", (p, b) -> benefit(rank(b, 0), p.get("hyid")));
        backend.route("Shop/rank.ashx?flag=weekbenefit", (p, b) -> benefit(rank(b, System.currentTimeMillis() - WEEK), p.get("hyid")));
        backend.route("Shop/Rank.ashx?flag=RecommendProfittotal", Feeds::recommendProfit);
    }

    private static String or(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(row -> list.add(row.getAsJsonObject()));
        list.sort(order);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private static BigDecimal number(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    /** {Code, Msg, Data} with the page's rows; Code 400 when the page is empty (past the end). */
    private static String envelope(JsonArray page) {
        return Accounts.envelope(page.size() > 0 ? 200 : 400, page);
    }

    /** The page's rows, or [{key: "0"}] when it is empty, the .ashx lists' "no more". */
    private static String pageOrEnd(JsonArray rows, String page, String pageSize, String key) {
        JsonArray slice = BackendServer.page(rows, or(page, "1"), or(pageSize, "10"));
        if (slice.size() > 0) {
            return slice.toString();
        }
        JsonObject end = new JsonObject();
        end.addProperty(key, "0");
        return Accounts.array(end).toString();
    }

    private static boolean audience(JsonObject advert, String field, String value) {
        return field(advert, field).isEmpty() || field(advert, field).equals(value);
    }

    /** A share of an advert: counted on it and kept in "forwards". */
    private static String forward(Map<String, String> params, BackendServer backend) {
        JsonObject advert = row(backend.table("adverts"), "lx_id", params.get("tid"));
        if (advert == null) {
            return Accounts.jieg("0");
        }
        advert.addProperty("转发数量", String.valueOf(number(field(advert, "转发数量")).intValue() + 1));
        JsonObject forward = new JsonObject();
        for (String name : new String[]{"tid", "hyid", "url"}) {
            forward.addProperty(name, params.get(name));
        }
        forward.addProperty("time", Accounts.now());
        backend.table("forwards").add(forward);
        return Accounts.jieg("OK");
    }

    /** Whether the user has an offer of this kind not taken yet. */
    private static boolean offered(BackendServer backend, String userId, String kind) {
        return userId != null && select(backend.table("insurance_offers"), row -> field(row, "userID").equals(userId)
                && field(row, "kind").equals(kind) && !field(row, "got").equals("1")).size() > 0;
    }

    /** The users with earnings since the time (ms; 0: all), best first, with their sum as jine. */
    private static Ranking rank(BackendServer backend, long since) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JsonElement element : backend.table("earnings")) {
            JsonObject row = element.getAsJsonObject();
            try {
                if (since == 0 || format.parse(field(row, "p_time")).getTime() >= since) {
                    sums.merge(field(row, "user_id"), number(field(row, "p_money")), BigDecimal::add);
                }
            } catch (ParseException e) {
                throw new IllegalArgumentException("earnings time " + field(row, "p_time"), e);
            }
        }
        List<Map.Entry<String, BigDecimal>> order = new ArrayList<>(sums.entrySet());
        order.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        Ranking ranking = new Ranking();
        for (Map.Entry<String, BigDecimal> sum : order) {
            JsonObject user = Accounts.user(backend, "user_id", sum.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("RowNum", String.valueOf(ranking.rows.size() + 1));
            row.addProperty("user_id", sum.getKey());
            for (String name : new String[]{"user_full_name", "lx_picture", "phone"}) {
                row.addProperty(name, user == null ? "" : field(user, name));
            }
            row.addProperty("jine", sum.getValue().stripTrailingZeros().toPlainString());
            ranking.rows.add(row);
        }
        return ranking;
    }

    private static class Ranking {
        final JsonArray rows = new JsonArray();

        String page(Map<String, String> params) {
            return BackendServer.page(rows, or(params.get("page"), "1"), or(params.get("pageSize"), "10")).toString();
        }
    }

    /** [{p_money}] with the user's sum, or an object when the user earned nothing. */
    private static String benefit(Ranking ranking, String userId) {
        for (JsonElement row : ranking.rows) {
            if (field(row.getAsJsonObject(), "user_id").equals(userId)) {
                JsonObject money = new JsonObject();
                money.addProperty("user_id", userId);
                money.addProperty("p_money", field(row.getAsJsonObject(), "jine"));
                return Accounts.array(money).toString();
            }
        }
        return new JsonObject().toString();
    }

    /** The users this referrer (phone) brought in, by what they earned, best first; "" when none. */
    private static String recommendProfit(Map<String, String> params, BackendServer backend) {
        String referrer = or(params.get("firstInvitationcode"), "none");
        Map<String, String> earned = new LinkedHashMap<>();
        rank(backend, 0).rows.forEach(row -> earned.put(field(row.getAsJsonObject(), "user_id"), field(row.getAsJsonObject(), "jine")));
        List<JsonObject> referred = new ArrayList<>();
        for (JsonElement element : select(backend.table("users"), user -> field(user, "first_Invitation_code").equals(referrer))) {
            JsonObject user = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            for (String name : new String[]{"user_id", "user_full_name", "lx_picture", "phone"}) {
                entry.addProperty(name, field(user, name));
            }
            entry.addProperty("symoney", or(earned.get(field(user, "user_id")), "0"));
            referred.add(entry);
        }
        referred.sort(Comparator.comparing((JsonObject entry) -> number(field(entry, "symoney"))).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject entry : referred) {
            entry.addProperty("RowNum", String.valueOf(answer.size() + 1));
            answer.add(entry);
        }
        return answer.size() == 0 ? "" : answer.toString();
    }
}

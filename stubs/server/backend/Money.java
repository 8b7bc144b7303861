/* Part of the backend stand-in: the "me" area's money. It works on these tables, with the field
 * names of the app's models:
 * - "orders" (goods orders, OrderModel: DID, HYID, roderid, tname, tupian, yfmoney, num, zfstats, ...)
 *   and "signups" (group-buy orders, DaTuanGouModel: BMID, HYID, num, fenltupian, goodsName, price,
 *   payStatus). "ddstats" is a row's list status as the tabs ask for it: "1" unpaid, "3" being
 *   delivered, "4" done; the 全部 tabs ask for "2", which lists them all. Past the last page a list
 *   answers {"ret_code": "0"} (goods) or {"ret_code": "1"} (group-buy), as the tabs read them.
 * - "earnings" ({user_id, type, p_money, p_time}; type as the app sends it: "TJ" 乐包, "LJ" 乐奖, and
 *   "CX" car insurance), "referral_earnings" ({user_Invitation_code of the earner, user_full_name of
 *   the one who brought it, ld_time, first_Invitation_money}), "adviser_earnings" (the same with
 *   Second_invitation_money), "lottery_codes" ({user_id, lx_id, lx_time, number}), the users referred
 *   by a phone (their first_Invitation_code), "red_packets" sent ({UserID, ID, SendTime, Num,
 *   TotalMoney, Name, Type, GroupID, ToUserPhone, RedPacketTo}) and "red_packet_claims" received
 *   ({UserID, ID, RedPacketID, GetTime, RedPacketMoney, RedPacketFrom}): the tables the chat's red
 *   packets are sent into and claimed from (Chat).
 * - The coin balance is the user's "money". A withdrawal moves coins out of it into "withdrawals"
 *   ({lx_id, user_id, p_money, p_time, lx_stats, ...}), to one of the user's "bank_accounts"
 *   (SelectBangdingBankModel: ub_id, user_id, ub_name, ub_card, user_name, ...; two at most); the
 *   fee is the seed's config "withdrawalFeeRate" (a fraction, none when unset). A recharge only
 *   records an unpaid order in "recharges": the payment is Alipay's, which takes no money here.
 * - "notices" ({id, into, outs}): the recharge and withdrawal notices.
 * - "card_bins" ({bin, bank, logo, province, city}): the bank-card lookup service the app calls at an
 *   outside host (bankcard/query), answering for the card whose number starts with a bin.
 * Paged lists of the earnings screens answer [{"jieg":"0"}] when the user has none at all and an
 * object past the last page, as the screens read them. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

class Money {

    static void register(BackendServer backend) {
        backend.route("Shop/GroupOrder.ashx?flag=listorder", (params, b) ->
                orderList(b.table("orders"), params, "DID", "0"));
        backend.route("Shop/signup.ashx?flag=siguplist", (params, b) ->
                orderList(b.table("signups"), params, "BMID", "1"));
        backend.route("Shop/GroupOrder.ashx?flag=orderdelete", (params, b) -> {
            JsonObject order = BackendServer.row(b.table("orders"), "DID", params.get("did"));
            b.table("orders").remove(order == null ? new JsonObject() : order);
            return retCode(order == null ? "1" : "0");
        });
        backend.route("Shop/GroupOrder.ashx?flag=Delivergoods", (params, b) -> {
            JsonObject order = BackendServer.row(b.table("orders"), "DID", params.get("did"));
            return order == null ? "[]" : Accounts.array(order).toString();
        });
        backend.route("Shop/Recharge.ashx?flag=recharge_add", Money::recharge);

        backend.route("admin/webapi/Lottery_qualification.ashx?flag=rmbshouyi", (params, b) -> {
            JsonObject user = Accounts.user(b, "user_id", params.get("user_id"));
            return Accounts.jieg(user == null ? "0" : Accounts.field(user, "money"));
        });
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=Ajaxtb_lx_shouyi", (params, b) ->
                total(earnings(b, params.get("user_id"), "TJ"), "p_money", "balance"));
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=ajax_lejiang_shouyi", (params, b) ->
                total(earnings(b, params.get("user_id"), "LJ"), "p_money", "ld_money"));
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=ajax_lejaingmingxi_shouyi", (params, b) ->
                earningsPage(earnings(b, params.get("user_id"), params.get("tpye")), params));
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=ajaxtuijianshouyi", (params, b) -> {
            JsonObject user = Accounts.user(b, "user_id", params.get("userid"));
            JsonArray rows = BackendServer.select(b.table("referral_earnings"), "user_Invitation_code",
                    user == null ? null : Accounts.field(user, "user_Invitation_code"));
            return Accounts.jieg(sum(rows, "first_Invitation_money").toPlainString());
        });
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=ajaxtuijianshouyimingxi", (params, b) ->
                earningsPage(BackendServer.select(b.table("referral_earnings"), "user_Invitation_code", params.get("user_Invitation_code")), params));
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=adviserProfit", (params, b) ->
                earningsPage(BackendServer.select(b.table("adviser_earnings"), "user_Invitation_code", params.get("user_Invitation_code")), params));
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=lottery", (params, b) ->
                BackendServer.select(b.table("lottery_codes"), "user_id", params.get("user_id")).toString());
        backend.route("admin/webapi/Lottery_qualification.ashx?flag=ajaxtxianDetailed", (params, b) ->
                earningsPage(BackendServer.select(b.table("withdrawals"), "user_id", params.get("user_id")), params));

        backend.route("admin/webapi/MYProfit.ashx?flag=ARTotal", (params, b) -> {
            JsonObject answer = new JsonObject();
            answer.add("Automobile_Total", totalRow(sum(earnings(b, params.get("userid"), "CX"), "p_money").toPlainString()));
            answer.add("Recommender_Total", totalRow(String.valueOf(referred(b, params.get("phone")).size())));
            return answer.toString();
        });
        backend.route("admin/webapi/MYProfit.ashx?flag=AutomobileDetailed", (params, b) -> {
            JsonArray rows = earnings(b, params.get("userid"), "CX");
            JsonObject answer = new JsonObject();
            answer.addProperty("Automobile", String.valueOf(rows.size()));
            answer.add("Automobile_Detailed", rows);
            return answer.toString();
        });
        backend.route("admin/webapi/MYProfit.ashx?flag=RecommenDetailed", (params, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement user : referred(b, params.get("phone"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"user_full_name", "phone", "zc_time"}) {
                    row.addProperty(field, Accounts.field(user.getAsJsonObject(), field));
                }
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Recommender", String.valueOf(rows.size()));
            answer.add("Recommender_Detailed", rows);
            return answer.toString();
        });

        backend.route("RedPacket/RedPacket.ashx?flag=GetRedPacketHistory", (params, b) ->
                redPackets(b, b.table("red_packet_claims"), "RedPacketMoney", params));
        backend.route("RedPacket/RedPacket.ashx?flag=SendRedPacketHistory", (params, b) ->
                redPackets(b, b.table("red_packets"), "TotalMoney", params));

        backend.route("admin/webapi/bankadd.ashx?flag=banklistpost", (params, b) ->
                BackendServer.select(b.table("bank_accounts"), "user_id", params.get("user_id")).toString());
        backend.route("admin/webapi/bankadd.ashx?flag=del", (params, b) -> {
            JsonObject account = BackendServer.row(b.table("bank_accounts"), "ub_id", params.get("id"));
            b.table("bank_accounts").remove(account == null ? new JsonObject() : account);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", account == null ? 1 : 0);
            return answer.toString();
        });
        backend.route("admin/webapi/bankadd.ashx?flag=bank_add", Money::addBankAccount);
        backend.route("admin/webapi/lx_user_Withdrawals.ashx?flag=Withdrawals_add", Money::withdraw);
        backend.route("api/User/common/Commonket", (params, b) -> {
            JsonObject notice = BackendServer.row(b.table("notices"), "id", params.get("id"));
            return Accounts.envelope(notice == null ? 400 : 200, notice);
        });
        backend.route("bankcard/query", Money::bankCard);
    }

    private static BigDecimal sum(JsonArray rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement row : rows) {
            total = total.add(new BigDecimal(Accounts.field(row.getAsJsonObject(), field)));
        }
        return total;
    }

    private static String retCode(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_code", code);
        return answer.toString();
    }

    /** One page of the user's orders in the asked status, or {"ret_code": end} when there are none. */
    private static String orderList(JsonArray table, Map<String, String> params, String id, String end) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : BackendServer.select(table, "HYID", params.get("hyid"))) {
            if ("2".equals(params.get("stats")) || Accounts.field(row.getAsJsonObject(), "ddstats").equals(params.get("stats"))) {
                rows.add(row);
            }
        }
        JsonArray page = BackendServer.page(rows, params.get("page"), params.get("pageSize"));
        return page.size() == 0 ? retCode(end) : page.toString();
    }

    private static JsonArray earnings(BackendServer backend, String userId, String type) {
        return BackendServer.select(BackendServer.select(backend.table("earnings"), "user_id", userId), "type", type);
    }

    /** [{name: the rows' total}], or {} when there are none. */
    private static String total(JsonArray rows, String field, String name) {
        if (rows.size() == 0) {
            return new JsonObject().toString();
        }
        JsonObject total = new JsonObject();
        total.addProperty(name, sum(rows, field).toPlainString());
        return Accounts.array(total).toString();
    }

    private static JsonArray totalRow(String total) {
        JsonObject row = new JsonObject();
        row.addProperty("Total", total);
        return Accounts.array(row);
    }

    /** One page of the rows; [{"jieg":"0"}] when there are none at all, {} past the last page. */
    private static String earningsPage(JsonArray rows, Map<String, String> params) {
        if (rows.size() == 0) {
            return Accounts.jieg("0");
        }
        JsonArray page = BackendServer.page(rows, params.get("page"), params.get("pageSize"));
        return page.size() == 0 ? new JsonObject().toString() : page.toString();
    }

    private static JsonArray referred(BackendServer backend, String phone) {
        return BackendServer.select(backend.table("users"), "first_Invitation_code", phone);
    }

    /** {Code, Msg, Data: {MyHeadImg, TotalMoney (whole coins), Log: one page}} of the user's red packets. */
    private static String redPackets(BackendServer backend, JsonArray table, String money, Map<String, String> params) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("UserID"));
        JsonArray rows = BackendServer.select(table, "UserID", params.get("UserID"));
        JsonObject data = new JsonObject();
        data.addProperty("MyHeadImg", user == null ? "" : Accounts.field(user, "lx_picture"));
        data.addProperty("TotalMoney", sum(rows, money).setScale(0, RoundingMode.HALF_UP).intValue());
        data.add("Log", BackendServer.page(rows, params.get("pageIndex"), params.get("pageSize")));
        return Accounts.envelope(user == null ? 400 : 200, data);
    }

    /** {orderid, rechargemony} of a new unpaid recharge order. */
    private static String recharge(Map<String, String> params, BackendServer backend) {
        String money = params.getOrDefault("rechargemony", "");
        if (Accounts.user(backend, "user_id", params.get("userid")) == null || !money.matches("\\d+(\\.\\d+)?")) {
            return retCode("1");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", "CZ" + (backend.table("recharges").size() + 1));
        order.addProperty("rechargemony", money);
        order.addProperty("userid", params.get("userid"));
        order.addProperty("time", Accounts.now());
        order.addProperty("status", "unpaid");
        backend.table("recharges").add(order);
        return order.toString();
    }

    /**
     * ret_code: "200" added, "1001" that card or Alipay account is bound already, "1002" the user has
     * two accounts, "404" no such user or no account number.
     */
    private static String addBankAccount(Map<String, String> params, BackendServer backend) {
        String user = params.get("user_id");
        String card = params.getOrDefault("ub_card", "");
        if (Accounts.user(backend, "user_id", user) == null || card.isEmpty()) {
            return retCode("404");
        }
        if (BackendServer.row(backend.table("bank_accounts"), "ub_card", card) != null) {
            return retCode("1001");
        }
        if (BackendServer.select(backend.table("bank_accounts"), "user_id", user).size() >= 2) {
            return retCode("1002");
        }
        JsonObject account = new JsonObject();
        account.addProperty("ub_id", BackendServer.nextId(backend.table("bank_accounts"), "ub_id"));
        for (String field : new String[]{"user_id", "ub_card", "ub_name", "user_identity", "user_name", "bank_url",
                "bank_type", "province", "city", "addr"}) {
            account.addProperty(field, params.getOrDefault(field, ""));
        }
        account.addProperty("ub_stats", "0");
        backend.table("bank_accounts").add(account);
        return retCode("200");
    }

    /**
     * [{"jieg": ...}]: "506" less than the 1000 coins a withdrawal needs, "606" more than the balance,
     * "0" no such user or the account is not one of the user's, "" done (with the fee, "deduction").
     */
    private static String withdraw(Map<String, String> params, BackendServer backend) {
        JsonObject user = Accounts.user(backend, "user_id", params.get("user_id"));
        String amount = params.getOrDefault("user_money", "");
        JsonObject answer = new JsonObject();
        JsonArray accounts = BackendServer.select(backend.table("bank_accounts"), "user_id", params.get("user_id"));
        if (user == null || BackendServer.select(accounts, "ub_card", params.get("bank")).size() == 0) {
            answer.addProperty("jieg", "0");
        } else if (!amount.matches("\\d+") || new BigDecimal(amount).compareTo(new BigDecimal(1000)) < 0) {
            answer.addProperty("jieg", "506");
        } else if (new BigDecimal(amount).compareTo(new BigDecimal(Accounts.field(user, "money"))) > 0) {
            answer.addProperty("jieg", "606");
        } else {
            String rate = backend.config("withdrawalFeeRate");
            BigDecimal fee = new BigDecimal(amount).multiply(new BigDecimal(rate.isEmpty() ? "0" : rate)).setScale(2, RoundingMode.HALF_UP);
            user.addProperty("money", new BigDecimal(Accounts.field(user, "money")).subtract(new BigDecimal(amount)).toPlainString());
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("lx_id", BackendServer.nextId(backend.table("withdrawals"), "lx_id"));
            withdrawal.addProperty("user_id", params.get("user_id"));
            withdrawal.addProperty("p_money", amount);
            withdrawal.addProperty("p_time", Accounts.now());
            withdrawal.addProperty("lx_stats", "0");
            for (String field : new String[]{"user_name", "bank", "bank_type"}) {
                withdrawal.addProperty(field, params.getOrDefault(field, ""));
            }
            withdrawal.addProperty("deduction", fee.toPlainString());
            backend.table("withdrawals").add(withdrawal);
            answer.addProperty("jieg", "");
            answer.addProperty("uw_id", Accounts.field(withdrawal, "lx_id"));
            answer.addProperty("user_money", amount);
            answer.addProperty("deduction", fee.toPlainString());
        }
        return Accounts.array(answer).toString();
    }

    /** {status: "0", result: the bank} for a card number a bin starts, else status "201". */
    private static String bankCard(Map<String, String> params, BackendServer backend) {
        String card = params.getOrDefault("bankcard", "");
        JsonObject answer = new JsonObject();
        for (JsonElement row : backend.table("card_bins")) {
            String bin = Accounts.field(row.getAsJsonObject(), "bin");
            if (!bin.isEmpty() && card.startsWith(bin) && card.matches("\\d{12,19}")) {
                answer.addProperty("status", "0");
                answer.add("result", row.deepCopy());
                return answer.toString();
            }
        }
        answer.addProperty("status", "201");
        answer.addProperty("msg", "银行卡号不正确");
        return answer.toString();
    }
}

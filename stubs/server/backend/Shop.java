/* Part of the backend stand-in: the shop and the classified listings of the home tab.
 * Discount goods are the rows of "goods" (the app's TiyanguanTeHuiModel fields: SPID, 商品名称, 副标题,
 * 分类 = the category id the app sends as fenl, 现价, 已购人数, 分类图片, ...), group buys the rows of
 * "group_buys" (TiYanGuanModel fields: TID, 标题, 分类, 团购分类图, 报名人数, ...). Both are listed by
 * category (fenl "all": every row) and paged by page/pageSize; past the last row the answer is the
 * end code the screens check, {"ret_code":"1"} for goods and {"ret_code":"0"} for group buys.
 * Classified listings are the rows of "news" ({id, catgid, title, sub_title, pics, tel, addr,
 * userId, status}), their categories the rows of "news_catgs" ({id, name, icon}). A listing sent
 * from the app is stored with status "0", waiting for review, and is not listed until it has
 * another status; the lists are paged by pageIndex/pageSize, past the end "[]". An upload answers
 * {Code: 200, Data: the stored paths of its files, comma-separated}. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Shop {

    static void register(BackendServer backend) {
        backend.route("Shop/commodity.ashx?flag=xjcommodity", (params, b) -> list(b, "goods", params, "1"));
        backend.route("Shop/commodity.ashx?flag=AllGoods", (params, b) -> list(b, "goods", params, "1"));
        backend.route("Shop/GroupPurch.ashx?flag=xjgrouppurch", (params, b) -> list(b, "group_buys", params, "0"));
        backend.route("Shop/GroupPurch.ashx?flag=All", (params, b) -> list(b, "group_buys", params, "0"));
        backend.route("CatgNews/News.ashx?flag=GetAllCatg", (params, b) -> b.table("news_catgs").toString());
        backend.route("CatgNews/News.ashx?flag=GetNews", Shop::listings);
        backend.route("CatgNews/News.ashx?flag=SendNews", Shop::sendListing);
        backend.route("tools/upload.ashx", Shop::upload);
    }

    /** One page of the table's rows of the category fenl (all rows for "all"), or the end code. */
    private static String list(BackendServer backend, String table, Map<String, String> params, String endCode) {
        String category = params.getOrDefault("fenl", "");
        JsonArray rows = BackendServer.select(backend.table(table), row -> category.equals("all") || Accounts.field(row, "分类").equals(category));
        JsonArray page = BackendServer.page(rows, params.getOrDefault("page", "1"), params.getOrDefault("pageSize", "10"));
        if (page.size() == 0) {
            JsonObject end = new JsonObject();
            end.addProperty("ret_code", endCode);
            return end.toString();
        }
        return page.toString();
    }

    /** One page of the reviewed listings, of the category catgid when one is given. */
    private static String listings(Map<String, String> params, BackendServer backend) {
        String category = params.getOrDefault("catgid", "");
        JsonArray rows = BackendServer.select(backend.table("news"), listing -> !Accounts.field(listing, "status").equals("0")
                && (category.isEmpty() || Accounts.field(listing, "catgid").equals(category)));
        return BackendServer.page(rows, params.getOrDefault("pageIndex", "1"), params.getOrDefault("pageSize", "5")).toString();
    }

    /** Stores the listing, waiting for review. */
    private static String sendListing(Map<String, String> params, BackendServer backend) {
        JsonObject listing = new JsonObject();
        listing.addProperty("id", String.valueOf(backend.table("news").size() + 1));
        listing.addProperty("catgid", params.getOrDefault("catgId", ""));
        listing.addProperty("title", params.getOrDefault("title", ""));
        listing.addProperty("sub_title", params.getOrDefault("subTitle", ""));
        listing.addProperty("pics", params.getOrDefault("pic", ""));
        listing.addProperty("tel", params.getOrDefault("tel", ""));
        listing.addProperty("addr", params.getOrDefault("addr", ""));
        listing.addProperty("userId", params.getOrDefault("userId", ""));
        listing.addProperty("status", "0");
        listing.addProperty("time", Accounts.now());
        backend.table("news").add(listing);
        return Accounts.envelope(200, new JsonPrimitive(Accounts.field(listing, "id")));
    }

    /** The stored paths of the request's files, in the order sent (each file part's parameter holds its path). */
    private static String upload(Map<String, String> params, BackendServer backend) {
        Set<String> sent = new HashSet<>();
        for (String value : params.values()) {
            sent.addAll(Arrays.asList(value.split(",")));
        }
        List<String> paths = new ArrayList<>();
        for (JsonElement upload : backend.table("uploads")) {
            String path = Accounts.field(upload.getAsJsonObject(), "path");
            if (sent.contains(path)) {
                paths.add(path);
            }
        }
        return Accounts.envelope(200, new JsonPrimitive(String.join(",", paths)));
    }
}

/* Part of the backend stand-in: what the screens that show web pages post. A share from a page is
 * reported at User/Forward/Forwardadd ({advertising, lx_id, detailsid, HYID}) and kept in the
 * "forwards" table; it counts for a known user only (HYID, the user's id), else it fails. The
 * answer is the {Code, Msg, Data} envelope the app's AdvTypeModel reads (200: "分享成功"). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class WebPages {

    static void register(BackendServer backend) {
        backend.route("api/User/Forward/Forwardadd", WebPages::forward);
    }

    private static String forward(Map<String, String> params, BackendServer backend) {
        String user = params.getOrDefault("HYID", "");
        if (user.isEmpty() || Accounts.user(backend, "user_id", user) == null) {
            return Accounts.envelope(400, new JsonArray());
        }
        JsonObject forward = new JsonObject();
        for (String name : new String[]{"advertising", "lx_id", "detailsid", "HYID"}) {
            forward.addProperty(name, params.getOrDefault(name, ""));
        }
        forward.addProperty("time", Accounts.now());
        backend.table("forwards").add(forward);
        return Accounts.envelope(200, new JsonArray());
    }
}

/* Stand-in for the app's HTTP backend (no such server can be had here): a small server on 127.0.0.1
 * and a free port, built on the JDK's com.sun.net.httpserver and Gson. Its data lives in memory,
 * seeded from the JSON object that the caller gives at start ({"table": [rows...], ...}). Each
 * endpoint is a route on the request path (and the `flag` query parameter where the app's addresses
 * carry one) that works on that data; the areas of the app add their routes as their jobs need
 * them (Accounts, RongCloud). Paths and flags match without regard to case, as the app writes one
 * address in several cases. An unknown route answers 404. Start it from a test or the start
 * launcher, or alone with `main` (argument: a seed file). The seed's "config" object holds what the
 * real servers would be configured with (the RongCloud app key and secret, the SMS sign key).
 * multipart/form-data bodies are read too: each file part is kept, served back at the path it is
 * given ("upload/N/name"), listed in the "uploads" table, and handed to the route as that path. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One endpoint: gets the request's query and form parameters, returns the response body. */
    public interface Route {
        String handle(Map<String, String> params, BackendServer backend);
    }

    private final HttpServer server;
    private JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    /** The uploaded files by the path they are served at. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The request being handled (requests are handled one at a time). */
    private HttpExchange current;

    private BackendServer(String seedJson) throws IOException {
        seed(seedJson);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        Accounts.register(this);
        RongCloud.register(this);
        WebPages.register(this);
        Profile.register(this);
        Feeds.register(this);
        Shop.register(this);
        Chat.register(this);
        Money.register(this);
        Groups.register(this);
        Circle.register(this);
        server.start();
    }

    public static BackendServer start(String seedJson) throws IOException {
        return new BackendServer(seedJson);
    }

    /** Replaces all data (and the uploaded files) with the given seed. */
    public synchronized void seed(String seedJson) {
        data = new JsonParser().parse(seedJson).getAsJsonObject();
        files.clear();
    }

    /** The stored bytes of an uploaded file, or null. */
    public byte[] file(String path) {
        return files.get(path.replaceAll("^/+", ""));
    }

    /** One page of the rows (pages count from 1), or none past the end. */
    public static JsonArray page(JsonArray rows, String page, String pageSize) {
        JsonArray slice = new JsonArray();
        int size = Integer.parseInt(pageSize);
        for (int i = (Integer.parseInt(page) - 1) * size; i >= 0 && i < rows.size() && slice.size() < size; i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    /** A value of the seed's "config" object, or "" when it has none. */
    public String config(String name) {
        JsonObject config = data.getAsJsonObject("config");
        return config == null || !config.has(name) ? "" : config.get(name).getAsString();
    }

    /** A header of the request being handled, or "" when it has none. */
    public String header(String name) {
        String value = current.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The address to give the app as the api.host setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a route for a path (without leading slashes), or a path and a flag: "a/b.ashx?flag=x". */
    public void route(String pathAndFlag, Route route) {
        routes.put(pathAndFlag.toLowerCase(Locale.ROOT), route);
    }

    private static String key(String path, String flag) {
        path = path.replaceAll("^/+", "").replaceAll("/{2,}", "/");
        return (flag == null ? path : path + "?flag=" + flag).toLowerCase(Locale.ROOT);
    }

    /** The rows of a table of the seed, created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The rows that pass the test. */
    public static JsonArray select(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray selected = new JsonArray();
        for (JsonElement row : rows) {
            if (test.test(row.getAsJsonObject())) {
                selected.add(row);
            }
        }
        return selected;
    }

    /** The rows whose field has the value. */
    public static JsonArray select(JsonArray rows, String field, String value) {
        return select(rows, row -> Accounts.field(row, field).equals(value));
    }

    /** The first row whose field has the value, or null. */
    public static JsonObject row(JsonArray rows, String field, String value) {
        JsonArray found = select(rows, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** One more than the largest number in the rows' field. */
    public static String nextId(JsonArray rows, String field) {
        long max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, number(Accounts.field(row.getAsJsonObject(), field)));
        }
        return String.valueOf(max + 1);
    }

    /** A whole number, or 0 for none or text that is not one. */
    public static long number(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {"ret_code", "ret_state"}, the status answer of the .ashx handlers. */
    public static JsonObject retState(String code, String state) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_code", code);
        answer.addProperty("ret_state", state);
        return answer;
    }

    /** The status answer of the code: "success" for 0 and 200, else "failure". */
    public static String retCode(String code) {
        return retState(code, code.matches("0|200") ? "success" : "failure").toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] requestBody = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            synchronized (this) {
                multipart(requestBody, type.substring(type.indexOf("boundary=") + 9), params);
            }
        } else {
            parse(new String(requestBody, StandardCharsets.UTF_8), params);
        }
        // The app writes some addresses with a doubled slash; both forms are one path.
        // Read from the raw target: URI parsing takes a leading "//x" for a host.
        String path = exchange.getRequestURI().toString().replaceAll("[?#].*", "");
        Route route = routes.get(key(path, params.get("flag")));
        if (route == null) {
            route = routes.get(key(path, null));
        }
        byte[] body;
        int status;
        if (route == null && file(path) != null) {
            status = 200;
            body = file(path);
        } else if (route == null) {
            status = 404;
            body = ("no route " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            synchronized (this) {
                current = exchange;
                body = route.handle(params, this).getBytes(StandardCharsets.UTF_8);
            }
            status = 200;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become parameters; file parts are kept and their parameter is the stored path. */
    private void multipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) {
                continue;
            }
            String head = part.substring(0, headEnd);
            byte[] value = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (filename.find()) {
                String path = "upload/" + (files.size() + 1) + "/" + filename.group(1);
                files.put(path, value);
                JsonObject upload = new JsonObject();
                upload.addProperty("path", path);
                upload.addProperty("field", name.group(1));
                upload.addProperty("size", value.length);
                table("uploads").add(upload);
                // Several files under one name are handed on together, comma-separated.
                params.merge(name.group(1), path, (first, next) -> first + "," + next);
            } else {
                params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        String seed = args.length > 0 ? new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8) : "{}";
        System.out.println("backend stand-in at " + start(seed).url());
    }
}

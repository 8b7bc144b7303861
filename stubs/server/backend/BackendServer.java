/* Stand-in for the app's HTTP backend (no such server can be had here): a small server on 127.0.0.1
 * and a free port, built on the JDK's com.sun.net.httpserver and Gson. Its data lives in memory,
 * seeded from the JSON object that the caller gives at start ({"table": [rows...], ...}). Each
 * endpoint is a route on the request path (and the `flag` query parameter where the app's addresses
 * carry one) that works on that data; the areas of the app add their routes as their jobs need
 * them. An unknown route answers 404. Start it from a test or the start launcher, or alone with
 * `main` (argument: a seed file). */
package backend;

import com.google.gson.JsonArray;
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
import java.util.Map;

public class BackendServer {

    /** One endpoint: gets the request's query and form parameters, returns the response body. */
    public interface Route {
        String handle(Map<String, String> params, BackendServer backend);
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(String seedJson) throws IOException {
        return new BackendServer(new JsonParser().parse(seedJson).getAsJsonObject());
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
        routes.put(pathAndFlag, route);
    }

    /** The rows of a table of the seed, created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        // The app writes some addresses with a doubled slash; both forms are one path.
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        Route route = routes.get(params.containsKey("flag") ? path + "?flag=" + params.get("flag") : path);
        if (route == null) {
            route = routes.get(path);
        }
        byte[] body;
        int status;
        if (route == null) {
            status = 404;
            body = ("no route " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            synchronized (this) {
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

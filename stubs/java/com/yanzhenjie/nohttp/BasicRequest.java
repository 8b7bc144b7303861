/*
 * Stand-in for the NoHttp library (not served by any registry): what Request and DownloadRequest
 * share (URL, method, params, headers, cancel state) and the HttpURLConnection work. GET sends the
 * params as the query string; POST sends them as a form body, or as multipart/form-data when a
 * FileBinary was added.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.nohttp.cache.DiskCacheStore;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasicRequest {
    private static final String BOUNDARY = "----NoHttpFormBoundary" + System.currentTimeMillis();

    private final String url;
    private final RequestMethod method;
    /** Pairs {key, String or FileBinary}, in the order added; a key may repeat. */
    private final List<Object[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private Object cancelSign;
    private volatile boolean canceled;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** A null value is left out. */
    public void add(String key, String value) {
        if (value != null) {
            params.add(new Object[]{key, value});
        }
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    public void add(String key, FileBinary value) {
        params.add(new Object[]{key, value});
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    /** A request cancelled before or while it runs reports no result. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The URL, with the params as the query string for GET. */
    protected String url() {
        if (method != RequestMethod.GET || params.isEmpty()) {
            return url;
        }
        try {
            return url + (url.contains("?") ? "&" : "?") + formBody();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static DiskCacheStore cacheStore() {
        return NoHttp.getConfig().cacheStore;
    }

    /**
     * Opens the connection, sends the request and reads the status line; a failed attempt is
     * repeated as often as InitializationConfig.retry says. Exceptions come out translated.
     */
    protected HttpURLConnection connect() throws Exception {
        InitializationConfig config = NoHttp.getConfig();
        for (int attempt = 0; ; attempt++) {
            try {
                return open(config);
            } catch (Exception e) {
                if (attempt >= config.retry || canceled) {
                    throw translate(e);
                }
            }
        }
    }

    /** Maps java.net failures to the library's error types. */
    protected static Exception translate(Exception e) {
        if (e instanceof MalformedURLException || e instanceof URISyntaxException) {
            return new URLError(e.getMessage());
        } else if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage());
        }
        return e;
    }

    private HttpURLConnection open(InitializationConfig config) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) config.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            throw new NetworkError("The network is not available: " + url);
        }
        URL target = new URL(url());
        // Only scheme, host, port and path matter to the cookie store; this constructor quotes
        // characters a plain URI would reject.
        URI uri = new URI(target.getProtocol(), null, target.getHost(), target.getPort(), target.getPath(), null, null);
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        conn.setConnectTimeout(config.connectionTimeout);
        conn.setReadTimeout(config.readTimeout);
        conn.setRequestMethod(method.name());
        for (String[] h : config.headers) {
            conn.addRequestProperty(h[0], h[1]);
        }
        for (String[] h : headers) {
            conn.addRequestProperty(h[0], h[1]);
        }
        if (config.cookieStore != null) {
            for (Map.Entry<String, List<String>> e : config.cookieStore.get(uri, new HashMap<String, List<String>>()).entrySet()) {
                for (String value : e.getValue()) {
                    conn.addRequestProperty(e.getKey(), value);
                }
            }
        }
        if (method == RequestMethod.POST) {
            writeBody(conn);
        }
        conn.getResponseCode();
        if (config.cookieStore != null) {
            config.cookieStore.put(uri, conn.getHeaderFields());
        }
        return conn;
    }

    private void writeBody(HttpURLConnection conn) throws Exception {
        boolean multipart = false;
        for (Object[] p : params) {
            multipart |= p[1] instanceof FileBinary;
        }
        // Parts are byte[] or File, so the length is known before the files are read.
        List<Object> parts = new ArrayList<>();
        if (multipart) {
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            for (Object[] p : params) {
                StringBuilder head = new StringBuilder("--").append(BOUNDARY).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(p[0]).append('"');
                if (p[1] instanceof FileBinary) {
                    File file = ((FileBinary) p[1]).file;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                            .append("Content-Type: ").append(type == null ? "application/octet-stream" : type);
                    parts.add(head.append("\r\n\r\n").toString().getBytes("UTF-8"));
                    parts.add(file);
                } else {
                    head.append("\r\nContent-Type: text/plain; charset=utf-8");
                    parts.add(head.append("\r\n\r\n").append(p[1]).toString().getBytes("UTF-8"));
                }
                parts.add("\r\n".getBytes("UTF-8"));
            }
            parts.add(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            parts.add(formBody().getBytes("UTF-8"));
        }
        long length = 0;
        for (Object part : parts) {
            length += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
        }
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode((int) length);
        try (OutputStream out = conn.getOutputStream()) {
            byte[] buffer = new byte[8192];
            for (Object part : parts) {
                if (part instanceof File) {
                    try (InputStream in = new FileInputStream((File) part)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } else {
                    out.write((byte[]) part);
                }
            }
        }
    }

    private String formBody() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Object[] p : params) {
            if (p[1] instanceof String) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) p[1], "UTF-8"));
            }
        }
        return body.toString();
    }
}

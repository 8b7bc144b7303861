/* Stand-in for the NoHttp library (not served by any registry): a request whose body is read as text. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.Locale;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    /** Decodes with the charset of the Content-Type header, UTF-8 when it names none. */
    @Override
    String parseResponse(String contentType, byte[] body) throws Exception {
        String charset = "UTF-8";
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    charset = part.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        return new String(body, charset);
    }
}

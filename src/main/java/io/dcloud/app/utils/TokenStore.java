package io.dcloud.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.dcloud.H5D1FB38E.utils.EncryptUtils;

/**
 * The "Token" field sent with Sign=Android when asking for an SMS code.
 */
public class TokenStore {

    /**
     * The lower-case hex MD5 of the key followed by today's date (yyyyMMdd), so the server, which
     * holds the same key, can check it and a token is only good for one day.
     */
    public static String getToken(String key) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return EncryptUtils.encrypt(key + day);
    }
}

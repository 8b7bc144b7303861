/*
 * Stand-in for the NoHttp library (not served by any registry): cookie store for all requests. Cookies
 * are kept in memory for the life of the process (the library kept them in a database).
 */
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;

public class DBCookieStore extends CookieManager {

    public DBCookieStore(Context context) {
    }

    /** A disabled store accepts no cookies, so none are sent either. */
    public DBCookieStore setEnable(boolean enable) {
        setCookiePolicy(enable ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : CookiePolicy.ACCEPT_NONE);
        return this;
    }
}

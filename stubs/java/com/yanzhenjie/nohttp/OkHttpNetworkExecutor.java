/*
 * Stand-in for the NoHttp library (not served by any registry): the okhttp executor choice is
 * accepted and ignored; every request goes through java.net.HttpURLConnection.
 */
package com.yanzhenjie.nohttp;

public class OkHttpNetworkExecutor {
}

/* Stand-in for the NoHttp library (not served by any registry): one cached response. */
package com.yanzhenjie.nohttp.cache;

public class CacheEntity {
    public final int responseCode;
    public final String contentType;
    public final byte[] data;

    public CacheEntity(int responseCode, String contentType, byte[] data) {
        this.responseCode = responseCode;
        this.contentType = contentType;
        this.data = data;
    }
}

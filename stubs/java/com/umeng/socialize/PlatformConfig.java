/* Stand-in for the Umeng share SDK (not served by any registry): the platform keys are accepted and
 * ignored, since sharing goes through Android's share sheet instead of the platforms' SDKs. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}

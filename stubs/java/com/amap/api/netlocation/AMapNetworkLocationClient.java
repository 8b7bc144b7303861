/* Stand-in for AMap's network location client (not served by any registry: the served AMap
 * location SDK has no such class). The app only checks that it loads: the location message's
 * provider opens the AMap location preview when it does. The chat's location plugin takes its fix
 * from Android's LocationManager. */
package com.amap.api.netlocation;

public class AMapNetworkLocationClient {
}

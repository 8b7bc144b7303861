/* Stand-in for the Umeng share SDK (not served by any registry): the debug switch the app sets. */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
}

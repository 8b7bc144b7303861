/* Stand-in for the HTML5 web runtime's ContractUtils (vendor SDK, not served by any registry): the
   runtime's table of contract names and values by key, which is not in this app. The stand-in names
   each value by its key (and a number from the key) and calls nothing by name. */
package io.dcloud.common.adapter.util;

public class ContractUtils {

    public static class Contract {
        public static String getString(String key) {
            return key;
        }

        public static int getInt(String key) {
            return key.hashCode();
        }

        public static Object invoke(String method, Object arg) {
            return null;
        }
    }
}

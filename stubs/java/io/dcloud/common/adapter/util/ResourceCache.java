/* Stand-in for the HTML5 web runtime's ResourceCache (vendor SDK, not served by any registry): the
   stand-in caches no resources, so clear has nothing to drop. */
package io.dcloud.common.adapter.util;

public class ResourceCache {
    public static void clear() {
    }
}

/* Stand-in for the HTML5 web runtime's ResourceUtil (vendor SDK, not served by any registry): a
   resource id by type and name, the look-up that AppResources.getResourceId does (0 when there is
   none, or before the runtime has initialised AppResources). */
package io.dcloud;

import io.dcloud.common.adapter.util.AppResources;

public class ResourceUtil {
    public static int getIdentifier(String type, String name) {
        return AppResources.getResourceId(name, type);
    }
}

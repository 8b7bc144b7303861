/* Stand-in for the HTML5 web runtime's UIFeatureManager (vendor SDK, not served by any registry):
   the native UI components of the "UI" feature, found by their id. */
package io.dcloud.feature.ui;

import java.util.ArrayList;

public class UIFeatureManager {
    public final ArrayList<UIFeatureContainer> containers = new ArrayList<UIFeatureContainer>();

    /** The container whose uuid is uuid (or whose configured id is id), else null. */
    public UIFeatureContainer findContainer(String uuid, String id, Object webview) {
        for (UIFeatureContainer container : containers) {
            if (container.uuid.equals(uuid) || (id != null && id.equals(container.featureId))) {
                return container;
            }
        }
        return null;
    }
}

/* Stand-in for the HTML5 web runtime's UIHandler (vendor SDK, not served by any registry): the calls
   of the "UI" feature. The runtime's native UI components are not rebuilt: every call answers the
   bridge's not-found error, and disposing drops the components. */
package io.dcloud.feature.ui;

import org.json.JSONArray;

import io.dcloud.common.DHInterface.FeatureContext;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.TextUtil;

public class UIHandler extends UIFeatureManager {

    public UIHandler(FeatureContext context, String name) {
    }

    public String execute(IWebview webview, String action, JSONArray args) {
        return TextUtil.wrapError("not found the " + action + " function");
    }

    public void dispose(String appId) {
        containers.clear();
    }
}

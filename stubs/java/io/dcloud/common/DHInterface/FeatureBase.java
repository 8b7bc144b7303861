/* Stand-in for the HTML5 web runtime's FeatureBase (vendor SDK, not served by any registry): the
   base of a feature (a module of calls that pages make through the bridge). Its calls take their
   arguments as a JSONArray; the FeatureModule form with String[] hands on to it. */
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

import java.util.Arrays;

public abstract class FeatureBase implements FeatureModule {
    protected FeatureContext featureContext;
    protected String featureName;

    @Override
    public void init(FeatureContext context, String name) {
        featureContext = context;
        featureName = name;
    }

    public abstract String execute(IWebview webview, String action, JSONArray args);

    @Override
    public String execute(IWebview webview, String action, String[] args) {
        return execute(webview, action, new JSONArray(Arrays.asList(args)));
    }

    @Override
    public void dispose(String appId) {
    }
}

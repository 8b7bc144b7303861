/* Stand-in for the HTML5 web runtime's JS bridge (vendor SDK, not served by any registry): the
   object that SDK.createWebview gives each page as window.bridge. A page's call names a feature
   (a FeatureModule name), an action and its arguments as a JSON array; the feature runs it on the
   main thread and its answer goes back to the page. The stand-in runtime has one feature,
   "Invocation" (InvocationFeature: a page calls a public method of its screen). */
package io.dcloud.feature.internal.sdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import io.dcloud.common.DHInterface.FeatureBase;
import io.dcloud.common.DHInterface.FeatureModule;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.JsExecutor;
import io.dcloud.common.util.TextUtil;

public class JsBridge implements JsExecutor {
    /** The name the page's script reaches it by. */
    public static final String NAME = "bridge";

    private final IWebview webview;
    private final Map<String, FeatureBase> features = new HashMap<String, FeatureBase>();

    JsBridge(IWebview webview) {
        this.webview = webview;
        FeatureBase invocation = new InvocationFeature();
        invocation.init(null, FeatureModule.INVOCATION);
        features.put(FeatureModule.INVOCATION, invocation);
    }

    /** A page's call: the feature's answer, or {"error":...} for an unknown feature or action. */
    @Override
    @JavascriptInterface
    public String exec(final String service, final String action, final String args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return run(service, action, args);
        }
        FutureTask<String> call = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return run(service, action, args);
            }
        });
        new Handler(Looper.getMainLooper()).post(call);
        try {
            return call.get();
        } catch (InterruptedException | ExecutionException e) {
            return TextUtil.wrapError(e.toString());
        }
    }

    private String run(String service, String action, String args) {
        FeatureBase feature = features.get(service);
        if (feature == null) {
            return TextUtil.wrapError("not found the " + service + " feature");
        }
        try {
            return feature.execute(webview, action, new JSONArray(args));
        } catch (JSONException e) {
            return TextUtil.wrapError(e.getMessage());
        }
    }

    /** The same call from Java, the feature named by its class. */
    @Override
    public String runAction(String className, String action, JSONArray args) {
        for (Map.Entry<String, FeatureBase> feature : features.entrySet()) {
            if (feature.getValue().getClass().getName().equals(className)) {
                return exec(feature.getKey(), action, args.toString());
            }
        }
        return TextUtil.wrapError("not found the " + className + " feature");
    }

    /** The call as a prompt: info holds the arguments, prompt the JSON array [feature, action]. */
    @Override
    @JavascriptInterface
    public String prompt(String info, String prompt) {
        try {
            JSONArray call = new JSONArray(prompt);
            return exec(call.getString(0), call.getString(1), info);
        } catch (JSONException e) {
            return TextUtil.wrapError(e.getMessage());
        }
    }

    /** Calls run to their end on the main thread; there is nothing to stop. */
    @Override
    @JavascriptInterface
    public void forceStop(String info) {
    }
}

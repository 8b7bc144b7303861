package io.dcloud.app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.dcloud.common.DHInterface.JsExecutor;
import io.dcloud.feature.internal.sdk.JsBridge;

import static io.dcloud.app.AppDriver.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the screens that show a local web page: the page's WebView, the address it was given
 * (whose page must ship in the assets), the page finishing loading, and the page's calls to its
 * screen, made as the page's script makes them (window.bridge.exec("Invocation", "invoke", ...)).
 * Under Robolectric a WebView runs no script, so a page's call is made here on its bridge.
 */
public final class PageDriver {

    /** A one-user seed: 13800000001 / secret1, user 7, "Li Lei". */
    public static final String USERS = "{\"users\": [{\"user_id\": \"7\", \"phone\": \"13800000001\","
            + " \"user_password\": \"secret1\", \"user_full_name\": \"Li Lei\", \"lx_picture\": \"img/li.png\","
            + " \"first_Invitation_code\": \"0\", \"user_Invitation_code\": \"13800000001\", \"types\": \"1\"}]}";

    private PageDriver() {
    }

    public static WebView webView(Activity screen) {
        WebView webView = find(screen.getWindow().getDecorView());
        assertNotNull("no page shown", webView);
        return webView;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The address the screen loaded last; a page's address is checked to name a shipped page. */
    public static String address(Activity screen) throws IOException {
        String url = shadowOf(webView(screen)).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        if (url.startsWith(prefix)) {
            screen.getAssets().open(url.substring(prefix.length()).split("\\?")[0]).close();
        }
        return url;
    }

    /** The page has finished loading: the runtime tells the screen. */
    public static void loaded(Activity screen) {
        WebView webView = webView(screen);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        idle();
    }

    /** The page's call of its screen's method with these values; the bridge's answer. */
    public static String call(Activity screen, String method, String... values) {
        JSONArray args = new JSONArray().put(method);
        for (String value : values) {
            args.put(value);
        }
        return exec(screen, "Invocation", "invoke", args.toString());
    }

    public static String exec(Activity screen, String feature, String action, String args) {
        JsExecutor bridge = (JsExecutor) shadowOf(webView(screen)).getJavascriptInterface(JsBridge.NAME);
        String answer = bridge.exec(feature, action, args);
        idle();
        return answer;
    }

    /** The text of the share sheet the app opened last. */
    public static String shared() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** An app on the device that takes shared text and pictures. */
    public static void shareTarget() throws Exception {
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
    }
}

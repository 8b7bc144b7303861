/* Stand-in for the HTML5 web runtime's EntryProxy (vendor SDK, not served by any registry): a plain
   WebView host. onCreate reports the core ready and initialised to the screen's listener, which
   then makes its page with SDK.createWebview; init sets up the runtime's AppResources. Pause/resume reach the WebViews made for it; the
   other activity events are not handled (onActivityExecute answers false, so the screen's default
   handling runs). */
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.adapter.util.AppResources;
import io.dcloud.feature.internal.sdk.SDK;

import java.util.ArrayList;
import java.util.List;

public class EntryProxy implements ICore {
    private final ICore.ICoreStatusListener listener;
    private final List<WebView> webviews = new ArrayList<WebView>();

    private EntryProxy(ICore.ICoreStatusListener listener) {
        this.listener = listener;
    }

    public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
        AppResources.init(activity.getApplicationContext());
        return new EntryProxy(listener);
    }

    /** splashView: the runtime's optional splash view; not used here. */
    public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode, Object splashView) {
        listener.onCoreReady(this);
        listener.onCoreInitEnd(this);
    }

    /** Stand-in plumbing: SDK.createWebview hands each WebView made on this core here. */
    public void addWebview(WebView webview) {
        webviews.add(webview);
    }

    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        return false;
    }

    public void onPause(Activity activity) {
        for (WebView webview : webviews) {
            webview.onPause();
        }
    }

    public void onResume(Activity activity) {
        for (WebView webview : webviews) {
            webview.onResume();
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onStop(Activity activity) {
    }

    public void onConfigurationChanged(Activity activity, int orientation) {
    }
}

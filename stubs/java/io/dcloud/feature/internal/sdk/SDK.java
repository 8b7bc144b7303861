/* Stand-in for the HTML5 web runtime's SDK entry (vendor SDK, not served by any registry):
   createWebview makes an android.webkit.WebView (JavaScript on) that loads the URL it is given and
   reports its states to the listener: -1 with the new IWebview before loading starts, 1 each time
   a page has finished loading. The page reaches its screen through the JsBridge it is given as
   window.bridge. requestAllFeature is inert (the bridge's features are made with it). */
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

public class SDK {
    private static final int STATE_CREATED = -1;
    private static final int STATE_PAGE_FINISHED = 1;

    private static ICore core;

    public enum IntegratedMode {
        WEBVIEW
    }

    public static void initSDK(ICore pCore) {
        core = pCore;
    }

    public static void requestAllFeature() {
    }

    public static IWebview createWebview(Activity activity, String url, String appid, final IWebviewStateListener listener) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        final HostedWebview hosted = new HostedWebview(activity, webView);
        webView.addJavascriptInterface(new JsBridge(hosted), JsBridge.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                listener.onCallBack(STATE_PAGE_FINISHED, hosted);
            }
        });
        if (core instanceof EntryProxy) {
            ((EntryProxy) core).addWebview(webView);
        }
        listener.onCallBack(STATE_CREATED, hosted);
        webView.loadUrl(url);
        return hosted;
    }

    public static void attach(ViewGroup rootView, IWebview webview) {
        rootView.addView(webview.obtainFrameView().obtainMainView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The page view: it is its own frame, and the WebView is the main view. */
    private static class HostedWebview implements IWebview, IFrameView {
        private final Activity activity;
        private final WebView webView;

        HostedWebview(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public float getScale() {
            return activity.getResources().getDisplayMetrics().density;
        }

        @Override
        public IWebview obtainWebView() {
            return this;
        }

        @Override
        public IFrameView obtainFrameView() {
            return this;
        }

        @Override
        public View obtainMainView() {
            return webView;
        }

        @Override
        public WebView obtainWebview() {
            return webView;
        }

        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        /** The view fills its root (MATCH_PARENT), so a new root layout needs nothing more. */
        @Override
        public void onRootViewGlobalLayout(View rootView) {
        }
    }
}

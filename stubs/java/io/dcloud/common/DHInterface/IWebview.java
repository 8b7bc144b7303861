/* Stand-in for the HTML5 web runtime's IWebview (vendor SDK, not served by any registry): one page
   view made by SDK.createWebview, backed by an android.webkit.WebView; its context is the screen
   that made it. */
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public interface IWebview {
    IFrameView obtainFrameView();

    WebView obtainWebview();

    void loadUrl(String url);

    void onRootViewGlobalLayout(View rootView);

    Context getContext();

    /** Device pixels per page pixel. */
    float getScale();
}

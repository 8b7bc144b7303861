/* Stand-in for the HTML5 web runtime's IFrameView (vendor SDK, not served by any registry): the
   frame of an IWebview; its main view is the view that gets attached to the screen. */
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IFrameView {
    View obtainMainView();

    /** The page view this frame shows. */
    IWebview obtainWebView();
}

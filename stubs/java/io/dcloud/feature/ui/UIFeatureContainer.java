/* Stand-in for the HTML5 web runtime's UIFeatureContainer (vendor SDK, not served by any registry):
   a native UI component that holds others, shown in a page's frame. */
package io.dcloud.feature.ui;

import io.dcloud.common.DHInterface.IFrameView;

public abstract class UIFeatureContainer extends UIFeatureBase {
    public boolean disposed;
    public IFrameView frame;

    public UIFeatureContainer(String identity) {
        super(identity);
    }
}

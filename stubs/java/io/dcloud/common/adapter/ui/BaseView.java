/* Stand-in for the HTML5 web runtime's BaseView (vendor SDK, not served by any registry): a native
   view of the runtime, wrapping an Android view (a FrameLayout here). */
package io.dcloud.common.adapter.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseView {
    protected View mViewGroup;

    public BaseView(Context context) {
        mViewGroup = new FrameLayout(context);
    }

    public View getMainView() {
        return mViewGroup;
    }

    protected void dispatchUpdate() {
    }

    public void setVisible(boolean visible) {
        mViewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setInteractive(boolean interactive) {
        mViewGroup.setEnabled(interactive);
    }

    public boolean needsRefresh() {
        return false;
    }

    public void onDestroy() {
    }
}

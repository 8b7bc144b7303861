/*
 * Hosts a local HTML page inside an embedded webview runtime. initView creates an EntryProxy once
 * with a WebviewModeListener, and the activity then forwards its lifecycle, key, menu,
 * configuration-change and activity-result events to that proxy. When the core reports init end,
 * the listener builds the page URL from the stored user id and two server addresses, creates the
 * webview and wires back-key navigation. The webview field is set there and is read by the root
 * layout listener and by the state callback.
 */
package io.dcloud.app.ui.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;
import io.dcloud.feature.internal.sdk.SDK.IntegratedMode;

public class TjCarInsuranceActivity extends BaseActivity {
    /**
     * Created in getLayoutView; initView passes it to the listener, so getLayoutView must have run
     * before initView.
     */
    FrameLayout rootView;
    boolean doHardAcc = true;
    /**
     * Created once in initView. The lifecycle, menu and key overrides call it without a null
     * check, so they rely on initView having already run.
     */
    EntryProxy mEntryProxy = null;
    /**
     * Assigned in onCoreInitEnd. The root view's global-layout listener and the state callback
     * both read it.
     */
    IWebview webview = null;

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The runtime's answer is returned directly; super is not consulted.
        return mEntryProxy.onActivityExecute(this, SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The check tests the flags for exact equality. An intent carrying exactly these three
        // flags is ignored, while one with these three plus any other flag is still forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runtime is told to stop only after the activity's own destroy has run.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used; the content view comes from getLayoutView.
        return 0;
    }

    @Override
    protected void initView() {
        // The guard keeps the runtime from being initialized twice on the same instance.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, IntegratedMode.WEBVIEW, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyDown, new Object[]{keyCode, event});
        // If the runtime does not consume the key, default handling runs. For example, a key it
        // returns false for falls through to super.onKeyDown.
        return ret == false ? super.onKeyDown(keyCode, event) : ret;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyUp, new Object[]{keyCode, event});
        return ret == false ? super.onKeyUp(keyCode, event) : ret;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret == false ? super.onKeyLongPress(keyCode, event) : ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources rather than from newConfig. Any
            // exception from the runtime or from super is printed and swallowed.
            int ori = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, ori);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are forwarded to the runtime only; super is not called.
        mEntryProxy.onActivityExecute(this, SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});

    }

    /**
     * Receives the core's status events. It sets the root view up at construction, creates and
     * wires the webview on init end, and registers SDK features when the core is ready.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup root) {

            this.activity = activity;
            mRootView = root;
            btns = new LinearLayout(activity);

            mRootView.setBackgroundColor(Color.WHITE);

            // Every global layout pass of the root view is forwarded to the webview. This relies
            // on webview having been set in onCoreInitEnd before the first pass.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(ICore coreManager) {
            String apiServer = "", imgURL = "";
            String user_id = PreferenceStore.getInstance().getString("user_id", "");
            ApiUrls apiUrls = new ApiUrls();
            apiServer = apiUrls.baseUrlReg1;
            apiUrls = new ApiUrls();
            imgURL = apiUrls.ipHostPort51;
            // The values are joined into the query string as they are. An empty stored user id
            // gives "user_id=&apiServer=...".
            final String url = "file:///android_asset/apps/HTML5/www/chexiantjad.html?user_id=" + user_id + "&apiServer=" + apiServer + "&imgURL=" + imgURL;
            // Creates the webview for this URL. The callback below attaches the webview's view to
            // the root while hidden, then later reveals it.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    // -1 hides the frame's main view before handing it to SDK.attach; 1 shows it and
                    // runs a javascript: URL; other types are ignored. Always returns null.
                    switch (pType) {
                        case -1: {
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                        }
                        case 1: {
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                            break;
                        }
                    }

                    return null;
                }
            });
            // Back-key handling is attached to the underlying Android WebView, not to the
            // activity.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Keys other than back return false so the page and the system still handle
                    // them. Back on key-down goes back in page history, or finishes the activity
                    // when there is none. Every other back event is consumed.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public void onCoreReady(ICore coreManager) {
            try {
                // Feature registration follows SDK init. An exception from either is printed and
                // swallowed.
                SDK.initSDK(coreManager);
                SDK.requestAllFeature();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onCoreStop() {
            return false;
        }
    }
}

/*
 * Hosts a single full-screen HTML page inside the DCloud engine, which initView starts once
 * through EntryProxy in webview mode. Lifecycle, menu, key and activity-result callbacks are
 * forwarded to that EntryProxy. The activity's default key handling runs only when the engine
 * reports a key event unhandled. The inner listener receives the engine's core callbacks: it hands
 * the core to SDK, then builds the page webview, attaches it to the root FrameLayout and wires the
 * back key to page history. The webview field is shared: the listener assigns it, and its layout
 * and state callbacks read it.
 */
package io.dcloud.app.ui.me.activity;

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

import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class FanKuiActivity extends BaseActivity {



    boolean doHardAcc = true;
    /**
     * Engine entry point, created in initView. The menu, lifecycle, key and result callbacks below
     * dereference it directly, so they rely on initView having run first.
     */
    EntryProxy mEntryProxy = null;
    FrameLayout rootView;
    /**
     * Page webview, null until the listener's onCoreInitEnd assigns it. It is read by the root
     * view's global layout callback and by the case-1 branch of the state callback.
     */
    IWebview webview = null;

    @Override
    protected View getLayoutView() {
        rootView= new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The engine decides whether the options menu is shown, and its boolean answer is returned
        // as is.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mEntryProxy.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mEntryProxy.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent whose flags equal exactly this three-flag combination is not passed to the
        // engine. Any other flag set, including this combination plus an extra bit, is forwarded.
        // super.onNewIntent still runs for every intent.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            this.mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine's stop hook runs from onDestroy rather than onStop, and only after
        // super.onDestroy().
        this.mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Because of the null guard, a second initView call on the same instance neither recreates
        // the engine nor replaces the content view.
        if (this.mEntryProxy == null) {
            FrameLayout rootView = new FrameLayout(this);
            // The listener gets the same FrameLayout that becomes the content view, so the webview
            // it attaches later appears inside it.
            this.mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            // Starts the engine in SDK.IntegratedMode.WEBVIEW and passes savedInstanceState
            // through; the last argument is null.
            this.mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
            setContentView(rootView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The engine receives the key code and the event as a two-element array. If it returns
        // false, Activity's own handling runs; if it returns true, the event counts as consumed.
        boolean onKeyDown = this.mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{Integer.valueOf(keyCode), event});
        if (!onKeyDown) {
            return super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown: the engine goes first, and Activity's default runs only when
        // the engine returns false.
        boolean onKeyUp = this.mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{Integer.valueOf(keyCode), event});
        if (!onKeyUp) {
            return super.onKeyUp(keyCode, event);
        }
        return onKeyUp;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean onKeyLongPress = this.mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{Integer.valueOf(keyCode), event});
        if (!onKeyLongPress) {
            return super.onKeyLongPress(keyCode, event);
        }
        return onKeyLongPress;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources rather than from newConfig. The
            // engine is told before super runs and is skipped while it does not exist yet.
            int orientation = getResources().getConfiguration().orientation;
            if (this.mEntryProxy != null) {
                this.mEntryProxy.onConfigurationChanged(this, orientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are forwarded to the engine as a three-element array.
        this.mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }

    /**
     * Receives the engine's core status callbacks, holds the root view the page is attached to and
     * writes the activity's webview field.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        Activity activity = null;
        LinearLayout btns = null;
        ProgressDialog pd = null;
        ViewGroup mRootView = null;

        @Override
        public boolean onCoreStop() {
            return false;
        }

        public WebviewModeListener(Activity act, ViewGroup rootView) {
            this.activity = act;
            this.mRootView = rootView;
            this.btns = new LinearLayout(act);
            // The white background shows through while the attached page webview is still
            // invisible.
            this.mRootView.setBackgroundColor(Color.WHITE);
            // On every layout pass of the root, the root view is handed to the page webview. This
            // reads the outer webview field, which stays null until onCoreInitEnd has run.
            this.mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    FanKuiActivity.this.webview.onRootViewGlobalLayout(WebviewModeListener.this.mRootView);
                }
            });
        }

        @Override
        public void onCoreReady(ICore manager) {
            try {
                // SDK is given the core and all features are requested. A failure is printed and
                // does not stop the callback.
                SDK.initSDK(manager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCoreInitEnd(ICore manager) {
            // The stored phone, or an empty string when none is stored, is appended unencoded as
            // the phone query parameter; for example, a stored 12345678901 gives
            // fankui.html?phone=12345678901.
            String phone = PreferenceStore.getInstance().getString("phone", "");
            webview = SDK.createWebview(this.activity, "file:///android_asset/apps/HTML5/www/fankui.html?phone=" + phone, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pEventType, Object pArgs) {
                    // Attach the new webview hidden, then show it and call the page's script
                    switch (pEventType) {
                        case -1:
                            IWebview newWebView = (IWebview) pArgs;
                            newWebView.obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(WebviewModeListener.this.mRootView, newWebView);
                            break;
                        case 1:
                            // This branch uses the shared webview field, not pArgs, so it depends
                            // on createWebview having already returned and been assigned.
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });
            // Back-key handling is set on the Android WebView itself, so it applies to key events
            // dispatched to that view.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Only a back key press steps back in page
                    // history, or closes the activity when there is none.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            FanKuiActivity.this.finish();
                        }
                    }
                    // Returning false leaves every key unconsumed, so normal key dispatch
                    // continues after the back handling above.
                    return false;
                }
            });
        }
    }
}

/*
 * Hosts an HTML5 SDK webview that shows the local page bangzhu.html inside a FrameLayout built in
 * code. initView creates the EntryProxy with a WebviewModeListener. Lifecycle, menu, key,
 * configuration and activity-result events are then forwarded to the proxy, and key results fall
 * back to the default handling when the proxy returns false. When the core is ready the listener
 * initialises the SDK. When core initialisation ends it creates the webview, attaches it hidden,
 * later shows it and calls a script. The webview's back key walks its history before finishing the
 * screen.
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
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

public class BangzhuActivity extends BaseActivity {
    FrameLayout rootView;
    boolean doHardAcc = true;
    /**
     * Null until initView, while the lifecycle and key methods below dereference it directly.
     */
    EntryProxy mEntryProxy = null;
    /**
     * Assigned in onCoreInitEnd and read by the root layout listener and the state callback.
     */
    IWebview webview = null;

    @Override
    protected View getLayoutView() {

        // The root is built in code, so getLayoutId returns 0.
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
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
        // Forward the new intent unless it carries exactly this flag combination
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy's stop is tied to destruction rather than to onStop.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The guard keeps a repeated initView from creating a second proxy.
        if (mEntryProxy == null) {
            // rootView must already exist from getLayoutView, because the listener's constructor
            // styles it and adds a layout listener to it.
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // The proxy sees the key first, with code and event packed into an array; when it returns
        // false the default handling runs.
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
        return b ? b : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = false;
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
        return b ? b : super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean b = false;
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return b ? b : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation comes from the current resources rather than from newConfig.
            int orientation = this.getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, orientation);
            }

            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are forwarded in that order.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode,
                resultCode, data});
    }

    /**
     * Core status callbacks that build the webview once the SDK core reports its stages.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity activity, ViewGroup rootView) {
            this.activity = activity;
            this.mRootView = rootView;
            this.btns = new LinearLayout(activity);

            mRootView.setBackgroundColor(Color.WHITE);
            // Each global layout pass of the root is forwarded to the webview created in
            // onCoreInitEnd.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(final ICore coreManager) {
            // Creates the webview for the packaged bangzhu.html with the app id "TestAppid", and
            // its state callbacks are handled below.
            webview = SDK.createWebview(activity,
                    "file:///android_asset/apps/HTML5/www/bangzhu.html",
                    "TestAppid", new IWebviewStateListener() {
                        @Override
                        public Object onCallBack(int pType, Object pArgs) {
                                switch (pType) {
                                    // Callback type -1 hides the main view and attaches it to the
                                    // root; type 1 shows it and calls the page's huichuan function
                                    // with a fixed argument; other types do nothing.
                                    case -1:
                                        ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                                        SDK.attach(mRootView, (IWebview) pArgs);

                                        break;
                                    case 1:
                                        webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                                        webview.loadUrl("javascript:huichuan('sasdas')");
                                        break;
                                    default:
                                        break;
                                }
                            return null;
                        }
                    });
            final WebView webviewInstance = webview.obtainWebview();

            // 拦截返回键，重新定义动作
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the press of back is handled: it goes back in the page history or, at
                    // the start of the history, finishes the activity.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    // Returning false leaves the event unconsumed even when it was acted on, so
                    // normal key dispatch still continues.
                    return false;
                }
            });

        }

        @Override
        public void onCoreReady(ICore coreManager) {
            try {
                // The SDK is initialised with the core before all features are requested; a
                // failure is only printed.
                SDK.initSDK(coreManager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean onCoreStop() {
            // Returns false to the core's stop notification.
            return false;
        }
    }
}

/*
 * Hosts an HTML5 page inside the embedded 5+ SDK webview on a FrameLayout root. initView creates
 * the EntryProxy once, and the activity forwards lifecycle, menu, key, configuration and result
 * events to it. Once the core is ready the SDK is initialised; when configuration ends, the page
 * URL is built from intent extras and stored preferences and the webview is created. The webview
 * stays hidden until the SDK reports it loaded, then it is shown and a JavaScript call runs.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HyhbfcActivity extends BaseActivity {
    boolean doHardAcc = true;
    /**
     * Set in initView; the callbacks that use it without a null check rely on initView having run
     * first.
     */
    EntryProxy mEntryProxy = null;
    FrameLayout rootView;
    /**
     * Null until onCoreInitEnd assigns it; the load callback and the global layout listener read
     * this field.
     */
    IWebview webview = null;
    /**
     * Full name URL-encoded twice.
     */
    String name;
    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(HyhbfcActivity.this);
        return rootView;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The proxy decides whether a menu is shown.
        return mEntryProxy.onActivityExecute(HyhbfcActivity.this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }
    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(HyhbfcActivity.this);
    }
    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(HyhbfcActivity.this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An exact equality test: only intents whose flags are exactly these three are not
        // forwarded; any other set, even a superset, is passed on.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(HyhbfcActivity.this, intent);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is stopped after the activity's own teardown.
        mEntryProxy.onStop(HyhbfcActivity.this);
    }
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override
    protected void initView() {
        // Guards against creating a second proxy if initView runs again.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(HyhbfcActivity.this, new WebviewModeListener(HyhbfcActivity.this, rootView));
            mEntryProxy.onCreate(HyhbfcActivity.this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = mEntryProxy.onActivityExecute(HyhbfcActivity.this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
        // When the proxy consumed the key this returns true; otherwise the default handling
        // decides.
        return !result ? super.onKeyDown(keyCode, event) : result;
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = mEntryProxy.onActivityExecute(HyhbfcActivity.this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
        return !result ? super.onKeyUp(keyCode, event) : result;
    }
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean result = mEntryProxy.onActivityExecute(HyhbfcActivity.this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return !result ? super.onKeyLongPress(keyCode, event) : result;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation comes from the current resources, not newConfig; any exception,
            // including one from super, is printed and swallowed.
            int orientation = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) mEntryProxy.onConfigurationChanged(HyhbfcActivity.this, orientation);
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int eventType, int resultCode, Intent intent) {
        // Does not call super; the request code is passed to the proxy as the event type.
        mEntryProxy.onActivityExecute(HyhbfcActivity.this, ISysEventListener.SysEventType.onActivityResult, new Object[]{eventType, resultCode, intent});
    }
    /**
     * Core status callbacks: onCoreReady initialises the SDK, onCoreInitEnd builds the page,
     * onCoreStop reports false.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;
        public WebviewModeListener(Activity activity, ViewGroup rootView) {
            this.activity = activity;
            this.mRootView = rootView;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(0xffffffff);
            // Passes every layout of the root view on to the webview.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }
        @Override
        public void onCoreInitEnd(ICore coreManager) { // 5+ SDK配置完毕，回调此函数。
            // webview模式
            try {
                // The inner encode uses the platform charset, the outer UTF-8; for "a b" the first
                // gives "a+b" and the second "a%2Bb".
                name=  URLEncoder.encode(URLEncoder.encode(PreferenceStore.getInstance().getString("full_name","")),"UTF-8");
                LogUtils.d(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only name and img are encoded. An absent extra appears in the url as the text "null".
            String url = "file:///android_asset/apps/HTML5/www/hyhbqwl.html?RedPacketID=" +getIntent().getStringExtra("redId")+"&name="+name+"&img="+Uri.encode(PreferenceStore.getInstance().getString("picture",""))+"&money="+getIntent().getStringExtra("money");
            LogUtils.d(url);
            // Callback type -1 hides and attaches the view; type 1 shows it and calls the page's
            // huichuan function.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        case -1:
                            IWebview obj = (IWebview) pArgs;
                            // Hidden while attached to the root, so nothing shows until type 1
                            // arrives.
                            obj.obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, obj);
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
            // The key listener needs the platform WebView for its back history.
            final WebView webviewInstance = webview.obtainWebview();
            // Only the back key is consumed. Its ACTION_DOWN goes back in page history, or finishes the
            // activity when there is none.
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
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
                // initSDK runs before requestAllFeature; failures are printed and the core goes
                // on.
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

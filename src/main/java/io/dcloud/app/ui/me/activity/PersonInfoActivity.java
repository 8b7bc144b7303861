/*
 * Hosts a local HTML5 personal-data page inside a native screen, and passes menu, lifecycle, key,
 * configuration and result events to an EntryProxy. initView creates the proxy once, with a
 * WebviewModeListener that owns the web view. When the core is ready, the listener initializes the
 * SDK. When core init ends, it builds the page URL from stored preferences, creates the web view
 * and waits for state callbacks. Event -1 hides the view and attaches it to the start layout, and
 * event 1 shows it and passes user_id into the page by script. The back key steps through web
 * history before the activity finishes.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.EntryProxy;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.config.AppState;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.RsaKeyStoreHelper;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class PersonInfoActivity extends BaseActivity {
    /**
     * Returned as the layout view, but initView later calls setContentView with a different
     * layout, which replaces this one on screen.
     */
    FrameLayout rootView;
    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    /**
     * Read once when the activity object is built, so a user_id stored later does not reach this
     * instance or the script call that uses it.
     */
    String user_id = PreferenceStore.getInstance().getString("user_id","");

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu creation is decided by the proxy, and its boolean result is returned as the
        // activity's answer.
        return mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onCreateOptionMenu,menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The proxy is notified after the platform's own pause handling, and onResume below keeps
        // the same order.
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

        // Only an intent whose flags equal exactly these three flags is withheld from the proxy;
        // an intent with any extra or missing flag is forwarded.
        if (intent.getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
        }else{
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destruction is reported to the proxy as a stop, after the platform's own handling.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The guard keeps the proxy and its web view to one per activity instance, even if
        // initView runs again.
        if(mEntryProxy == null) {
            FrameLayout startLayout = new FrameLayout(this);

            // The proxy is built with the listener before onCreate, so core status callbacks can
            // reach the listener once the core starts in WEBVIEW mode.
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, startLayout));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);

            // startLayout becomes the visible content and is also the parent that the listener
            // attaches the web view to.
            this.setContentView(startLayout);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy sees the key first. If it returns true, the event counts as handled; otherwise
        // the default handling runs, and its result is returned instead. The onKeyUp and
        // onKeyLongPress methods below follow the same pattern.
        boolean _ret = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyDown,new Object[]{keyCode,event});
        return !_ret?super.onKeyDown(keyCode, event):_ret;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean _ret = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyUp,new Object[]{keyCode,event});
        return !_ret?super.onKeyUp(keyCode, event):_ret;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean _ret = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyLongPress,new Object[]{keyCode,event});
        return !_ret?super.onKeyLongPress(keyCode, event):_ret;
    }
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        try {
            // The orientation comes from the resources' current configuration rather than from
            // newConfig, and it reaches the proxy before super runs. An exception from either call
            // is printed and swallowed.
            int nRequestedOrientation = this.getResources().getConfiguration().orientation;
            if(mEntryProxy!=null){
                mEntryProxy.onConfigurationChanged(this, nRequestedOrientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent intent) {
        // The result goes only to the proxy, packed as an array of request code, result code and
        // intent, so the page feature that started the activity can receive it.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult,
                new Object[] { requestCode, resultCode, intent });
    }
    /**
     * Receives the core's status callbacks. The webview field is shared between onCoreInitEnd, the
     * state callback and the layout observer set up in the constructor.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {
        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        IWebview webview = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity hostActivity, ViewGroup startLayout) {
            activity = hostActivity;
            mRootView = startLayout;
            btns = new LinearLayout(hostActivity);
            mRootView.setBackgroundColor(Color.WHITE);
            // On every global layout pass of the start layout, the webview field is read at call
            // time and given the layout; onCoreInitEnd is where that field is assigned.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(//
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            webview.onRootViewGlobalLayout(mRootView);
                        }
                    });
        }

        @Override
        public void onCoreInitEnd(ICore pCore) {
            String phone=PreferenceStore.getInstance().getString("phone","");
            String pwd=PreferenceStore.getInstance().getString("pwd","");

            String decryptedPwd=RsaKeyStoreHelper.getInstance().decrypt(pwd,AppState.secretKey);
            String url = "file:///android_asset/apps/HTML5/www/diypersonaldata.html?user_id="+ PreferenceStore.getInstance().getString("user_id","")+"&phone="+phone+"&password="+Uri.encode(decryptedPwd);
            // The state listener handles the web view's events: -1 attaches it hidden, and 1
            // reveals it.
            webview = SDK.createWebview(activity,url,
                    "TestAppid", new IWebviewStateListener() {

                        @Override
                        public Object onCallBack(int pEventType, Object pArgs) {
                            switch(pEventType){
                                // For event -1, pArgs is the new web view; it is made invisible
                                // before SDK.attach puts it into the root layout, so it stays
                                // hidden until event 1.
                                case -1:
                                    //新建的 webview 先隐藏，再挂到根布局
                                    ((IWebview)pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                                    SDK.attach(mRootView, (IWebview)pArgs);
                                    break;
                                // Event 1 uses the stored webview field rather than pArgs, then
                                // calls the page's huichuan function with user_id inside single
                                // quotes.
                                case 1:
                                    //显示 webview 并把 user_id 传给页面
                                    webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                                    webview.loadUrl("javascript:huichuan('"+user_id+"')");
                                    break;
                                default:
                                    break;
                            }
                            return null;
                        }
                    });
            // The key listener sits on the platform WebView underneath, so it sees keys before the
            // activity's onKeyDown.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // A non-back key returns false, so the view and activity still handle it.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false; //非返回键交给系统处理
                    }
                    // Back is consumed on both down and up, but it acts only on down, so one press
                    // moves back once. With two pages in history, the first press goes back and
                    // the second finishes the activity.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack(); //返回上个页面
                        } else {
                            finish(); //关闭当前页面
                        }
                    }
                    return true;
                }
            });

        }

        @Override
        public void onCoreReady(ICore pCore) {
            try {
                // The SDK must be initialized with the core before features are requested; an
                // exception from either call is printed and ignored.
                SDK.initSDK(pCore);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onCoreStop() {
            // Returns false for core stop.
            return false;
        }
    }
}

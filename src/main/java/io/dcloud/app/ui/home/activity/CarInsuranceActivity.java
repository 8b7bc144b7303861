/*
 * Hosts an HTML5 page in an embedded SDK webview inside a plain FrameLayout, and forwards the
 * activity's menu, lifecycle, key, configuration and result events to an EntryProxy. initView
 * creates the proxy once and hands it a WebviewModeListener. When the core is ready, the listener
 * initializes the SDK. When core init ends, it builds a local asset URL from the stored user id
 * and two server addresses, creates the webview, and keeps it attached but hidden until the SDK
 * reports it shown. The listener and the activity share the webview field, which stays null until
 * onCoreInitEnd assigns it.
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

import io.dcloud.EntryProxy;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

@SuppressWarnings("ALL")
public class CarInsuranceActivity extends BaseActivity {

    FrameLayout rootView;

    @Override
    protected View getLayoutView() {
        // The frame becomes the activity's content and is the container the SDK webview is later
        // attached to. It must exist before initView runs, because the listener constructor paints
        // it white and observes its layout.
        rootView = new FrameLayout(this);
        return rootView;
    }

    boolean doHardAcc = true;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Whether the options menu is created depends entirely on the proxy's answer.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }
    //程序暂停
    @Override
    public void onPause() {
        super.onPause();
        // The proxy is paused after the framework's own pause, and resumed after its resume, so
        // the SDK follows the activity's state.
        mEntryProxy.onPause(this);
    }
    //程序重新启动
    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);

    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is forwarded unless its flags exactly equal NEW_TASK | RESET_TASK_IF_NEEDED |
        // BROUGHT_TO_FRONT. An intent carrying one extra flag, or only some of these three, still
        // reaches the proxy.
        if(intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)){
            mEntryProxy.onNewIntent(this, intent);
        }
    }
    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is stopped only on destroy, after the framework's own teardown.
        mEntryProxy.onStop(this);
    }
    EntryProxy mEntryProxy = null;
    IWebview webview = null;       // WEBVIEW模式
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override

    protected void initView() {  //初始化
        // The null check limits proxy creation to once per activity instance. init registers the
        // listener before onCreate starts the core in WEBVIEW mode, and that listener later gets
        // onCoreReady and onCoreInitEnd.
        if( mEntryProxy == null ) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener( this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState,SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[] { keyCode, event });
        // If the proxy consumed the key, true is returned. Otherwise the framework's default
        // handling decides the result.
        return ret?ret:super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[] { keyCode, event });
        return ret?ret:super.onKeyUp(keyCode, event);
    }
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[] { keyCode, event });
        return ret?ret:super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the current resources rather than from newConfig, and is
            // forwarded before super runs. Any exception, including one thrown by super, is
            // printed and swallowed.
            int orientation = getResources().getConfiguration().orientation;
            if( mEntryProxy!= null ) {
                mEntryProxy.onConfigurationChanged(this, orientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to the proxy as an array of requestCode, resultCode and data, in
        // that order.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[] { requestCode, resultCode, data});
    }
    /**
     * Receives core status callbacks and does all webview setup. It keeps the activity and root
     * view it was built with so the callbacks can create and attach the webview.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {

        LinearLayout btns = null;

        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;
        public WebviewModeListener(Activity act, ViewGroup rootView){
            activity = act;
            mRootView = rootView;
            btns = new LinearLayout(act); // 设置一个LINERLAYOUT

            mRootView.setBackgroundColor(Color.WHITE);

            // Every layout pass of the root is forwarded to the current webview with the root view
            // as argument.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }
        @Override
        public void onCoreInitEnd(ICore manager) {

            String uid = PreferenceStore.getInstance().getString("user_id", "");

            // For example, a stored user id of 42 gives
            // chexianad.html?user_id=42&apiServer=<baseUrlReg1>&imgURL=<ipHostPort51>. With no
            // stored id, the user_id value is empty.
            String url = "file:///android_asset/apps/HTML5/www/chexianad.html?" + "user_id=" + uid + "&apiServer="+ new ApiUrls().baseUrlReg1
                    + "&imgURL=" +new ApiUrls().ipHostPort51;
            // The state callback fires -1 when the environment is created: the view is then
            // attached to the root but hidden. It fires 1 when the view is to be shown: the view
            // becomes visible and the page's huichuan function is called.
            webview = SDK.createWebview(activity, url, "TestAppid", new IWebviewStateListener() {

                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        //-1:创建环境
                        //1：webview展示
                        case -1:
                            ((IWebview)pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, ((IWebview)pArgs));
                            break;
                        case 1:
                            // Uses the webview field rather than pArgs, so it relies on the value
                            // returned by SDK.createWebview already being stored.
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");

                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });

            // The back key is handled on the raw WebView: page history first, then closing the
            // activity.
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 返回键按返回处理，其余按键交给系统处理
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
                    // Both the down and up events of the back key are consumed. Only the down
                    // event acts, and the activity's own back handling never receives either
                    // event.
                    return true;
                }
            });
        }
        @Override
        public void onCoreReady(ICore manager) {
            try {
                // The SDK must be initialized with the core before all features are requested. A
                // failure here is printed and ignored.
                SDK.initSDK(manager);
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

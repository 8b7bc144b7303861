/*
 * Shows a local HTML page from the app's assets inside an embedded DCloud web runtime hosted by
 * this activity. onCreate builds a white FrameLayout root, creates an EntryProxy in WEBVIEW mode
 * with a WebviewModeListener, and sets the root as the content view. The activity forwards pause,
 * resume, new-intent, destroy, menu, key, configuration and activity-result events to the proxy.
 * The listener initializes the SDK when the core is ready and creates the page's webview when core
 * init ends. It also makes the back key step through page history before it finishes the activity.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.app.utils.LogUtils;
import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.feature.internal.sdk.SDK;

public class ChengweihuobanActivity extends AppCompatActivity {

    /**
     * Created in onCreate. Most later callbacks call it directly, so they rely on onCreate having
     * run first.
     */
    EntryProxy mEntryProxy = null;
    boolean doHardAcc = true;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field starts null in each new instance, so this block runs whenever the activity is
        // created.
        if (mEntryProxy == null) {
            FrameLayout mRootView = new FrameLayout(this);
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, mRootView));
            // savedInstanceState is handed on so the runtime sees the same restore bundle as the
            // activity.
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
            setContentView(mRootView);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The proxy decides about the menu, and its answer is returned to the framework unchanged.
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
        // The flags must equal exactly these three. An intent with any extra or missing flag is
        // passed on to the proxy.
        if (intent.getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {//点击的icon图标进入的应用，非通知、widget进入
            return;
        }

        mEntryProxy.onNewIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is told to stop after the framework's own teardown in super.onDestroy.
        mEntryProxy.onStop(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the runtime handles the key, true is returned. Otherwise the default activity
        // handling decides; for example, a key the page ignores falls back to super.onKeyDown.
        boolean _ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});

        return !_ret?super.onKeyDown(keyCode, event):_ret;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean _ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
        return !_ret?super.onKeyUp(keyCode, event):_ret;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean _ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return !_ret?super.onKeyLongPress(keyCode, event):_ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //该方法在属性android:configChanges有变化时才执行
        try {
            // Reads the orientation from the current resources rather than from newConfig and
            // gives it to the proxy before the superclass call.
            int current = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, current);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are packed into an Object array in that order for the
        // runtime.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }
    /**
     * Listener passed to EntryProxy.init when the proxy is created. The page's webview is built in
     * onCoreInitEnd.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {

        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        /**
         * Assigned in onCoreInitEnd. The global-layout listener and callback case 1 both read it.
         */
        IWebview webview = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity act, ViewGroup rootView) {
            activity = act;
            mRootView = rootView;
            btns = new LinearLayout(act);
            mRootView.setBackgroundColor(Color.WHITE);
            // On every layout pass of the root, the webview is told about the root's new layout.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(ICore manager) {

            // The page is loaded from the app's asset folder through the android_asset file
            // scheme.
            String _path = "file:///android_asset/apps/HTML5/www/cwhhr.html";
            LogUtils.debug(_path);
            // "TestAppid" is the app id used for this page. For pType -1 the main view of the frame is
            // hidden before SDK.attach is called with mRootView. pType 1 shows it again. Other types
            // are ignored, and the callback always returns null.
            webview = SDK.createWebview(activity, _path, "TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        case -1: {
                            IWebview pWebview = (IWebview) pArgs;
                            pWebview.obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            SDK.attach(mRootView, pWebview);

                        }
                        break;
                        case 1: {
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);

                        }
                        break;
                    }
                    return null;
                }
            });
            // The underlying Android WebView gets its own key listener so that back navigation is
            // decided here.
            WebView mWebView = webview.obtainWebview();
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Only the back key is handled here. Other keys pass through to the page.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    // Only ACTION_DOWN navigates, while ACTION_UP still returns true, so one press
                    // moves back a single page.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mWebView.canGoBack()) {               //判断是否有上一个网页
                            mWebView.goBack();                    //返回上一个网页
                        } else {
                            // A back key press closes the activity once there is no page
                            // history left.
                            finish();
                        }
                    }
                    return true;//禁止按键事件向下一层传递
                }
            });

        }



        @Override
        public void onCoreReady(ICore manager) {
            try {
                // initSDK runs with the core manager before requestAllFeature. A failure in either
                // is printed and ignored.
                SDK.initSDK(manager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onCoreStop() {
            // Returns false when the core stops and does no cleanup of its own.
            return false;
        }
    }

}

/*
 * Shows an HTML5 page from the app's assets inside an embedded web runtime driven by EntryProxy.
 * initView reads the user's name, phone and code from PreferenceStore and creates the runtime
 * once, with WebviewModeListener as its status listener. When the core is ready, the listener
 * initialises the SDK; when core init ends, it builds the page URL from those values and creates
 * the web view. Lifecycle, key, options-menu, configuration and activity-result events are
 * forwarded to mEntryProxy, so every override except onConfigurationChanged expects initView to
 * have run first.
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

public class CollectActivity extends BaseActivity {
    private String first_code;
    String user_name;
    String name;
    private String phone;
    boolean doHardAcc = true;
    @Override

    protected View getLayoutView() {
        // Builds a new FrameLayout, keeps it in rootView and returns it; the runtime itself is
        // attached to a separate FrameLayout that initView creates.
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

        // The check is exact equality, so an intent carrying any extra or missing flag is
        // forwarded to the runtime.
        if(intent.getFlags()!=(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)){//非点击图标再次启动
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runtime is stopped only after the activity's own onDestroy has run.
        mEntryProxy.onStop(this);
    }
    EntryProxy mEntryProxy = null;
    FrameLayout rootView ;
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        user_name = PreferenceStore.getInstance().getString("full_name","");
        phone = PreferenceStore.getInstance().getString("phone","");
        first_code = PreferenceStore.getInstance().getString("first_code","");
        // The null check keeps the runtime from being created twice. savedInstanceState is not
        // declared in this class, so it comes from the superclass.
        if ( mEntryProxy == null ) {
            FrameLayout mRootView = new FrameLayout(this);
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, mRootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
            // Replaces the content view with mRootView, the container the listener attaches the
            // web view to.
            setContentView(mRootView);
        }
    }

    /**
     * Assigned in onCoreInitEnd; read by the global-layout listener and the state callback.
     */
    IWebview webview = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret_value = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]
                {keyCode, event});
        // When the runtime consumes the key, true is returned; otherwise the normal activity
        // handling decides. Key-up and long-press below follow the same pattern.
        return ret_value ? ret_value : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret_value = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]
                {keyCode, event});
        return ret_value ? ret_value : super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret_value = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret_value ? ret_value : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation is read from the current resources rather than from newConfig. It is
            // passed on only once the runtime exists, and any exception, including one from super,
            // is caught and printed.
            int oritation = getResources().getConfiguration().orientation;
            if(mEntryProxy!=null){
                mEntryProxy.onConfigurationChanged(this, oritation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The results go only to the runtime; super.onActivityResult is not called.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]
                {requestCode, resultCode, intent});
    }

    class WebviewModeListener implements ICore.ICoreStatusListener {

        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity act, ViewGroup rootView) {
            activity = act;
            mRootView = rootView;
            btns = new LinearLayout(act);
            rootView.setBackgroundColor(Color.WHITE);
            // On every global layout pass of the root view, the web view is handed that root view.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreInitEnd(ICore manager) {
            String url ;
            try {
                // user_name is encoded twice, first with the platform default charset and then
                // with UTF-8. For example, a space becomes + and then %2B.
                name = URLEncoder.encode (URLEncoder.encode(user_name),"UTF-8");
                LogUtils.debug(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Loads a bundled asset page. The query carries user_id, the twice-encoded name, the
            // phone, and first_code as yqm; every value except the name is appended unencoded.
            url = "file:///android_asset/apps/HTML5/www/delete.html?user_id="+ PreferenceStore.getInstance().getString("user_id","")+"&user_name="+name+"&phone="+phone+"&yqm="+first_code;
            webview = SDK.createWebview(activity, url, "TestAppid",
                    new IWebviewStateListener() {
                        @Override
                        public Object onCallBack(int pType, Object pArgs) {
                            // For pType -1 the new web view is hidden and attached to mRootView;
                            // for 1 it is shown and the page's huichuan function is called with a
                            // fixed argument. Other types do nothing, and every case returns null.
                            switch (pType) {
                                case -1:
                                    ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(
                                            View.INVISIBLE);
                                    SDK.attach(mRootView, ((IWebview) pArgs));
                                    break;
                                case 1:
                                    webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                                    webview.loadUrl("javascript:huichuan('sasdas')");
                                    break;
                            }
                            return null;
                        }
                    });
            WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down is handled. Keys other than back pass through, and back steps
                    // back in page history or finishes the activity when there is none.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            return false;
                        }
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    // Returning false even after handling back lets the key event continue to
                    // other handlers.
                    return false;
                }
            });
        }

        @Override
        public void onCoreReady(ICore manager) {
            try {
                // Both calls share one try block, so a failure in initSDK skips requestAllFeature
                // and is only printed.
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

/*
 * Shows a local HTML page from the app's assets in an io.dcloud embedded webview, with intent
 * extras and PreferenceStore values as query parameters. It has the same structure as the other
 * page host but loads a different page and sends no Num parameter. initView creates the single
 * EntryProxy around a WebviewModeListener tied to the FrameLayout built in getLayoutView. Every
 * forwarded Activity callback uses that proxy. onCoreInitEnd creates the webview, attaches it
 * hidden, and reveals it later from the state callback.
 */
package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HyhbylActivity extends BaseActivity {
    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    FrameLayout rootView;
    /**
     * Set only in onCoreInitEnd. It is used by the global layout listener and by the state
     * callback once the page reports progress.
     */
    IWebview webview = null;
    /**
     * name, liuyan and user_name are each passed through URLEncoder twice. For example, "%"
     * becomes "%25" and then "%2525", so the page has to decode twice.
     */
    String name;
    String liuyan;
    String user_name;

    @Override
    protected View getLayoutView() {
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu is created entirely by the runtime, and its boolean is returned
        // unchanged.
        return mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onCreateOptionMenu, menu);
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
        // Only an intent whose flags equal exactly NEW_TASK, BROUGHT_TO_FRONT and
        // RESET_TASK_IF_NEEDED combined is kept from the runtime. Every other flag set is
        // forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy's onStop is tied to activity destruction.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The proxy is created at most once per instance. rootView has to be non-null here,
        // because the listener constructor uses it immediately.
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState,
                    SDK.IntegratedMode.WEBVIEW, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The runtime may consume the key; otherwise the normal Activity handling runs. The same
        // pattern is used for key-up and long-press.
        boolean ret = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode,
                        event});
        if (!ret)
            return super.onKeyDown(keyCode, event);
        return ret;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp,
                new Object[]{keyCode, event});
        if (!ret)
            return super.onKeyUp(keyCode, event);
        return ret;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onKeyLongPress,
                new Object[]{keyCode, event});
        if (!ret)
            return super.onKeyLongPress(keyCode, event);
        return ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation comes from getResources, not from newConfig. An exception from the
            // proxy is printed and also skips the super call.
            int orient = getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, orient);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are packed into an Object array in that order for
        // the runtime. The Activity super method is not called.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult,
                new Object[]{requestCode, resultCode, data});
    }


    /**
     * Receives the runtime's status callbacks. The SDK is initialised on onCoreReady, and the page
     * is built and attached on onCoreInitEnd.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener {

        LinearLayout btns = null;
        Activity activity = null;
        ViewGroup mRootView = null;
        ProgressDialog pd = null;

        public WebviewModeListener(Activity acitivity, ViewGroup viewGroup) {
            this.activity = acitivity;
            mRootView = viewGroup;
            btns = new LinearLayout(activity);
            // The root gets a white background. Each of its layout passes is handed to the webview
            // assigned in onCoreInitEnd.
            mRootView.setBackgroundColor(Color.WHITE);
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            webview.onRootViewGlobalLayout(mRootView);
                        }
                    });
        }

        @Override
        public boolean onCoreStop() {
            return false;
        }

        @Override
        public void onCoreReady(ICore coreManager) {
            try {
                // The SDK is initialised with the core manager before all features are requested.
                // Errors are only printed.
                SDK.initSDK(coreManager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCoreInitEnd(ICore coreManager) {

            try {
                name = URLEncoder.encode(URLEncoder.encode(getIntent().getStringExtra("name")), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                // When full_name is absent, "" is used, and it remains "" after encoding.
                user_name = URLEncoder.encode(URLEncoder.encode(PreferenceStore.getInstance().getString("full_name","")), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                liuyan = URLEncoder.encode(URLEncoder.encode(getIntent().getStringExtra("liuyan")), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // redId, money and user_id go in unencoded; img and picture are URL-encoded once. A
            // missing extra appears as the literal text "null".
            String pageUrl = "file:///android_asset/apps/HTML5/www/hyhbll.html?RedPacketID="+getIntent().getStringExtra("redId")+"&name="+name+"&img="+Uri.encode(getIntent().getStringExtra("img"))+"&money="+getIntent().getStringExtra("money")+"&liuyan="+liuyan+"&user_id="+PreferenceStore.getInstance().getString("user_id","")+"&user_name="+user_name+"&user_img="+Uri.encode(PreferenceStore.getInstance().getString("picture",""));
            // Action -1 hides the new webview and attaches it to mRootView. Action 1 makes it
            // visible and calls the page function huichuan with a fixed argument. Any other action
            // does nothing, and null is returned every time.
            webview = SDK.createWebview(activity, pageUrl,
                    "TestAppid", new IWebviewStateListener() {

                        @Override
                        public Object onCallBack(int action, Object arg1) {
                            switch (action) {
                                case -1:
                                    ((IWebview) arg1).obtainFrameView().obtainMainView().setVisibility(
                                            View.INVISIBLE);
                                    SDK.attach(mRootView,
                                            (IWebview) arg1);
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

            // The variable is final so the anonymous key listener can use it for history checks.
            final WebView webviewInstance = webview.obtainWebview();
            // The back key is consumed and acts on ACTION_DOWN. It goes back in the page history or,
            // when none is left, finishes the activity. Other keys pass through.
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
    }

}

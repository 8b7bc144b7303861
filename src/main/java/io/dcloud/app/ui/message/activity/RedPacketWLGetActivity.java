/*
 * Shows a bundled HTML page in a DCloud SDK webview inside a bare FrameLayout, passing intent
 * extras and stored user fields in the page's query string. initView creates mEntryProxy with a
 * WebviewModeListener. When the core is ready, onCoreReady initialises the SDK. onCoreInitEnd
 * builds the URL, creates the webview and handles the back key. Lifecycle, key, configuration and
 * activity-result events are forwarded to mEntryProxy, so those overrides need initView to have
 * run first.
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

public class RedPacketWLGetActivity extends BaseActivity {

    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    /**
     * Assigned in onCoreInitEnd. The root's global layout listener and the state callback's type 1
     * branch both read this field, not a local.
     */
    IWebview webview =null;
    @Override
    protected View getLayoutView() {
        // initView passes rootView to WebviewModeListener, whose constructor calls methods on it,
        // so rootView must be built here before initView runs.
        rootView = new FrameLayout(this);
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Dereferences mEntryProxy directly, so this and the other forwarding overrides need
        // initView to have created it.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu,menu);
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
        // An intent whose flags equal exactly these three is not forwarded; any other flag
        // combination, including 0, is.
        if ( intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) ) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }
    FrameLayout rootView;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy's onStop is tied to destruction rather than to onStop, so the SDK stops only
        // when the activity is destroyed.
        mEntryProxy.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The null check keeps the proxy from being initialised twice if initView runs again on
        // the same instance.
        if(mEntryProxy==null){
            mEntryProxy =EntryProxy.init(this, new WebviewModeListener(this,rootView));
            mEntryProxy.onCreate(this,savedInstanceState,SDK.IntegratedMode.WEBVIEW,null);
        }
    }

    /**
     * Receives the core's status callbacks. It paints the root white, relays root layout passes to
     * the webview and, once the core is ready, creates and wires the webview.
     */
    class WebviewModeListener implements ICore.ICoreStatusListener{
        LinearLayout btns = null;
        Activity activity=null;
        ViewGroup mRootView=null;
        ProgressDialog pd;
        public WebviewModeListener(Activity activity,ViewGroup rootView){
            this.activity=activity;
            mRootView=rootView;
            btns = new LinearLayout(activity);
            mRootView.setBackgroundColor(0xffffffff);
            // Every layout pass of the root calls webview.onRootViewGlobalLayout, so webview must already be assigned
            // by onCoreInitEnd when the first pass happens.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webview.onRootViewGlobalLayout(mRootView);
                }
            });

        }

        @Override
        public void onCoreInitEnd(final ICore coreManager){

            // Falls back to an empty string when no full name has been stored, which yields an
            // empty name parameter.
            String full_name = PreferenceStore.getInstance().getString("full_name", "");

            try {
                // The inner call uses the platform default charset and the outer call uses UTF-8.
                // For example, a space becomes "+" and then "%2B", and a "%" from the first pass
                // becomes "%25". The page must therefore decode twice.
                name = URLEncoder.encode(URLEncoder.encode(full_name), "UTF-8");
                LogUtils.d(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

             // Unlike the other extras, liuyan goes through URLEncoder, which throws on null, so
             // the caller must supply the "liuyan" extra.
             liuyan = URLEncoder.encode(URLEncoder.encode(getIntent().getStringExtra("liuyan")));
            // img, money, user_name and user_img are encoded once; the other values go in unencoded.
            // A missing extra shows up as the text "null".
            String url = "file:///android_asset/apps/HTML5/www/hyhbyl.html" +
                    "?RedPacketID=" + getIntent().getStringExtra("redId") +
                    "&name=" + name +
                    "&img=" + Uri.encode(getIntent().getStringExtra("img")) +
                    "&money=" + Uri.encode(getIntent().getStringExtra("money")) +
                    "&liuyan=" + liuyan +
                    "&user_id=" + PreferenceStore.getInstance().getString("user_id", "") +
                    "&user_name=" + Uri.encode(full_name) +
                    "&user_img=" + Uri.encode(PreferenceStore.getInstance().getString("picture", ""));

            // On type -1 the new webview arrives in pArgs and is attached to the root while
            // hidden. On type 1 it is made visible and the page's huichuan function is called. Any
            // other type does nothing, and every type returns null.
            webview = SDK.createWebview(activity,url,"TestAppid", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch(pType){
                        case -1:
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);

                            SDK.attach(mRootView,(IWebview)pArgs);
                            break;
                        case 1:
                            // Reads the field webview rather than pArgs, so it relies on
                            // createWebview having returned and assigned the field.
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            webview.loadUrl("javascript:huichuan('sasdas')");
                    }
                    return null;
                }
            });

            // The listener sits on the underlying WebView, so it sees back presses while the page
            // has focus.
            WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    // Only ACTION_DOWN moves through history or finishes. The matching ACTION_UP
                    // is still consumed, so neither event for the back key reaches the activity
                    // from here.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;//back key down goes back in the web history, or closes this page
                }
            });

        }

        @Override
        public boolean onCoreStop() {
            return false;
        }

        @Override
        public void onCoreReady(final ICore coreManager){
            try {
                // A failure in SDK setup or the feature request is only printed, and the core
                // callbacks carry on.
                SDK.initSDK(coreManager);
                SDK.requestAllFeature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stays null if encoding throws, which would put the text "null" in the URL. UTF-8 is always
     * supported, though.
     */
    String name;
    String liuyan;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy gets the key first, and super handles it only when the proxy returns false.
        // onKeyUp and onKeyLongPress follow the same pattern.
        boolean b = false;
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown,new Object[]{keyCode,event});
        if ( !b ){
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = false;
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp,new Object[]{keyCode,event});
        if ( !b ){
            b = super.onKeyUp(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean b = false;
        b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress,new Object[]{keyCode,event});
        if ( !b ){
            b = super.onKeyLongPress(keyCode, event);
        }
        return b;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation comes from the current resources rather than newConfig. Unlike the
            // other overrides, this one tolerates a null proxy.
            int orientation = getResources().getConfiguration().orientation;
            if(mEntryProxy != null){
                mEntryProxy.onConfigurationChanged(this, orientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on as an array of request code, result code and data. super is
        // not called.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult,new Object[]{requestCode,resultCode,data});
    }

}

/*
 * Full-screen native host for a local HTML5 red-packet page. Menu, lifecycle, key, configuration
 * and result events go to a DCloud EntryProxy, in the same way as in PersonInfoActivity. onCreate
 * removes the title bar, paints the status bar black and creates the proxy with a
 * WebviewModeListener, whose start layout becomes the content. When core init ends, the listener
 * builds a URL from the stored user id, a twice-encoded full name and the picture value, and
 * creates the web view. A callback then reveals the view, and the back key walks web history
 * before finishing.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.dcloud.EntryProxy;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RedPacketDetailActivity extends AppCompatActivity {
    /**
     * Set only in onCoreInitEnd; if encoding throws, it stays null and the URL carries the text
     * "null".
     */
    String name;
    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    /**
     * Both preference values are read once, when the activity object is built.
     */
    String headimg = PreferenceStore.getInstance().getString("picture","");
    String User_id= PreferenceStore.getInstance().getString("user_id","");

    /**
     * The annotation marks the status-bar calls below as needing Lollipop (API 21) or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which happens further down in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Painting the status bar takes effect only because the flag above lets the window draw
        // system bar backgrounds.
        window.setStatusBarColor(Color.parseColor("#000000"));//设置状态栏背景色
        // Creates the proxy and its listener at most once per instance, then installs startLayout
        // as the content that the web view is attached to.
        if(mEntryProxy == null) {
            FrameLayout startLayout = new FrameLayout(this);
            mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this, startLayout));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);

            this.setContentView(startLayout);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this,
                ISysEventListener.SysEventType.onCreateOptionMenu,menu);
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
        // Only an intent whose flags equal exactly this three-flag combination is kept from the
        // proxy.
        if (intent.getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
        }else{
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destruction is reported to the proxy as a stop.
        mEntryProxy.onStop(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy handles the key first; the default handling runs only when it returns false.
        // The onKeyUp and onKeyLongPress methods follow the same pattern.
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
            // Sends the resources' current orientation to the proxy before super. An exception
            // from either call is printed and swallowed.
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
        // The result is passed only to the proxy, as code, result code and intent.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult,
                new Object[] { requestCode, resultCode, intent });
    }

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
            // Each layout pass of the start layout is passed on to whatever web view the field
            // holds at that moment.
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
            try {
                // The name is encoded twice: first with the platform default charset, then as
                // UTF-8. "a b" becomes "a+b", then "a%2Bb", so one decode on the receiving side
                // gives back the once-encoded form.
                name= URLEncoder.encode(URLEncoder.encode(PreferenceStore.getInstance().getString("full_name","")),"UTF-8");
                LogUtils.debug(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The user id and picture value are added to the URL as stored, with no encoding.
            String url = "file:///android_asset/apps/HTML5/www/hyhbsd.html?"+"user_id="+User_id+"&user_name="+name+"&user_img="+headimg;
            LogUtils.debug(url);
            webview = SDK.createWebview(activity,url,
                    "TestAppid", new IWebviewStateListener() {

                        @Override
                        public Object onCallBack(int pEventType, Object pArgs) {
                            switch(pEventType){
                                // For event -1, pArgs is the new web view; it is hidden before it
                                // is attached, so nothing shows until event 1.
                                case -1:
                                    //新建的 webview 先隐藏，再挂到根布局
                                    ((IWebview)pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                                    SDK.attach(mRootView, (IWebview)pArgs);
                                    break;
                                // Event 1 only reveals the view; unlike PersonInfoActivity, no
                                // script is run.
                                case 1:
                                    //显示 webview
                                    LogUtils.debug(User_id);
                                    webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                            return null;
                        }
                    });
            final WebView webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On down, a non-back key returns false. On up, the final expression is also
                    // false for it, so only back is ever consumed. Navigation happens on down
                    // only, so each back press goes back one page or finishes once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        //非返回键交给系统处理
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            return false;
                        } else if (webviewInstance.canGoBack()) {
                            webviewInstance.goBack(); //返回上个页面
                        } else {
                            finish(); //关闭当前页面
                        }
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });

        }

        @Override
        public void onCoreReady(ICore pCore) {
            try {
                // The core is handed to the SDK before all features are requested; a failure is
                // printed and ignored.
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
